/*
 * Shows a product's shipping and tax settings read-only: a header line, whether tax is included,
 * and one row per freight entry listed under it. bindData stores the product, fills the header and
 * tax text, and hands the product's freight list to an inner adapter. Each adapter row builds a
 * holder that reads the stored product to decide whether to number the row. Free-shipping rows
 * show only the delivery name and mode, while templated rows also show the template name, pricing
 * method and first and additional unit charges.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.widgets.CalListView;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;

/**
 * 功能：运费及税
 */
public class ProductFreightTaxView extends FrameLayout {

    @InjectView(R.id.freight_tax_label_view)
    TextView freightTaxLabelView;
    @InjectView(R.id.tax_text_view)
    TextView taxTextView;
    @InjectView(R.id.freight_list_view)
    CalListView freightListView;

    /**
     * Replaced on every bindData call, including a call with null. Row holders read it when
     * numbering their labels.
     */
    Adapter adapter = null;
    Product product = null;

    public ProductFreightTaxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductFreightTaxView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this FrameLayout before injection, because the injector
        // requires all three ids among its children. The adapter can only be attached after
        // injection has filled freightListView.
        inflate(context, R.layout.view_product_freight_tax_layout, this);
        ButterKnife.inject(this, this);

        // A single adapter lives for the life of the view, and each bindData hands it a new list.
        adapter = new Adapter(getContext());
        freightListView.setAdapter(adapter);
    }

    public void bindData(Product data) {
        product = data;
        // A null product leaves the shown text and rows as they were. product is already null by
        // then, though, so rows bound later get no number.
        if (data != null) {
            freightTaxLabelView.setText("物流及邮税方式");
            // Only a MultiLogistics value of 1 appends the multi-logistics note; any other value
            // leaves the base label.
            if (data.MultiLogistics == 1)
                freightTaxLabelView.append("（多物流显示）");

            // FreeShipping true shows 包税, false shows 不包税.
            taxTextView.setText(data.FreeShipping ? "包税" : "不包税");
            adapter.setList(data.getFreightList());
            // The list is hidden whenever the adapter reports no items, so no blank list area
            // remains.
            freightListView.setVisibility(adapter.isEmpty() ? GONE : VISIBLE);
        }
    }

    /**
     * The adapter is a non-static inner class so that its holders can read the enclosing view's
     * product.
     */
    class Adapter extends BasicAdapter<FreightPriceEntity> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Every call inflates a fresh row and a fresh holder rather than reusing the passed
            // view, so no state carries from one row to another.
            view = inflate(R.layout.item_product_detail_freight_layout);
            ViewHolder holder = new ViewHolder(view);
            // The position is shifted to a 1-based index for the label; for example, position 2
            // gets index 3.
            holder.bindData(getItem(position), position + 1);
            return view;
        }

        class ViewHolder {

            @InjectView(R.id.line_view)
            View lineView;
            @InjectView(R.id.logis_label_view)
            TextView logisLabelView;
            @InjectView(R.id.logis_name_view)
            TextView logisNameView;
            @InjectView(R.id.freight_way_view)
            TextView freightWayView;
            @InjectView(R.id.freight_template_layout)
            View freightTemplateLayout;
            @InjectView(R.id.freight_template_label)
            TextView freightTemplateLabel;
            @InjectView(R.id.freight_name_view)
            TextView freightNameView;
            @InjectView(R.id.template_name_view)
            TextView templateNameView;
            @InjectView(R.id.price_way_view)
            TextView priceWayView;
            @InjectView(R.id.first_weight_view)
            TextView firstWeightView;
            @InjectView(R.id.first_weight_price_view)
            TextView firstWeightPriceView;
            @InjectView(R.id.added_weight_view)
            TextView addedWeightView;
            @InjectView(R.id.added_weight_price_view)
            TextView addedWeightPriceView;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public void bindData(FreightPriceEntity item, int index) {
                if (item != null) {
                    // The number is shown only for multi-logistics products. With MultiLogistics 1
                    // and index 2 the label reads 物流方式2; otherwise it reads just 物流方式.
                    String indexText = product != null && product.MultiLogistics == 1 ? String.valueOf(index) : "";
                    logisLabelView.setText("物流方式" + indexText);
                    // The delivery type code is mapped through DeliveryTypeEnum to its display
                    // name, which is then reused in three labels.
                    String deliveryName = DeliveryTypeEnum.getByCode(item.DelType).getText();
                    logisNameView.setText(deliveryName);
                    freightWayView.setText(deliveryName + "邮费方式");
                    // PatternId 0 marks free shipping, which hides both the divider and the whole
                    // template block. Any other id shows them and fills in the template details.
                    boolean isExempt = item.PatternId == 0;
                    freightNameView.setText(isExempt ? "包邮" : "自定义运费");
                    lineView.setVisibility(isExempt ? GONE : VISIBLE);
                    freightTemplateLayout.setVisibility(isExempt ? GONE : VISIBLE);

                    if (!isExempt) {
                        freightTemplateLabel.setText(deliveryName + "运费模版");
                        bindTemplateData(item);
                    }
                }
            }

            /**
             * Called only for templated entries, after the template block has been made visible.
             */
            private void bindTemplateData(FreightPriceEntity item) {
                templateNameView.setText(item.PatternName);
                priceWayView.setText("计费方式 : " + item.getFreightWay());

                // ChargingType 1 labels the charges per piece (件); any other value uses 重. For
                // example, ChargingType 1 with DefaultFreight 10 gives 首件 followed by Default and
                // the unit text, and 对应运费 : 10元.
                String unit = item.ChargingType == 1 ? "件" : "重";
                firstWeightView.setText("首" + unit + " : " + item.Default + item.getUnitText());
                firstWeightPriceView.setText("对应运费 : " + item.DefaultFreight + "元");
                addedWeightView.setText("续" + unit + " : " + item.Inc + item.getUnitText());
                addedWeightPriceView.setText("续费 : " + item.IncFreight + "元");
            }
        }
    }
}
