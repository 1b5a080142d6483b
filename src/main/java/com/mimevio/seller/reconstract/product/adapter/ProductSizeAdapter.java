/*
 * Shows size templates as a single-choice list. Each row has a checkbox title, an edit button and
 * an image that appears only for the checked template. Checked state lives in the entities'
 * isChecked flags: a row click goes through checked, which toggles one template and clears the
 * rest, and then the list redraws from those flags. updateTemplate swaps in an edited entity and
 * selects it, and getChecked reads the current choice.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.ui.ProductSizeActivity;
import com.mimevio.seller.reconstract.product.ui.UpdateProductSizeActivity;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;

public class ProductSizeAdapter extends BasicAdapter<ProductNoticeEntity> {


    public ProductSizeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Rows are recycled: the holder's constructor stores it as the view's tag, and it is read
        // back here.
        if (convertView == null) {
            convertView = inflate(R.layout.item_product_attr_size_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An exception while binding is printed, and the row is still returned as it stands.
        try {
            bindData(viewHolder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private void bindData(ViewHolder viewHolder, final ProductNoticeEntity data) {
        if (data == null || viewHolder == null) {
            return;
        }

        viewHolder.titleView.setText("  " + data.TemplateName);
        viewHolder.titleView.setChecked(data.isChecked);
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself. Redrawing all rows resets every
                // checkbox from the model, so other rows lose their check.
                checked(data.TemplateId);
                notifyDataSetChanged();
            }
        });
        viewHolder.editIconView.setImageResource(data.isChecked ? R.drawable.edit_click : R.drawable.edit_normal);
        viewHolder.imageView.setVisibility(data.isChecked ? View.VISIBLE : View.GONE);
        YMTImageLoader.imageloader(data.getImage(), viewHolder.imageView);
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑模板
                UpdateProductSizeActivity.open((Activity) mContext, data, ProductSizeActivity.UPDATE_TEMPLATE_CODE);
            }
        });
    }

    /**
     * Toggles the template with this id and unchecks every other entry; -1 is ignored. With ids 1,
     * 2, 3 and 2 checked, checked(3) clears 1 and 2 and checks 3, while checked(2) clears 1,
     * unchecks 2 and stops. An unknown id clears all entries.
     */
    public void checked(int templateId) {
        if (templateId == -1) {
            return;
        }
        for (ProductNoticeEntity entity : mList) {
            if (entity.TemplateId == templateId) {
                boolean isChecked = entity.isChecked;
                entity.isChecked = !isChecked;
                // Stopping once a checked entry is unchecked leaves later entries untouched. They
                // are already unchecked as long as at most one entry is checked.
                if (isChecked) {
                    break;
                }
            } else {
                entity.isChecked = false;
            }
        }
    }

    /**
     * 更新模板
     * @param entity
     */
    public void updateTemplate(ProductNoticeEntity entity) {
        // Finds the entry by equals, replaces it in place and marks it checked. Other entries are
        // cleared.
        int index = mList.indexOf(entity);
        if (index != -1) {
            for (ProductNoticeEntity item : mList) {
                item.isChecked = false;
            }
            entity.isChecked = true;
            mList.set(index, entity);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取模板
     * @return
     */
    public ProductNoticeEntity getChecked() {
        // Returns the first checked entry, or null when nothing is selected.
        for (ProductNoticeEntity entity : mList) {
            if (entity.isChecked) {
                return entity;
            }
        }
        return null;
    }

    static class ViewHolder {
        @InjectView(R.id.title_view)
        CheckBox titleView;

        @InjectView(R.id.edit_button)
        FrameLayout editButton;

        @InjectView(R.id.image_view)
        AspectRatioImageView imageView;

        @InjectView(R.id.edit_icon_view)
        ImageView editIconView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
