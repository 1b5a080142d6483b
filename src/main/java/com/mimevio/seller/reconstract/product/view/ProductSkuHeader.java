/*
 * Abstract header for a product's specification section: it inflates its own layout and shows a
 * spec label and list, a weight-unit choice and a batch-setting button. Subclasses decide what
 * adding a spec does and how a batch update is applied. The header itself only opens a batch
 * dialog and forwards the confirmed SKUEntity to updateSKU.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.view.BatchUpdateSKUDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.widgets.CalListView;

public abstract class ProductSkuHeader extends FrameLayout {

    @InjectView(R.id.specification_label_view)
    TextView specsLabelView;

    @InjectView(R.id.specification_list_view)
    CalListView styleListView;

    @InjectView(R.id.batch_setting_button)
    TextView batchSettingButton;

    @InjectView(R.id.weight_unit_group)
    RadioGroup weightUnitGroup;

    private BatchUpdateSKUDialog mUpdateSKUDialog = null;

    public ProductSkuHeader(Context context) {
        super(context);

        inflate(context, R.layout.header_product_sku_content_layout, this);
        // Injection must come before the hint line, since specsLabelView is null until then.
        ButterKnife.inject(this, this);
        specsLabelView.setHint("添加规格，最多可设置" + MimevioEnvironment.getProductSpecMaxCount() + "种");

        // One dialog is reused for every batch tap; only CONFIRM clicks reach updateSKU, and other
        // click types are ignored.
        mUpdateSKUDialog = new BatchUpdateSKUDialog(context);
        mUpdateSKUDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    updateSKU(mUpdateSKUDialog.getSKUEntity());
                }
            }
        });
    }

    @OnClick(R.id.add_spec_button)
    public abstract void addSpecification();

    @OnClick(R.id.batch_setting_button)
    public void batchUpdate() {
        mUpdateSKUDialog.show();
    }

    public void setSpecsLabel(String label) {
        specsLabelView.setText(label);
    }

    public void setSpecDetailAdapter(ListAdapter adapter) {
        styleListView.setAdapter(adapter);
    }

    public void setBatchVisibility(int visibility) {
        batchSettingButton.setVisibility(visibility);
    }

    public int getWeightUnit() {
        // Returns 2 when kg_unit_view is checked and 3 otherwise, including when nothing is
        // checked (id -1).
        return weightUnitGroup.getCheckedRadioButtonId() == R.id.kg_unit_view ?
                2 : 3;
    }

    /**
     * Receives the entity read from the batch dialog at the moment the user confirms.
     */
    public abstract void updateSKU(SKUEntity updateItem);
}
