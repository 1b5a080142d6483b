/*
 * Runs the company-material step of seller registration. It shows stored certificates, lets the
 * user pick validity dates, card types and pictures, uploads each picture, and keeps a list of
 * CertificateEntity records for checkParams and getParams. Picture views are found by a string tag
 * equal to the file type, with 100 added for a card's back side; upload decodes that number and
 * UploadCallBack draws into the matching view. The certificates list is the state that bindData,
 * the upload callback and both window listeners all change through MaterialSetUtils. setAuthTypes
 * provides the card-type table that bindData, upload and getParams read.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.register.adapter.OtherCertificateAdater;
import com.mimevio.seller.reconstract.register.model.AuthTypeEntity;
import com.mimevio.seller.reconstract.register.model.CertificateEntity;
import com.mimevio.seller.reconstract.register.view.DatePickerWindow;
import com.mimevio.seller.reconstract.register.view.HorizontalLinearLayout;
import com.mimevio.seller.reconstract.register.view.MaterialTypeWindow;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地商营业材料
 * 
 */
public class CompanyMaterialController {

	/**
	 * These fields are filled by ButterKnife.inject in the constructor and stay null until then,
	 * so init has to run after it.
	 */
	@InjectView(R.id.loading_layout)
	View parentView;
	/** 营业开始时间 **/
	@InjectView(R.id.start_license_date_view)
	TextView startLicenseDateView;
	/** 营业结束时间 **/
	@InjectView(R.id.end_license_date_view)
	TextView endLicenseDateView;
	/** 材料 **/
	@InjectView(R.id.other_material_listview)
	HorizontalLinearLayout otherMaterialListView;
	/** 授权公司法人开关 */
	@InjectView(R.id.authorized_the_company_legal_representative_view)
	ToggleButton authorizedTheCompanyLegalRepresentativeView;

	/** 海外身份证布局 **/
	@InjectView(R.id.overseas_identity_card_layout)
	View overseasIdentityCardLayout;
	/** 海外身份证 **/
	@InjectView(R.id.overseas_identity_card_view)
	TextView overseasIdentityCardView;
	/** 海外身份证有效开始日期 **/
	@InjectView(R.id.start_identity_date_view)
	TextView startIdentityDateView;
	/** 海外身份证有效结束日期 **/
	@InjectView(R.id.end_identity_date_view)
	TextView endIdentityDateView;

	/** 海外居住证布局 **/
	@InjectView(R.id.overseas_place_layout)
	View overseasPlaceLayout;
	/** 海外居住证 **/
	@InjectView(R.id.overseas_place_view)
	TextView overseasPlaceView;

	private Activity mContext = null;

	private String mUserId = null;

	private DatePickerWindow datePickerWindow = null;
	private MaterialTypeWindow materialTypeWindow = null;

	/**
	 * certificates holds every material record, with pictures, dates and card type ids, and is
	 * what checkParams, getParams and upload() read. authTypes stays null until setAuthTypes is
	 * called.
	 */
	private List<CertificateEntity> certificates = null;
	private List<AuthTypeEntity> authTypes = null;

	private OtherCertificateAdater otherCertificateAdater = null;

	private UploadAuthFileController uploadAuthFileController = null;

	private LoadingDialog mLoadingDialog = null;

	public CompanyMaterialController(Activity context, String userId) {
		// Injection comes first because init gives otherMaterialListView its adapter.
		ButterKnife.inject(this, context);
		this.mContext = context;
		this.mUserId = userId;
		init();
	}

	private void init() {
		certificates = new ArrayList<CertificateEntity>();
		// The two listener fields at the bottom of the class are already set here, since field
		// initializers run before the constructor body.
		datePickerWindow = new DatePickerWindow(mContext, onDateListener);
		materialTypeWindow = new MaterialTypeWindow(mContext);
		materialTypeWindow.setOnInteractionListener(onInteractionListener);
		otherCertificateAdater = new OtherCertificateAdater(mContext);
		otherMaterialListView.setAdapter(otherCertificateAdater);
		otherCertificateAdater.setSourceData(certificates);

		uploadAuthFileController = new UploadAuthFileController(mUserId);

		// One dialog is reused for every upload. UploadCallBack shows it and dismisses it on
		// either outcome, and a touch outside cannot close it.
		mLoadingDialog = new LoadingDialog(mContext);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setText("上传中...");
	}

