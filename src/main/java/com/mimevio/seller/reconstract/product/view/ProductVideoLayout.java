/*
 * Lets a seller attach one video to a product and shows its thumbnail. setVideo opens a chooser
 * when no video URL is held and an editor otherwise. The outcome comes back through
 * onActivityResult, which the host activity must forward; it updates the shared productVideo, sets
 * mVideoAction and refreshes the thumbnail. Callers read the result through getProductVideo and
 * getVideoAction. The context must be an Activity, since several calls cast it.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.ui.ChooseVideoFragment;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.live.ui.SelectVideoActivity;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.product.model.ProductVideo;

public class ProductVideoLayout extends FrameLayout {

    @InjectView(R.id.video_thumb_imageview)
    ImageView videoThumbImageview;
    @InjectView(R.id.video_thumb_layout)
    View videoThumbLayout;

    /**
     * Null until setVideo or setProductVideo supplies one; the result branches write into it
     * directly.
     */
    private ProductVideo productVideo;
    /**
     * Set to 0 after an upload or selection result, and to 1 after an edit result clears the
     * video.
     */
    private int mVideoAction = 0;
    /**
     * Passed unchanged to the chooser fragment in its argument bundle.
     */
    private int mActivityType = 2;

    public ProductVideoLayout(Context context) {
        this(context, null);
    }

    public ProductVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化界面
     */
    private void initView(Context context) {
        inflate(context, R.layout.product_video_layout, this);
        ButterKnife.inject(this, this);
    }

    /**
     * Does nothing when there is no video. Otherwise it hides the thumbnail block when VideoPic is
     * empty, and loads the image only when the block is shown.
     */
    private void initVideoThumb() {
        if (productVideo != null) {
            boolean isVideoPicEmpty = TextUtils.isEmpty(productVideo.VideoPic);
            videoThumbLayout.setVisibility(isVideoPicEmpty ? GONE : VISIBLE);
            if (!isVideoPicEmpty) {
                YMTImageLoader.imageloader(productVideo.VideoPic, videoThumbImageview);
            }
        }
    }

    @OnClick(R.id.set_video)
    public void setVideo() {

        if (productVideo == null) {
            productVideo = new ProductVideo();
        }

        // An empty or null URL means no video yet, so the user picks or records one; with a URL,
        // the existing video opens for editing.
        if (TextUtils.isEmpty(productVideo.VideoUrl)) {
            Bundle bundle = new Bundle();
            bundle.putInt("data://ACTIVITY_TYPE", mActivityType);
            ChooseVideoFragment.newInstance(bundle)
                    .show((Activity) getContext());

        } else {
            EditLiveVideoActivity.open((Activity) getContext(), productVideo.VideoUrl, productVideo.VideoPic, 1);
        }
    }

    @OnClick(R.id.product_video_tips)
    public void showVideoTips() {
        H5TipDialog.createBuilder(getContext())
                .setTitle("查看说明")
                .setUrl("http://static.example/sellerapp/product/productvideo.html")
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A finished recording is passed to the upload screen, and its path is also handed to
            // LiveUtils.scanFile.
            if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                String recordVideoPath = data.getStringExtra("output_path");
                UploadLiveVideoActivity.open((Activity) getContext(), recordVideoPath);
                LiveUtils.scanFile(getContext(), recordVideoPath);
            } else if (requestCode == UploadLiveVideoActivity.UPLOAD_VIDEO_CODE) {
                // The upload result carries the video's path, thumbnail and metadata; missing
                // numeric extras fall back to 0.
                productVideo.VideoUrl = data
                        .getStringExtra("data://VIDEO_PATH");
                productVideo.VideoPic = data
                        .getStringExtra("data://VIDEO_THUMBNAIL_PATH");
                mVideoAction = 0;

                productVideo.VideoLength = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
                productVideo.VideoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
                productVideo.VideoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);
                productVideo.VideoSize = data.getLongExtra("data://VIDEO_SIZE", 0);

                initVideoThumb();

            } else if (requestCode == EditLiveVideoActivity.UPDATE_VIDEO_CODE) {
                // An OK result from the editor clears every field, so initVideoThumb then hides
                // the thumbnail and mVideoAction becomes 1.
                productVideo.VideoUrl = "";
                productVideo.VideoPic = "";
                mVideoAction = 1;

                productVideo.VideoLength = 0;
                productVideo.VideoHeight = 0;
                productVideo.VideoWidth = 0;
                productVideo.VideoSize = 0;

                initVideoThumb();

            } else if (requestCode == SelectVideoActivity.SELECT_VIDEO_CODE) {
                // A selected video fills the same fields as an upload, read from the same extra
                // keys.
                productVideo.VideoUrl = data
                        .getStringExtra("data://VIDEO_PATH");
                productVideo.VideoPic = data
                        .getStringExtra("data://VIDEO_THUMBNAIL_PATH");

                productVideo.VideoLength = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
                productVideo.VideoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
                productVideo.VideoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);
                productVideo.VideoSize = data.getLongExtra("data://VIDEO_SIZE", 0);

                mVideoAction = 0;
                initVideoThumb();
            }
        } else {
            if (resultCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                YmtRecordVideo.startProductRecord((Activity) getContext());
            }
        }

    }

    /**
     * 1 only after an edit result has cleared the video; 0 by default and after any upload or
     * selection.
     */
    public int getVideoAction() {
        return mVideoAction;
    }

    public ProductVideo getProductVideo() {
        return productVideo;
    }

    /**
     * Replaces the held video and refreshes the thumbnail; a null value leaves the thumbnail as it
     * was.
     */
    public void setProductVideo(ProductVideo productVideo) {
        this.productVideo = productVideo;
        initVideoThumb();
    }

}
