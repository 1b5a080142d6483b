/*
 * Shows the seller's delivery methods as radio buttons in a FlowRadioGroup and tracks the chosen
 * method's id in deliveryId; the methods are fetched when the view is built from attributes.
 * requestData runs the progress wheel and then either calls bindData, which builds one tagged
 * button per method, or shows the error panel, whose retry button calls requestData again. Every
 * pick goes through the group listener. The listener stores the id and runs canSelectedPingYou
 * against the caller's price, and it undoes the pick when the price is over that method's limit.
 * Callers set the price, edit permission and create or edit mode, and ask isSubmit before saving.
 */
package com.mimevio.seller.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.Utils;
import com.mimevio.seller.reconstract.live.models.SellerDeliveryType;
import com.mimevio.seller.reconstract.live.models.SellerDeliveryTypeModel;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.ui.ProgressWheel;

/**
 * @描述 直播物流配置
 */
public class ChooseLiveDeliveryView extends FrameLayout{
    @InjectView(R.id.ll_create_live_delivery) View ll_create_live_delivery;
    /**
     * Each child is a RadioButton tagged with a SellerDeliveryTypeModel; setDeliveryId and
     * isSubmit cast every child that way, so nothing else may be added to the group.
     */
    @InjectView(R.id.frg_create_live_delivery) FlowRadioGroup deliveryGroup;
    @InjectView(R.id.ll_create_live_delivery_empty_container) View ll_create_live_delivery_empty_container;
    @InjectView(R.id.ll_create_live_delivery_error_container) View ll_create_live_delivery_error_container;
    @InjectView(R.id.progressWheel) ProgressWheel progressWheel;
    @InjectView(R.id.tv_create_live_delivery_error_tip) TextView tv_create_live_delivery_error_tip;
    @InjectView(R.id.tv_create_live_delivery_top) TextView tv_create_live_delivery_top;
    @InjectView(R.id.tv_create_live_delivery_xlb_top) TextView tv_create_live_delivery_xlb_top;
    @InjectView(R.id.tv_create_live_delivery_error_button) TextView tv_create_live_delivery_error_button;

    private Context mContext;
    private boolean mCanEdit = true; //是否可编辑，默认可编辑
    /**
     * -1 means no method is chosen, and every check below treats it that way.
     */
    private int deliveryId = -1;
    /**
     * Kept as text and parsed only in canSelectedPingYou, so it must be set before a pick or
     * isSubmit for the limit to apply.
     */
    private String price;

    /**
     * Unlike the two attribute constructors, this one does not call init: no layout is inflated,
     * no views are injected and no fetch starts.
     */
    public ChooseLiveDeliveryView(Context context) {
        super(context);
    }

    public ChooseLiveDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ChooseLiveDeliveryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private void init(){
        // Views must be inflated and injected before requestData, because its callbacks write to
        // the progress wheel and the panels.
        mContext = getContext();
        initViews();
        requestData();
    }

