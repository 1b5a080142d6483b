/*
 * Lets the user pick several brands from a wrapping list of labels, and hands the chosen brand ids
 * to a listener on confirm. Tapping a label toggles its id in mSelectedIds and redraws the list,
 * where each label's background shows whether its id is chosen. selectedIds replaces the selection
 * with a copy of the given ids, and clear empties it. confirm passes the current list object
 * itself, so later taps change what the listener received.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.widgets.LimitHeightScrollView;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品品牌选择器
 */
public class ProductBrandPicker extends FrameLayout implements IPlainAdapterView.OnItemClickListener {

    @InjectView(R.id.brand_flow_view)
    PlainFlowView brandFlowView;

    private List<String> mSelectedIds = new ArrayList<>();
    private OnInteractionListener<List<String>> onInteractionListener = null;

    public ProductBrandPicker(Context context, OnInteractionListener<List<String>> onInteractionListener) {
        super(context);
        this.onInteractionListener = onInteractionListener;
        // mAdapter's field initializer has already run at this point, since instance initializers
        // run right after super(context) and before the rest of the constructor.
        initView();
    }

    @InjectView(R.id.scrollView)
    LimitHeightScrollView scrollView;

    private void initView() {
        inflate(getContext(), R.layout.filte_product_brand_layout, this);
        ButterKnife.inject(this, this);

        brandFlowView.setOnItemClickListener(this);
        brandFlowView.setAdapter(mAdapter);
        // Caps the scroll area at half the screen height, e.g. 960 px on a 1920 px screen.
        float maxHeight = DeviceUtil.getScreenHeight(getContext()) * 0.5f;
        scrollView.setMaxHeight((int) maxHeight);
    }

    @Override
    public void onItemClick(IPlainAdapterView parent, View view, int position) {
        BrandEntity data = mAdapter.getItem(position);
        // A tapped brand that is already chosen is removed; otherwise it is appended. remove drops
        // only the first match, so if selectedIds was given the same id twice, one copy stays and
        // the label still shows as checked.
        if (isChecked(data.BrandId)) {
            mSelectedIds.remove(data.BrandId);
        } else {
            mSelectedIds.add(data.BrandId);
        }
        mAdapter.notifyDataSetChanged();
    }

    private BasicAdapter<BrandEntity> mAdapter = new BasicAdapter<BrandEntity>(getContext()) {
        private int paddingLeft = DeviceUtil.dip2px(12);
        private int paddingTop = DeviceUtil.dip2px(3);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new label is built on every call, so convertView is never reused; padding is 12 dp
            // on the sides and 3 dp top and bottom.
            TextView tvLabel = new TextView(mContext);
            tvLabel.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            BrandEntity data = getItem(position);
            tvLabel.setBackgroundResource(isChecked(data.BrandId) ? R.drawable.create_live_radio_btn_select : R.drawable.gray_white_rectangle_shape);
            tvLabel.setTextColor(getResources().getColor(R.color.c6));
            tvLabel.setText(data.getBrandNames());
            return tvLabel;
        }
    };

    public void bindData(List<BrandEntity> list) {
        mAdapter.setList(list);
    }

    public boolean isChecked(String id) {
        return mSelectedIds != null && mSelectedIds.contains(id);
    }

    /**
     * 选中品牌
     */
    public void selectedIds(List<String> selectedIds) {
        // Copies the input into a fresh list, so later changes to the caller's list don't alter
        // the selection; a null input simply clears it.
        mSelectedIds = new ArrayList<>();
        if (selectedIds != null) {
            mSelectedIds.addAll(selectedIds);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }

    @OnClick(R.id.clear_button)
    public void clear() {
        mSelectedIds.clear();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Without a listener, confirm does nothing and the selection stays as it is.
        if (onInteractionListener != null) {
            onInteractionListener.onInteraction(mSelectedIds);
        }
    }
}
