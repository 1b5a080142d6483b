/*
 * Drives a product editor's multi-logistics section: turning the service on or off, picking one
 * delivery type to pair with a fixed second type, and showing each price plus a configured price
 * difference. A single static instance is built with creater, which binds the activity's views,
 * and reached elsewhere through getInstance until recycler clears it. Callers feed state through
 * setMultiLogisticsPermission, setMultiLogisticsInfo, setSkuList and setDeliverId; each of the
 * first two calls setViewStatus, which shows the section and attaches price watchers only when
 * multi-logistics is permitted and candidate delivery types exist. Touch handlers set checkbox
 * states by hand, then refresh the views and the freight view through onSettingUpdateViews and
 * buildFreight.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.product.model.MultiLogisPermission;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class MultiLogisticsProduct{
	
	/**
	 * Each creater call replaces this; it is null before the first call and after recycler.
	 */
	private static MultiLogisticsProduct instance;
	private Context context;
	
	MultiLogisPermission mPermission;
	
	@InjectView(R.id.price_text_view)
	EditText productPriceView;
	
	@InjectView(R.id.vip_price_text_view)
	EditText vipPriceView;
	
	@InjectView(R.id.custom_price_text_view)
	EditText customPriceView;
	
	
	@InjectView(R.id.price_disparities)
	TextView priceDisparities;
	
	@InjectView(R.id.vip_price_disparities)
	TextView vipPriceDisparities;
	
	
	@InjectView(R.id.custom_price_disparities)
	TextView customPriceDisparities;
	
	
	@InjectView(R.id.price_disparities_value)
	EditText priceValueDisparities;
	
	@InjectView(R.id.delivery_text_view)
	TextView deliveryTextView;
	@InjectView(R.id.delivery_error_label_view)
	TextView deliveryErrorlabelView;
	
	
	@InjectView(R.id.multi_logistics_layout)
	LinearLayout multiLogisticsLayout;
	@InjectView(R.id.multi_logistics_check_view)
	CheckBox multiLogisticsCheckView;
	@InjectView(R.id.multi_logistics_detail)
	LinearLayout multiLogisticsDetail;
	
	@InjectView(R.id.package_delivery_cb)
	CheckBox packageDeliveryCb;
	@InjectView(R.id.third_party_delivery_cb)
	CheckBox thirdPartyDeliveryCb;
	
	@InjectView(R.id.multi_sku_setting)
	CheckBox multiSkuSetting;
	
	@InjectView(R.id.multi_logistics_tips)
	TextView multiLogisticsTipsView;	
	@InjectView(R.id.multi_logistics_setting_info_view)
	TextView multiLogisticsSettingInfo;
	
	@InjectView(R.id.ProductFreightView)
	ProductFreightView  productFreightView;
	
	private boolean permission = false;
	
	private List<Integer> deliveryTypes = null;
	/**
	 * Double.MIN_VALUE serves as the "no price difference entered" marker; setViewStatus skips
	 * filling the field while it holds this value.
	 */
	private double disparities = Double.MIN_VALUE;
	private List<SKUEntity> skuList;
	public MutilogisticCloseListener closeListener;
	/**
	 * Single delivery type used when multi-logistics is off; -1 means none has been chosen.
	 */
	private int deliverId = -1;
	
	/**
	 * Views are looked up from the activity's decor view, so the activity's layout must already
	 * contain every bound ID or injection fails.
	 */
	private MultiLogisticsProduct(Activity context){
		this.context = context;
		View rootView = context.getWindow().getDecorView();
		ButterKnife.inject(this,rootView);
	}
	
	public static MultiLogisticsProduct getInstance(){
		return instance;
	}
	
	public static MultiLogisticsProduct creater(Activity context){

		instance = new MultiLogisticsProduct(context);
		return instance;
		
	}
	
	public void setMultiLogisticsPermission(MultiLogisPermission data){
		mPermission = data;
		setViewStatus();
	}
	
	/**
	 * On leaving the difference field while the service is open, an empty entry triggers a warning
	 * toast; the value itself is not checked here.
	 */
	@OnFocusChange(R.id.price_disparities_value)
	public void checkPriceDisparities(View v, boolean hasFocus) {
		if(!hasFocus && isOpenMultiLogistics()){
			if(TextUtils.isEmpty(priceValueDisparities.getText().toString().trim())){
				GlobalUtil.shortToast("请在多物流服务设置区域中填写贝海直邮的差价。");
			}
		}
	}
	

	/**
	 * The touch is always consumed, so the CheckBox never toggles on its own; on ACTION_UP this
	 * method flips the state itself.
	 */
	@OnTouch(R.id.multi_logistics_check_view)
	public boolean onSettingChanged(View v,MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_UP){
			// Checked at touch time means the user is turning the service off.
			if(multiLogisticsCheckView.isChecked()){
				if(skuList != null && !skuList.isEmpty()){
					
					// When some SKU still carries multi-logistics, the box stays checked until the
					// dialog's confirm button unchecks it; otherwise it is unchecked at once,
					// including when there are no SKUs.
					if(SKUController.isContainMultiLogistics(skuList)){
						showSkuDialog();
					}else{
						multiLogisticsCheckView.setChecked(false);
					}
				}else{
					multiLogisticsCheckView.setChecked(false);
				}
				
			}else{
				multiLogisticsCheckView.setChecked(true);
			}
			// These run right away even while the dialog is open, so the views first reflect the
			// still-checked state.
			onSettingUpdateViews();
			buildFreight();
		}
		return true;
	}

	/**
	 * Picks the delivery ID handed to the freight view: in multi mode the first chosen type that
	 * is not the SailProtect code, otherwise the single deliverId field.
	 */
	private void buildFreight()
	{

		// This local shadows the field; if multi mode finds no type other than SailProtect it
		// stays -1.
		int deliverId = -1;
		boolean isMuilt = multiLogisticsCheckView.isChecked();
		if(isMuilt && deliveryTypes != null){
			// 取第一个非贝海的物流方式
			int beihaiTypeId = DeliveryTypeEnum.SailProtect.getCode();
			// Example: chosen types [PackageDelivery, SailProtect] give the PackageDelivery code.
			for(Integer type :deliveryTypes){
				if(type!=beihaiTypeId)
				{
					deliverId= type;
				break;}
			}
		}else{
			deliverId = this.deliverId;
		}
		productFreightView.setDeliveryId(isMuilt, deliverId);
	}
	
	
	/**
	 * The permission flag is copied from the checkbox here, so every other read of permission sees
	 * the last refreshed state.
	 */
	public void onSettingUpdateViews(){
		permission = multiLogisticsCheckView.isChecked();
		multiLogisticsDetail.setVisibility(permission?View.VISIBLE:View.GONE);
		
		if(permission){

			setDeliveryTypesView();
			// Moving focus into the difference field means a later focus loss runs
			// checkPriceDisparities.
			priceValueDisparities.requestFocus();
		}
		
		setDefaultDeliveryView();
	}
	public void showSkuDialog(){
		MimevioDialog skuDialog = new MimevioDialog(context,0)
		.setMessage("该商品中包含提供多物流服务的规格，关闭多物流服务后，该商品中所有规格都将不再有多物流服务。确认要关闭吗？")
		.setCancelName("取消")
		.setSubmitName("确认")
		.setListener(new MimevioDialog.Listener() {
			@Override
			public void onClick(View dialog, MimevioDialog.ClickType type) {
				// Only confirm acts; cancel leaves the box checked and the SKUs untouched.
				if(type == MimevioDialog.ClickType.CONFIRM){
					multiLogisticsCheckView.setChecked(false);
					checkSku();
					onSettingUpdateViews();
					buildFreight();
					
				}
				
			}
		});

		skuDialog.show();
	}
	/**
	 * Makes the two delivery checkboxes act like radio buttons, and only when there are at least
	 * two candidates.
	 */
	@OnTouch({R.id.package_delivery_cb,R.id.third_party_delivery_cb})
	public boolean onDeliverCheckedChanged(View v,MotionEvent event){

		// With fewer than two candidates the touch is consumed and nothing changes, so the single
		// shown box cannot be unchecked.
		if(mPermission == null || mPermission.getCandidateDelivery().size() < 2){
			return true;
		}
		CheckBox chb = (CheckBox)v;

		if(event.getAction() == MotionEvent.ACTION_UP){
			switch (v.getId()) {
			case R.id.package_delivery_cb:
				
				// Touching the box that is already checked does nothing; touching the other one
				// selects it and unchecks its partner.
				if(!chb.isChecked()){
					updateChosenDeliveries(DeliveryTypeEnum.PackageDelivery.getCode());
					packageDeliveryCb.setChecked(true);
					thirdPartyDeliveryCb.setChecked(false);
				}
				
				break;
			case R.id.third_party_delivery_cb:
				
				if(!chb.isChecked()){
					updateChosenDeliveries(DeliveryTypeEnum.US.getCode());
					packageDeliveryCb.setChecked(false);
					thirdPartyDeliveryCb.setChecked(true);
				}

				break;
			}
			onSettingUpdateViews();
			buildFreight();
		}
		// This runs for every touch event that passes the guard, not only on ACTION_UP.
		checkSku();
		return true;
	}
	
	
	/**
	 * 同步规格的物流方式：勾选多规格设置时替换为当前非贝海物流，否则清空
	 */
	public  void checkSku(){
		if(skuList != null && !skuList.isEmpty()){
			for(SKUEntity entity:skuList){
				// SKUs with no delivery types are skipped, so a SKU never gains logistics here.
				if(!entity.getDeliveryTypes().isEmpty() ){
					if(multiSkuSetting.isChecked()){
						
						SKUController.swapSku(entity.getDeliveryTypes(),SKUController.getLogisticsIdExceptBeihai(deliveryTypes));
					}else {
						entity.getDeliveryTypes().clear();
					}
				}
			}
		}
	}

	
	
	/**
	 * While multi-logistics is on, the single delivery picker is made unclickable and the label
	 * explains why.
	 */
	public void setDefaultDeliveryView(){
		deliveryTextView.setClickable(!permission);
		deliveryErrorlabelView.setVisibility(permission?View.VISIBLE:View.GONE);
		deliveryErrorlabelView.setText("已开启多物流服务，即支持两种物流，无需再填写物流方式");
		
		if(permission){
			deliveryTextView.setText(ProductUtils.getWrappedMultiLogistics(getChoosedDeliveries()));
		}else{
			// When the reserve feature is open, the chosen delivery ID is handed to it and this
			// label is left unchanged.
			if(ReserveProduct.getInstance().isOpenReserve()){
				ReserveProduct.getInstance().setDeliverId(deliverId);
			}else{
				deliveryTextView.setText(deliverId==-1?"选择配送方式":DeliveryTypeEnum.getByCode(deliverId).getText());
				// The close listener fires only when no single delivery type has been chosen.
				if(deliverId==-1 && closeListener != null){
					closeListener.onClose();
				}
			}
		}
		
	}
	
	/**
	 * Also safe to call again: initTextWatcher replaces the watcher it attached earlier rather
	 * than adding a second one.
	 */
	public void setViewStatus(){

		if(mPermission != null && isCanMultiLogistics() && !mPermission.getCandidateDelivery().isEmpty()){	
			
			multiLogisticsLayout.setVisibility(View.VISIBLE);
			
			// The checkbox mirrors isOpenMultiLogistics, which needs both the permission object's
			// flag and the local permission value.
			multiLogisticsCheckView.setChecked(isOpenMultiLogistics());
			

			if(disparities != Double.MIN_VALUE){
				priceValueDisparities.setText(String.valueOf(disparities));	
			}
			
			multiLogisticsSettingInfo.setText(context.getString(R.string.multi_logistics_info,
					ProductUtils.getLogisticsTitle(mPermission.getCandidateDelivery())));
			
			setDefaultDeliveryView();
			
			setDeliveryTypesView();
			
			
			// The type codes 1 to 3 make a watcher use its own field's text as the price; only the
			// item's tip view is read in that case.
			initTextWatcher(productPriceView, 1, new TextWatcherItem(productPriceView,priceDisparities));
			initTextWatcher(customPriceView, 2, new TextWatcherItem(productPriceView,customPriceDisparities));
			initTextWatcher(vipPriceView, 3, new TextWatcherItem(vipPriceView,vipPriceDisparities));
			// The type 4 watcher sits on the difference field and refreshes all three tips,
			// reading each price from its item's field.
			initTextWatcher(priceValueDisparities, 4, 
					new TextWatcherItem(productPriceView,priceDisparities),
					new TextWatcherItem(customPriceView,customPriceDisparities),
					new TextWatcherItem(vipPriceView,vipPriceDisparities));
		}
		
	}
	
	/**
	 * When checked, mPermission must be non-null, since its candidate list is read without a null
	 * check.
	 */
	public void setDeliveryTypesView(){
		
		multiLogisticsDetail.setVisibility(multiLogisticsCheckView.isChecked()?View.VISIBLE:View.GONE);
		if(multiLogisticsCheckView.isChecked()){
		
			List<Integer> list = mPermission.getCandidateDelivery();
			
			if(list.isEmpty()){
				multiLogisticsLayout.setVisibility(View.GONE);
			}else{
				// A lone candidate is shown checked with its button image removed and the other
				// box hidden; more than two candidates leave the boxes untouched.
				if(list.size() == 1){
					for(Integer value : list){
						checkDeliveryType(value,false);
					}
				}else if(list.size() == 2){
					if(getChoosedDeliveries() != null && !getChoosedDeliveries().isEmpty()){
						// Each checkDeliveryType call resets the chosen list, so when both types
						// were present the US call runs first and the PackageDelivery test then
						// fails.
						if(deliveryTypes.contains(DeliveryTypeEnum.US.getCode())){

							checkDeliveryType(DeliveryTypeEnum.US.getCode(),true);
						}
						if(deliveryTypes.contains(DeliveryTypeEnum.PackageDelivery.getCode())){

							checkDeliveryType(DeliveryTypeEnum.PackageDelivery.getCode(),true);
						}
					}else{
						// With nothing chosen yet, package delivery is the default.
						checkDeliveryType(DeliveryTypeEnum.PackageDelivery.getCode(),true);
					}
				}
			}
		}
	}

	/**
	 * The current watcher is kept in the view's tag so a repeat call can remove it first; this
	 * overwrites any other tag the view had.
	 */
	public void initTextWatcher(EditText editText,int type,TextWatcherItem... tws){
		
		Object tag = editText.getTag();
		
		if(tag instanceof PriceTextListener){
			
			editText.removeTextChangedListener((PriceTextListener)tag);
		}
		PriceTextListener priceTextListener = new PriceTextListener(type,tws);
		editText.addTextChangedListener(priceTextListener);
		editText.setTag(priceTextListener);
	}

	public void checkDeliveryType(int deliveryTypeId,boolean isMulticandidate){
		
		updateChosenDeliveries(deliveryTypeId);
		
		if(deliveryTypeId == DeliveryTypeEnum.US.getCode()){
			
			setDeliveryCheckStatus(thirdPartyDeliveryCb,packageDeliveryCb, isMulticandidate);
		}else if(deliveryTypeId == DeliveryTypeEnum.PackageDelivery.getCode()){
			
			setDeliveryCheckStatus(packageDeliveryCb,thirdPartyDeliveryCb, isMulticandidate);
		}
	}

	/**
	 * The first box is shown and checked; the second is shown only when there are multiple
	 * candidates.
	 */
	public void setDeliveryCheckStatus(CheckBox deliveryCb,CheckBox deliveryCbTwo,boolean isMulticandidate){
		
		deliveryCb.setVisibility(View.VISIBLE);
		deliveryCb.setChecked(true);
		if(isMulticandidate){
			deliveryCbTwo.setVisibility(View.VISIBLE);
		}else{
			deliveryCb.setButtonDrawable(null);
			deliveryCbTwo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Example: price "100" with a difference of 20 shows 120.0; nothing happens while the
	 * difference field is empty.
	 */
	private void multiLogisticPriceTips(TextView tipsView,String price){
		if(!TextUtils.isEmpty(priceValueDisparities.getText().toString().trim())){

			tipsView.setVisibility(!TextUtils.isEmpty(SKUController.safeNumberValue(price))?View.VISIBLE:View.GONE);
			if(!TextUtils.isEmpty(price) && !price.equals("null")){
				try{
					// Double.valueOf throws on text such as "abc", which the catch turns into a
					// hidden tip.
					double value =  Double.valueOf(price) + getPriceDisparities();
					tipsView.setText("贝海直邮价：\u00a5" + value );
				}catch(NumberFormatException e){
					tipsView.setVisibility(View.GONE);
				}
			}

		}

	}
	public boolean isCanMultiLogistics(){
		
		// Without a permission object the local permission flag decides.
		return mPermission != null?mPermission.EnableMultiLogistics:permission;
	}
	public boolean isOpenMultiLogistics(){
		return isCanMultiLogistics() && permission;
	}
	
	public double getPriceDisparities() {
		return disparities;
	}
	/**
	 * The list always ends up holding exactly two entries: the chosen type followed by the
	 * SailProtect code.
	 */
	public void updateChosenDeliveries(int value){
		if(deliveryTypes == null){
			deliveryTypes = new ArrayList<Integer>();
		}
		deliveryTypes.clear();
		deliveryTypes.add(value);
		deliveryTypes.add(DeliveryTypeEnum.SailProtect.getCode());
		
		multiLogisticsTipsView.setText("买家选择" + DeliveryTypeEnum.getByCode(value).getText() + "后，商品价格即您设置的商品价格");
	}
	/**
	 * A missing list yields a fresh empty one, so writes to it do not reach this object.
	 */
	public List<Integer> getChoosedDeliveries() {
		return deliveryTypes != null?deliveryTypes:new ArrayList<Integer>();
	}
	
	public void setMultiLogisticsInfo(double disparities,List<Integer>  deliveries,boolean Permission) {
		this.disparities = disparities;
		// The list is kept by reference, so later updateChosenDeliveries calls clear and refill
		// the caller's list.
		this.deliveryTypes = deliveries;
		this.permission = Permission;
		setViewStatus();
	}
	
	class PriceTextListener extends SampleTextWatcher{
		
		private int type = -1;
		private TextWatcherItem[] ItemViews;

		
		public PriceTextListener(int type,TextWatcherItem... tws ) {
			super();
			this.ItemViews = tws;
			this.type = type;
		}


		@Override
		public void afterTextChanged(Editable s) {
			
			String price = s.toString();
			if(ItemViews != null ){

				if(type == 4){
					try{
						// Empty or malformed text throws NumberFormatException, which resets the
						// difference to its marker and shows a toast.
						disparities = Double.valueOf(price);
					}catch(NumberFormatException e){
						
						disparities = Double.MIN_VALUE;
						GlobalUtil.shortToast("请输入正确的差价");
					}
					
					for(TextWatcherItem tw:ItemViews){
						multiLogisticPriceTips(tw.textView,tw.editText.getText().toString());
					}
				}else{
					for(TextWatcherItem tw:ItemViews){
						multiLogisticPriceTips(tw.textView,price);
					}
				}
			}
		}
	}

	public void setSkuList(List<SKUEntity> skuList) {
		this.skuList = skuList;
	}
	
	public void closeMultiLogistics(){
		multiLogisticsCheckView.setChecked(false);
		onSettingUpdateViews();
	}
	
	/**
	 * Drops the context and view references and clears the static instance, so getInstance returns
	 * null until creater runs again.
	 */
	public static void recycler(){
		if(instance != null){
			instance.context=null;
			instance.mPermission=null;
			instance.productPriceView=null;
			instance.vipPriceView=null;
			instance.customPriceView=null;
			
			instance.priceDisparities=null;
			instance.vipPriceDisparities=null;
			instance.customPriceDisparities=null;
			instance.priceValueDisparities=null;
			instance.deliveryTextView=null;
			instance.deliveryErrorlabelView=null;
			
			instance.multiLogisticsLayout=null;
			instance.multiLogisticsCheckView=null;
			instance.multiLogisticsDetail=null;
			
			instance.packageDeliveryCb=null;
			instance.thirdPartyDeliveryCb=null;
			instance.multiSkuSetting=null;
			instance.multiLogisticsTipsView=null;
			
			instance.multiLogisticsSettingInfo=null;
			instance=null;
		}
	}
	/**
	 * Pairs a price field with the tip view that shows that price plus the difference.
	 */
	public class TextWatcherItem{
		EditText editText;
		TextView textView;
		TextWatcherItem(EditText editText,TextView textView){
			this.editText = editText;
			this.textView = textView;
		}
	}

	public void setDeliverId(int deliverId)
	{
		this.deliverId = deliverId;
	}
	public void setMultiCloseListener(MutilogisticCloseListener listener){
		closeListener = listener;
	}
	
	/**
	 * Notified from setDefaultDeliveryView when the views are refreshed with multi-logistics off
	 * and no single delivery type set.
	 */
	public interface MutilogisticCloseListener{
		void onClose();
	}
}
