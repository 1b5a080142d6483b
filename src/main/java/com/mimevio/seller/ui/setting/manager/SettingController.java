/*
 * Static helpers for the settings screens: they show a cache-clear dialog and bottom popups, start
 * the camera, album picker and the bind, register, audit and phone-verify screens, encrypt
 * strings, check password strength and update shop setting entities in place. All popups share one
 * static BottomPopWindow, and the avatar and background listeners read the static mContext, so
 * showPopwindows must run before those listeners fire. A newer popup replaces the reference that
 * an older one's listener would dismiss. Logoff goes through CommonRequest; the entity helpers
 * only change the objects passed in.
 */
package com.mimevio.seller.ui.setting.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.mimevio.seller.Constants;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.register.ui.RegisterAuthActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterEmailActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.setting.activity.BindSuccessActivity;
import com.mimevio.seller.ui.setting.activity.MobileVerifyActivity;
import com.mimevio.seller.ui.setting.activity.SmsMobileVerifyActivity;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity;
import com.mimevio.seller.util.DesUtils;
import com.mimevio.seller.util.FileUtil;
import com.mimevio.seller.util.ImageUtils;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.BottomPopWindow;
import com.tortanix.framework.utils.UmentEventUtil;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingController {
	/**
	 * Holds the last popup built by any show method; the click listeners and the logoff callbacks
	 * dismiss whatever this holds at that moment.
	 */
	private static BottomPopWindow bpw = null;
	/**
	 * Set by showPopwindows and used by bgClick and avertClick to log events and start activities.
	 */
	public static Activity mContext = null;
	/**
	 * Output file of the last background photo started with the camera, still held after the
	 * camera activity is launched.
	 */
	public static String path = null;
	public static final int REQUEST_CODE_BG = 803;
	
	/**
	 * Shows a confirm dialog; only CONFIRM deletes the Constants.PATH_ROOT tree and then reports 0
	 * to callable, while any other click leaves both the files and the callback untouched.
	 */
	public static void clearCache(final Context context, final OnInteractionListener callable) {
		MimevioDialog.createBuilder(context, 0)
				.setMessage(context.getString(R.string.home_self_cache_msg))
				.setListener(new MimevioDialog.Listener() {
					@Override
					public void onClick(View v, MimevioDialog.ClickType clickType) {
						if (clickType == MimevioDialog.ClickType.CONFIRM) {
							File file = new File(Constants.PATH_ROOT);
							FileUtil.deleteFile(file);
							callable.onInteraction(0);
						}
					}
				}).show();
	}
	
	/**
	 * 更换背景和头像弹框
	 */
	public static void showPopwindows(Activity context, boolean isAvert, View showView){
		// Stored before the popup is built, because the listeners read it only later when a button
		// is clicked.
		mContext = context;
		if(isAvert){
			bpw = new BottomPopWindow(context, new avertClick());
			bpw.getTitleView().setVisibility(View.VISIBLE);
			bpw.getTitle().setText("更换头像");
		}else{
			bpw = new BottomPopWindow(context, new bgClick());
			bpw.getTitleView().setVisibility(View.VISIBLE);
			bpw.getTitle().setText("更换背景");
		}
		bpw.showAtLocation(showView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * 登出弹出框
	 */
	public static void showLogoffPop(Activity ct, View view){
		// Reuses the popup's camera button as the confirm button and hides the photo button, so
		// only confirm and cancel reach logoffClick.
		bpw = new BottomPopWindow(ct, new logoffClick(ct));
		bpw.getBtn_Photo().setVisibility(View.GONE);
		bpw.getBtn_Camera().setText("确认");
		bpw.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	public static class logoffClick implements View.OnClickListener{
		/**
		 * Own field that hides the outer static mContext, so logoff does not depend on
		 * showPopwindows having been called.
		 */
		public Activity mContext = null;
		public logoffClick(Activity ct){
			mContext = ct;
		}
		
		@Override
		public void onClick(View v) {
			// Dismissing before the switch closes the popup for every button; the second dismiss
			// under cancel repeats it.
			bpw.dismiss();
			switch(v.getId()){
			case R.id.id_camera:
				//退出确定
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_QUIT_CONFIRM_F_SETTINGS_CLICK);
				// Logoff itself runs asynchronously; this click only starts it.
				doLogOff(mContext);
				break;
			case R.id.id_cancel:
				//退出取消
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_QUIT_CANCEL_F_SETTINGS_CLICK);
				bpw.dismiss();
				break;
			}
		}
		
	}
	
	//点击我的背景事件
	public static class bgClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			bpw.dismiss();
			switch(v.getId()){
			case R.id.id_camera:
				//背景拍照
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_TAKEPIC_F_BACKGROUND_CLICK);
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// File name is the current time in milliseconds plus .jpg under the image root, so
				// each shot gets a new name; path keeps it after this method returns.
				path = MsgUtils.getImageRootPath() + String.valueOf(System.currentTimeMillis()) + ".jpg";
				Uri uri = Uri.fromFile(new File(path));
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				// Request code 245 tags this camera result in the activity's onActivityResult.
				mContext.startActivityForResult(openCameraIntent, 245);
				break;
			case R.id.id_photo:
				//背景我的相册背景
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_ALBUM_F_BACKGROUND_CLICK);
				SelectPictureUtils.selectPicture(mContext);
				break;
			case R.id.id_cancel:
				//背景取消
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_CANCEL_F_BACKGROUND_CLICK);
				bpw.dismiss();
				break;
			}
		}
	}
	
	//我的头像
	public static class avertClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			bpw.dismiss();
			switch(v.getId()){
			// Camera and album both go through shared helpers here, unlike bgClick, which builds
			// its own camera intent.
			case R.id.id_camera:
				//头像拍照
				ImageUtils.getFromCamara(mContext);
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_TAKEPIC_F_ICON_CLICK);
				break;
			case R.id.id_photo:
				//头像相册背景
				SelectPictureUtils.selectPicture(mContext);
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_ALBUM_F_ICON_CLICK);
				break;
			case R.id.id_cancel:
				//头像取消
				UmentEventUtil.onEvent(mContext,UmengEventType.S_BTN_CANCEL_F_ICON_CLICK);
				bpw.dismiss();
				break;
			}
		}
	}
	
	//登出事件
	public static void doLogOff(Activity mContext){
		// Success and error both only close the popup if one is still held; no other step follows
		// here.
		CommonRequest.cancelAuthorize(mContext, new ResultCallback<Object>() {
			@Override
			public void onSuccess(Object model) {
				if(bpw != null)
					bpw.dismiss();
			}
			
			@Override
			public void onError(String errorMsg) {
				if(bpw != null)
					bpw.dismiss();
			}
		});
		
	}
	
	public static void openBindEmail(Activity context, String bind_success){
		Intent intent = new Intent(context, BindSuccessActivity.class);
		Bundle buddle = new Bundle();
		buddle.putString("bind_success", bind_success);
		// BindSuccessActivity gets this nested bundle under trans_buddle_data; VerifyType 2 marks
		// email here and 1 marks phone in openBindPhone.
		buddle.putInt("VerifyType", 2);//2:邮箱绑定成功
		intent.putExtra("trans_buddle_data", buddle);
		context.startActivity(intent);
	}
	
	public static void openBindPhone(Activity context, String bind_Mobile){
		Intent intent = new Intent(context, BindSuccessActivity.class);
		Bundle buddle = new Bundle();
		buddle.putString("bind_success", bind_Mobile);
		buddle.putInt("VerifyType", 1);//1:手机绑定成功
		intent.putExtra("trans_buddle_data", buddle);
		context.startActivity(intent);
	}
	
	public static void openRegEmail(Activity context){
		Intent intent = new Intent(context, RegisterEmailActivity.class);
		intent.putExtra("data://EMAIL", AccountService.getInstance().getEmail());
		intent.putExtra("data://MOBILE", AccountService.getInstance().getPhone());
		intent.putExtra("data://USER_ID", AccountService.getInstance().getUserId());
		intent.putExtra("data://ACCESS_TOKEN", AccountService.getInstance().getAccessToken());
		context.startActivity(intent);
	}
	
	/**
	 * Identity verification of a seller not yet active: the registration audit page of the account.
	 */
	public static void openOversea(Activity context, String userId, String countryPhoneCode, String lastUpdateTime){
		Bundle bundle = new Bundle();
		bundle.putString("data://USER_ID", userId);
		bundle.putString("data://ACCESS_TOKEN", AccountService.getInstance().getAccessToken());
		UserInfoEntity info = AccountService.getInstance().getUserinfo();
		// Category falls back to 1 when no user info or no seller info is loaded, otherwise it is
		// the seller's AuthType.
		bundle.putInt("data://CATEGORY", info == null || info.SellerInfo == null ? 1 : info.SellerInfo.AuthType);
		RegisterAuthActivity.open(context, bundle);
	}
	
	public static void openVerPhone(Activity context, boolean isLoginBind, UserInfoEntity userInfoEntity){
		// A null entity starts nothing.
		if (userInfoEntity != null) {
			Intent intent;
			// Domestic accounts go to SMS verification, all other accounts to
			// MobileVerifyActivity.
			if (userInfoEntity.CurrentAccountInfo.IsDomestic) {
				intent = new Intent(context, SmsMobileVerifyActivity.class);
			} else {
				//如果是国际用户, 还是走老版手机验证
				intent = new Intent(context, MobileVerifyActivity.class);
			}
			Bundle transdata=new Bundle();
			transdata.putBoolean("register_login_bind", isLoginBind);
			transdata.putSerializable("user_info", userInfoEntity);
			intent.putExtras(transdata);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns the trimmed DES output; if encryption throws, the exception is dropped and an empty
	 * string is returned.
	 */
	public static String getEncodeString(String content){
		String retString = "";
		try {
			retString = DesUtils.encrypt(content, "KEY_HERE", "IV__HERE");
		} catch (Exception e) {

		}
		return retString.trim();
	}

	public static boolean checkPassword(String psw) {
		// Each lookahead rejects a password made only of characters from one or two of the groups
		// digits, lowercase, uppercase and non-word, so at least three groups are needed; e.g.
		// abc123 fails and Abc123 passes, and an empty string fails the final +.
		String regStr = "^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![0-9\\W]+$)(?![a-z\\W]+$)(?![a-zA-Z]+$)(?![A-Z\\W]+$)[a-zA-Z0-9\\W_]+$";
		Pattern p = Pattern.compile(regStr);
		Matcher m = p.matcher(psw);
		return m.matches();
	}

	public static void updateShopModuleData(ShopSettingEntity data, int type, boolean SwitchValue) {
		// Every module with a matching SwitchType is updated, so duplicates all change; with no
		// match, data stays as it was.
		for(ShopSettingEntity.ModuleSwitch ms : data.Modules) {
			if(ms.SwitchType == type) {
				ms.SwitchValue = SwitchValue;
			}
		}
	}

	public static void clearShopShareCouponStatus(ShopSettingEntity data) {
		// Null data or a null or empty list does nothing; otherwise every coupon is unmarked.
		if(data != null && data.CouponList != null && !data.CouponList.isEmpty()) {
			for(ShopSettingEntity.CouponModel cm : data.CouponList) {
				cm.IsCurrentSet = false;
			}
		}
	}

	public static void setShopShareCouponStatus(ShopSettingEntity data, ShopSettingEntity.CouponModel cm) {
		if(data != null && data.CouponList != null && !data.CouponList.isEmpty()) {
			for(ShopSettingEntity.CouponModel m : data.CouponList) {
				// Marks exactly the coupons whose CouponCfgID equals that of cm and unmarks the
				// rest, e.g. IDs A, B, A with cm A give true, false, true.
				m.IsCurrentSet = m.CouponCfgID.equals(cm.CouponCfgID);
			}
		}
	}
}
