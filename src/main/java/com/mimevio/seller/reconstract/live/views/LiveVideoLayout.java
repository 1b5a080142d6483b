/*
 * A frame layout lets a seller attach one video and shows either its thumbnail or a prompt, plus a
 * shop/try-on type picker. Hosts configure it through chained setters. A tap on the prompt or the
 * set button opens a chooser when no video URL is set, or an edit screen when one is. The hosting
 * activity must forward onActivityResult here. That method updates the URL, thumbnail, length,
 * size and action flag, then refreshes the thumbnail area.
 */
package com.mimevio.seller.reconstract.live.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.ui.ChooseVideoFragment;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.live.ui.SelectVideoActivity;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;

public class LiveVideoLayout extends FrameLayout {

	@InjectView(R.id.video_tip_view)
	TextView videoTipView;
	@InjectView(R.id.video_thumb_layout)
	View videoThumbLayout;
	@InjectView(R.id.video_thumb_imageview)
	ImageView videoThumbImageview;
	@InjectView(R.id.set_video_type)
	LinearLayout videdoTypeLayout;
	@InjectView(R.id.video_type_shop)
	CheckBox shopCheckBox;
	@InjectView(R.id.video_type_try_on)
	CheckBox tryOnCheckBox;
	@InjectView(R.id.error_tip_view)
	TextView errorTipView;

	/**
	 * An empty or null value means no video is attached. It decides which branch setVideo takes.
	 */
	private String videoUrl;
	private String videoThumbUrl;
	private int mVideoAction = 0;// 视频操作：1删除；0新传
	/**
	 * A value of 0 hides the type picker. The value is also passed to the chooser, and a value of
	 * 1 sets the flag passed to startLiveRecord.
	 */
	private int mActivityType = 0;
	private long timeLen;// 视频时长
	private int videoHeight;// 视频高
	private int videoWidth;// 视频宽

	public LiveVideoLayout(Context context) {
		this(context, null);
	}

