/*
 * A product search filter panel: it collects price and stock ranges, delivery-type checkboxes and
 * a sell-info radio choice, and hands them to a listener as an ObtainProductParams. Construction
 * inflates the layout, binds the fields, puts a decimal watcher on both price fields and fills the
 * delivery checkboxes. It uses the class-wide cached list, or requests that list first. Checkbox
 * state lives both in each DeliveryEntity's isCheck flag and in the adapter's list of checked
 * delivery ids, and the check listener and bindData keep the two in step. searchBtn reads the id
 * list, restView clears both, and nothing is sent until setOnInteractionListener has supplied a
 * listener.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.DeliveryEntity;
import com.mimevio.seller.reconstract.live.models.SellerDelivery;
import com.mimevio.seller.reconstract.product.manager.DecimalWatcher;
import com.mimevio.seller.reconstract.product.manager.ObtainProductParams;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterView extends FrameLayout {
    /**
     * This field is static, so every instance of the panel shares it, and once a request succeeds
     * later panels skip the request.
     */
    private static List<DeliveryEntity> mDeliveryList = null;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.delivery_flow_view)
    PlainFlowView deliveryFlowView;
    @InjectView(R.id.min_price)
    EditText minPrice;
    @InjectView(R.id.max_price)
    EditText maxPrice;
    @InjectView(R.id.min_stock)
    EditText minStock;
    @InjectView(R.id.max_stock)
    EditText maxStock;
    @InjectView(R.id.product_sell_info)
    RadioGroup productSellInfo;
    @InjectView(R.id.added_live_radio)
    RadioButton addedLiveRadio;
    @InjectView(R.id.fbx_radio)
    RadioButton fbxRadio;

    /**
     * A single watcher instance is attached to both price fields.
     */
    private DecimalWatcher decimalWatcher = null;
    private OnInteractionListener<ObtainProductParams> mOnInteractionListener = null;
    private DeliveryCheckBoxAdapter checkBoxAdapter = null;

    public ProductFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.product_filter_layout, this);
        // The view is both the injection target and the hierarchy the ids are looked up in.
        ButterKnife.inject(this, this);
        checkBoxAdapter = new DeliveryCheckBoxAdapter(getContext());
        deliveryFlowView.setAdapter(checkBoxAdapter);

        decimalWatcher = DecimalWatcher.newWatcher(2);
        minPrice.addTextChangedListener(decimalWatcher);
        maxPrice.addTextChangedListener(decimalWatcher);

        // Delivery list is cached statically; only request it when not yet loaded
        if (mDeliveryList == null || mDeliveryList.isEmpty()) {
            // An empty cached list also counts as not loaded, so a seller with no deliveries
            // triggers a new request each time a panel is built.
            requestData();
        } else {
            bindData();
        }

    }

    private void requestData() {

        // Only the success path is handled here. If the request fails, the cache and the
        // checkboxes stay as they were.
        AboutLiveRequest.getSellerDeliverys(loadingLayout, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // This replaces the shared cache, so panels built later bind straight from it.
                mDeliveryList = ((SellerDelivery) data).getDeliveryList();
                bindData();
            }
        });
    }

    private void bindData() {
        checkBoxAdapter.setList(mDeliveryList);
        // With no entries the loading layout shows its empty page instead of the checkboxes.
        if (checkBoxAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    @OnClick(R.id.reset_button)
    public void restView() {
        minPrice.setText("");
        maxPrice.setText("");
        minStock.setText("");
        maxStock.setText("");
        // This clears both the id list and every entity flag, then redraws. clearCheck unchecks
        // both radios, so the next search sends IsActivity and IsFbx as false.
        checkBoxAdapter.clearCheckedProduct();
        productSellInfo.clearCheck();
    }

    @OnClick(R.id.search_btn)
    public void searchBtn() {
        if (mOnInteractionListener != null) {
            ObtainProductParams params = new ObtainProductParams();
            // When nothing is checked, CatalogStatusList keeps its default value instead of an
            // empty list. When boxes are checked, it is assigned the adapter's own list object.
            if (!checkBoxAdapter.getCatalogStatusList().isEmpty()) {
                params.CatalogStatusList = checkBoxAdapter.getCatalogStatusList();
            }
            params.IsActivity = addedLiveRadio.isChecked();
            params.IsFbx = fbxRadio.isChecked();
            // The stock bounds are passed as typed, possibly empty, and are neither parsed nor
            // ordered.
            params.StockStart = minStock.getText().toString();
            params.StockEnd = maxStock.getText().toString();

            String tempMin = minPrice.getText().toString();
            String tempMax = maxPrice.getText().toString();
            // If either price is empty, each non-empty side is normalised through Double: "5"
            // becomes "5.0" and "" stays "". If both are given they are also ordered, so a min of
            // "30" and a max of "10" give PriceStart "10.0" and PriceEnd "30.0".
            if (TextUtils.isEmpty(tempMin) || TextUtils.isEmpty(tempMax)) {
                tempMin = TextUtils.isEmpty(tempMin) ? tempMin : String.valueOf(Double.valueOf(tempMin));
                params.PriceStart = tempMin;
                tempMax = TextUtils.isEmpty(tempMax) ? tempMax : String.valueOf(Double.valueOf(tempMax));
                params.PriceEnd = tempMax;
            } else {
                params.PriceStart = String.valueOf(Math.min(Double.valueOf(tempMin), Double.valueOf(tempMax)));
                params.PriceEnd = String.valueOf(Math.max(Double.valueOf(tempMin), Double.valueOf(tempMax)));
            }

            // One params object is built for each tap and passed to the listener.
            mOnInteractionListener.onInteraction(params);
        }
    }


    public void setOnInteractionListener(OnInteractionListener<ObtainProductParams> onInteractionListener) {
        this.mOnInteractionListener = onInteractionListener;
    }


    /**
     * Renders each DeliveryEntity as a checkbox and records the delivery ids of the checked ones
     * for searchBtn.
     */
    class DeliveryCheckBoxAdapter extends BasicAdapter<DeliveryEntity> {

        /**
         * Holds the ids of the checked boxes in the order they were checked. The getter returns
         * this same list object.
         */
        private List<Integer> catalogStatusList = new ArrayList<>();

        public List<Integer> getCatalogStatusList() {
            return catalogStatusList;
        }

        public DeliveryCheckBoxAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh checkbox is inflated on every call. Its tag carries the entity so the shared
            // listener can tell which entry changed.
            CheckBox checkBox = (CheckBox) inflate(R.layout.item_rcmd_spec_layout);
            DeliveryEntity data = getItem(position);
            checkBox.setTag(data);
            bindData(checkBox, data);
            return checkBox;
        }

        /**
         * One listener is shared by all checkboxes; its data field only holds the last entity
         * handled.
         */
        private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

            private DeliveryEntity data = null;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data = (DeliveryEntity) buttonView.getTag();
                // Writing the flag onto the entity keeps the checked state when the adapter
                // redraws.
                data.isCheck = isChecked;
                if (isChecked) {
                    catalogStatusList.add(data.deliveryId);
                } else {
                    // Boxing to Integer selects remove(Object); a bare int would call remove(int)
                    // and treat the delivery id as a list position.
                    catalogStatusList.remove(Integer.valueOf(data.deliveryId));
                }
            }
        };

        private void bindData(CheckBox checkBox, DeliveryEntity data) {
            if (checkBox != null && data != null) {
                checkBox.setText(data.deliveryName);
                // The checked state is restored before the listener is attached, so redrawing a
                // checked box does not add its id a second time. A checked entity's id is recorded
                // here once, so flags carried over from an earlier view still reach the search.
                checkBox.setChecked(data.isCheck);
                if (data.isCheck && !catalogStatusList.contains(data.deliveryId)) {
                    catalogStatusList.add(data.deliveryId);
                }
                checkBox.setOnCheckedChangeListener(changeListener);
            }
        }

        /**
         * The id list is cleared before the redraw. Boxes rebuilt from entities with isCheck false
         * then come back unchecked and do not add their ids again.
         */
        public void clearCheckedProduct() {
            catalogStatusList.clear();
            for (DeliveryEntity productEntity : mList) {
                productEntity.isCheck = false;
            }
            notifyDataSetChanged();
        }
    }
}
