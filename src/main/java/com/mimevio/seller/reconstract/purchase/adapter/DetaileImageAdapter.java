/*
 * Adapter that shows a list of image URLs as thumbnails. getView inflates or reuses a row, loads
 * the small version of the URL into its image and attaches a click handler that opens
 * BrowsePicturesActivity on the full list at that row's position.
 */
package com.mimevio.seller.reconstract.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.util.PicUrlHelper;

import java.util.List;

public class DetaileImageAdapter extends BaseAdapter {

    private Activity context;

    private List<String> listImages;

    /**
     * Maps an empty list to null as well as a null one, so the picture browser receives either
     * images or null.
     */
    public List<String> getList(){
        if(listImages != null && listImages.size() > 0){
            return listImages;
        }else{
            return null;
        }
    }
    
    public DetaileImageAdapter(Activity context, List<String> listImages) {
        this.context = context;
        this.listImages = listImages;
    }
    
    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public String getItem(int position) {
        return listImages.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_detail_image_item, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Only recycled rows are reset: the placeholder background goes back on before the
            // next image loads, while a fresh row starts from its layout.
            viewHolder.reset();
        }
        initItemView(viewHolder, getItem(position));
        initImageClick(viewHolder, position);
        return convertView;
    }

    /**
     * A new listener is set on every bind so a recycled row opens the browser at its current
     * position, not the one it first showed.
     */
    private void initImageClick(ViewHolder viewHolder, final int position) {
        viewHolder.detailHeadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BrowsePicturesActivity.open(context, getList(), position);
            }
        });
    }

    private void initItemView(ViewHolder viewHolder, String item) {
        String url = null;
        // A null entry passes a null URL to the loader instead of calling PicUrlHelper with it.
        if(item != null){
            url = PicUrlHelper.getSmallPicUrl(item);
        }
        YMTImageLoader.imageloader(url, viewHolder.detailHeadImage);
    }

    
    static class ViewHolder {

        @InjectView(R.id.detail_head_image)
        ImageView detailHeadImage;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        public void reset() {
            detailHeadImage.setBackgroundResource(R.drawable.image_loading);
        }
    }
}
