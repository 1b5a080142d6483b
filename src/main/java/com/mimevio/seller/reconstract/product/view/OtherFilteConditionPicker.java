/*
 * A filter panel for a product list: a row of sale-status chips, at most one of them selected,
 * plus check boxes for pre-sale, psp, new-product and patrol properties. currentType holds the
 * selected status, with -1 meaning all, and the adapter redraws every chip from it after each
 * change. Nothing is reported until confirm packs the current state into a MoreFilterEntity for
 * the listener. clear resets all controls, and setCurrentData restores a previously confirmed
 * entity.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.Arrays;

/**
 * 更多筛选商品条件视图
 */
public class OtherFilteConditionPicker extends FrameLayout implements IPlainAdapterView.OnItemClickListener {

    /**
     * Result handed out by confirm; saleType is ALL_TYPE or one of the status codes used in
     * saleArray.
     */
    public static class MoreFilterEntity {
        public static final int ALL_TYPE = -1;//-1为全部
        public final static int SELLING_TYPE = 0;       //正在销售
        public final static int SOLD_OUT_TYPE = 6;      //已售罄
        public final static int READY_PUTAWAY_TYPE = 4; //待上架

        //销售状态
        public int saleType;

        public boolean preSaleProperty;//换量预售
        public boolean pspProperty;//换量专享
        public boolean newProductProperty;//新货
        public boolean IsViolateRule;//巡检异常的商品

        public MoreFilterEntity(int saleType, boolean preSale, boolean psp, boolean newProduct, boolean violateRule) {
            this.saleType = saleType;
            this.preSaleProperty = preSale;
            this.pspProperty = psp;
            this.newProductProperty = newProduct;
            this.IsViolateRule = violateRule;
        }
    }

    /**
     * Starts at -1, the same value as ALL_TYPE, so no chip is highlighted until one is tapped or
     * setCurrentData runs.
     */
    private int currentType = -1;
    /**
     * This order is the chip order in the flow view. The type codes are not consecutive, so
     * selection is compared by type code rather than by position.
     */
    private SaleEntity[] saleArray = new SaleEntity[]{
            new SaleEntity(MoreFilterEntity.SELLING_TYPE, "正在销售"),
            new SaleEntity(MoreFilterEntity.SOLD_OUT_TYPE, "已售罄"),
            new SaleEntity(MoreFilterEntity.READY_PUTAWAY_TYPE, "待上架")
    };
    private OnInteractionListener<MoreFilterEntity> onInteractionListener = null;

    @InjectView(R.id.flow_view)
    PlainFlowView flowView;
    @InjectView(R.id.presale_product_property)
    CheckBox preSaleProperty;
    @InjectView(R.id.psp_product_property)
    CheckBox pspProperty;
    @InjectView(R.id.new_product_property)
    CheckBox newProductProperty;
    @InjectView(R.id.polling_product_property)
    CheckBox pollingProductProperty;
    @InjectView(R.id.patrol_layout)
    View patrolLayout;

    /**
     * The picker is built in code with its listener; if the listener is null, confirm does
     * nothing.
     */
    public OtherFilteConditionPicker(Context context, OnInteractionListener<MoreFilterEntity> onInteractionListener) {
        super(context);
        this.onInteractionListener = onInteractionListener;
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.other_filte_product_condition_layout, this);
        ButterKnife.inject(this, this);
        // mAdapter is a field initializer, so it already exists when the constructor reaches
        // initView; it gets its list before being set on flowView.
        mAdapter.addList(Arrays.asList(saleArray));
        flowView.setOnItemClickListener(this);
        flowView.setAdapter(mAdapter);

        // Optional rows are hidden by MimevioEnvironment flags; a hidden check box keeps its
        // checked state and still feeds confirm.
        pspProperty.setVisibility(MimevioEnvironment.getInstance().EnablePSP ? VISIBLE : GONE);
        newProductProperty.setVisibility(MimevioEnvironment.getInstance().EnableNewProduct ? VISIBLE : GONE);
        patrolLayout.setVisibility(MimevioEnvironment.isPatrolEnable() ? VISIBLE : GONE);

        // 拦截内容区域的点击
        findViewById(R.id.content_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick(R.id.clear_button)
    public void clear() {
        currentType = -1;//重置为全部
        // notifyDataSetChanged makes getView rebuild each chip with the unselected background.
        mAdapter.notifyDataSetChanged();
        preSaleProperty.setChecked(false);
        pspProperty.setChecked(false);
        newProductProperty.setChecked(false);
        pollingProductProperty.setChecked(false);
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        if (onInteractionListener != null) {
            onInteractionListener.onInteraction(new MoreFilterEntity(currentType, preSaleProperty.isChecked(), pspProperty.isChecked(), newProductProperty.isChecked(), pollingProductProperty.isChecked()));
        }
    }

    /**
     * Tapping the selected chip again resets it to -1. For example, with currentType 6, tapping
     * the sold-out chip gives -1, and tapping the ready-to-list chip gives 4.
     */
    @Override
    public void onItemClick(IPlainAdapterView parent, View view, int index) {
        if (currentType == mAdapter.getItem(index).type) {
            currentType = -1;//重置为全部
        } else {
            currentType = mAdapter.getItem(index).type;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * getView builds a fresh TextView on each call without reusing convertView. It picks the
     * selected background when the item's type equals currentType; padding is 12dp by 3dp,
     * converted to pixels once.
     */
    private BasicAdapter<SaleEntity> mAdapter = new BasicAdapter<SaleEntity>(getContext()) {
        final int paddingLeft = DeviceUtil.dip2px(12);
        final int paddingTop = DeviceUtil.dip2px(3);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView labelView = new TextView(mContext);
            labelView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            SaleEntity data = getItem(position);
            labelView.setBackgroundResource(currentType == data.type ? R.drawable.create_live_radio_btn_select : R.drawable.gray_white_rectangle_shape);
            labelView.setTextColor(getResources().getColor(R.color.c6));
            labelView.setText(data.label);
            return labelView;
        }
    };

    /**
     * Reads the enclosing picker's currentType: the selected type gets colour c9 and a visible
     * check icon, other types get c5 and no icon; a null item is skipped.
     */
    class ViewHolder {
        @InjectView(R.id.label_view)
        TextView labelView;
        @InjectView(R.id.sort_status_icon_view)
        ImageView sortIconView;
        @InjectView(R.id.checked_view)
        ImageView checkedView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindData(SaleEntity data) {
            if (data != null) {
                labelView.setText(data.label);
                labelView.setTextColor(getResources().getColor(data.type == currentType ? R.color.c9 : R.color.c5));
                sortIconView.setVisibility(View.GONE);
                checkedView.setVisibility(data.type == currentType ? VISIBLE : GONE);
            }
        }
    }

    static class SaleEntity {
        public int type;
        public String label;

        public SaleEntity(int type, String label) {
            this.type = type;
            this.label = label;
        }
    }

    /**
     * A null entity is ignored; otherwise every control is set from it, with IsViolateRule driving
     * the patrol box.
     */
    public void setCurrentData(MoreFilterEntity data) {
        if (data != null) {
            currentType = data.saleType;
            mAdapter.notifyDataSetChanged();
            this.preSaleProperty.setChecked(data.preSaleProperty);
            this.pspProperty.setChecked(data.pspProperty);
            this.newProductProperty.setChecked(data.newProductProperty);
            this.pollingProductProperty.setChecked(data.IsViolateRule);
        }

    }
}
