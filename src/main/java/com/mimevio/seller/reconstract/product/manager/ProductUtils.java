/*
 * Helpers for the seller app's product screens: they launch the create, edit, detail and
 * live-attach activities with the extra keys declared below, lock widgets of approved products
 * against touch, format numbers and dates, and work out which delivery types a product's prices
 * allow. Adding a live product runs checkAddProductLimit first, and its success callback hands the
 * limit count to chooseAddProductWay, which opens either CreateProductActivity or
 * LiveAttachProductActivity. Delivery rules go through getSupportCategroy, which takes the
 * single-price path or intersects the results for several prices; getlogisticsData then turns the
 * supported codes into cloned and flagged LogisticsEntity rows. All members are static, and the
 * class keeps no mutable state.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.model.LimitAddProductResult;
import com.mimevio.seller.reconstract.product.model.LogisticsEntity;
import com.mimevio.seller.reconstract.product.model.LogisticsRulesModel;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.EditProductActivity;
import com.mimevio.seller.reconstract.product.ui.LiveAttachProductActivity;
import com.mimevio.seller.reconstract.product.ui.ProductDetailActivity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.MimevioListDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * 商品帮助类
 */
public class ProductUtils {
    /**商品数据*/
    public static final String PRODUCT_DATA = "PRODUCT_DATA";
    /**活动ID*/
    public static final String LIVE_ID = "LIVE_ID";
    /** 发布商品数量限制 */
    public static final String LIMIT_COUNT = "LIMIT_COUNT";
    /** 活动状态值 */
    public static final String LIVE_STATE = "LIVE_STATE";
    /** 活动主题 */
    public static final String LIVE_THEME = "LIVE_THEME";
    /** 活动默认支持的物流方式*/
    public static final String LIVE_DEFAULT_DELIVERY = "LIVE_DEFAULT_DELIVERY";
    /** 商品ID */
    public static final String PRODUCT_ID = "PRODUCT_ID";
    /** 商品版本号 */
    public static final String PRODUCT_VERSION = "PRODUCT_VERSION";
    /** ilive商品平台码 */
    public static final String INTERACTIVE_EVENT_CODE = "INTERACTIVE_EVENT_CODE";
    /**
     * 创建商品
     */
    public static void createProduct(Context context) {
        // Plain creation with no live extras, so the create screen gets no LIVE_ID, LIVE_STATE or
        // LIMIT_COUNT.
        Intent intent = new Intent(context, CreateProductActivity.class);
        context.startActivity(intent);
    }
    /**
     * 创建活动商品，带直播默认的配送方式
     */
    public static void createProduct(Context context, String activityId, int actState, int defaultDelivery) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        // The live id, state and default delivery code go out under the keys above; unlike
        // createLiveProduct, no LIMIT_COUNT or LIVE_THEME is sent.
        intent.putExtra(LIVE_ID, activityId);
        intent.putExtra(LIVE_STATE, actState);
        intent.putExtra(LIVE_DEFAULT_DELIVERY, defaultDelivery);
        context.startActivity(intent);
    }
    /**
     * 添加活动商品
     */
    public static void addLiveProduct(final Context context, final LiveEntity liveEntity) {
        // The limit check runs first, and the choice dialog appears only after the server grants
        // the right, with the limit count taken from the result.
        checkAddProductLimit(context, liveEntity.ActivityId, new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer limitCounts) {
                chooseAddProductWay(context, liveEntity, limitCounts);
            }

        });
    }

    /**
     * Asks the server whether this activity may take more products; the listener is called with
     * getLimitCount() only when HasRight is true, otherwise the server's Prompt is toasted and
     * nothing opens.
     */
    private static void checkAddProductLimit(final Context context, String actId, final
    OnInteractionListener<Integer> listener) {
        ProductHttpManager.limitLiveAddProduct(actId, new ResultCallback<LimitAddProductResult>() {
            // The instance initializer runs when the callback object is built, which is before
            // limitLiveAddProduct is invoked, so the dialog is already showing while the request
            // goes out.
            private LoadingDialog loading = new LoadingDialog(context);
            {
                loading.setText("检查发布商品权限");
                loading.show();
            }

            @Override
            public void onSuccess(LimitAddProductResult data) {
                // onSuccess and onError both dismiss the dialog first, so it closes however the
                // request ends.
                loading.dismiss();
                if (data.HasRight) {
                    listener.onInteraction(data.getLimitCount());
                } else {
                    GlobalUtil.shortToast(data.Prompt);
                }
               
            }

            @Override
            public void onError(String msg) {
                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * 创建活动商品
     */
    public static void createLiveProduct(Context context, String activityId, int actState,
            int limitCount, ActivityTheme theme) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        intent.putExtra(LIVE_ID, activityId);
        intent.putExtra(LIVE_STATE, actState);
        intent.putExtra(LIMIT_COUNT, limitCount);
        // LIMIT_COUNT carries the count from the limit check; the theme extra is added only when a
        // theme exists, otherwise the extra is absent.
        if (theme != null) {
            intent.putExtra(LIVE_THEME, theme);
        }
        
        context.startActivity(intent);
    }

    private static void chooseAddProductWay(final Context context, final LiveEntity liveEntity,
            final int limitCount) {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first item, "创建新商品", which opens the create screen with the
                // live's id, state, limit and theme. Any other position is "选择已有商品", which opens
                // LiveAttachProductActivity and needs context to be an Activity for the cast.
                if (position == 0) {
                    createLiveProduct(context, liveEntity.ActivityId, liveEntity.ActivityState,
                            limitCount, liveEntity.ActivityTheme);
                } else {
                    LiveAttachProductActivity.open((Activity) context, liveEntity,
                                        limitCount);
                }
            }
        };
                
        MimevioListDialog.createBuilder(context).setTitle("您是要添加新商品还是已有的商品")
                .addItemData("创建新商品", "选择已有商品").setOnItemClickListener(listener).show();
    }

    /**
     * Request code that editProduct passes to startActivityForResult, so the calling Activity can
     * recognise the edit screen's result in onActivityResult.
     */
    public static final int EDIT_PRODUCT_REQUSET_CODE = 0x682;

    /**
     * The other editProduct overloads and editILiveProduct all end here. The checks run in order
     * and each one stops the edit: an empty productId returns without a message, state 3 toasts
     * through canEditActiveProduct, and an account with isLimitEditProduct set toasts the limit
     * string. Only after all of them pass is EditProductActivity started for a result, which
     * requires context to be an Activity.
     */
    public static void editProduct(Context context, String actId, String productId,
            int editProductStatus, int platCode, ActivityTheme theme) {
        // productId为空直接返回
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        // 活动中的商品判断
        if (!canEditActiveProduct(editProductStatus)) {
            return;
        }
        
        if (AccountService.getInstance().isLimitEditProduct()) {
            GlobalUtil.shortToast(context.getString(R.string.limit_edit_product));
            return;
        }

        Intent intent = new Intent(context, EditProductActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(LIVE_ID, actId);
        // -1 means no platform code, so the extra is left out rather than sent as -1.
        if( platCode != -1 ){
            intent.putExtra(INTERACTIVE_EVENT_CODE, platCode);
        }

        if (theme != null) {
            intent.putExtra(LIVE_THEME, theme);
        }
        
        ((Activity) context).startActivityForResult(intent, EDIT_PRODUCT_REQUSET_CODE);
    }
    
    /**
     * Same as the main edit with platCode -1, so no INTERACTIVE_EVENT_CODE extra is sent.
     */
    public static void editProduct(Context context, String actId, String productId,
        int editProductStatus, ActivityTheme theme) {
        editProduct(context, actId, productId, editProductStatus, -1,theme);
    }
    
    public static void editILiveProduct(Context context, String productId, int platCode,
                                         int editProductStatus) {
        // Ilive edits carry a platform code but no activity id or theme.
        editProduct(context, null, productId, editProductStatus, platCode, null);
    }
    
    /**
     * From a live's product list. A product selling in a running live (isInProductPop) opens with
     * its SKUs locked (edit state 2) unless the product already carries a stricter state.
     */
    public static void editProduct(Context context, String actId, boolean isInProductPop, Product product) {
        // Example: in a running live, ActivityEditState 0 becomes 2. A state of 3 is kept, and
        // editProduct then refuses with the in-activity toast.
        int state = isInProductPop && product.ActivityEditState == 0 ? 2 : product.ActivityEditState;
        editProduct(context, actId, product.ProductId, state, -1, null);
    }

    /**
     * Edit outside any activity: no actId, platform code or theme.
     */
    public static void editProduct(Context context, String productId, int editProductStatus) {
        editProduct(context, null, productId, editProductStatus, -1, null);
    }

    public static void editProduct(Context context, String productId) {
        // Goes through editILiveProduct with platCode -1 and state 0, so no platform code is sent,
        // and only an empty id or the account edit limit can stop it.
        ProductUtils.editILiveProduct(context, productId, -1, 0);
    }

    public static void openProductDetail(Context context, String productId) {
        // version is passed as null and is still put under PRODUCT_VERSION.
        openProductDetail(context, productId, null);
    }
    
    public static void openProductDetail(Context context, String productId, String version){
    	// An empty id only toasts and opens nothing.
    	if (TextUtils.isEmpty(productId)) {
    		GlobalUtil.shortToast("商品ID不能为空哦！！");
    	}else {
    		Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(PRODUCT_ID, productId);
            intent.putExtra(PRODUCT_VERSION, version);
            context.startActivity(intent);
		}
    }

    /**
     * 锁定不可修改的控件，触摸时给出提示
     */
    public static void activityLockWidget(View view) {
        // The listener returns true for every event, so the locked widget never receives touches.
        // The toast fires only on ACTION_UP, which gives one prompt per tap instead of one per
        // move event.
        activityProhibitWidget(view, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 if (event.getAction() == MotionEvent.ACTION_UP){
                     GlobalUtil.shortToast("已通过审核的商品无法修改该项");
                 }
                return true;
            }
        });
    }

    /**
     * 递归遍历视图，为指定控件设置禁止操作的触摸监听
     */
    public static void activityProhibitWidget(View view, View.OnTouchListener listener) {
        // Walks the whole tree depth first. A ViewGroup is checked itself before its children, so
        // a locked container and locked leaves inside it both get the listener. Only views present
        // at call time are covered; children added later are not.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            checkProhibitWidget(viewGroup, listener);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                activityProhibitWidget(childView, listener);
            }
        } else {
            checkProhibitWidget(view, listener);
        }
    }

    /**
     * Sets the listener only on views whose id is one of the listed reserve, SKU-setting, spec,
     * attribute and prohibit-switch ids, and returns true when it did.
     */
    private static boolean checkProhibitWidget(View view, View.OnTouchListener onClickListener) {
        boolean flag = false;
        // An AdapterView never gets the listener itself, though activityProhibitWidget still
        // visits its current children because it is a ViewGroup.
        if (view instanceof AdapterView) {
            return flag;
        }
        int viewId = view.getId();
        switch (viewId) {
            case R.id.reserve_uncheck_view:
            case R.id.reserve_check_view:
            case R.id.single_sku_setting:
            case R.id.multi_sku_setting:
            case R.id.add_spec_button:
            case R.id.add_attribute_view:
            case R.id.delete_attribute_view:
            case R.id.prohibit_sku_switch:
                flag = true;
                view.setOnTouchListener(onClickListener);
                break;
        }
        return flag;
    }

    /**
     * 安全处理商品数字，为空、"null"或数值为0时返回空字符串
     */

    public static String safeNumberValue(String vaule) {
        // Examples: null, "" and "null" give "". "0" and "0.00" also give "" because they convert
        // to zero, and "12.5" is returned unchanged.
        if (TextUtils.isEmpty(vaule) || vaule.equals("null")) {
            vaule = "";
        } else if (Convert.toDouble(vaule) == 0) {
            vaule = "";
        }
        return vaule;
    }


    

    /**
     * 将本地时间转换为GMT+8:00时间字符串
     */
    public static String localToGMT8Date(Calendar localCal) {
        // With the zone set to GMT+8, the instant is printed as GMT+8 wall-clock time in minute
        // precision; for example, 10:00 at GMT+0 prints as 18:00.
        SimpleDateFormat sdf = new SimpleDateFormat(PRODUCT_DATE_PATTERN);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return sdf.format(localCal.getTime());
    }

    /**
     * Minute-precision format used by localToGMT8Date; it has neither a seconds field nor a zone
     * field.
     */
    public static final String PRODUCT_DATE_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatDate(String dateStr, String orignPattern, String targetPattern) {
        // One formatter parses with orignPattern and then, after applyPattern, formats with
        // targetPattern. Both steps use the device's default zone and locale, so no time shift
        // occurs; for example, parsing with "yyyy-MM-dd HH:mm" and formatting with "HH:mm" keeps
        // only the hour and minute.
        SimpleDateFormat formatter = new SimpleDateFormat(orignPattern);            
        Date date = null;
        // A string that does not match orignPattern is returned unchanged after its stack trace is
        // printed.
        try {
            date = formatter.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
       
        formatter.applyPattern(targetPattern);
        return formatter.format(date);
    }
    
    /** 活动中(状态为3)的商品不可编辑*/
    private static boolean canEditActiveProduct(int type) {
        // Only state 3 is blocked, with a toast; every other value, including 2, passes.
        boolean result = true;
        if (type == 3) {
            GlobalUtil.shortToast("该商品正在活动中，不可操作。活动结束后可以正常操作。");
            result = false;
        }
     
        return result;
    }

    public static String getWrappedMultiLogistics(final List<Integer> logisticsList) {
    	String result = "";
		// Joins the display text of each delivery code with "+", so codes for A and B give "A+B";
		// a null or empty list gives "".
		if (null != logisticsList && !logisticsList.isEmpty()) {
			StringBuilder logissticsTxt = new StringBuilder();
			for (int i = 0; i < logisticsList.size(); i++) {
				DeliveryTypeEnum deliveryType = DeliveryTypeEnum.getByCode(logisticsList.get(i));
				logissticsTxt.append(deliveryType.getText());
				if (i < logisticsList.size() - 1) {
					logissticsTxt.append("+");
				}
			}

			result = logissticsTxt.toString();
		}
        return result;
    }
    
    /** 将输入法收起*/
    public static void hideInputMethod(Activity activity) {
    	  if (activity != null) {
      	InputMethodManager imm = (InputMethodManager) activity.getSystemService(
             Context.INPUT_METHOD_SERVICE);
         // Hiding needs the focused view's window token, so with no focused view or token the call
         // is skipped. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
         if (imm != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
             imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	  } 
     }
        
    public static boolean isAttrEdited(ProductAttrResult attrResult) {
        boolean result = false;

        if (attrResult != null) {
            // True as soon as any attribute has at least one value. Null entries and empty value
            // lists are skipped, and a null result gives false.
            for (ProductAttrEntity attr : attrResult.getAttrList()) {
                if (attr != null && !attr.getValueList().isEmpty()) {
                    result = !attr.getValueList().isEmpty();
                    break;
                }
            }
        }

        return result;
    }


    /**
     * logistics left title + name joined
     * 
     * @param list
     * @return left +name
     */
    public static String getLogisticsTitle(final List<Integer> list) {

        String title = "";
        // Joins the delivery texts with "、" and always appends the SailProtect text as the last
        // item, so one code gives "A、" plus that text. An empty or null list gives "" with no
        // SailProtect entry.
        if (null != list && !list.isEmpty()) {
            StringBuilder logissticsTxt = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                DeliveryTypeEnum deliveryType = DeliveryTypeEnum.getByCode(list.get(i));
                logissticsTxt.append(deliveryType.getText());
                if (i < list.size() - 1) {
                    logissticsTxt.append("、");
                }
            }
            logissticsTxt.append("、");
            logissticsTxt.append(DeliveryTypeEnum.SailProtect.getText());

            title = logissticsTxt.toString();
        }
        return title;
    }

    /** 判断图片是否重复 */
    public static boolean isRepetPictures(List<String> picturesList) {
        boolean result = false;
        if (picturesList != null && !picturesList.isEmpty()) {
            for (String url : picturesList) {
                // A URL is repeated when its first and last positions differ; for example,
                // ["a","b","a"] gives indexOf 0 and lastIndexOf 2 for "a". The comparison uses
                // equals, and the scan is quadratic in list size.
                if (picturesList.indexOf(url) != picturesList.lastIndexOf(url)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 单个sku,返回支持的物流方式
     * 
     * @param price
     * @param category
     * @param rulesList
     * @return
     */
    public static List<Integer> getSupportCategroySingleSKU(double price,
            CategoryBean category, List<LogisticsRulesModel.CatagoryRules> rulesList ) {
        List<Integer> supportList = new ArrayList<Integer>();
        // A rule set applies when its CatagoryId equals the category's own, master or first-level
        // id. The break leaves only the inner loop, so when several rule sets match, the last one
        // with a range containing price decides. Ranges include MinPrice and exclude MaxPrice:
        // with a 0~100 range, 99.99 matches and 100 does not.
        for (LogisticsRulesModel.CatagoryRules item : rulesList) {
            if (item.CatagoryId == category.CategoryId || item.CatagoryId == category.MasterCategoryId
                    ||item.CatagoryId == category.FirstCategoryId) {// 子类
                for (LogisticsRulesModel.Rules subItem : item.Rules) {
                    if (price >= subItem.MinPrice && price<subItem.MaxPrice) {
                        // The rule's own DelTypes list is returned, not a copy; the multi-SKU path
                        // copies it before changing it.
                        supportList = subItem.DelTypes;
                        break;
                    }
                }
            } 
        }

        // Rule sets with CatagoryId 0 are used as defaults, with the same range test, only when no
        // category-specific range gave a non-empty list.
        if (supportList ==null || supportList.isEmpty()) {// 默认
            for (LogisticsRulesModel.CatagoryRules item : rulesList) {
                if (item.CatagoryId == 0) {
                    for (LogisticsRulesModel.Rules subItem : item.Rules) {
                        if (price >= subItem.MinPrice && price<subItem.MaxPrice) {
                            supportList = subItem.DelTypes;
                            break;
                        }
                    }
                } 
            }
        }
       

        return supportList;
    }

    /**
     * 多个sku，返回支持的物流方式
     * 
     * @param priceList
     * @param category
     * @param rulesList
     * @return
     */
    public static List<Integer> getSupportCategroyMutilSKU(List<Double> priceList,
            CategoryBean category, List<LogisticsRulesModel.CatagoryRules> rulesList) {
        // Each price's supported list is copied into a fresh list, and the lists are then
        // intersected into the first copy, which keeps only codes present in every list; for
        // example, [1,2,3] and [2,3,4] give [2,3]. An empty priceList gives an empty list.
        List<List<Integer>> totalList = new ArrayList<List<Integer>>();
        for (double price : priceList) {
            List<Integer> tempList = new ArrayList<Integer>();
            tempList.addAll(getSupportCategroySingleSKU(price, category, rulesList));
            totalList.add(tempList);
        }
        List<Integer> logisticsList = new ArrayList<Integer>();
        if (totalList.size() > 0) {
            logisticsList = totalList.get(0);
            for (List<Integer> list : totalList) {
                logisticsList.retainAll(list);
            }
        }
        return logisticsList;
    }

    /**
     * 返回支持的物流方式
     * 
     * @param priceList
     * @param category
     * @param rulesList
     * @return
     */
    public static List<Integer> getSupportCategroy(List<Double> priceList, CategoryBean category,
            List<LogisticsRulesModel.CatagoryRules> rulesList) {
        // A null or empty price list gives null rather than an empty list. One price uses the
        // single rule lookup directly, and more than one price uses the intersection.
        if (priceList == null || priceList.isEmpty()) {
            return null;
        }
        if (priceList.size() == 1) {
            return getSupportCategroySingleSKU(priceList.get(0), category, rulesList);
        } else {
            return getSupportCategroyMutilSKU(priceList, category, rulesList);
        }
    }
    
    /**
     * Builds a fresh list of clones so the shared totalList entries keep their flags. Each entry
     * whose DelType is in supportList gets CanSupport and is also chosen if it matches selectId;
     * an entry whose clone fails is left out.
     */
    public static List<LogisticsEntity> getlogisticsData(int selectId, List<Integer> supportList, List<LogisticsEntity> totalList){
    	List<LogisticsEntity> currentList = new ArrayList<LogisticsEntity>();
       for (LogisticsEntity item : totalList) {
       	try {
				currentList.add((LogisticsEntity)item.clone());
			} catch (CloneNotSupportedException e) {
			}
       	
       }

          for (Integer tem : supportList) {
           for (LogisticsEntity logisticsEntity : currentList) {
               if (tem ==  logisticsEntity.DelType) {
            	   if (selectId == tem) {
            		   logisticsEntity.chosen = true;
				}
               	logisticsEntity.CanSupport = true;
               }
           }
       }
        return currentList;
    }
    
    /**
     * Variant with no restriction list: every cloned entry is marked CanSupport, and the one whose
     * DelType equals selectId is chosen.
     */
    public static List<LogisticsEntity> getlogisticsData(int selectId, List<LogisticsEntity> totalList){
    	List<LogisticsEntity> currentList = new ArrayList<LogisticsEntity>();
       for (LogisticsEntity item : totalList) {
       	try {
				LogisticsEntity temp = (LogisticsEntity)item.clone();
				if (temp.DelType == selectId) {
					temp.chosen = true;
				}
				temp.CanSupport = true;
				currentList.add(temp);
				
			} catch (CloneNotSupportedException e) {
			}
       }

        return currentList;
    }
    
    /**
     * 获取可用sku的价格
     * @param mSkuEntity
     * @return
     */
    public static List<Double> getPriceList(ProductSKUEntity mSkuEntity){
		 // Skips forbidden SKUs. A Price that fails to parse throws NumberFormatException, which
		 // is caught, so that SKU is simply left out.
		 List<Double> price = new ArrayList<Double>();
		 for (SKUEntity sku : mSkuEntity.getSKUList()) {
			try {
				if (!sku.IsForbiddenSku) {
					price.add(Double.valueOf(sku.Price));
				}
			} catch (NumberFormatException e) {
			}
		 }
		 
		return price;
	}
    
    /**
     * 获取可用sku的所有普通价，新客价，会员价
     * @param mSkuEntity
     * @return
     */
    public static List<Double> getAllPriceList(ProductSKUEntity mSkuEntity){
		 List<Double> price = new ArrayList<Double>();
		 // For each enabled SKU, adds the base price, then the new-guest and VIP prices only when
		 // they convert to more than zero; for example, Price "50", NewGuestPrice "45" and
		 // VipPrice "0" add 50 and 45. If Price fails to parse, the exception skips that SKU's
		 // other prices too.
		 for (SKUEntity sku : mSkuEntity.getSKUList()) {
			try {
				if (!sku.IsForbiddenSku) {
					price.add(Double.valueOf(sku.Price));
					
					if(ConvertUtil.convertStrinToDouble(sku.NewGuestPrice)>0){
						price.add(ConvertUtil.convertStrinToDouble(sku.NewGuestPrice));
					}
					if(ConvertUtil.convertStrinToDouble(sku.VipPrice)>0){
						price.add(ConvertUtil.convertStrinToDouble(sku.VipPrice));
					}
				}
			} catch (NumberFormatException e) {
			}
		 }
		 
		return price;
	}


    /**
     * 返回该物流方式在当前类目下可用的价格区间提示
     * 
     * @param categroy
     * @param logisticsid
     * @param rules
     * @return
     */
    public static String getTips(CategoryBean categroy , int logisticsid,List<LogisticsRulesModel.CatagoryRules> rules) {
        String tips = "";
        List<LogisticsRulesModel.Rules> rulesList = new ArrayList<LogisticsRulesModel.Rules>();
        // Gathers every rule, across all matching category rule sets, whose DelTypes contains
        // logisticsid; the CatagoryId 0 defaults are used only when none are found.
        for (LogisticsRulesModel.CatagoryRules item : rules) {
            if (item.CatagoryId == categroy.CategoryId ||item.CatagoryId == categroy.MasterCategoryId
                    || item.CatagoryId == categroy.FirstCategoryId) {// 子类
                for (LogisticsRulesModel.Rules subItem : item.Rules) {
                	if (subItem.DelTypes.contains(logisticsid)) {
                		rulesList.add(subItem);
                   }
                }
            } 
        }

        if (rulesList.isEmpty()) {// 默认
            for (LogisticsRulesModel.CatagoryRules item : rules) {
                if (item.CatagoryId == 0) {
                    for (LogisticsRulesModel.Rules subItem : item.Rules) {
                    	if (subItem.DelTypes.contains(logisticsid)) {
                    		rulesList.add(subItem);
                       }
                    }
                } 
            }
        }
        
        if (!rulesList.isEmpty()) {
			StringBuilder tipsTxt = new StringBuilder();
			for (int i = 0; i < rulesList.size(); i++) {
				LogisticsRulesModel.Rules model = rulesList.get(i);
				// Each range is written as Min~Max with String.valueOf, ranges are separated by
				// commas, and the delivery type's text ends the sentence. With no matching rule
				// the method returns "".
				tipsTxt.append(i > 0 ? "," : "").append(String.valueOf(model.MinPrice)
						+ "~" + String.valueOf(model.MaxPrice));

			}
			String logisticsTxt = DeliveryTypeEnum.getByCode(logisticsid).getText();
			return "价格需在" + tipsTxt.toString() + "才能使用"+logisticsTxt;
		}
        
        return tips;
    }

    /**
     * Appends matching freight entries to des without clearing it, and does nothing if either list
     * is null. DEFAULT and COUNT units take only COUNT entries, KG takes KG and COUNT, POUND takes
     * POUND and COUNT, and any other unit adds nothing.
     */
    public static void fillerList(List<FreightPriceEntity> des, List<FreightPriceEntity> soure, int unit) {
        if (des == null || soure == null) {
            return;
        }
        
        if (unit == FreightUnitEnum.DEFAULT.getCode()
                || unit == FreightUnitEnum.COUNT.getCode()) {
            for (FreightPriceEntity entity : soure) {
                if (entity.Unit == FreightUnitEnum.COUNT.getCode()) {
                    des.add(entity);
                }
            }
        } else if (unit == FreightUnitEnum.KG.getCode()) {
           for (FreightPriceEntity entity : soure) {
               if (entity.Unit == FreightUnitEnum.KG.getCode()
                       || entity.Unit == FreightUnitEnum.COUNT.getCode()) {
                   des.add(entity);
               }
           }
       } else if (unit == FreightUnitEnum.POUND.getCode()) {
           for (FreightPriceEntity entity : soure) {
               if (entity.Unit == FreightUnitEnum.POUND.getCode()
                       || entity.Unit == FreightUnitEnum.COUNT.getCode()) {
                   des.add(entity);
               }
           }
        }
    }
    
    
    /**
     * Membership test over the varargs; List.contains uses equals, so boxed values compare by
     * value, and Contains(3, 1, 3) is true.
     */
    public static boolean Contains(Integer code, Integer...items ){
    	List<Integer> array = Arrays.asList(items);
    	return array.contains(code);
    }

}