	/** 身份证明和营业执照有效日期 **/
	@OnClick({ R.id.start_identity_date_view, R.id.end_identity_date_view, R.id.start_license_date_view, R.id.end_license_date_view })
	public void pickerLicenseDate(View v) {
		datePickerWindow.show(v);
	}

	/** 图片 **/
	@OnClick({ R.id.personal_picture_imageview, R.id.overseas_identity_card_reverse_imageview, R.id.overseas_identity_card_front_imageview, R.id.overseas_place_imageview, R.id.overseas_company_license_imageview, R.id.bank_statement_imageview, R.id.legal_representative_identity_imageview, R.id.certificate_authorization_imageview })
	public void pickerPicture(View v) {
		SelectPictureUtils.selectPicture(mContext, true, Convert.toInteger(v.getTag()));
	}

	/** 海外身份证和海外居住证材料 **/
	@OnClick({ R.id.overseas_identity_card_view, R.id.overseas_place_view })
	public void pickerOverseasMaterial(View v) {
		// The initial 1 is always overwritten: the identity-card view gives type 1, and the only
		// other bound view, the residence view, gives 2.
		int materialType = 1;
		if (v.getId() == R.id.overseas_identity_card_view) {
			materialType = 1;
		} else {
			materialType = 2;
		}
		materialTypeWindow.show(v, materialType);
	}

	/** 绑定数据 **/
	public void bindData(List<CertificateEntity> list) {
		// A null list changes nothing. New entries are appended, and the loop walks the whole
		// list, so entries that were already there are redrawn as well.
		if (list != null) {
			certificates.addAll(list);
			ImageView imageView = null;
			for (CertificateEntity certificate : certificates) {
				int authType = certificate.VerifyFileType;
				String cardTypeNmae = MaterialSetUtils.getCardName(authTypes, certificate.CardTypeID);
				// Type 1 sets the card name, falling back to a default label when no name is
				// found, shows its layout and writes its dates. Type 2 does the same without
				// dates, and type 3 writes the license dates.
				if (authType == 1) {
					overseasIdentityCardView.setText(TextUtils.isEmpty(cardTypeNmae) ? "身份证明" : cardTypeNmae);
					overseasIdentityCardLayout.setVisibility(View.VISIBLE);
					// 身份证有效期
					startIdentityDateView.setText(certificate.ValidStartTime);
					endIdentityDateView.setText(certificate.ValidEndTime);
				} else if (authType == 2) {
					overseasPlaceView.setText(TextUtils.isEmpty(cardTypeNmae) ? "居住证明" : cardTypeNmae);
					overseasPlaceLayout.setVisibility(View.VISIBLE);
				} else if (authType == 3) {
					// 营业执照有效时间
					startLicenseDateView.setText(certificate.ValidStartTime);
					endLicenseDateView.setText(certificate.ValidEndTime);
				} else if (certificate.VerifyFileType == 7) {
					// 其它
					otherCertificateAdater.add(certificate);
					// Type 7 entries go to the extra-materials list and skip the image lookup
					// below.
					continue;
				}

				// A back-side picture uses tag type + 100; for example, the back of type 1 is tag
				// 101.
				if (certificate.IsCardBack) {
					authType = authType + 100;
				}

				imageView = (ImageView) parentView.findViewWithTag(String.valueOf(authType));
				if (imageView != null) {
					YMTImageLoader.imageloader(certificate.CardPicUrl, imageView);
				}

			}
		}
	}

	/** 选择图片 **/
	public void onActivityResult(int authType, Intent data) {
		// Only the first selected path is uploaded. A missing or empty result returns before the
		// loading dialog is shown.
		List<String> list = data.getStringArrayListExtra("select_result");
		if (list == null || list.isEmpty()) {
			return;
		}
		upload(list.get(0), authType);
	}

