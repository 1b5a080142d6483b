/*
 * Custom FrameLayout that shows one SPU template: a cover image, a description and a two-column
 * grid of its attributes. The constructor inflates the layout into the view itself and binds the
 * child views. bindData fills them from an SPUEntity. AttrAdapter builds one row per attribute and
 * binds it through ViewHolder.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.product.spu.model.SPUAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.SPUEntity;
import com.tortanix.framework.widget.PlainGridView;

import java.util.List;

public class SpuView extends FrameLayout {

    @InjectView(R.id.product_cover_view)
    ImageView productCoverView;

    @InjectView(R.id.product_desc_view)
    TextView productDescView;

    @InjectView(R.id.product_attr_view)
    PlainGridView productAttrView;

    /**
     * Passes 0 as the default style attribute to the three-argument constructor.
     */
    public SpuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpuView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Inflating into this attaches the layout as a child, so inject can find the views inside
        // it.
        inflate(getContext(), R.layout.view_product_spu_layout, this);
        ButterKnife.inject(this, this);
    }

    public void bindData(SPUEntity data) {

        // A null entity leaves whatever was shown before unchanged.
        if (data != null) {
            YMTImageLoader.imageloader(data.PicUrl, productCoverView);
            productDescView.setText(data.Desc);
            productAttrView.setNumColumns(2);
            // Every call installs a new adapter over the entity's attribute list.
            productAttrView.setAdapter(new AttrAdapter(getContext(), data.getAttrs()));
        }
    }


    class AttrAdapter extends BasicAdapter<SPUAttrEntity> {

        public AttrAdapter(Context context, List<SPUAttrEntity> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so rows are never
            // reused.
            convertView = inflate(R.layout.item_spu_attr_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            viewHolder.bindData((SPUAttrEntity) getItem(position));
            return convertView;
        }

        class ViewHolder {

            @InjectView(R.id.attr_label_view)
            TextView attrLabelView;

            @InjectView(R.id.attr_desc_view)
            TextView attrDescView;

            ViewHolder(View convertView) {
                ButterKnife.inject(this, convertView);
            }

            void bindData(SPUAttrEntity data) {

                if (data != null) {
                    // The label is the attribute key followed by a colon and a space; a null entry
                    // leaves the row's texts unset.
                    attrLabelView.setText(data.getKey() + ": ");
                    attrDescView.setText(data.getAttrDesc());
                }
            }
        }

    }

}