    private void initViews(){
        // Passing this as root attaches the layout to this FrameLayout; ButterKnife.inject then
        // fills the annotated fields through ChooseLiveDeliveryView$$ViewInjector.
        inflate(mContext, R.layout.include_seller_delivery_layout, this);
        ButterKnife.inject(this, this);

        deliveryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck, including the call inside canSelectedPingYou, reports -1 here. It is
                // ignored; a pick the limit check clears resets deliveryId below.
                if(checkedId != -1){
                    RadioButton radioButton = (RadioButton)UIUtils.getView(group, checkedId);
                    SellerDeliveryTypeModel sellerModel = UIUtils.getT(radioButton.getTag());
                    if(radioButton.isChecked()) {
                        // deliveryId is stored first, so the limit check runs on the first pick too.
                        // When the price is over the limit, it clears the selection and nothing
                        // stays chosen.
                        deliveryId = sellerModel.deliveryId;
                        canSelectedPingYou(radioButton);
                        if(!radioButton.isChecked()) {
                            deliveryId = -1;
                        }
                    }
                }
            }
        });

    }

    private void requestData(){
        // Both callbacks hide the wheel again, so it is visible only while the request is pending.
        progressWheel.setVisibility(VISIBLE);
        AboutLiveRequest.getSellerDeliverys(new DataCallBack() {
            @Override
            public void onFailed(String failMsg) {
                progressWheel.setVisibility(GONE);
                // false selects the error panel, and the failure message becomes its tip.
                emptyOrErrorShow(false);
                tv_create_live_delivery_error_tip.setText(failMsg);
            }

            @Override
            public void onSuccess(Object data) {
                progressWheel.setVisibility(GONE);
                bindData((SellerDeliveryType)data);
            }
        });
    }

    private void bindData(SellerDeliveryType model){
        // A null model, a null Result or an empty Result shows the empty panel instead of the
        // group.
        if(model != null && model.Result != null && model.Result.size() > 0){
            deliveryShow();
            RadioButton tempRadioButton = null;
            SellerDeliveryTypeModel sellerDeliveryTypeModel = null;
            // Walking backwards and inserting each button at index 0 keeps the list order. For
            // Result [A, B, C], C goes in first, then B before it, then A, which gives A, B, C.
            // Any button already in the group, such as the one setCreateLive appends, stays after
            // them.
            for(int i = model.Result.size() - 1; i >= 0 ; i--){
                tempRadioButton = (RadioButton)inflate(mContext,  R.layout.item_seller_delivery_radio_button_layout, null);
                sellerDeliveryTypeModel = model.Result.get(i);
                tempRadioButton.setText(sellerDeliveryTypeModel.deliveryName);
                tempRadioButton.setTag(sellerDeliveryTypeModel);
                tempRadioButton.setEnabled(mCanEdit);
                // A fresh id lets deliveryGroup.check and the listener's lookup address this
                // button.
                tempRadioButton.setId(Utils.generateViewId());
                deliveryGroup.addView(tempRadioButton, 0);
                // A deliveryId set before the data arrived is applied here; check fires the group
                // listener, which runs the limit check and may undo the pick.
                if(sellerDeliveryTypeModel.deliveryId == deliveryId){
                    deliveryGroup.check(tempRadioButton.getId());
                }
            }
            deliveryGroup.requestLayout();
        }else{
            emptyOrErrorShow(true);
        }
    }

    /**
     * 设置是否可编辑
     * @param canEdit
     */
    public void setCanEdit(boolean canEdit) {
        // bindData also reads mCanEdit, so buttons created after this call follow the same
        // setting.
        mCanEdit = canEdit;
        for(int i = 0; i < deliveryGroup.getChildCount(); i++){
            deliveryGroup.getChildAt(i).setEnabled(canEdit);
        }
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        // Before the buttons exist the loop finds nothing, and bindData selects the match once
        // data arrives. A check here goes through the listener, so a price over that method's
        // limit clears it and sets deliveryId back to -1.
        this.deliveryId = deliveryId;
        for(int i = 0; i < deliveryGroup.getChildCount(); i++){
            RadioButton childView = (RadioButton)deliveryGroup.getChildAt(i);
            SellerDeliveryTypeModel data = (SellerDeliveryTypeModel)childView.getTag();
            if(data.deliveryId == deliveryId){
                deliveryGroup.check(childView.getId());
            }
        }
    }

    /**
     * Returns true only when a delivery id is stored and the price is empty or exactly "0.00" (no
     * check), or parses to a non-negative number within the button's limitAmount, or the limit is
     * 0 or less. A negative or unparsable price gives false.
     */
    public boolean canSelectedPingYou(RadioButton radioButton){
        boolean result = false;
        if(deliveryId != -1) {
            SellerDeliveryTypeModel sellerModel = UIUtils.getT(radioButton.getTag());
            double tempInt = sellerModel.limitAmount;
            // Example: price "150" with limitAmount 100 clears the group, shows the toast and
            // returns false. Price "80" returns true. With limitAmount 0, any non-negative price
            // returns true.
            if (!(StringUtil.isEmpty(price) || price.equals("0.00"))) { //价格为空或为0时，不对平邮进行校验
                try {
                    if (!(Double.valueOf(price) < 0)) {
                        if (tempInt > 0) { //大于0，才代表有限制
                            if (Double.valueOf(price) > tempInt) {
                                // clearCheck reports -1 to the listener, which ignores it; when
                                // this runs from isSubmit, deliveryId therefore keeps its value.
                                deliveryGroup.clearCheck();
                                GlobalUtil.shortToast(getContext(), "哈尼，" + tempInt + "元以上商品不可选择" + sellerModel.deliveryName);
                            } else {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                    }
                } catch (NumberFormatException e) {
                    result = false;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 当前不可提交直播时返回true；编辑直播时会校验已选中的物流方式是否可选
     * @param isCreateLive
     * @return
     */
    public boolean isSubmit(boolean isCreateLive){
        boolean result = true;
        // With no id stored the result stays true, which means submission is not allowed.
        if(deliveryId != -1) {
            for (int i = 0; i < deliveryGroup.getChildCount(); i++) {
                RadioButton childView = (RadioButton) deliveryGroup.getChildAt(i);
                // When creating, any checked button is enough; when editing, the checked button
                // must also pass the price limit.
                if (isCreateLive) {
                    if (childView.isChecked()) {
                        result = false;
                        break;
                    }
                } else {
                    // canSelectedPingYou unchecks an over-limit pick and shows a toast, so the
                    // result stays true.
                    if (childView.isChecked() && canSelectedPingYou(childView)) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 创建直播 或 编辑直播使用
     * @param isCreateLive
     */
    public void setCreateLive(boolean isCreateLive){
        // Create mode uses the default-method heading and appends one extra button tagged with
        // deliveryId 0; bindData inserts at index 0, so this button ends up after the fetched
        // ones.
        tv_create_live_delivery_top.setText(getResources().getText(isCreateLive ? R.string.create_live_activity_delivery_default_method : R.string.create_live_activity_delivery_method));
        if(isCreateLive){
            RadioButton tempRadioButton = (RadioButton)inflate(mContext, R.layout.item_seller_delivery_radio_button_layout, null);
            SellerDeliveryTypeModel sellerModel = new SellerDeliveryTypeModel(0, getResources().getString(R.string.create_live_activity_delivery_temporary_select_mail));
            tempRadioButton.setText(sellerModel.deliveryName);
            tempRadioButton.setId(Utils.generateViewId());
            tempRadioButton.setTag(sellerModel);
            deliveryGroup.addView(tempRadioButton);
        }
    }

    /**
     * true shows the empty panel and false shows the error panel; in both cases the outer
     * container is shown and the group is hidden.
     */
    private void emptyOrErrorShow(boolean isShow){
        ll_create_live_delivery.setVisibility(VISIBLE);
        deliveryGroup.setVisibility(GONE);
        if(isShow){
            ll_create_live_delivery_empty_container.setVisibility(VISIBLE);
            ll_create_live_delivery_error_container.setVisibility(GONE);
        }else{
            ll_create_live_delivery_empty_container.setVisibility(GONE);
            ll_create_live_delivery_error_container.setVisibility(VISIBLE);
        }
        requestLayout();
    }

    /**
     * 重置View
     */
    public void resetView(){
        // The listener ignores the -1 that clearCheck reports, so deliveryId has to be reset here
        // directly.
        deliveryId = -1;
        deliveryGroup.clearCheck();
    }

    @OnClick({R.id.tv_create_live_delivery_error_button})
    public void againRequestData(){
        // Both panels stay hidden while the progress wheel runs; requestData then shows the group
        // or one of the panels.
        ll_create_live_delivery_empty_container.setVisibility(GONE);
        ll_create_live_delivery_error_container.setVisibility(GONE);
        requestData();
    }

    /**
     * Reverses emptyOrErrorShow: the group is shown and both panels are hidden.
     */
    private void deliveryShow(){
        ll_create_live_delivery.setVisibility(VISIBLE);
        deliveryGroup.setVisibility(VISIBLE);
        ll_create_live_delivery_empty_container.setVisibility(GONE);
        ll_create_live_delivery_error_container.setVisibility(GONE);
    }
}