	/** 上传图片 **/
	public void upload(String path, int authType) {
		// The view is looked up with the full tag before the type is reduced, so back-side views
		// (100 and above) are still found.
		ImageView imageView = (ImageView) parentView.findViewWithTag(String.valueOf(authType));

		boolean isCardBack = false;
		if (authType >= 100) {
			isCardBack = true;
		}
		// Reduces the tag to the file type: 101 becomes type 1 with isCardBack true, and 3 stays
		// type 3 with isCardBack false.
		authType = authType % 100;

		// By default the card id comes from authTypes. A stored entry's own CardTypeID replaces it
		// unless that id is -1, which marks it as unset.
		int cardId = MaterialSetUtils.getCardId(authTypes, authType);

		CertificateEntity entity = MaterialSetUtils.queryEntity(certificates, authType, isCardBack);
		if (entity != null && entity.CardTypeID != -1) {
			cardId = entity.CardTypeID;
		}

		// A new entity is uploaded, and the list changes only in onSuccess. A failed upload
		// therefore leaves the earlier record as it was.
		CertificateEntity uploadEntity = new CertificateEntity(authType, isCardBack, path, cardId);
		uploadAuthFileController.upload(uploadEntity, new UploadCallBack(uploadEntity, imageView));
	}

	/** 重置imageview **/
	private void resetAuthImageView(int authType) {
		ImageView imageView = null;
		// The view found is cast, so any view with this tag must be an ImageView.
		View view = parentView.findViewWithTag(String.valueOf(authType));
		if (view != null) {
			imageView = (ImageView) view;
			YMTImageLoader.imageloader("drawable://2130839098", imageView);
		}
	}

	public List<CertificateEntity> getParams() {
		// Entries whose CardTypeID is still -1 get an id from authTypes by file type. The entries
		// are changed in place, and the same list is returned.
		for (CertificateEntity certificateEntity : certificates) {
			if (certificateEntity.CardTypeID == -1) {
				certificateEntity.CardTypeID = MaterialSetUtils.getCardId(authTypes, certificateEntity.VerifyFileType);
			}
		}
		return certificates;
	}

	public void upload() {
		uploadAuthFileController.upload(certificates);
	}

	/**
	 * Returns true right after showing a toast for the first missing item, and false only when
	 * every check passes. isExist is true for an absent entry or one with an empty picture URL, so
	 * each check fires when the item is missing.
	 */
	public boolean checkParams() {
		boolean flag = true;
		CertificateEntity entity = null;
		// 必填项校验
		entity = MaterialSetUtils.queryEntity(certificates, 0, false);
		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写个人近照！");
			return flag;
		}

