/*
 * Feeds a strip of up to six photo thumbnails plus a trailing add tile, and marks one position as
 * selected. Items whose date is 0 are add tiles drawn with one layout, and all others are photos
 * drawn with another, with the selected one on the color_c9 background. setItemList and add keep a
 * placeholder PhotoItem at the end whenever there are fewer than six items, and getRealCount
 * subtracts it back out.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.view.ViewHolder;

import java.util.List;

public class TopPicAdapter extends BaseAdapter {

    private List<PhotoItem> itemList;
    public Context context;
    int selectColor;
    int unSelectColor;
    private
    int selectPosition;

    public TopPicAdapter(Context context) {
        this.context = context;
        selectColor = context.getResources().getColor(
                R.color.color_c9);
        unSelectColor = context.getResources().getColor(
                R.color.color_white);
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are recycled separately, one for each value getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).getDate() == 0 ? 0 : 1;
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList == null ? null : itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = ViewHolder.get(context, convertView, parent,
                        R.layout.item_top_add_layout, position).getConvertView();

                break;
            case 1:
                ViewHolder holder = ViewHolder.get(context, convertView, parent,
                        R.layout.item_top_pic_layout, position);
                View content = holder.getView(R.id.content);
                ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                PhotoItem photoItem = itemList.get(position);
                if (position == selectPosition){
                    content.setBackgroundColor(selectColor);

                }
                else{

                    content.setBackgroundColor(unSelectColor);
                }



                YMTImageLoader.displayImage(DiaryUtils.getFullPath(photoItem.getImageUri()), ivPic, null);

                view = holder.getConvertView();
                break;
            default:
                // Not reached while getItemViewType only returns 0 or 1.
                view = new View(context);
        }


        return view;
    }


    /**
     * Keeps and mutates the caller's list: a list of 4 photos gains a fifth placeholder item, and
     * a list of 6 gains nothing.
     */
    public void setItemList(List<PhotoItem> itemList) {
        this.itemList = itemList;
        if (itemList.size() < 6){
            itemList.add(new PhotoItem("", 0L));
        }
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    public int getRealCount(){

        // Counts photos without the placeholder. With 3 photos the list holds 4 items, giving 3;
        // with 5 photos it holds 6 and item 5 has an empty uri, giving 5; with 6 photos there is
        // no placeholder, giving 6.
        return getCount() < 6 ? getCount() - 1
                : (TextUtils.isEmpty(
                itemList.get(5).getImageUri()) ? getCount() - 1
                : 6);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();

    }

    public void add(List<PhotoItem> list) {

        // Drops the last item, expected to be the placeholder, before appending, then adds a new
        // placeholder if the list is still under six.
        itemList.remove(itemList.size() - 1);
        itemList.addAll(list);
        if (itemList.size() < 6)
            itemList.add(new PhotoItem("", 0L));
        notifyDataSetChanged();
    }

    /**
     * Returns the item at selectPosition, which is 0 until setSelectPosition is called.
     */
    public PhotoItem getSelectItem(){
        return itemList.get(selectPosition);
    }

}
