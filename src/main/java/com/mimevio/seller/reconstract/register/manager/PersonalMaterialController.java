/*
 * Drives a form for personal certificate material: it holds the certificate records collected on
 * screen, lets the user pick document types, validity dates and photos, and uploads photos through
 * UploadAuthFileController. The constructor binds views first, then init builds the date picker,
 * the type window, the upload controller and the loading dialog. Image views are found by tags
 * built from the file type, with 100 added for the back side; upload decodes that same tag, and a
 * successful upload writes the record into the shared certificates list. Card names, default card
 * ids and template visibility all come from authTypes, so these fall back to defaults until
 * setAuthTypes is called.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.register.model.AuthTypeEntity;
import com.mimevio.seller.reconstract.register.model.CertificateEntity;
import com.mimevio.seller.reconstract.register.view.DatePickerWindow;
import com.mimevio.seller.reconstract.register.view.MaterialTypeWindow;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.Convert;

import java.util.ArrayList;
import java.util.List;

public class PersonalMaterialController {
	private Activity mContext = null;
	@InjectView(R.id.loading_layout)
	View parentView;
	@InjectView(R.id.overseas_identity_card_layout)
	View overseasIdentityLayout;
	@InjectView(R.id.overseas_identity_card_view)
	TextView overseasIdentityCardView;
	@InjectView(R.id.start_identity_date_view)
	TextView startIdentityDateView;
	@InjectView(R.id.end_identity_date_view)
	TextView endIdentityDateView;
	@InjectView(R.id.overseas_place_layout)
	View overseasPlaceLayout;
	@InjectView(R.id.overseas_place_view)
	TextView overseasPlaceView;

	// 用户id
	private String mUserId = null;
	// 时间选择器
	private DatePickerWindow datePickerWindow = null;
	// 证件列表信息
	private List<CertificateEntity> certificates = null;
	// 证件类型 选择框
	private MaterialTypeWindow materialTypeWindow = null;

	/**
	 * Performs both single-photo uploads and the upload of the whole list, and receives the
	 * callback given to setCallBack.
	 */
	private UploadAuthFileController uploadAuthFileController = null;

	/**
	 * Document and card type options; null until setAuthTypes, and the MaterialSetUtils lookups on
	 * it accept null.
	 */
	private List<AuthTypeEntity> authTypes = null;

	private LoadingDialog mLoadingDialog = null;

	@InjectView(R.id.avatar_template)
	TextView avatarTemplate;
	@InjectView(R.id.id_template)
	TextView idTemplate;
	@InjectView(R.id.resident_template)
	TextView residentTemplate;

	/**
	 * Entries whose sample pictures the three template links open; avatarEntity is chosen in
	 * setAvatarTemplate, the other two when a type is picked.
	 */
	private AuthTypeEntity avatarEntity;
	private AuthTypeEntity idEntity;
	private AuthTypeEntity residentEntity;

	public PersonalMaterialController(Activity mContext, String userId) {
		super();
		// Binds the annotated fields and click handlers against the activity's views before any
		// handler can run.
		ButterKnife.inject(this, mContext);
		this.mContext = mContext;
		this.mUserId = userId;
		init();
	}

	private void init() {
		// Starts empty; bindData may replace it with the caller's list, which is then edited
		// directly instead of a copy.
		certificates = new ArrayList<CertificateEntity>();
		datePickerWindow = new DatePickerWindow(mContext, getDateListener);
		materialTypeWindow = new MaterialTypeWindow(mContext);
		materialTypeWindow.setOnInteractionListener(onAuthTypeListener);
		uploadAuthFileController = new UploadAuthFileController(mUserId);
		mLoadingDialog = new LoadingDialog(mContext);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setText("上传中...");
	}

	/**
	 * 证件日期选择
	 * 
	 * @param v
	 */
	@OnClick({ R.id.start_identity_date_view, R.id.end_identity_date_view })
	public void pickerLicenseDate(View v) {
		datePickerWindow.show(v);
	}

	private DatePickerWindow.OnGetDateListener getDateListener = new DatePickerWindow.OnGetDateListener() {

		@Override
		public void onGetDate(View v, String year, String month, String day) {
			String date = year + "." + month + "." + day;
			TextView textView = (TextView) v;
			textView.setText(date);
			// The start view gives dateType 1 and the end view 0; the date goes onto both the
			// front and back records of type 1, creating either if absent.
			int dateType = v.getId() == R.id.start_identity_date_view ? 1 : 0;
			MaterialSetUtils.insertOrUpdateDate(certificates, 1, false, dateType, date);
			MaterialSetUtils.insertOrUpdateDate(certificates, 1, true, dateType, date);
		}
	};

	/**
	 * 选择图片
	 * 
	 * @param v
	 */
	@OnClick({ R.id.personal_picture_imageview,
		R.id.overseas_identity_card_reverse_imageview,
		R.id.overseas_identity_card_front_imageview,
		R.id.overseas_place_imageview })
	public void pickerPicture(View v) {
		// The clicked view's tag, the same file-type code used with findViewWithTag, is passed on
		// as an integer.
		SelectPictureUtils.selectPicture(mContext, true, Convert.toInteger(v.getTag()));
	}

	/**
	 * 选择身份证明或居住证明类型
	 * 
	 * @param v
	 */
	@OnClick({ R.id.overseas_identity_card_view, R.id.overseas_place_view })
	public void pickerOverseasMaterial(View v) {
		// The identity view opens the type window for file type 1 and the place view for type 2.
		int materialType = v.getId() == R.id.overseas_identity_card_view ? 1 : 2;
		materialTypeWindow.show(v, materialType);
	}

	// 证件类型回调
	private OnInteractionListener<AuthTypeEntity> onAuthTypeListener = new OnInteractionListener<AuthTypeEntity>() {

		@Override
		public void onInteraction(AuthTypeEntity data) {
			// Compares with the front record's current card id, -1 when there is none; only a real
			// change resets the picture slot and the records' card type.
			int tmpCardId = MaterialSetUtils.queryCardId(certificates, data.VerifyFileType, false);
			if (tmpCardId != data.CardTypeID) {
				resetAuthImageView(data.VerifyFileType);
				MaterialSetUtils.insertOrUpdate(certificates, data.VerifyFileType, data.CardTypeID);
			}
			if (data.VerifyFileType == 1) {
				overseasIdentityCardView.setText(data.CardTypeName);
				overseasIdentityLayout.setVisibility(View.VISIBLE);
				if (tmpCardId != data.CardTypeID) {
					// Type 1 also has a back image tagged 101, which is reset as well.
					resetAuthImageView(data.VerifyFileType + 100);
				}
				idEntity=data;
				setIdTemplate();
			} else {
				overseasPlaceView.setText(data.CardTypeName);
				overseasPlaceLayout.setVisibility(View.VISIBLE);
				residentEntity=data;
				setResidentTemplate();
			}
		}
	};

	@OnClick(R.id.avatar_template)
	public void avatarTemplate(View view){
		// Does nothing when the entry is unset or has no template pictures; otherwise browsing
		// starts at the first picture.
		if (avatarEntity==null||avatarEntity.getTemplateUrls().isEmpty()){
			return;
		}
		BrowsePicturesActivity.open(mContext, avatarEntity.getTemplateUrls(), 0, view);
	}
	@OnClick(R.id.id_template)
	public void idTemplate(View view){
		if (idEntity==null||idEntity.getTemplateUrls().isEmpty()){
			return;
		}
		BrowsePicturesActivity.open(mContext, idEntity.getTemplateUrls(), 0, view);
	}
	@OnClick(R.id.resident_template)
	public void residentTemplate(View view){
		if (residentEntity==null||residentEntity.getTemplateUrls().isEmpty()){
			return;
		}
		BrowsePicturesActivity.open(mContext, residentEntity.getTemplateUrls(), 0, view);
	}

	/**
	 * 绑定数据
	 * 
	 * @param list
	 */
	public void bindData(List<CertificateEntity> list) {
		// A null list keeps the current records.
		if (list == null) {
			return;
		}
		certificates = list;
		for (CertificateEntity entity : certificates) {
			int type = entity.VerifyFileType;
			String name = MaterialSetUtils.getCardName(authTypes, entity.CardTypeID);
			if (type == 1) {
				// Falls back to a fixed label when the card id has no name, which is also the case
				// while authTypes is null.
				overseasIdentityCardView.setText(TextUtils.isEmpty(name) ? "身份证明" : name);
				startIdentityDateView.setText(entity.ValidStartTime);
				endIdentityDateView.setText(entity.ValidEndTime);
				overseasIdentityLayout.setVisibility(View.VISIBLE);
			} else if (type == 2) {
				overseasPlaceView.setText(TextUtils.isEmpty(name) ? "居住证明" : name);
				overseasPlaceLayout.setVisibility(View.VISIBLE);
			}
			// Back records use tag type+100, so the back of type 1 loads into the view tagged 101.
			if (entity.IsCardBack) {
				type += 100;
			}
			View view = parentView.findViewWithTag(String.valueOf(type));
			if (null != view) {
				YMTImageLoader.imageloader(entity.CardPicUrl, (ImageView) view);
			}
		}

	}

	public void onActivityResult(int authType, Intent data) {
		// Only the first selected path is uploaded; a null or empty result does nothing.
		List<String> result = data.getStringArrayListExtra("select_result");
		if (null != result && !result.isEmpty()) {
			upload(result.get(0), authType);
		}
	}

	public void upload(String path, int type) {
		ImageView imageView = (ImageView) parentView.findViewWithTag(String.valueOf(type));
		// Decodes the tag code: 101 gives the back of type 1, 2 gives the front of type 2.
		boolean isreverse = type >= 100;
		int verifyFileType = type % 100;
		int cardId = MaterialSetUtils.getCardId(authTypes, verifyFileType);
		CertificateEntity entity = MaterialSetUtils.queryEntity(certificates, verifyFileType, isreverse);
		// The default card id for the file type is kept unless an existing record already has one
		// other than -1.
		if (null != entity && entity.CardTypeID != -1) {
			cardId = entity.CardTypeID;
		}
		// A fresh record carrying the local path is uploaded; certificates changes only when the
		// callback reports success.
		entity = new CertificateEntity(verifyFileType, isreverse, path, cardId);
		uploadAuthFileController.upload(entity, new UploadCallBack(entity, imageView));
	}

	/**
	 * 重置 图片控件
	 * 
	 * @param type
	 */
	private void resetAuthImageView(int type) {
		View view = parentView.findViewWithTag(String.valueOf(type));
		if (null != view) {
			ImageView imageView = (ImageView) view;
			// Shows a fixed drawable resource in place of the old picture.
			YMTImageLoader.imageloader("drawable://2130839098", imageView);
		}
	}

	public List<CertificateEntity> getParams() {
		// Fills unset card ids from authTypes, changing the live list that is then returned.
		for (CertificateEntity entity : certificates) {
			if (entity.CardTypeID == -1) {
				entity.CardTypeID = MaterialSetUtils.getCardId(authTypes, entity.VerifyFileType);
			}
		}
		return certificates;
	}

	public void upload() {
		uploadAuthFileController.upload(certificates);
	}

	/**
	 * 检查 输入 照片是否完整
	 * 
	 * @return
	 */
	public boolean checkParams() {
		// Returns true after showing a toast for the first missing item, so false means every
		// check passed; checked in order are file type 0, type 1 both sides, the dates, then the
		// front of type 2.
		CertificateEntity tempEntity = null;
		// 检查个人近照
		tempEntity = MaterialSetUtils.queryEntity(certificates, 0, false);
		if (isExist(tempEntity)) {
			GlobalUtil.shortToast("请填写个人近照！");
			return true;
		}
		// 检查 身份证
		tempEntity = MaterialSetUtils.queryEntity(certificates, 1, false);
		CertificateEntity temp2 = MaterialSetUtils.queryEntity(certificates, 1, true);
		// Both sides missing reads as no identity type chosen yet, which takes priority over the
		// per-side messages.
		if (isExist(tempEntity) && isExist(temp2)) {
			GlobalUtil.shortToast("请选择身份证明！");
			return true;
		}
		if (isExist(tempEntity)) {
			GlobalUtil.shortToast("请填写身份证明正面！");
			return true;
		}
		tempEntity = MaterialSetUtils.queryEntity(certificates, 1, true);
		if (isExist(tempEntity)) {
			GlobalUtil.shortToast("请填写身份证明反面！");
			return true;
		}

		// The dates are read from the text views, not from the records.
		if (TextUtils.isEmpty(startIdentityDateView.getText().toString()) || TextUtils.isEmpty(endIdentityDateView.getText().toString())) {
			GlobalUtil.shortToast("请填写身份证有效时间！");
			return true;
		}

		// 检查 居住证明
		tempEntity = MaterialSetUtils.queryEntity(certificates, 2, false);
		if (isExist(tempEntity)) {
			GlobalUtil.shortToast("请填写居住证明！");
			return true;
		}
		return false;
	}

	/**
	 * 信息是否缺失
	 * 
	 * @param entity
	 * @return
	 */
	private boolean isExist(CertificateEntity entity) {
		// True when the record is absent or has no picture URL, so true means the item is missing.
		return null == entity || TextUtils.isEmpty(entity.CardPicUrl);
	}

	public void setCallBack(DataCallBack callBack) {
		uploadAuthFileController.setCallBack(callBack);
	}

	public void setAuthTypes(List<AuthTypeEntity> authTypes) {
		this.authTypes = authTypes;
		materialTypeWindow.setCardList(authTypes);
		setAvatarTemplate();
	}

	public void setAvatarTemplate() {
		if (null != authTypes&&!authTypes.isEmpty()) {
			for (AuthTypeEntity entity : authTypes) {
				// With several entries holding this card id, the last one in the list wins.
				if (entity.CardTypeID == 108) {
					avatarEntity = entity;
				}
			}
			// The template link is hidden when no entry matched or it has no template pictures.
			avatarTemplate.setVisibility(avatarEntity==null||avatarEntity.getTemplateUrls().isEmpty()?View.GONE:View.VISIBLE);
		}
	}
	public void setIdTemplate(){
		if (null != authTypes&&!authTypes.isEmpty()) {
			// Visibility stays as it is while authTypes is null or empty.
			idTemplate.setVisibility(idEntity==null||idEntity.getTemplateUrls().isEmpty()?View.GONE:View.VISIBLE);
		}
	}
	public void setResidentTemplate(){
		if (null != authTypes&&!authTypes.isEmpty()) {
			residentTemplate.setVisibility(residentEntity==null||residentEntity.getTemplateUrls().isEmpty()?View.GONE:View.VISIBLE);
		}
	}

	/**
	 * 上传回调
	 */
	class UploadCallBack extends DataCallBack {

		private CertificateEntity entity = null;
		private ImageView imageView = null;
		private String path = null;

		public UploadCallBack(CertificateEntity entity, ImageView imageView) {
			super();
			this.entity = entity;
			this.path = entity.CardPicUrl;
			this.imageView = imageView;
			// Every upload shows the dialog here, and both success and failure dismiss it.
			mLoadingDialog.show();
		}

		@Override
		public void onSuccess(Object data) {
			mLoadingDialog.dismiss();
			YMTImageLoader.loaderRoundImage("file://" + path, imageView);
			// Merges into certificates, updating an existing record with the same type and side,
			// or adding this one.
			MaterialSetUtils.insertOrUpdate(certificates, entity);
		}

		@Override
		public void onFailed(String failMsg) {
			mLoadingDialog.dismiss();
			// On failure, certificates and the image view stay unchanged.
			GlobalUtil.shortToast(failMsg);
		}
	}
}
