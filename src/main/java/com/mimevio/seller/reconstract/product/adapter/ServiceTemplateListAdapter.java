/*
 * Lists service templates with a checkbox per row; a tap toggles that template and clears the
 * others, and an edit icon opens the template for editing. Row views are reused through a tagged
 * ViewHolder and rebound in bindData on every getView. checked and updateTemplate change the
 * isChecked flags held in mList, and getChecked reads back the first checked entity. serviceType
 * drives the image visibility rule and is passed on to the edit screen.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.ui.UpdateServiceTemplateActivity;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;

public class ServiceTemplateListAdapter extends BasicAdapter<ProductNoticeEntity> {
    /**
     * The constructor casts the given context to Activity, so building this adapter with any other
     * Context throws ClassCastException.
     */
    private Activity mContext;
    /**
     * Stays -1 until setServiceType is called. Only the value 4 makes a checked row show its
     * image.
     */
    private int serviceType = -1;

    public ServiceTemplateListAdapter(Context mContext) {
        super(mContext);
        this.mContext = (Activity) mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_service_template_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(getItem(position), viewHolder);

        return convertView;
    }


    private void bindData(final ProductNoticeEntity entity, final ViewHolder viewHolder) {
        viewHolder.templateNameView.setText(entity.TemplateName);
        // The checked state comes from the entity, not from the CheckBox's own toggle. After a
        // tap, notifyDataSetChanged redraws every row from the flags that checked has set.
        viewHolder.templateNameView.setChecked(entity.isChecked);
        viewHolder.templateNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checked(entity.TemplateId);
                notifyDataSetChanged();
            }
        });

        // The image load below still runs when the view is hidden.
        viewHolder.imageView.setVisibility(entity.isChecked && serviceType == 4 ? View.VISIBLE : View.GONE);
        YMTImageLoader.imageloader(entity.getImage(), viewHolder.imageView);

        // Only the checked row uses the clicked edit drawable.
        viewHolder.editTemplate.setImageResource(entity.isChecked ? R.drawable.edit_click : R.drawable.edit_normal);
        viewHolder.editTemplate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the edit screen with this row's entity and the current serviceType.
                UpdateServiceTemplateActivity.open(mContext, entity, serviceType);
            }
        });
    }

    /**
     * A templateId of -1 is ignored. The loop unchecks each non-matching entity it passes and
     * flips the matching one; if that one was checked, the loop stops right after unchecking it.
     * For example, with ids 1, 2, 3 and 2 checked, checked(3) clears 1 and 2 and checks 3.
     * checked(2) clears 1, unchecks 2 and stops, so 3 is left untouched.
     */
    public void checked(int templateId) {
        if (templateId != -1) {
            for (ProductNoticeEntity entity : mList) {
                if (entity.TemplateId == templateId) {
                    boolean isChecked = entity.isChecked;
                    entity.isChecked = !isChecked;
                    if (isChecked) {
                        break;
                    }
                } else {
                    entity.isChecked = false;
                }
            }
        }
    }

    /**
     * indexOf relies on ProductNoticeEntity equality. An absent entity changes nothing. A found
     * one is stored at its index and marked checked, and the other entries are cleared.
     */
    public void updateTemplate(ProductNoticeEntity entity) {
        int position = mList.indexOf(entity);
        if (position != -1) {
            for (ProductNoticeEntity item : mList) {
                item.isChecked = false;
            }
            entity.isChecked = true;
            // The passed object replaces the stored one, so the row shows its new fields. It is
            // flagged before the set because the loop above cleared only the instances already in
            // the list.
            mList.set(position, entity);
            notifyDataSetChanged();
        }
    }

    public ProductNoticeEntity getChecked() {
        for (ProductNoticeEntity entity : mList) {
            if (entity.isChecked) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Matches by TemplateId alone, unlike updateTemplate, whose indexOf goes by equals. An empty
     * list returns false.
     */
    public boolean contains(ProductNoticeEntity entity) {
        boolean exist = false;
        for (ProductNoticeEntity data : getList()) {
            if (data.TemplateId == entity.TemplateId) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The constructor tags the row view with the holder itself so getView can reuse it.
     */
    static class ViewHolder {
        @InjectView(R.id.template_check)
        CheckBox templateNameView;
        @InjectView(R.id.edit_template)
        ImageView editTemplate;
        @InjectView(R.id.image_view)
        AspectRatioImageView imageView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
