/*
 * Entry image whose height follows the screen width. init gives it a provisional height. build
 * stores the entity and loads its small image, and once that loads the height is reset to match
 * the image's aspect ratio. A click opens the entity's task web page, or does nothing until build
 * has stored an entity.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.workspace.model.SellerHubModel;
import com.mimevio.seller.util.DeviceUtil;

public class SellerHubFloatBar extends FrameLayout {


    @InjectView(R.id.seller_hub_entrance_view)
    ImageView sellerHubView;


    private SellerHubModel.SellerHubEntity defaultSellerHub = null;


    public SellerHubFloatBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SellerHubFloatBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        inflate(getContext(), R.layout.sellerhub_float_layout, this);
        ButterKnife.inject(this, this);
        // Sets a provisional height before any image loads. A 1080-pixel-wide screen gives 1080 ×
        // 0.107 = 115.56, truncated to 115.
        int height = (int) (DeviceUtil.getScreenWidth(getContext()) * 0.107f);
        sellerHubView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

    }

    /**
     * 数据对象加载
     *
     * @param defaultSellerHub
     */
    public void build(SellerHubModel.SellerHubEntity defaultSellerHub) {
        // A null entity is ignored, so the entity and image set earlier stay in place.
        if (defaultSellerHub != null) {
            this.defaultSellerHub = defaultSellerHub;
            imageloader(defaultSellerHub.LittleImageurl);
        }
    }

    @OnClick(R.id.seller_hub_entrance_view)
    public void openSellerHub() {
        if (defaultSellerHub == null) {
            return;
        }
        WebPageLoader.openWebPage(getContext(), defaultSellerHub.TaskEntranceurl);
    }

    private void imageloader(String url) {
        YMTImageLoader.imageloader(url, sellerHubView, 0, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // The scale is the bitmap's height over its width, so the image spans the screen
                // width without distortion. A 750×80 bitmap on a 1080-pixel screen gives 80/750 ×
                // 1080 = 115. A null bitmap falls back to the initial 0.107 ratio.
                float scale = loadedImage == null ? 0.107f : loadedImage.getHeight() * 1.0f / loadedImage.getWidth();

                int height = (int) (DeviceUtil.getScreenWidth(getContext()) * scale);
                sellerHubView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            }
        });
    }

}
