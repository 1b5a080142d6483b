/*
 * Static helpers for a product SKU editor: they upload attribute pictures, total prices and stock
 * over SKU lists, validate price, stock, spec and presale input, and lock form widgets. Most
 * totals skip SKUs flagged IsForbiddenSku. The check methods show a short toast and return true
 * when a rule is broken, so callers read true as "stop". Picture upload runs in two stages: the
 * parameters are built in doInBackground, then the request is sent from onPostExecute and its
 * outcome reaches the DataCallBack.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ReserveProduct;
import com.mimevio.seller.reconstract.product.model.ReserveRules;
import com.mimevio.seller.reconstract.product.sku.model.CheckSensitiveKeyModel;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.tortanix.framework.utils.Convert;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**商品sku通用控制器
 */
public class SKUController {
	/**
	 * Compression and stream building happen off the main thread; the upload itself starts only
	 * after onPostExecute receives the finished parameter map.
	 */
	public static void uploadAttrPicture(final String path, final DataCallBack dataCallBack){
		AsyncTask<Void, Void, Map> task=new AsyncTask<Void, Void, Map>() {
			@Override
			protected Map doInBackground(Void... params) {
				return getRequestParams(path);
			}
			@Override
			protected void onPostExecute(Map result) {	
				upload(result, dataCallBack);
			}
		};
		task.execute();
	}
	
	private static void upload(Map params,final DataCallBack dataCallBack){
		MimevioRequest.upload(URLConstants.getUploadProductPicUrl(), params, new ResultCallback<PictureEntity>() {
			@Override
			public void onSuccess(PictureEntity data) {
				// A response without a PicUrl triggers neither callback, so the caller is left
				// waiting in that case.
				if (data != null && !TextUtils.isEmpty(data.PicUrl)) {					
					dataCallBack.onSuccess(data.PicUrl);																
				}
			}

			@Override
			public void onError(String msg) {
				dataCallBack.onFailed(msg);
			}

		});
	}
	/**
	 * 获取请求参数
	 * @return
	 */
	private static Map getRequestParams(String path){
		// Any exception below is printed and swallowed, so the returned map may lack "file" or
		// "AccessToken" when a step fails part-way.
		Map<String, Object> params = new HashMap<String, Object>();
		 
		try {
			File file = new File(path);
			
			// The bitmap is scaled to a longest edge of 400 before compression, which keeps the
			// upload small.
			Bitmap bitmap = BitmapUtils.compressMaxEdgeBitmap(path, 400);
			
			
			InputStream is = BitmapUtils.compressBitmapToStream(bitmap, 500L);
			// With no compressed stream, the original file on disk is sent instead.
			if (is == null) {
				params.put("file", file);
			} else {
				params.put("file", is);
			}
			
			// The stream already holds the compressed bytes, so the bitmap can be released here.
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
			
		
			
			params.put("AccessToken", AccountService.getInstance().getAccessToken());
				
		} catch (Exception e) {
			e.printStackTrace();
		}

		return params;
	}
	
