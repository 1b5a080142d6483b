/*
 * Shows the attribute values of one SpecEntity as cells, plus a trailing add cell while the count
 * is below MAX_NUM. The add cell opens AddAttributeDialog, and confirming it runs addAttribute,
 * which appends a new AttrEntity unless an equal one exists. Each item cell shows the name, a
 * delete button, an optional image and an add or delete picture link. Deletes, additions and
 * picture requests are all passed to the hosting context through notifyChange, and the event is
 * told apart by its payload type. For a picture request the host later calls
 * AddAttrPictureCallBack.callBack with the chosen url.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.sku.controller.AttrEntity;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.reconstract.product.sku.view.AddAttributeDialog;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

public class SpecAttrAdapter extends BasicAdapter<AttrEntity>
{
    /**
     * Created once per adapter in the constructor; its confirm click is the only path into
     * addAttribute.
     */
    private AddAttributeDialog addAttributeDialog = null;
    /**
     * Read once at construction; once the list reaches this size the add cell is dropped.
     */
    private final int MAX_NUM = MimevioEnvironment.getSpecAttrMaxCount();
    private SpecEntity specEntity = null;

    public SpecAttrAdapter(Context context, SpecEntity specEntity)
    {
        super(context, specEntity.getAttrs());

        this.specEntity = specEntity;

        // The constructor casts the context to Activity, so a non-Activity context throws
        // ClassCastException here.
        addAttributeDialog = new AddAttributeDialog((Activity) context);
        addAttributeDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType clickType) {
                if ( clickType == MimevioDialog.ClickType.CONFIRM ) {
                    addAttribute();
                }
            }
        });
    }

    @Override
    public int getCount()
    {
        int count = getRealCount();
        // With MAX_NUM 5, three attributes give four cells (the last is the add cell), while five
        // attributes give exactly five cells and no add cell.
        return count >= MAX_NUM ? count : count + 1;
    }

    public int getRealCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A position equal to the real count exists only when getCount appended the extra add
        // cell.
        if ( position == getRealCount()  && getRealCount() <= MAX_NUM ) {
            // convertView is not reused, because the add cell and the item cells use different
            // layouts; each call inflates a fresh view.
            convertView = inflate(R.layout.item_add_product_attribute_layout);
            initAddItemView(new ViewHolder(convertView));
            return convertView;
        }

        convertView = inflate(R.layout.item_product_attribute_layout);

        ViewHolder viewHolder = new ViewHolder(convertView);

        AttrEntity attrEntity = getItem(position);

        initItemView(viewHolder, attrEntity);
        return convertView;
    }

    /**
     * 初始化添加的item
     */
    private void initAddItemView(ViewHolder aViewHolder) {
        aViewHolder.addAttributeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAttributeDialog.show();
            }
        });
    }

    /**
     * 初始化Item
     * @param aViewHolder
     * @param aData
     */
    private void initItemView(ViewHolder aViewHolder, AttrEntity aData) {
        // Guards against a null entity or holder, leaving the cell unbound.
        if ( aData == null || aViewHolder == null ) {
            return ;
        }

        aViewHolder.attributeNameView.setText(aData.Attr);
        aViewHolder.deleteAttributeView.setOnClickListener(new DeleteSpecClickListener(aData));
        // The reference image row is shown only for the spec currently flagged as the
        // reference-picture spec.
        aViewHolder.refImageLayout.setVisibility(specEntity.IsRefPicture ? View.VISIBLE : View.GONE);
        aViewHolder.attrImageView.setVisibility(TextUtils.isEmpty(aData.ImageUrl) ? View.GONE : View.VISIBLE);
        YMTImageLoader.imageloader(aData.ImageUrl, aViewHolder.attrImageView);

        // 设置操作
        aViewHolder.oprImageView.setText(TextUtils.isEmpty(aData.ImageUrl) ? "添加图片" : "删除图片");
        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on afterwards.
        aViewHolder.oprImageView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        aViewHolder.oprImageView.getPaint().setAntiAlias(true);
        // The entity is stored as the tag so the shared listener reads it from the clicked view.
        aViewHolder.oprImageView.setTag(aData);
        aViewHolder.oprImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrDelAttrPicture((AttrEntity) v.getTag());
            }
        });
    }

    /**
     * 添加和删除规格属性的图片
     * @param aData
     */
    private void addOrDelAttrPicture(AttrEntity aData) {
        // With no image, the host is asked for a picture through a callback object. Otherwise the
        // url is cleared and the redraw flips the link back to adding.
        if ( TextUtils.isEmpty(aData.ImageUrl) ) {
            notifyChange(new AddAttrPictureCallBack(aData));
        } else {
            aData.ImageUrl = null;
            notifyDataSetChanged();
        }
    }

    /**
     * 添加规格属性
     */
    private void addAttribute() {
        // The dialog's data is expected to be the typed attribute String.
        String attr = (String) addAttributeDialog.getData();

        AttrEntity aEntity = new AttrEntity(specEntity.SpecName, attr);
        // The duplicate check relies on AttrEntity.equals through the list's contains.
        if ( !getList().contains(aEntity) ) {
            /**
             * 列表中不存在当前添加的值，向列表中添加
             */
            add(aEntity);
            // The host receives the attribute String, not the new entity.
            notifyChange(attr);
        } else {
            GlobalUtil.shortToast("已存在这个规格属性");
        }
    }

    /**
     * Events are dropped silently when the context does not implement OnInteractionListener. The
     * payload is a String for an addition, an AttrEntity for a deletion and an
     * AddAttrPictureCallBack for a picture request.
     */
    private void notifyChange(Object o) {
        if ( mContext instanceof OnInteractionListener ) {
            ((OnInteractionListener) mContext).onInteraction(o);
        }
    }

    ///////////////////////内部类///////////////////////////////
    class DeleteSpecClickListener implements View.OnClickListener {
        private AttrEntity data = null;
        public DeleteSpecClickListener(AttrEntity aAttr) {
            data = aAttr;
        }

        @Override
        public void onClick(View v) {
            // Removes the entity first, then reports the removed entity to the host.
            remove(data);
            notifyChange(data);
        }
    }

    /**
     * Holds the entity that wants a picture until the host supplies its url.
     */
    public class AddAttrPictureCallBack {
        private AttrEntity data = null;
        public AddAttrPictureCallBack(AttrEntity aData) {
            data = aData;

        }

        /**
         * Stores the url on the entity and redraws, which shows the image and changes the link to
         * deleting it.
         */
        public void callBack(String aUrl) {
            data.ImageUrl = aUrl;
            notifyDataSetChanged();
        }
    }

    /**
     * Every field is optional because one holder class serves both the add-cell layout and the
     * item layout; the constructor also stores the holder as the view's tag.
     */
    class ViewHolder {
        @InjectView(R.id.add_attribute_view)
        @Optional
        TextView addAttributeView;

        @InjectView(R.id.attribute_name_view)
        @Optional
        TextView attributeNameView;

        @InjectView(R.id.delete_attribute_view)
        @Optional
        ImageView deleteAttributeView;

        @InjectView(R.id.attribute_image_view)
        @Optional
        ImageView attrImageView;

        @InjectView(R.id.opr_image_view)
        @Optional
        TextView oprImageView;

        @InjectView(R.id.ref_image_layout)
        @Optional
        LinearLayout refImageLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