	public LiveVideoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LiveVideoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflating and injecting here means every view field is non-null before any setter can
		// run.
		initView(context);
	}

	/**
	 * Storing the URL refreshes the thumbnail area at once. The method returns this so calls can
	 * be chained.
	 */
	public LiveVideoLayout setVideoThumbUrl(String url) {
		this.videoThumbUrl = url;
		initVideoThumb();
		return this;
	}

	/**
	 * 类型为0时隐藏视频类型选择
	 */
	public LiveVideoLayout setActivityType(int type) {
		this.mActivityType = type;
		videdoTypeLayout.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
		return this;
	}

	private void initView(Context context) {
		// Passing this as the root attaches the inflated children directly into this frame, so
		// inject can find their ids inside it.
		inflate(context, R.layout.live_video_layout, this);
		ButterKnife.inject(this, this);
	}

	private void initVideoThumb() {
		// A null or empty URL gives the empty case. For example, "" hides the thumbnail and shows
		// the prompt.
		boolean isEmpty = TextUtils.isEmpty(videoThumbUrl);
		videoThumbLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		videoTipView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		if (!isEmpty) {
			YMTImageLoader.imageloader(videoThumbUrl, videoThumbImageview);
		}
	}

	/**
	 * This setter does not change the UI. It only affects the setVideo branch and the getter.
	 */
	public LiveVideoLayout setVideoUrl(String url) {
		this.videoUrl = url;
		return this;
	}

	/**
	 * 1.店面 2.试穿 0.都不是
	 */
	public LiveVideoLayout setVideoType(int type) {
		// Any value other than 1 or 2 leaves both boxes unchecked. For example, 3 leaves both
		// cleared.
		shopCheckBox.setChecked(type == 1);
		tryOnCheckBox.setChecked(type == 2);
		return this;
	}

	@OnTouch({ R.id.video_type_shop, R.id.video_type_try_on })
	public boolean onSetVideoType(final View v, MotionEvent event) {
		CheckBox targetView = (CheckBox) v;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.video_type_shop:
				if (!targetView.isChecked()) {
					shopCheckBox.setChecked(true);
					tryOnCheckBox.setChecked(false);
				}
				break;
			case R.id.video_type_try_on:
				if (!targetView.isChecked()) {
					shopCheckBox.setChecked(false);
					tryOnCheckBox.setChecked(true);
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * 小视频说明
	 */
	@OnClick(R.id.live_video_tip)
	public void showVideoTip() {
		H5TipDialog.createBuilder(getContext()).setTitle("小视频").setUrl("http://staticontent.seller.example/forBuyerApp/sellers/html/sp.html")
				.show();
	}

	@OnClick({ R.id.video_tip_view, R.id.set_live_video })
	public void setVideo() {
		// With no URL, the chooser opens and receives mActivityType. Otherwise the edit screen
		// opens with the current URL and thumbnail.
		if (TextUtils.isEmpty(videoUrl)) {
			Bundle args = new Bundle();
			args.putInt("data://ACTIVITY_TYPE", mActivityType);
			ChooseVideoFragment fragment = ChooseVideoFragment.newInstance(args);
			// The context must be an Activity, or this cast throws ClassCastException.
			fragment.show((Activity) getContext());
		} else {
			EditLiveVideoActivity.open((Activity) getContext(), videoUrl, videoThumbUrl, 1);
		}
	}

	/**
	 * @return the videoThumbUrl
	 */
	public String getVideoThumbUrl() {
		return videoThumbUrl;
	}

	/**
	 * @return the videoUrl
	 */
	public String getVideoUrl() {
		return videoUrl;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// A finished recording is passed by path to the upload screen and to
			// LiveUtils.scanFile.
			if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
				String path = data.getStringExtra("output_path");
				UploadLiveVideoActivity.open((Activity) getContext(), path);
				LiveUtils.scanFile(getContext(), path);
			} else if (requestCode == UploadLiveVideoActivity.UPLOAD_VIDEO_CODE) {
				// A successful upload stores the new video data, marks the action as a new upload
				// (0), and shows the thumbnail.
				videoUrl = data.getStringExtra("data://VIDEO_PATH");
				videoThumbUrl = data.getStringExtra("data://VIDEO_THUMBNAIL_PATH");
				mVideoAction = 0;
				timeLen = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
				videoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
				videoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);
				initVideoThumb();
			} else if (requestCode == EditLiveVideoActivity.UPDATE_VIDEO_CODE) {
				// An edit result clears the video and marks the action as delete (1). With the URL
				// now empty, refreshing shows the prompt again.
				videoUrl = "";
				videoThumbUrl = "";
				mVideoAction = 1;
				initVideoThumb();
				timeLen = 0;
				videoHeight = 0;
				videoWidth = 0;
			} else if (requestCode == SelectVideoActivity.SELECT_VIDEO_CODE) {
				videoUrl = data.getStringExtra("data://VIDEO_PATH");
				videoThumbUrl = data.getStringExtra("data://VIDEO_THUMBNAIL_PATH");
				timeLen = data.getLongExtra("data://VIDEO_TIME_LENGTH", 0);
				videoHeight = data.getIntExtra("data://VIDEO_HEIGHT", 0);
				videoWidth = data.getIntExtra("data://VIDEO_WIDTH", 0);
				mVideoAction = 0;
				initVideoThumb();
			}
		} else if (resultCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
			// When resultCode equals the record request code, recording restarts. The flag is true
			// only when mActivityType is 1.
			YmtRecordVideo.startLiveRecord((Activity) getContext(), (mActivityType == 1));
		}
	}

	/**
	 * 获取直播类型，1为实体店 2为试穿 0为无类型
	 */
	public int getVideoType() {
		// When both boxes are checked, shop wins. For example, shop checked together with try-on
		// checked gives 1.
		int videoType = 0;
		if (shopCheckBox.isChecked()) {
			videoType = 1;
		} else if (tryOnCheckBox.isChecked()) {
			videoType = 2;
		}
		return videoType;
	}

	/**
	 * 视频操作：1删除；0新传
	 */
	public int getVideoAction() {
		return mVideoAction;
	}

	/**
	 * 设置错误状态
	 */
	public void setErrorTipView(boolean isError) {
		errorTipView.setVisibility(isError ? View.VISIBLE : View.GONE);
	}

	public long getTimeLen() {
		return timeLen;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	/**
	 * This setter and the two size setters below only store values and do not refresh the UI.
	 */
	public void setTimeLen(long timeLen) {
		this.timeLen = timeLen;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

}