	/**获取规格库存
	 * @param skuData
	 * @return
	 */
	public static int getProductTotalStock(List<SKUEntity> skuData){
		// Only enabled SKUs count; for example, enabled stocks "3" and "5" plus a forbidden "10"
		// give 8.
		int count = 0;
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity sku : skuData){
				if(!sku.IsForbiddenSku){
					count += Convert.toLong(sku.StockNum);
				}
			}
		}
		return count;
	}
	
	/**清空定金备货
	 * @param skuData
	 */
	public static void clearSkuReserve(List<SKUEntity> skuData) {
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity item : skuData){
				item.IsPreSale = false;
			}
		}
	}

	
	/**判断预售SKUs裸购是否满足预售规则
	 * @param skuData
	 * @return
	 */
	public static boolean checkReserveSKUs(List<SKUEntity> skuData){
		// Returns true when a presale SKU breaks a rule, after toasting the matching warning. If
		// presale is not switched on, the result is false; if it is on but no rules are loaded,
		// the result is also false. Price is checked before stock, and the first failing SKU ends
		// the loop.
		ReserveProduct reserveProduct = ReserveProduct.getInstance();
		if(reserveProduct != null && reserveProduct.isOpenReserve()){
			ReserveRules reserveRules = reserveProduct.getRules();
			if(reserveRules == null){
				return false;
			}
			final ReserveRules.ErrorTips errorTips = reserveRules.getErrorTips();
			for(final SKUEntity sku : skuData){
				if(sku.IsPreSale){
					boolean checkPrice = reserveRules.checkPrice(Convert.toDouble(sku.Price));
					if(!checkPrice){
						GlobalUtil.shortToast(errorTips.PreSalePriceWarning);
						return true;
					}
					
					int stockValue = Convert.toInteger(sku.StockNum);
					// Presale stock must not exceed the rule's StockCount; equal is allowed.
					if(stockValue > reserveRules.StockCount){
						GlobalUtil.shortToast(errorTips.PreSaleStockCountWarning);
						return true;
					}
					
				}
			}
		}
		return false;
	}
	
	/**判断sku是否包含预售标记
	 * @return
	 */
	public static boolean isContainReserve(List<SKUEntity> skuData){
		if(skuData != null && !skuData.isEmpty()){
			for(final SKUEntity sku : skuData){
				if(sku.IsPreSale){
					return true;
				}
			}
		}
		return false;
	}
	
	public static double getSKUMaxPrice(List<SKUEntity> skuData){
		// Forbidden SKUs are left out of the max, and 0.0 is returned when none remain; for
		// example, prices 12, 30 and a forbidden 50 give 30.
		double maxValue = 0.0;
		if(skuData != null && !skuData.isEmpty()){
			List<Double> priceRange = new ArrayList<Double>();
			for(SKUEntity sku : skuData){
				double price = Convert.toDouble(sku.Price);
				if(!sku.IsForbiddenSku){
					priceRange.add(price);
				}
			}
			
			if(!priceRange.isEmpty()){
				maxValue = Collections.max(priceRange);
			}
		}
		return maxValue;
	}
	
	public static double getSKUMinPrice(List<SKUEntity> skuData){
		// Mirror of getSKUMaxPrice: enabled SKUs only, with 0.0 when the list is null, empty or
		// fully forbidden.
		double minValue = 0.0;
		if(skuData != null && !skuData.isEmpty()){
			List<Double> priceRange = new ArrayList<Double>();
			for(SKUEntity sku : skuData){
				double price = Convert.toDouble(sku.Price);
				if(!sku.IsForbiddenSku){
					priceRange.add(price);
				}
			}
			
			if(!priceRange.isEmpty()){
				minValue = Collections.min(priceRange);
			}
		}
		return minValue;
	}
	
	
	/** 获取商品SKU最小售价
	 * @return
	 */
	public static double getSkuMinPrice(SKUEntity skuData){
		String price = skuData.Price;
		String newGuestPrice = skuData.NewGuestPrice;
		String vipPrice = skuData.VipPrice;
		
		// Missing or zero new-guest and VIP prices fall back to the regular price so they cannot
		// pull the minimum down to 0. For example, price 100, VIP empty and new-guest 80 give
		// min(100, 80, 100) = 80.
		double price_l = ConvertUtil.convertStrinToDouble(price);
		double newGuestPrice_l = isNumberEmpty(newGuestPrice) ? price_l : ConvertUtil.convertStrinToDouble(newGuestPrice);
		double vipPrice_l = isNumberEmpty(vipPrice) ? price_l : ConvertUtil.convertStrinToDouble(vipPrice);
		
		return min(price_l, newGuestPrice_l, vipPrice_l);
	}
	
	/**求最小值
	 * @param array
	 * @return
	 */
	public static <T> T min(T... array){
		// Sorts the varargs array in place by natural order, so T must be Comparable and non-null;
		// an empty call throws at array[0].
		Arrays.sort(array);
		return array[0];
	}
	
	public static String getVipPrice(List<SKUEntity> skuData){
		// Returns the raw string of the first enabled SKU whose VIP price parses above 0, or null
		// when there is none.
		String vipPrice = null;
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity sku : skuData){
				if(!sku.IsForbiddenSku && ConvertUtil.convertStrinToDouble(sku.VipPrice) > 0){
					vipPrice = sku.VipPrice;
					break;
				}
			}
		}
		return vipPrice;
	}
	
	public static String getNewGuestPrice(List<SKUEntity> skuData){
		// Same search as getVipPrice, applied to NewGuestPrice.
		String newGuestPrice = null;
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity sku : skuData){
				if(!sku.IsForbiddenSku && ConvertUtil.convertStrinToDouble(sku.NewGuestPrice) > 0){
					newGuestPrice = sku.NewGuestPrice;
					break;
				}
			}
		}
		return newGuestPrice;
	}
	
	/**
	 * 把源数据中原有的拷贝到新数据里(用于更新数据时,防止sku被删除)
	 * @param newData
	 * @param data
	 */
	public static void copyOldSKUValue(List<SKUEntity> newData, List<SKUEntity> data){		
		// Matching uses SKUEntity.equals, and each old SKU is copied into at most one new SKU.
		// Matched entries are removed from data, which mutates the caller's list.
		for(SKUEntity nSku : newData){
			for(SKUEntity oSku : data){
				if(nSku.equals(oSku)){
					nSku.copy(oSku);
					//删除已找到的一项,以提升遍历效率
					data.remove(oSku);
					// Leaving the inner loop right after the remove keeps the for-each from
					// touching its iterator again, which would throw
					// ConcurrentModificationException.
					break;
				}	
			}
		}	
	}


	/**检查敏感词汇
	 * @param specList
	 */
	public static void checkSensitiveKey(List<SpecEntity> specList, final DataCallBack callBack) {
		// Each spec name is followed by its attribute values, and the whole list is sent in a
		// single request.
		final List<String> content = new ArrayList<String>();
		for (SpecEntity spec : specList) {
			content.add(spec.SpecName);
			for (AttrEntity attr : spec.getAttrs()) {
				content.add(attr.Attr);
			}
		}

		ProductHttpManager.checkSensitiveKey(content, new ResultCallback<CheckSensitiveKeyModel>() {

			@Override
			public void onSuccess(CheckSensitiveKeyModel data) {
				// Only a non-null reply with IsValid reports success, and it passes null as the
				// data; every other reply is routed to the failure path.
				if (data != null && data.IsValid) {
					callBack.onSuccess(null);
				} else {
					onError(result.Msg);
				}
			}

			@Override
			public void onError(String failMsg) {
				callBack.onFailed(failMsg);
			}
		});
	}
	
	/**判断库存是否小于进入页面前的库存
	 * @param backupData   进入页面前的备份
	 * @param data 
	 * @return  true 存在库存减少的SKU，false 没有
	 */
	public static boolean checkStockIncrease(List<SKUEntity> data, List<SKUEntity> backupData) {
		// Returns true when some SKU equal to a backup SKU now has less stock than that backup's
		// positive stock. For example, backup 5 and current 3 give a toast and true. A backup
		// stock of 0 is never enforced.
		for(SKUEntity billboard : backupData){
			long billStock = Convert.toLong(billboard.StockNum);
			for(SKUEntity sku : data){
				if(billboard.equals(sku) && (billStock > 0) && (Convert.toLong(sku.StockNum)) < billStock){
					GlobalUtil.shortToast(sku.getSKUType() + " 的库存不能小于" + billStock);
					return true;
				}	
			}
		}
		return false;
	}
	
	/**判断规格列表是否为空
	 * @param data
	 * @return
	 */
	public static boolean checkSpecList(List<SpecEntity> data){
		// The first spec whose isEmpty is true is named in the toast and stops the scan.
		for(SpecEntity spec : data){
			if(spec.isEmpty()){
				GlobalUtil.shortToast("'" + spec.SpecName + "'的属性为空哦");
				return true;
			}
		}
		return false;
	}
	
	/**判断SKU集合是否符合规则
	 * @param canAllowStockEmtpy 是否允许总库存为空
	 * @return
	 */
	public static boolean checkSKUList(List<SKUEntity> data, boolean canAllowStockEmtpy){
		// Stays true only while every SKU seen so far is forbidden; an empty list therefore ends
		// with the "all disabled" toast.
		boolean isForbidden = true;
		
		// Price rules are checked only for enabled SKUs, and the first failure returns
		// immediately.
		for(SKUEntity sku : data){
			if(!sku.IsForbiddenSku){
				if(checkSKUValue(sku)){
					return true;
				}
			}
			
			if(!sku.IsForbiddenSku){
				isForbidden = false;
			}
		}
		
		// The zero-total-stock rule applies only when at least one SKU is enabled and the caller
		// does not allow empty stock.
		if(!isForbidden && getProductTotalStock(data) <= 0 && !canAllowStockEmtpy){
			GlobalUtil.shortToast("哈尼，请至少设定一个库存");
			return true;
		}
		
		if(isForbidden){
			GlobalUtil.shortToast("哈尼，商品的SKU已被全部禁用");
			return true;
		}
		
		return false;
	}
	
	/**判断SKU属性是否规范
	 */
	public static boolean checkSKUValue(SKUEntity skuData){
		// Order matters: price first, then new-guest, then VIP, and only the first failure is
		// toasted.
		if(checkPriceValue(skuData)){
			return true;
		}	
		if(checkNewGuestPrice(skuData)){
			return true;
		}	
		if(checkVipPrice(skuData)){
			return true;
		}	
		return false;
	}

	/**判断新客价是否合理
	 * @param skuItem
	 */
	public static boolean checkNewGuestPrice(SKUEntity skuItem) {
		String type = skuItem.toString();
		// Runs only for a meaningful new-guest price. Price above the regular price and price
		// below the environment minimum both fail. Below rate percent of the price only warns and
		// still returns false; for example, rate 50, price 100 and new-guest 40 toast but pass.
		if(!isNumberEmpty(skuItem.NewGuestPrice)){
			double pirce = Convert.toDouble(skuItem.Price);
			double newGuestPirce = Convert.toDouble(skuItem.NewGuestPrice);;
			if(pirce < newGuestPirce){
				GlobalUtil.shortToast(type + "哈尼，新客价不能超过售价");
				return true;
			}else if(newGuestPirce < MimevioEnvironment.getMinNewCustomerPrice()){
				GlobalUtil.shortToast(type + "新客价不能小于" + MimevioEnvironment.getMinNewCustomerPrice());
				return true;
			}else if(newGuestPirce < MimevioEnvironment.getCustomerPriceRate() * 0.01 * pirce){
				GlobalUtil.shortToast(type + "提醒一下咯~哈尼设置的新客价格低于售价的" + MimevioEnvironment.getCustomerPriceRate() + "%咯");
			}
		}
		return false;
	}

	/**判断vip价格是否合理
	 * @param skuItem
	 */
	public static boolean checkVipPrice(SKUEntity skuItem) {
		String type = skuItem.toString();
		// Same three tiers as checkNewGuestPrice, using the VIP minimum and rate; the rate tier
		// only warns.
		if(!isNumberEmpty(skuItem.VipPrice)){
			double pirce = Convert.toDouble(skuItem.Price);
			double vipPrice_l = Convert.toDouble(skuItem.VipPrice);
			if(pirce < vipPrice_l){
				GlobalUtil.shortToast(type + "哈尼，VIP价不能超过售价");
				return true;
			}else if(vipPrice_l < MimevioEnvironment.getMinVipPrice()){
				GlobalUtil.shortToast(type + "VIP价不能小于" + MimevioEnvironment.getMinVipPrice());
				return true;
			}else if(vipPrice_l < MimevioEnvironment.getVipPriceRate() * 0.01 * pirce){
				GlobalUtil.shortToast(type + "提醒一下咯~哈尼设置的VIP价格低于售价的" + MimevioEnvironment.getVipPriceRate() + "%咯");
			}
		}
		return false;
	}

	/**判断属性中的价格合理性
	 * @param skuItem
	 * @return
	 */
	public static boolean checkPriceValue(SKUEntity skuItem) {
		String type = skuItem.toString();
		// An empty price and any price below 0.01 both fail.
		if(TextUtils.isEmpty(skuItem.Price)){
			GlobalUtil.shortToast(type +"哈尼，记得设定商品规格的价格哦");
			return true;
		}else if(Convert.toDouble(skuItem.Price) < 0.01){
			GlobalUtil.shortToast(type + "售价最低不能小于0.01");
			return true;
		}
		return false;
	}
	
	/**检查库存合法性
	 * @param skuItem
	 * @return
	 */
	public static boolean checkStockValue(SKUEntity skuItem) {
		String type = skuItem.toString();
		// Valid stock lies from 1 to 100000 inclusive, and an empty string fails first.
		if(TextUtils.isEmpty(skuItem.StockNum)){
			GlobalUtil.shortToast(type +"哈尼，记得设定商品规格的库存哦");
			return true;
		}else if(Convert.toLong(skuItem.StockNum) < 1){
			GlobalUtil.shortToast(type + "设定库存不能为0");
			return true;
		}else if(Convert.toLong(skuItem.StockNum) > 100000){
			GlobalUtil.shortToast(type + "设定库存不能大于10万");
			return true;
		}
		return false;
	}
	
	/**判定数字是否有实际意义
	 * @param str
	 * @return
	 */
	public static boolean isNumberEmpty(String str){
		// Treats empty, the literal "null" and anything equal to 0.0 alike; for example, "0.00"
		// counts as empty.
		return TextUtils.isEmpty(str) || str.equals("null") || Convert.toDouble(str) == 0.0;
	}
	
	/**纠正0.00数值
	 * @param vaule
	 */
	public static String safeNumberValue(String vaule) {
		// Turns the same three cases as isNumberEmpty into "" so an input shows blank instead of
		// 0.00; other values are returned unchanged.
		if(TextUtils.isEmpty(vaule) || vaule.equals("null")){
			vaule = "";
		}else if(Convert.toDouble(vaule) == 0.0){
			vaule = "";
		}
		return vaule;
	}
	
	/**纠正SKU价格
	 * @param skuData
	 * @return
	 */
	public static List<SKUEntity> fixSkuValue(List<SKUEntity> skuData){
		// Reverse of safeNumberValue: blank fields become "0" in place, and the same list is
		// returned.
		if(skuData == null){
			return null;
		}else{
			for(SKUEntity sku : skuData){
				if(isNumberEmpty(sku.Price)){
					sku.Price = "0";
				}
				
				if(isNumberEmpty(sku.VipPrice)){
					sku.VipPrice = "0";
				}
				
				if(isNumberEmpty(sku.NewGuestPrice)){
					sku.NewGuestPrice = "0";
				}
				
				if(isNumberEmpty(sku.StockNum)){
					sku.StockNum = "0";
				}
			}
		}
		return skuData;
	}

	/**停止控件事件
	 * @param view
	 */
	public static void prohibitWidget(View view, View.OnClickListener onClickProhibitListener){
		if(view != null){
			// Only leaf views are locked; a ViewGroup is walked for its children and gets no
			// listener itself.
			if(view instanceof ViewGroup){
				ViewGroup tmp = (ViewGroup) view;
				for (int i = 0; i < tmp.getChildCount(); i++) {
					View child = tmp.getChildAt(i);
					prohibitWidget(child, onClickProhibitListener);
				}
			}else{
				checkProhibitWidget(view, onClickProhibitListener);
			}
		}
	}


	private static void checkProhibitWidget(View view, View.OnClickListener onClickProhibitListener) {
		if(view instanceof AdapterView){
			return;
		}
	
		// The stock_count_view keeps its input and click behaviour, so stock stays editable while
		// everything else is locked.
		switch (view.getId()) {
		case R.id.stock_count_view:
			break;
		default:
			// Removing the key listener blocks typing while leaving the text visible.
			if(view instanceof EditText){
				((EditText)view).setKeyListener(null);
			}else if(view instanceof CheckBox){
				view.setEnabled(false);
			}
			// Any existing click handler is replaced, so taps reach the caller's listener instead.
			view.setOnClickListener(onClickProhibitListener);
			break;
		}
	}

	/**判断sku是否包含多重配送方式
	 * @return
	 */
	public static boolean isContainMultiLogistics(List<SKUEntity> skuData) {
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity sku : skuData){
				// Counts as multi-logistics only when an enabled SKU has exactly two delivery
				// types.
				if(!sku.IsForbiddenSku && sku.getDeliveryTypes().size() == 2){
					return true;
				}
			}
		}
		return false;
	}

	/**查询除外北海运外另一种物流的id
	 * @param data
	 * @return
	 */
	public static int getLogisticsIdExceptBeihai(List<Integer> data){
		// Returns the first id that is not SailProtect's code, or -1 when the list is null, empty
		// or holds only that code.
		int result = -1;
		if(data != null && !data.isEmpty()){
			for(int id : data){
				if(id != DeliveryTypeEnum.SailProtect.getCode()){
					result = id;
					break;
				}
			}
		}
		return result;
	}

	/**是否包含物流
	 * @param data
	 * @param id
	 * @return
	 */
	public static boolean isContainsLogistics(List<Integer> data, int id){
		if(data != null && !data.isEmpty()){
			for(int value : data){
				if(value == id){
					return true;
				}
			}
		}
		return false;
	}
	
	/**替换sku
	 * @param data
	 * @param id
	 */
	public static void swapSku(List<Integer> data, int id) {
		if(data != null && !data.isEmpty()){
			
			// Nothing changes when id is already present. Otherwise the last entry that is not
			// SailProtect is overwritten, so the size stays the same. For example, [SailProtect,
			// 3, 4] with id 5 becomes [SailProtect, 3, 5]; a list holding only SailProtect is left
			// as it is.
			if(data.contains(id)){
				return;
			}
			
			int tmp = 0;
			int removeIndex = -1;
			for(int i = 0; i < data.size(); i++){
				tmp = data.get(i);
				
				if(tmp == DeliveryTypeEnum.SailProtect.getCode()){
					continue;
				}else if(tmp != id){
					removeIndex = i;
				}
			}
			
			if(removeIndex != -1){
				data.set(removeIndex, id);
			}
		}
	}

	/**清空sku物流方式
	 * @param skuData
	 */
	public static void clearSkuMultilogistics(List<SKUEntity> skuData) {
		if(skuData != null && !skuData.isEmpty()){
			for(SKUEntity sku : skuData){
				// Empties each SKU's delivery-type list in place, forbidden SKUs included.
				sku.getDeliveryTypes().clear();
			}
		}
	}

	
}
