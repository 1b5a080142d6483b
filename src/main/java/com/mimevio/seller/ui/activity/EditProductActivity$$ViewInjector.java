/*
 * Binds the views of EditProductActivity's layout to the activity's fields and attaches its click
 * handlers, as a ButterKnife injector. inject looks up 49 views by resource id through the
 * supplied Finder. It stores 48 of them in fields of target and attaches five debouncing click
 * listeners that call methods on target. reset later sets those same 48 fields back to null.
 * inject needs the layout holding these ids to be in place first, and the fields it fills are the
 * ones the activity's own code reads.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.view.ChooseLiveDeliveryView;
import com.mimevio.seller.ui.view.CustomRelativeLayout;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.ui.view.MoneyEditTextView;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;
import com.tortanix.framework.widget.HorPlainListView;

/**
 * 编辑商品
 */
public class EditProductActivity$$ViewInjector<T extends EditProductActivity> implements ButterKnife.Injector<T> {
    /**
     * Fills target's fields in one pass. For each id, findRequiredView fetches the view from
     * source and castView converts it to the field's type. If the view is absent or of the wrong
     * class, the quoted description goes into the exception message. Because every lookup is
     * required, a missing id aborts inject partway: earlier fields stay set and later ones are
     * left untouched. The fields are assigned directly from this class, so in EditProductActivity
     * they cannot be private. The bound on T lets subclasses of the activity use this injector
     * too.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each value is consumed by the assignment or listener right
        // after it, before the next lookup overwrites it.
        View view;
        // This is the first lookup, so if inject runs before the layout is set, this is where the
        // required-view check fails.
        view = finder.findRequiredView(source, R.id.sv_add_product_scrollView, "field 'sv_add_product_scrollView'");
        target.sv_add_product_scrollView = finder.castView(view, R.id.sv_add_product_scrollView, "field 'sv_add_product_scrollView'");
        view = finder.findRequiredView(source, R.id.et_add_product_content, "field 'et_add_product_content'");
        target.et_add_product_content = finder.castView(view, R.id.et_add_product_content, "field 'et_add_product_content'");
        view = finder.findRequiredView(source, R.id.pb_add_product_select_brand, "field 'pb_add_product_select_brand'");
        target.pb_add_product_select_brand = finder.castView(view, R.id.pb_add_product_select_brand, "field 'pb_add_product_select_brand'");
        view = finder.findRequiredView(source, R.id.pb_add_product_select_category, "field 'pb_add_product_select_category'");
        target.pb_add_product_select_category = finder.castView(view, R.id.pb_add_product_select_category, "field 'pb_add_product_select_category'");
        view = finder.findRequiredView(source, R.id.money_et_add_product_price_content,
                "field 'money_et_add_product_price_content'");
        target.money_et_add_product_price_content =
                finder.castView(view, R.id.money_et_add_product_price_content, "field 'money_et_add_product_price_content'");

        view = finder.findRequiredView(source, R.id.money_et_add_product_vip_price_content,
                "field 'money_et_add_product_vip_price_content'");
        target.money_et_add_product_vip_price_content =
                finder.castView(view, R.id.money_et_add_product_vip_price_content, "field 'money_et_add_product_vip_price_content'");

        // The description carries the field name vipPriceErrorTips_TV rather than the resource id,
        // so a failure here reports the field. From this point several bindings use field names
        // that differ from their ids.
        view = finder.findRequiredView(source, R.id.tv_vip_price_error_tips, "field 'vipPriceErrorTips_TV'");
        target.vipPriceErrorTips_TV = finder.castView(view, R.id.tv_vip_price_error_tips, "field 'vipPriceErrorTips_TV'");

        view = finder.findRequiredView(source, R.id.money_et_add_product_new_custom_price_content,
                "field 'money_et_add_product_new_custom_price_content'");
        target.money_et_add_product_new_custom_price_content =
                finder.castView(view, R.id.money_et_add_product_new_custom_price_content,
                        "field 'money_et_add_product_new_custom_price_content'");

        view = finder.findRequiredView(source, R.id.tv_customer_price_error_tips, "field 'customerPriceErrorTips_TV'");
        target.customerPriceErrorTips_TV = finder.castView(view, R.id.tv_customer_price_error_tips, "field 'customerPriceErrorTips_TV'");
        view = finder.findRequiredView(source, R.id.et_add_product_limit_number_content, "field 'et_add_product_limit_number_content'");
        target.et_add_product_limit_number_content =
                finder.castView(view, R.id.et_add_product_limit_number_content, "field 'et_add_product_limit_number_content'");

        view = finder.findRequiredView(source, R.id.tv_add_product_content_count, "field 'tv_add_product_content_count'");
        target.tv_add_product_content_count = finder.castView(view, R.id.tv_add_product_content_count, "field 'tv_add_product_content_count'");
        // The tb_ fields use the same find-then-cast pair. castView takes its target type from the
        // field, so changing a field's declared widget class changes which class the layout view
        // must be.
        view = finder.findRequiredView(source, R.id.tb_add_product_tax, "field 'tb_add_product_tax'");
        target.tb_add_product_tax = finder.castView(view, R.id.tb_add_product_tax, "field 'tb_add_product_tax'");
        view = finder.findRequiredView(source, R.id.tb_add_product_isFreeShipping, "field 'tb_add_product_isFreeShipping'");
        target.tb_add_product_isFreeShipping = finder.castView(view, R.id.tb_add_product_isFreeShipping, "field 'tb_add_product_isFreeShipping'");
        view = finder.findRequiredView(source, R.id.tb_add_product_cut_risk, "field 'tb_add_product_cut_risk'");
        target.tb_add_product_cut_risk = finder.castView(view, R.id.tb_add_product_cut_risk, "field 'tb_add_product_cut_risk'");
        view = finder.findRequiredView(source, R.id.tb_add_product_recommend, "field 'tb_add_product_recommend'");
        target.tb_add_product_recommend = finder.castView(view, R.id.tb_add_product_recommend, "field 'tb_add_product_recommend'");
        view = finder.findRequiredView(source, R.id.tv_add_product_immediate_publish, "field 'tv_add_product_immediate_publish'");
        target.tv_add_product_immediate_publish = finder.castView(view, R.id.tv_add_product_immediate_publish,
                "field 'tv_add_product_immediate_publish'");
        view = finder.findRequiredView(source, R.id.tv_add_product_wait_putaway, "field 'tv_add_product_wait_putaway'");
        target.tv_add_product_wait_putaway = finder.castView(view, R.id.tv_add_product_wait_putaway, "field 'tv_add_product_wait_putaway'");
        view = finder.findRequiredView(source, R.id.rl_add_product_select_standard_container, "field 'rl_add_product_select_standard_container'");
        // No castView here: the view is stored as returned, so the field's declared type must
        // accept a plain View. The same shortcut is used for the recommend container, the
        // recommend divider, the image list container and rlTitleBar.
        target.rl_add_product_select_standard_container = view;
        view = finder.findRequiredView(source, R.id.tv_add_product_select_standard_txt, "field 'tv_add_product_select_standard_txt'");
        target.tv_add_product_select_standard_txt = finder.castView(view, R.id.tv_add_product_select_standard_txt,
                "field 'tv_add_product_select_standard_txt'");
        view = finder.findRequiredView(source, R.id.rl_add_product_select_brand_container, "field 'rl_add_product_select_brand_container'");
        target.rl_add_product_select_brand_container = finder.castView(view, R.id.rl_add_product_select_brand_container,
                "field 'rl_add_product_select_brand_container'");
        view = finder.findRequiredView(source, R.id.rl_add_product_select_category_container,
                "field 'rl_add_product_select_category_container'");
        target.rl_add_product_select_category_container = finder.castView(view, R.id.rl_add_product_select_category_container,
                "field 'rl_add_product_select_category_container'");
        view = finder.findRequiredView(source, R.id.rl_add_product_recommend_container, "field 'rl_add_product_recommend_container'");
        target.rl_add_product_recommend_container = view;
        // The stock controls are bound as three separate fields: decrement button, edit text and
        // increment button. This injector binds no click handler to either button.
        view = finder.findRequiredView(source, R.id.btn_add_product_decButton, "field 'btn_add_product_decButton'");
        target.btn_add_product_decButton = finder.castView(view, R.id.btn_add_product_decButton, "field 'btn_add_product_decButton'");
        view = finder.findRequiredView(source, R.id.et_add_product_setStockEdit, "field 'et_add_product_setStockEdit'");
        target.et_add_product_setStockEdit = finder.castView(view, R.id.et_add_product_setStockEdit, "field 'et_add_product_setStockEdit'");
        view = finder.findRequiredView(source, R.id.btn_add_product_incButton, "field 'btn_add_product_incButton'");
        target.btn_add_product_incButton = finder.castView(view, R.id.btn_add_product_incButton, "field 'btn_add_product_incButton'");
        view = finder.findRequiredView(source, R.id.ll_add_product_recommend_and_divider, "field 'll_add_product_recommend_and_divider'");
        target.ll_add_product_recommend_and_divider = view;
        view = finder.findRequiredView(source, R.id.tv_add_product_recommend_count_txt, "field 'tv_add_product_recommend_count_txt'");
        target.tv_add_product_recommend_count_txt = finder.castView(view, R.id.tv_add_product_recommend_count_txt,
                "field 'tv_add_product_recommend_count_txt'");
        view = finder.findRequiredView(source, R.id.customLinearLayout_add_product_root_linear,
                "field 'customLinearLayout_add_product_root_linear'");
        target.customLinearLayout_add_product_root_linear = finder.castView(view, R.id.customLinearLayout_add_product_root_linear,
                "field 'customLinearLayout_add_product_root_linear'");
        view = finder.findRequiredView(source, R.id.rl_add_product_image_list_container, "field 'rl_add_product_image_list_container'");
        target.rl_add_product_image_list_container = view;
        view = finder.findRequiredView(source, R.id.hplv_add_product_images, "field 'hplv_add_product_images'");
        target.hplv_add_product_images = finder.castView(view, R.id.hplv_add_product_images, "field 'hplv_add_product_images'");
        view = finder.findRequiredView(source, R.id.tv_add_product_photos_count, "field 'tv_add_product_photos_count'");
        target.tv_add_product_photos_count = finder.castView(view, R.id.tv_add_product_photos_count, "field 'tv_add_product_photos_count'");
        view = finder.findRequiredView(source, R.id.ib_add_product_publish_live_mall_photos, "field 'ib_add_product_publish_live_mall_photos'");
        target.ib_add_product_publish_live_mall_photos = finder.castView(view, R.id.ib_add_product_publish_live_mall_photos,
                "field 'ib_add_product_publish_live_mall_photos'");
        view = finder.findRequiredView(source, R.id.tv_add_product_photos_tip, "field 'tv_add_product_photos_tip'");
        target.tv_add_product_photos_tip = finder.castView(view, R.id.tv_add_product_photos_tip, "field 'tv_add_product_photos_tip'");
        view = finder.findRequiredView(source, R.id.iv_add_product_publish_picture, "field 'iv_add_product_publish_picture'");
        target.iv_add_product_publish_picture = finder.castView(view, R.id.iv_add_product_publish_picture, "field 'iv_add_product_publish_picture'");
        view = finder.findRequiredView(source, R.id.ib_add_product_price_tip, "field 'ib_add_product_price_tip'");
        target.ib_add_product_price_tip = finder.castView(view, R.id.ib_add_product_price_tip, "field 'ib_add_product_price_tip'");
        view = finder.findRequiredView(source, R.id.rl_add_product_price_tip, "field 'rl_add_product_price_tip'");
        target.rl_add_product_price_tip = finder.castView(view, R.id.rl_add_product_price_tip, "field 'rl_add_product_price_tip'");

        // Each of the three price inputs has a matching tip pair, an ib_ icon and an rl_
        // container, bound here as plain fields without click handlers.
        view = finder.findRequiredView(source, R.id.ib_add_product_vip_price_tip, "field 'ib_add_product_vip_price_tip'");
        target.ib_add_product_vip_price_tip = finder.castView(view, R.id.ib_add_product_vip_price_tip, "field 'ib_add_product_vip_price_tip'");
        view = finder.findRequiredView(source, R.id.rl_add_product_vip_price_tip, "field 'rl_add_product_vip_price_tip'");
        target.rl_add_product_vip_price_tip = finder.castView(view, R.id.rl_add_product_vip_price_tip, "field 'rl_add_product_vip_price_tip'");

        view = finder.findRequiredView(source, R.id.ib_add_product_new_custom_price_tip, "field 'ib_add_product_new_custom_price_tip'");
        target.ib_add_product_new_custom_price_tip = finder.castView(view, R.id.ib_add_product_new_custom_price_tip,
                "field 'ib_add_product_new_custom_price_tip'");
        view = finder.findRequiredView(source, R.id.rl_add_product_new_custom_price_tip, "field 'rl_add_product_new_custom_price_tip'");
        target.rl_add_product_new_custom_price_tip = finder.castView(view, R.id.rl_add_product_new_custom_price_tip,
                "field 'rl_add_product_new_custom_price_tip'");

        // The id names a header bar container rather than an add_product element. The layout must
        // still contain it, or inject throws here.
        view = finder.findRequiredView(source, R.id.rl_headerbar_container, "field 'rlTitleBar'");
        target.rlTitleBar = view;
        view = finder.findRequiredView(source, R.id.select_brand_add_product_contain_brand_selected,
                "field 'selectBrandAddProductContainBrandSelectedView'");
        target.selectBrandAddProductContainBrandSelectedView = finder.castView(view, R.id.select_brand_add_product_contain_brand_selected,
                "field 'selectBrandAddProductContainBrandSelectedView'");
        view = finder.findRequiredView(source, R.id.select_brand_add_product_contain_category_selected,
                "field 'selectBrandAddProductContainCategorySelectedView'");
        target.selectBrandAddProductContainCategorySelectedView = finder.castView(view, R.id.select_brand_add_product_contain_category_selected,
                "field 'selectBrandAddProductContainCategorySelectedView'");
        // The description names both the field and the click method, so a missing view reports
        // both bindings in its error. The cast below uses the field-only description, since only
        // the field binding depends on the view's class.
        view = finder.findRequiredView(source, R.id.titlebar_close_button, "field 'retrun_IB' and method 'setGoToActivity'");
        target.retrun_IB = finder.castView(view, R.id.titlebar_close_button, "field 'retrun_IB'");
        // DebouncingOnClickListener forwards a click to doClick only while enabled. It then
        // disables itself until a posted re-enable runs, so rapid repeat taps in that window call
        // setGoToActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The call goes straight to the activity method with no argument; the clicked view
                // handed to doClick is ignored.
                target.setGoToActivity();
            }
        });
        // Tapping this tip icon calls openNativeSalesReturn, a different method from the one bound
        // to the two views below.
        view = finder.findRequiredView(source, R.id.ib_native_sales_return_type_tip, "field 'ib_native_sales_return_type_tip' and method 'openNativeSalesReturn'");
        target.ib_native_sales_return_type_tip = finder.castView(view, R.id.ib_native_sales_return_type_tip,
                "field 'ib_native_sales_return_type_tip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openNativeSalesReturn();
            }
        });
        // This arrow icon and the text view after it both call openNativeSalesReturnType, each
        // through its own listener instance, so tapping either the label or its arrow leads to the
        // same action.
        view = finder.findRequiredView(source, R.id.iv_native_sales_return_type_right_arrow_icon, "field 'iv_native_sales_return_type_right_arrow_icon' and method 'openNativeSalesReturnType'");
        target.iv_native_sales_return_type_right_arrow_icon = finder.castView(view, R.id.iv_native_sales_return_type_right_arrow_icon,
                "field 'iv_native_sales_return_type_right_arrow_icon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openNativeSalesReturnType();
            }
        });
        // The field and the click handler come from the same lookup, so one missing id fails both
        // bindings at once.
        view = finder.findRequiredView(source, R.id.tv_native_sales_return_type, "field 'tv_native_sales_return_type' and method 'openNativeSalesReturnType'");
        target.tv_native_sales_return_type = finder.castView(view, R.id.tv_native_sales_return_type,
                "field 'tv_native_sales_return_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openNativeSalesReturnType();
            }
        });

        // castView checks the view against the field's declared type. The layout element must be
        // that class or a subclass, or inject throws with this description.
        view = finder.findRequiredView(source, R.id.chooseLiveDeliveryView, "field 'chooseLiveDeliveryView'");
        target.chooseLiveDeliveryView = finder.castView(view, R.id.chooseLiveDeliveryView,
                "field 'chooseLiveDeliveryView'");

        // This view gets a click handler but no field, and it is still required. A layout without
        // ll_add_product_delivery_method_describe_container makes inject throw here. The description names only the method because
        // no field exists.
        view = finder.findRequiredView(source, R.id.ll_add_product_delivery_method_describe_container, "method 'openMethodDescribe'");
        // Attached last, so this listener is set only if every earlier lookup and cast succeeded.
        // A failure above leaves this container with no handler from this injector.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openMethodDescribe();
            }
        });
    }

    /**
     * Clears exactly the fields that inject fills. It does not remove the click listeners, so the
     * four views with handlers still reach target through those listeners until the views
     * themselves are dropped. Any field added to inject must also be set to null here.
     * ll_add_product_delivery_method_describe_container has no field, so it needs no entry.
     */
    @Override
    public void reset(T target) {
        // Each assignment is unconditional, so calling reset twice, or before inject, does no
        // harm. Afterwards, activity code that dereferences any of these fields gets a
        // NullPointerException.
        target.sv_add_product_scrollView = null;
        target.et_add_product_content = null;
        target.pb_add_product_select_brand = null;
        target.pb_add_product_select_category = null;
        target.money_et_add_product_price_content = null;
        target.money_et_add_product_vip_price_content = null;
        target.vipPriceErrorTips_TV = null;
        target.money_et_add_product_new_custom_price_content = null;
        target.customerPriceErrorTips_TV = null;
        target.et_add_product_limit_number_content = null;
        target.tv_add_product_content_count = null;
        target.tb_add_product_tax = null;
        target.tb_add_product_isFreeShipping = null;
        target.tb_add_product_cut_risk = null;
        target.tb_add_product_recommend = null;
        target.tv_add_product_immediate_publish = null;
        target.tv_add_product_wait_putaway = null;
        target.rl_add_product_select_standard_container = null;
        target.tv_add_product_select_standard_txt = null;
        target.rl_add_product_select_brand_container = null;
        target.rl_add_product_select_category_container = null;
        target.rl_add_product_recommend_container = null;
        target.btn_add_product_decButton = null;
        target.et_add_product_setStockEdit = null;
        target.btn_add_product_incButton = null;
        target.ll_add_product_recommend_and_divider = null;
        target.tv_add_product_recommend_count_txt = null;
        target.customLinearLayout_add_product_root_linear = null;
        target.rl_add_product_image_list_container = null;
        target.hplv_add_product_images = null;
        target.tv_add_product_photos_count = null;
        target.ib_add_product_publish_live_mall_photos = null;
        target.tv_add_product_photos_tip = null;
        target.iv_add_product_publish_picture = null;
        target.ib_add_product_price_tip = null;
        target.rl_add_product_price_tip = null;
        target.ib_add_product_vip_price_tip = null;
        target.rl_add_product_vip_price_tip = null;
        target.ib_add_product_new_custom_price_tip = null;
        target.rl_add_product_new_custom_price_tip = null;
        target.rlTitleBar = null;
        target.selectBrandAddProductContainBrandSelectedView = null;
        target.selectBrandAddProductContainCategorySelectedView = null;
        target.retrun_IB = null;
        target.ib_native_sales_return_type_tip = null;
        target.iv_native_sales_return_type_right_arrow_icon = null;
        target.tv_native_sales_return_type = null;
        // The order mirrors inject, which makes it easy to check that all 48 fields appear. This
        // final entry matches the last field set before the describe container lookup.
        target.chooseLiveDeliveryView = null;
    }
}
