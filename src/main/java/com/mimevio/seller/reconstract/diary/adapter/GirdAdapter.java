/*
 * Backs the photo picker grid of PhotoAlbumActivity. The first two cells are fixed entries for the
 * camera and the recording option, and the photos follow them. The chosen photos live in arrayMap,
 * keyed by image path. The map changes when a check mark is tapped, when a PhotoItem event arrives
 * on EventBus, or when setCheckList is called, and each change pushes the map to the activity
 * through DiaryObserver. The constructor registers the adapter on EventBus, so unRegister has to
 * be called when the screen goes away.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.manager.DiaryObserver;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.view.ViewHolder;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GirdAdapter extends BaseAdapter {
    private PhotoAlbumActivity mContext;
    private List<PhotoItem> items;
    /**
     * Holds two placeholder items and then the photos, so the photo at grid position p is
     * items.get(p - 2).
     */
    private List<PhotoItem> itemsWrapper = new ArrayList<>();
    private DiaryObserver observer;
    /**
     * getView writes this and bindData reads it, so bindData only sees the right item when getView
     * calls it for the same position.
     */
    private int currentPosition;
    /**
     * Maps image path to selected item; its size is the number of selected photos that maxCount
     * limits.
     */
    private ArrayMap<String, PhotoItem> arrayMap = new ArrayMap<>();
    int screenWidth;
    private final int maxCount;
    private int mode;

    public GirdAdapter(PhotoAlbumActivity photoAlbumActivity, List<PhotoItem> items, int maxCount, int mode) {
        this.mContext = photoAlbumActivity;
        this.screenWidth = DeviceUtil.getScreenWidth(mContext);
        itemsWrapper.clear();
        wrapList(items);
        observer = new DiaryObserver();
        this.maxCount = maxCount;
        this.mode = mode;
        observer.addObserver(photoAlbumActivity);
        EventBus.getDefault().register(this);
    }

    /**
     * 视频是否能点
     */
    private boolean isVideoClickable() {
        // Recording is offered only when no photo is selected, mode is 0 and the activity has no
        // diary; getView shows the cover view over the record cell whenever this is false.
        return  arrayMap.size() <= 0 && mode == 0 && mContext.getDiary() == null;
    }

    private void wrapList(List<PhotoItem> items) {
        this.items = items;
        itemsWrapper.clear();
        // The two placeholders with empty paths fill positions 0 and 1, so the camera and record
        // cells line up with the first two grid positions.
        itemsWrapper.add(new PhotoItem(""));
        itemsWrapper.add(new PhotoItem(""));
        itemsWrapper.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the camera cell, position 1 is the record cell, and every later position
        // is a photo cell. This gives the three types that getViewTypeCount reports.
        return position == 0 ? 0 : position == 1 ? 1 : 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return itemsWrapper.size();
    }

    @Override
    public Object getItem(int i) {
        return itemsWrapper.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        currentPosition = position;
        View view;
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder holder1 = ViewHolder.get(mContext, convertView, viewGroup, R.layout.adapter_item_chooseimg_camera, position);
                view = holder1.getConvertView();
                break;
            case 1:
                ViewHolder holder = ViewHolder.get(mContext, convertView, viewGroup, R.layout.adapter_item_chooseimg_record, position);
                View bgView = holder.getView(R.id.forebg_view);
                bgView.setVisibility(isVideoClickable() ? View.INVISIBLE : View.VISIBLE);
                view = holder.getConvertView();
                break;
            case 2:
                ViewHolder holder2 = ViewHolder.get(mContext, convertView, viewGroup, R.layout.item_grid__layout, position);
                bindData(holder2);
                view = holder2.getConvertView();
                break;
            default:
                view = new View(mContext);
                break;
        }

        return view;
    }

    private void bindData(ViewHolder holder) {
        final PhotoItem item = (PhotoItem) getItem(currentPosition);
        // Computes the side of a square cell as a third of the screen width less 10dp, minus 4dp.
        // For example, at a width of 1080 px, with dip2px giving 30 and 12 at density 3, the side
        // is (1080 - 30) / 3 - 12 = 338.
        final int widthVaule = (screenWidth - DeviceUtil.dip2px(10f)) / 3 - DeviceUtil.dip2px(4f);
        ImageView imgView = (ImageView) holder.getView(R.id.grid_item_image);
        final View iv_check = holder.getView(R.id.iv_check);

        imgView.setLayoutParams(new FrameLayout.LayoutParams(widthVaule, widthVaule));
        // The checked flag is set again from arrayMap on each bind, so the map decides what shows
        // as selected.
        if (arrayMap.containsKey(item.getImageUri())) {
            item.setChecked(true);
            iv_check.setSelected(true);
        } else {
            item.setChecked(false);
            iv_check.setSelected(false);
        }

        // The click handler reads the position from the tag when it runs, not from a captured
        // value, because the recycled cell may now show a different photo.
        iv_check.setTag(currentPosition);
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YLogNote.newLog().choicePic();
                PhotoItem item = (PhotoItem) getItem((Integer) iv_check.getTag());
                // Once the limit is reached, only unchecking is allowed. For example, with
                // maxCount 9 and 9 photos chosen, tapping a tenth photo shows the toast and
                // changes nothing.
                if (arrayMap.size() >= maxCount && !item.isChecked()) {
                    GlobalUtil.shortToast("哈尼，一次最多只能选择" + maxCount + "张照片哦~");
                } else {
                    setCheck((Integer) iv_check.getTag());
                    observer.notifyObservers(arrayMap);
                }
            }
        });

        File imageFile = new File(item.getImageUri());
        // Loads the image into the square cell size with RGB_565, which uses two bytes per pixel,
        // and crops it to fill the cell.
        Picasso.with(mContext)
                .load(imageFile)
                .config(Bitmap.Config.RGB_565)
                .resize(widthVaule, widthVaule)
                .placeholder(R.drawable.c1_rect_shape).centerCrop()
                .into(imgView);
    }

    /**
     * Toggles the photo at a grid position: unchecking removes its path from the map, and checking
     * stamps timeFlag with the current time and then adds it.
     */
    public void setCheck(int position) {
        PhotoItem item = (PhotoItem) getItem(position);
        if (item.isChecked()) {
            arrayMap.remove(item.getImageUri());
        } else {
            item.timeFlag = System.currentTimeMillis();
            arrayMap.put(item.getImageUri(), item);
        }
        item.setChecked(!item.isChecked());
        notifyDataSetChanged();
    }

    public List<PhotoItem> getList() {
        return items;
    }


    /**
     * EventBus delivers PhotoItem events here on the main thread. Only the first item with the
     * same path takes the event's checked state, and the redraw and observer push happen even when
     * no item matches.
     */
    public void onEventMainThread(PhotoItem photoItem) {
        for (PhotoItem item : itemsWrapper) {
            if (TextUtils.equals(photoItem.getImageUri(), item.getImageUri())) {
                item.setChecked(photoItem.isChecked());
                if (item.isChecked()) {
                    arrayMap.put(photoItem.getImageUri(), item);
                } else {
                    arrayMap.remove(photoItem.getImageUri());
                }
                break;
            }
        }
        notifyDataSetChanged();
        observer.notifyObservers(arrayMap);
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The selection map is kept, so new photos whose path is still selected show as checked on
     * their next bind.
     */
    public void setList(List<PhotoItem> photos) {
        wrapList(photos);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with the given items. The grid's check marks catch up on the
     * redraw, through the map lookup in bindData.
     */
    public void setCheckList(List<PhotoItem> checkedList) {
        arrayMap.clear();
        for (PhotoItem item: checkedList) {
            arrayMap.put(item.getImageUri(), item);
        }
        observer.notifyObservers(arrayMap);

        notifyDataSetChanged();
    }
}
