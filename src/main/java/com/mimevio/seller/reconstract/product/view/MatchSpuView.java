/*
 * A compound view that looks up the attribute set (SPU) matching a chosen category and brand. It
 * shows whether a match exists and whether required attributes still need filling, and it can open
 * ProductAttrActivity to edit them. Two results are kept: mProductAttr, which comes from the
 * server or from the editor's returned Intent, and tempAttr, an earlier result passed in through
 * setProductAttr. searchProductAttr clears mProductAttr and queries the server. bindData then
 * copies the SPU id, the name and the matching attribute values from tempAttr into the fresh
 * result before dropping tempAttr.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.spu.ui.ProductAttrActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

/**
 * 匹配商品属性(SPU)界面
 */

public class MatchSpuView extends LinearLayout {

    public MatchSpuView(Context context) {
        this(context, null);
    }

    public MatchSpuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once whichever constructor creates the
     * view.
     */
    public MatchSpuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @InjectView(R.id.product_attr_label_view)
    TextView attrLabelView;
    //已修改,未编辑
    @InjectView(R.id.product_attr_name_view)
    TextView attrNameView;
    @InjectView(R.id.product_attr_status_view)
    TextView attrStatusView; //属性状态
    @InjectView(R.id.spu_must_fill_tip)
    View mustFillTip;

    private LoadingDialog mLoading;
    private ProductAttrResult mProductAttr;
    //在依赖品牌品类改变前,临时保存
    private ProductAttrResult tempAttr;

    private CategoryBean mCategory;
    private BrandEntity mBrand;

    /**
     * Inflating into this must come before ButterKnife.inject, because the injected ids are looked
     * up among the inflated children.
     */
    private void initView() {
        inflate(getContext(), R.layout.product_matching_spu_layout, this);
        ButterKnife.inject(this, this);

        mLoading = new LoadingDialog(getContext());
        // Back can cancel the dialog but an outside touch cannot; the callback below does not
        // check for cancellation, so bindData still runs.
        mLoading.setCancelable(true);
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.setText("查找商品属性中");

    }

    public void searchProductAttr(CategoryBean category, BrandEntity brand) {
        searchProductAttr(category, brand, null);
    }

    /**
     * 根据商品基本信息搜索对应的商品属性
     */
    private void searchProductAttr(CategoryBean category, BrandEntity brand, final OnInteractionListener<ProductAttrResult> call) {

        // reset runs before the null check, so a null category or brand still clears mProductAttr
        // and the status text but starts no request.
        reset();

        mCategory = category;
        mBrand = brand;

        if (mCategory != null && mBrand != null) {
            mLoading.show();
            // On error only a toast is shown, so call is never invoked and mProductAttr stays null
            // after the reset.
            ProductHttpManager.searchProductAttr(category, brand, new ResultCallback<ProductAttrResult>() {
                @Override
                public void onSuccess(ProductAttrResult data) {
                    mLoading.dismiss();
                    bindData(data, call);
                }

                @Override
                public void onError(String msg) {
                    mLoading.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * data may be null; then the tip is hidden, the no-match text is shown and call is skipped.
     */
    private void bindData(ProductAttrResult data, OnInteractionListener<ProductAttrResult> call) {
        mProductAttr = data;
        mustFillTip(data != null && data.hasMustFill());
        attrStatusView.setText(data != null && data.ExistSPU ? "商品关键属性信息，可增加商品卖点，增加搜索匹配流量" : "暂无与所填写的品牌品类相匹配的属性");
        attrLabelView.setTextColor(getResources().getColor(R.color.c6));

        //恢复在依赖品牌品类改变前临时保存的数据
        if (tempAttr != null && mProductAttr != null) {
            mProductAttr.SpuId = tempAttr.SpuId;
            mProductAttr.SpuName = tempAttr.SpuName;
            for (ProductAttrEntity attrEntity : tempAttr.getAttrList()) {
                for (ProductAttrEntity entity : mProductAttr.getAttrList()) {
                    if (attrEntity.equals(entity)) {
                        entity.Value = attrEntity.Value;
                    }
                }
            }
            tempAttr = null;
        }

        if (call != null && data != null) {
            call.onInteraction(data);
        }
    }

    /**
     * Uses the cached mProductAttr if present; otherwise it searches again and opens the editor
     * from the callback when the result arrives. The editor opens only when ExistSPU is true, and
     * getContext must be an Activity for the cast.
     */
    public void addProductAttr(final String productName) {
        OnInteractionListener<ProductAttrResult> call = new OnInteractionListener<ProductAttrResult>() {
            @Override
            public void onInteraction(ProductAttrResult productAttr) {
                if (productAttr.ExistSPU) {
                    ProductAttrActivity.open((Activity) getContext(), productName, mCategory, mBrand, productAttr);
                }
            }
        };
        if (mProductAttr != null) {
            call.onInteraction(mProductAttr);
        } else {
            // With no category or brand known, nothing happens.
            if (mCategory != null && mBrand != null) {
                searchProductAttr(mCategory, mBrand, call);
            }
        }
    }

    /**
     * Only stores the pair and restores the default texts; no search starts and mProductAttr is
     * left unchanged.
     */
    public void setBrandCategory(BrandEntity brand, CategoryBean category) {
        mCategory = category;
        mBrand = brand;


        attrStatusView.setText("商品关键属性信息，可增加商品卖点，增加搜索匹配流量");
        attrLabelView.setTextColor(getResources().getColor(R.color.c6));
    }

    /**
     * Saves a result to merge into the next search. The name text is blanked if ProductUtils
     * reports it edited, otherwise it shows the not-edited label.
     */
    public void setProductAttr(ProductAttrResult productAttr) {
        tempAttr = productAttr;
        if (tempAttr != null) {
            attrNameView.setText(ProductUtils.isAttrEdited(tempAttr) ? "" : "未编辑");
            mustFillTip(tempAttr.hasMustFill());
        }

    }

    public void callHandler(Intent data) {
        mProductAttr = (ProductAttrResult) data.getSerializableExtra("data://RESULT_DATA");
        attrNameView.setText(ProductUtils.isAttrEdited(mProductAttr) ? "" : "未编辑");
        mustFillTip(mProductAttr.hasMustFill());
    }

    public void mustFillTip(boolean visible) {
        mustFillTip.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns mProductAttr when set, else tempAttr, which may itself be null.
     */
    public ProductAttrResult getProductAttr() {
        return mProductAttr != null ? mProductAttr : tempAttr != null ? tempAttr : null;
    }

    /**
     * 重置为初始状态
     */
    private void reset() {
        mProductAttr = null;

        attrStatusView.setText("商品关键属性信息，可增加商品卖点，增加搜索匹配流量");
        if (tempAttr == null) {
            attrNameView.setText("未编辑");
        }
    }
}
