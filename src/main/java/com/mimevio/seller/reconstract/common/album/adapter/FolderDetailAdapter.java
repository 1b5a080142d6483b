/*
 * Feeds a grid with one folder's pictures, sorted newest first, and adds a trailing camera cell.
 * getView reuses cells through a ViewHolder kept in the view's tag. Picture cells load their image
 * and show the selection number that AlbumActivity gives. Taps go to AlbumActivity.checkPicture,
 * so the context must be an AlbumActivity.
 */
package com.mimevio.seller.reconstract.common.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.album.model.FloderBean;
import com.mimevio.seller.reconstract.common.album.model.PictureBean;
import com.mimevio.seller.reconstract.common.album.ui.AlbumActivity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.Collections;
import java.util.List;

/**
 * 相册图片选择中间页面
 */
public class FolderDetailAdapter extends BasicAdapter<PictureBean> {

    /**
     * Kept so callers can get back the folder they set with getFloderBean.
     */
    private FloderBean floderBean = null;
    private RelativeLayout.LayoutParams mLayoutParams = null;

    public FolderDetailAdapter(Context ctx) {
        super(ctx);
        // This is a square cell size for four columns after 40dp of spacing. For example, a 1080px
        // screen with 40dp at 120px gives (1080 - 120) / 4 = 240px.
        int w = (DeviceUtil.getScreenWidth(ctx) - DeviceUtil.dip2px(
                40.0F)) / 4;
        // One LayoutParams instance is shared by every cell's image.
        mLayoutParams = new RelativeLayout.LayoutParams(w, w);
    }

    public void setFloderBean(FloderBean floderBean) {
        this.floderBean = floderBean;
        List<PictureBean> list = floderBean.getPictureList();
        // This sorts the list that getPictureList returns in place, using PictureBean.compareTo,
        // before the adapter uses it.
        Collections.sort(list);
        setList(list);
    }

    public FloderBean getFloderBean() {
        return floderBean;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_picture_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            // The tag was set in the ViewHolder constructor, so a recycled view always carries its
            // holder.
            viewHolder = (ViewHolder) convertView.getTag();
            // This undoes the camera cell's hidden checkbox before the cell is bound again.
            viewHolder.reset();
        }
        viewHolder.albumItemImage.setLayoutParams(mLayoutParams);
        //最后一个位置，显示为拍照
        if (position == getRealCount()) {
            initCameraView(viewHolder);
        } else {
            initItemView(viewHolder, position);
        }
        return convertView;
    }

    /**
     * 初始化拍照封面
     */
    private void initCameraView(ViewHolder viewHolder) {
        viewHolder.selectTag.setVisibility(View.GONE);
        // A recycled picture cell's tag keeps its listener: the whole cell takes the tap as 拍照.
        viewHolder.checkLayout.setClickable(false);
        YMTImageLoader.imageloader("drawable://2130837733", viewHolder.albumItemImage);
    }

    /**
     * 初始化相册项
     */
    private void initItemView(final ViewHolder viewHolder, final int position) {
        PictureBean bean = getItem(position);
        // When the bean is null, the method returns and the cell keeps whatever it showed before.
        if (bean == null || viewHolder == null)
            return;
        imageloader(viewHolder.albumItemImage, bean.path);
        viewHolder.selectTag.setChecked(bean.isChecked);
        // A checked picture shows its index from AlbumActivity; an unchecked picture shows empty
        // text.
        viewHolder.selectTag.setText(bean.isChecked ? ((AlbumActivity) mContext).indexOf(bean.path) + "" : "");
        // Each bind sets a new listener that captures this position, replacing the recycled cell's
        // listener and making the frame clickable again.
        viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AlbumActivity) mContext).checkPicture(viewHolder.selectTag, position);
            }
        });
    }

    private void imageloader(ImageView imageView, String uri) {
        if (!uri.startsWith("http://")
                && !uri.startsWith("https://")
                && !uri.startsWith("file://")
                ) {
            uri = "file://" + uri;
        }
        YMTImageLoader.imageloader(uri, imageView);
    }

    @Override
    public int getCount() {
        return getRealCount() + 1;
    }

    /**
     * 真正的数据量
     */
    public int getRealCount() {
        // This is the count of real pictures in the list, without the camera slot.
        return super.getCount();
    }

    class ViewHolder {
        @InjectView(R.id.album_item_image)
        ImageView albumItemImage;
        @InjectView(R.id.select_tag)
        FrameLayout checkLayout;
        @InjectView(R.id.checkbox)
        CheckBox selectTag;

        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
            // Storing the holder in the tag is what lets getView recover it from a recycled view.
            convertView.setTag(this);
        }

        void reset() {
            // Only visibility is restored here; checked state and text are set again in
            // initItemView.
            selectTag.setVisibility(View.VISIBLE);

        }

    }

}
