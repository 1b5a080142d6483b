/*
 * A notice bar, hidden at first, that shows a banner image and opens a page when tapped. bindData
 * stores the banner entity, shows the bar and loads the image at full screen width. onClick reads
 * the stored entity to choose between the agreement screen and a web page. agreementHandle takes
 * activity result codes and, once the agreement is accepted, hides the bar and drops the entity.
 * As a scroll listener, onScrollChanged shows the image only while the scroll offset is past the
 * bar's bottom edge.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.workspace.model.HomeNewsResult;
import com.mimevio.seller.reconstract.workspace.ui.SellerAgreementActivity;
import com.mimevio.seller.util.DeviceUtil;

public class StickyNoticeBar extends FrameLayout implements View.OnClickListener,MimevioScrollView.OnScrollChangedListener {

    @InjectView(R.id.imageView) ImageView imageView;
    /**
     * Values of TopType; only AGREEMENT is tested, and every other value falls through to the web
     * page.
     */
    interface NoticType {
        static final int SELLERHUB = 1;
        static final int AGREEMENT = 2;
        static final int OTHER = 3;
    }

    public StickyNoticeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StickyNoticeBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context) {

        inflate(context, R.layout.home_notice_layout, this);
        ButterKnife.inject(this, this);
        // The bar stays gone until bindData receives a non-null entity.
        setVisibility(View.GONE);
    }

    private HomeNewsResult.BannerEntity bannerEntity = null;

    public void bindData(HomeNewsResult.BannerEntity bannerEntityData) {
        // A null entity hides the bar but keeps any entity stored earlier.
        if (bannerEntityData == null) {
            setVisibility(View.GONE);
            return;
        }
        bannerEntity = bannerEntityData; // backup
        setVisibility(View.VISIBLE);
        YMTImageLoader.imageloader(bannerEntityData.ImageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Keeps the bitmap's aspect ratio at full screen width; e.g. a 720x240 image on a
                // 1080-wide screen gives 360.
                float imgHeight = DeviceUtil.getScreenWidth(getContext()) * loadedImage.getHeight() * 1.0f / loadedImage.getWidth();
                if (imgHeight > 0) {
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) imgHeight));
                }
                imageView.setImageBitmap(loadedImage);
            }
        });

        // The listener is attached only after an entity is stored, because onClick reads it.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (bannerEntity.TopType == NoticType.AGREEMENT) { // 协议
            // The cast requires the bar to be inflated with an Activity context.
            SellerAgreementActivity.openAgreement((Activity) getContext(), bannerEntity.TopUrl, "");
        } else { // 运营的链接（跳banner上）
            WebPageLoader.openWebPage(getContext(), bannerEntity.TopUrl);
        }
    }

    public void agreementHandle(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The bar is hidden only for an OK result from the agreement screen's request code,
            // and only while the current banner is an agreement.
            if (requestCode == SellerAgreementActivity.SELLER_AGREEMENT_CODE) {
                if (bannerEntity != null && bannerEntity.TopType == NoticType.AGREEMENT) {
                    setVisibility(View.GONE); //同意了隐藏协议提示
                    bannerEntity = null;
                }
            }
        }
    }

    
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    	if (imageView != null) {
    		// t is the vertical scroll offset; with the bar's bottom at 300, the image shows once
    		// t exceeds 300 and hides at 300 or less.
    		boolean isShow = t > getBottom();
    		imageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    	}
    	
    }

}
