/*
 * Shows a long note's cover picture, or a hint layout when there is none, and opens
 * PhotoAlbumActivity to pick a new cover. bindData sizes the image to the screen width minus 20 dp
 * and loads it. A tap on the whole view records a cover point for diaryId before opening the
 * album, while a tap on the switch icon opens it directly.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageUtils;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteCoverEntity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.ylog.LongNoteNativePoint;
import com.mimevio.seller.util.DeviceUtil;

public class LongNoteCoverView extends LinearLayout {

	@InjectView(R.id.iv_long_note_cover_img)
	ImageView converImg;
	@InjectView(R.id.ll_long_note_cover_hint_layout)
	RelativeLayout hintLayout;
	@InjectView(R.id.iv_long_note_cover_switch)
	ImageView switchConver;

	public final static int REQUEST_CODE_SWITCH_COVER = 0x02;

	private String diaryId;

	private View contentView;
	private LongNoteCoverEntity coverEntity;

	public LongNoteCoverView(Context context) {
		super(context);
		initViews();
	}

	public LongNoteCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	protected void initViews() {
		contentView = inflate(getContext(), R.layout.long_note_conver_view, this);
		ButterKnife.inject(this);

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LongNoteNativePoint.getInstance().addCoverDiaryPoint(diaryId);
				switchConver();
			}
		});

		switchConver.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switchConver();
			}
		});
	}

	public void bindData(String diaryId, LongNoteCoverEntity entity) {
		this.diaryId = diaryId;
		coverEntity = entity;
		// A null entity, a null cover or an empty cover string all show the hint and hide both the
		// image and the switch icon.
		if (entity != null && entity.cover != null && !entity.cover.equals("")) {
			int originWidth = DeviceUtil.getScreenWidth(getContext()) - DeviceUtil.dip2px(20.0f);
			String imgUrl = DiaryUtils.getFullPath(entity.cover);
			// Local files are measured from the file itself and scaled to keep their aspect ratio;
			// a 1000x500 image at originWidth 700 gets height 700 / 1000 * 500 = 350.
			if (imgUrl.startsWith("file://")) {
				ImageSize size = ImageUtils.getImageSize(entity.cover);
				converImg.getLayoutParams().height = (int) ((originWidth + 0.0f)
						/ (size.getWidth() + 0.0f) * (size.getHeight()));
			} else
				converImg.getLayoutParams().height = DiaryUtils.getHeight(
						entity.cover, originWidth);

			YMTImageLoader.imageloader(imgUrl, converImg);
			// INVISIBLE rather than GONE keeps the hidden view's space in the layout.
			hintLayout.setVisibility(View.INVISIBLE);
			switchConver.setVisibility(View.VISIBLE);
			converImg.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.VISIBLE);
			switchConver.setVisibility(View.INVISIBLE);
			converImg.setVisibility(View.INVISIBLE);
		}
	}

	private void switchConver() {
		Intent intent = new Intent();
		intent.setClass(getContext(), PhotoAlbumActivity.class);
		// Starts the album with plain startActivity, passing a max count of 1 and the cover flag
		// through these extras.
		intent.putExtra("data://diary//mode", 1);
		intent.putExtra("data://diary//max//count", 1);
		intent.putExtra("data://diary//cover", true);
		getContext().startActivity(intent);
	}
}
