/*
 * Shows albums as list rows, each with the album title, its photo count and a square thumbnail of
 * its first photo. getView gets a holder for item_album_layout from ViewHolder.get and stores the
 * row index in currentPosition. It then calls bindData, which reads the album at that index, so
 * the two steps must stay in this order. setAlbums swaps in a new list and redraws the list.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.Album;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.view.ViewHolder;
import com.mimevio.seller.util.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 专辑集合适配器
 */

public class AlbumsAdapter extends BaseAdapter {

    private List<Album> albums;
    private Context context;
    /**
     * Passes the row index from getView to bindData, and is only meaningful while one row is being
     * bound.
     */
    private int currentPosition;
    /**
     * Side length of the square thumbnail: 50 dp converted to pixels, used for both width and
     * height.
     */
    private int size;

    public AlbumsAdapter(Context context) {
        this.context = context;
        albums = new ArrayList<Album>();
        size = DeviceUtil.dip2px(50);
    }

    @Override
    public int getCount() {
        // setAlbums may store null, so a null list counts as zero rows, the same as an empty one.
        if (albums == null || albums.isEmpty()) {
            return 0;
        }
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.item_album_layout, position);
        currentPosition = position;
        bindData(viewHolder);
        return viewHolder.getConvertView();
    }

    private void bindData(ViewHolder viewHolder) {
        if (viewHolder != null) {
            int num = albums.get(currentPosition).getPhotos().size();
            String albumName = albums.get(currentPosition).getTitle();
            ImageView iv_small_pic = (ImageView) viewHolder.getView(R.id.iv_small_pic);
            TextView tv_album_name = (TextView) viewHolder.getView(R.id.tv_album_name);
            TextView tv_pic_num = (TextView) viewHolder.getView(R.id.tv_pic_num);

            if (!(TextUtils.isEmpty(albumName))) {
                tv_album_name.setText(albumName);
            } else {
                tv_album_name.setText("");
            }
            tv_pic_num.setText(String.valueOf(num));
            // Requires each album to have at least one photo; the thumbnail is always that album's
            // first photo.
            PhotoItem item = (PhotoItem) albums.get(currentPosition).getPhotos().get(0);
            File imageFile = new File(item.getImageUri());
            // The image is scaled to cover size × size and the overflow is cropped evenly, so
            // every thumbnail is the same square.
            Picasso.with(context).load(imageFile).resize(size, size).centerCrop().into(iv_small_pic);
        }
    }

    public void setAlbums(List<Album> albums) {
        // The caller's list is stored as given, not copied.
        this.albums = albums;
        notifyDataSetChanged();
    }

    public List<Album> getAlbums() {
        return albums;
    }


}