		// Identity proof needs both sides: if both are missing one message is shown, otherwise the
		// front and then the back are checked.
		entity = MaterialSetUtils.queryEntity(certificates, 1, false);
		CertificateEntity temp = MaterialSetUtils.queryEntity(certificates, 1, true);
		if (isExist(entity) && isExist(temp)) {
			GlobalUtil.shortToast("请选择身份证明！");
			return flag;
		}

		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写身份证明正面！");
			return flag;
		}

		if (isExist(temp)) {
			GlobalUtil.shortToast("请填写身份证明反面！");
			return flag;
		}

		// The dates are read from the text views as shown on screen, not from the list.
		if (TextUtils.isEmpty(startIdentityDateView.getText().toString()) || TextUtils.isEmpty(endIdentityDateView.getText().toString())) {
			GlobalUtil.shortToast("请填写身份证明有效时间！");
			return flag;
		}

		entity = MaterialSetUtils.queryEntity(certificates, 2, false);
		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写居住证明！");
			return flag;
		}

		entity = MaterialSetUtils.queryEntity(certificates, 3, false);
		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写营业执照！");
			return flag;
		}

		if (TextUtils.isEmpty(startLicenseDateView.getText().toString()) || TextUtils.isEmpty(endLicenseDateView.getText().toString())) {
			GlobalUtil.shortToast("请填写营业执照有效时间！");
			return flag;
		}

		entity = MaterialSetUtils.queryEntity(certificates, 4, false);
		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写银行对账单！");
			return flag;
		}

		entity = MaterialSetUtils.queryEntity(certificates, 5, false);
		if (isExist(entity)) {
			GlobalUtil.shortToast("请填写公司法人信息！");
			return flag;
		}

		entity = MaterialSetUtils.queryEntity(certificates, 8, false);
		// The type 8 picture is required only while the toggle is off.
		if (!authorizedTheCompanyLegalRepresentativeView.isChecked() && isExist(entity)) {
			GlobalUtil.shortToast("请填写公司委托授权书！");
			return flag;
		}

		flag = false;
		return flag;
	}

	private boolean isExist(CertificateEntity entity) {
		return entity == null || TextUtils.isEmpty(entity.CardPicUrl);
	}

	/** 回调 **/
	public void setCallBack(DataCallBack callBack) {
		this.uploadAuthFileController.setCallBack(callBack);
	}

	/** 设置AuthTypes **/
	public void setAuthTypes(List<AuthTypeEntity> authTypes) {
		// bindData and upload look names and ids up in this table, so it needs to be set before
		// they are called.
		this.authTypes = authTypes;
		this.materialTypeWindow.setCardList(authTypes);
	}

	/**
	 * Each instance serves one picture upload and remembers the entity and the view it belongs to.
	 */
	class UploadCallBack extends DataCallBack {
		private CertificateEntity entity = null;
		private ImageView imageView = null;
		private String path = null;

		/**
		 * The loading dialog is shown as soon as the callback is built, which in upload happens
		 * right before the upload call. path keeps CardPicUrl for the preview shown on success.
		 */
		public UploadCallBack(CertificateEntity entity, ImageView imageView) {
			this.entity = entity;
			this.path = entity.CardPicUrl;
			this.imageView = imageView;

			// 显示窗体
			mLoadingDialog.show();
		}

		@Override
		public void onSuccess(Object data) {
			mLoadingDialog.dismiss();

			// Type 7 entries are appended, so each successful extra upload adds a new item. Other
			// types are merged into the list by insertOrUpdate and shown as a round preview of the
			// local file.
			if (entity.VerifyFileType == 7) {
				certificates.add(entity);
				otherCertificateAdater.add(entity);
			} else {
				YMTImageLoader.loaderRoundImage("file://" + path, imageView);
				MaterialSetUtils.insertOrUpdate(certificates, entity);
			}
		}

		@Override
		public void onFailed(String failMsg) {
			// The dialog is dismissed on failure as well, and certificates is left unchanged.
			mLoadingDialog.dismiss();
			GlobalUtil.shortToast(failMsg);
		}
	}

	/** 日期选择回调 **/
	private DatePickerWindow.OnGetDateListener onDateListener = new DatePickerWindow.OnGetDateListener() {

		@Override
		public void onGetDate(View v, String year, String month, String day) {
			String date = year + "." + month + "." + day;

			TextView dateView = (TextView) v;
			dateView.setText(date);

			// dateType 1 marks a start date and 0 an end date. For any other view id, both stay -1
			// and are passed on as -1.
			int authType = -1;
			int dateType = -1;

			switch (v.getId()) {
			case R.id.start_identity_date_view:
				authType = 1;
				dateType = 1;
				break;
			case R.id.end_identity_date_view:
				authType = 1;
				dateType = 0;
				break;
			case R.id.start_license_date_view:
				authType = 3;
				dateType = 1;
				break;
			case R.id.end_license_date_view:
				authType = 3;
				dateType = 0;
				break;
			}

			// The date is written to both the front and back entries of the type, so both sides
			// carry the same validity period.
			MaterialSetUtils.insertOrUpdateDate(certificates, authType, false, dateType, date);
			MaterialSetUtils.insertOrUpdateDate(certificates, authType, true, dateType, date);
		}
	};

	/** 海外认证方式回调 **/
	private OnInteractionListener<AuthTypeEntity> onInteractionListener = new OnInteractionListener<AuthTypeEntity>() {
		@Override
		public void onInteraction(AuthTypeEntity data) {
			// The current card id is read from the front entry. When the user picks a different
			// card type, the old picture is cleared and the stored card id is replaced.
			int cardId = MaterialSetUtils.queryCardId(certificates, data.VerifyFileType, false);
			if (cardId != data.CardTypeID) {
				resetAuthImageView(data.VerifyFileType);
				MaterialSetUtils.insertOrUpdate(certificates, data.VerifyFileType, data.CardTypeID);
			}

			// Type 1 also clears its back-side image, tagged type + 100. Every other type is
			// treated as the residence proof.
			if (data.VerifyFileType == 1) {
				overseasIdentityCardView.setText(data.CardTypeName);
				overseasIdentityCardLayout.setVisibility(View.VISIBLE);
				if (cardId != data.CardTypeID) {
					// 反面图片的tag为类型加100
					resetAuthImageView(data.VerifyFileType + 100);
				}
			} else {
				overseasPlaceView.setText(data.CardTypeName);
				overseasPlaceLayout.setVisibility(View.VISIBLE);
			}
		}
	};
}
