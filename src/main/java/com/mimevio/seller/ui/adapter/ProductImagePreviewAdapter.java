/*
 * Pager adapter that shows one zoomable TouchImageView per product picture. Each page is built on
 * demand: it starts with a default drawable, receives the optional single-tap listener, and passes
 * its URL to the app's IImageService for loading. Picture data is copied in by the constructor and
 * by setAdapterData.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ProductPictureItem;
import com.mimevio.seller.widgets.TouchImageView;
import com.tortanix.framework.app.App;
import com.tortanix.framework.service.IImageService;

import java.util.ArrayList;
import java.util.List;

public class ProductImagePreviewAdapter extends PagerAdapter{

    private Context mContext;
    private List<ProductPictureItem> productPics = new ArrayList<ProductPictureItem>();
    private View.OnClickListener onClickListener = null;

    public ProductImagePreviewAdapter(Context c,List<ProductPictureItem> pics,View.OnClickListener listener){
        this.mContext = c;
        this.productPics.clear();
        this.productPics.addAll(pics);
        this.onClickListener = listener;
    }

    public ProductImagePreviewAdapter(Context c,List<ProductPictureItem> pics){
        this(c,pics,null);
    }

    public void setAdapterData(List<ProductPictureItem> pics){
        this.productPics.clear();
        this.productPics.addAll(pics);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return productPics.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String imageUrl = productPics.get(position).productpicUrl;
        TouchImageView convertView = new TouchImageView(mContext);
        convertView.setImageResource(R.drawable.image_default);
        convertView.setOnSingleTapListener(onClickListener);

        // The image service is taken from the App registry and bound to the view, replacing the
        // default drawable set above.
        App.get().getService(IImageService.class).bind(imageUrl, convertView);

        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so a reference comparison
        // identifies the page.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged,
        // so setAdapterData also refreshes pages already on screen.
        return POSITION_NONE;
    }
}
