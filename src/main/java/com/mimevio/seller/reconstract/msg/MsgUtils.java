/*
 * Static helpers for the messaging screens: they format times, prices and durations for display,
 * launch chat, comment, service and web screens through Intents, and build or parse tagged chat
 * message bodies and JSON attachment packages. Image messages travel as "[img]" + path + "#WxH" +
 * "[/img]"; revitionImageSize writes that form, and getPath and getImageSize(String) read it back,
 * so all three must agree on the "#" and "x" separators. Product chats first go through
 * correctProductPrice, which fetches fresh price ranges and patches the ChatProduct objects in
 * place before the private openChat serializes them into the Intent. Order data is passed through
 * buildOrderData before it is sent as a card or as a chat extra.
 */
package com.mimevio.seller.reconstract.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.mimevio.seller.Constants;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.ServiceEntity;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.CallHandler;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.msg.activity.AMActivity;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.activity.CommentDynamicDetailActivity;
import com.mimevio.seller.reconstract.msg.activity.CommentProductDetailActivity;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;
import com.mimevio.seller.reconstract.msg.controller.ChatSegments;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.Attach;
import com.mimevio.seller.reconstract.msg.model.ChatItem;
import com.mimevio.seller.reconstract.msg.model.ChatProductPriceModel;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.OldOrderData;
import com.mimevio.seller.reconstract.msg.model.ProductPriceRange;
import com.mimevio.seller.reconstract.order.PriceUtils;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.util.DensityHelper;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.Convert;
import com.tortanix.framework.utils.SharedUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 消息模块帮助类
 */
public class MsgUtils {

	/**
	 * Tag pair around file message bodies. isFileContent needs both tags, the prefix at the start
	 * and the postfix at the end, to treat a message as a file.
	 */
	private final static String FILE_CONTENT_URI_PREFIX="[file]";
	private final static String FILE_CONTENT_URI_POSTFIX="[/file]";

	/**
	 * Tag pair around image message bodies. getPath removes both tags and isImageContent needs
	 * both of them to be present.
	 */
	public static final String IMAGE_CONTENT_URI_PREFIX = "[img]";
	public static final String IMAGE_CONTENT_URI_POSTFIX = "[/img]";

	/**
	 * Tag pair around score message bodies. isScoreContent checks for it, but getChatContent does
	 * not give score messages a replacement preview.
	 */
	public static final String SCORE_CONTENT_URI_PREFIX = "[CSIMScore]";
	public static final String SCORE_CONTENT_URI_POSTFIX = "[/CSIMScore]";

	public static final String VIDEO_CONTENT_URI_PREFIX = "[video]";
	public static final String VIDEO_CONTENT_URI_POSTFIX = "[/video]";


	/**
	 * 设置背景
	 */
	public static void setBackground(View view, Drawable drawable) {
		// Saves the padding first, because setting a background drawable can replace the view's
		// padding with the drawable's own padding. The saved values are restored at the end.
		int left = view.getPaddingLeft();
		int right = view.getPaddingRight();
		int top = view.getPaddingTop();
		int bottom = view.getPaddingBottom();
		// setBackground exists only from API 16 (JELLY_BEAN). Older devices use the deprecated
		// setBackgroundDrawable, which does the same thing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}

		view.setPadding(left, top, right, bottom);
	}

	/**
	 * 获取设置好边界的图片
	 */
	public static Drawable getCompoundDrawable(@NonNull Context mContext, @DrawableRes int resId) {
		// Uses a scale of 1, so the bounds equal the drawable's minimum size.
		return getCompoundDrawable(mContext, resId, 1f);
	}

	/**
	 * 获取设置好边界的图片，按比例缩放
	 */
	public static Drawable getCompoundDrawable(@NonNull Context mContext, @DrawableRes int resId, float scale) {
		Drawable nickDrawable = mContext.getResources().getDrawable(resId);
		// Compound drawables are only drawn once their bounds are set. For example, a 40x40
		// drawable with a scale of 0.5 gets bounds of 0,0,20,20. The int cast truncates any
		// fraction.
		nickDrawable.setBounds(
				0,
				0,
				(int) (nickDrawable.getMinimumWidth() * scale),
				(int) (nickDrawable.getMinimumHeight() * scale));
		return nickDrawable;
	}

	/**
	 * 格式化价格
	 */
	public static void formatPriceSpannable(Context ctx, String price, TextView priceLable) {
		// The 18dp value is converted to pixels for the current screen before PriceUtils uses it
		// as the size.
		PriceUtils.formatPriceSpannable(DensityHelper.dip2px(ctx, 18), price, priceLable);
	}

	/**
	 * 格式化价格
	 */
	public static String formatMoney(double moneyAmount) {
		// Always gives two decimals: 3.5 becomes "3.50" and 2 becomes "2.00".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(moneyAmount);
	}

	/**
	 * 格式化价格
	 */
	public static String formatMoney(String moneyAmount) {

		try {
			// If the text does not parse as a double, the exception is caught and the input string
			// is returned unchanged. For example, "abc" stays "abc".
			moneyAmount = formatMoney(Double.parseDouble(moneyAmount));
		} catch (Exception e) {
			e.fillInStackTrace();
		}
		return moneyAmount;
	}

	/**
	 * 隐藏动画
	 */
	public static void hideAnimation(Context context, View view) {
		// Does nothing if the view is already GONE, so calling it again does not replay the
		// slide-out animation.
		if (view.getVisibility() != View.GONE) {
			try {
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
				view.startAnimation(animation);
			} catch (Exception e) {
			}
			// The view is hidden right after the animation starts, and this also happens if the
			// animation failed to load, because that exception is swallowed.
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示动画
	 */
	public static void showAnimation(Context context, View view) {
		if (view.getVisibility() != View.VISIBLE) {
			// The view is made VISIBLE before the animation starts, so the slide-in is drawn. A
			// view that is already visible is left alone.
			view.setVisibility(View.VISIBLE);
			try {
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
				view.startAnimation(animation);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 评论时间规则： 显示优先级：高->低 <br>
	 * 1.60秒内： x秒前 <br>
	 * 2.60分钟内： x分钟前 <br>
	 * 3.8小时内： x小时前 <br>
	 * 4.(天)今天 昨天 x天前。<br>
	 * 5.(月)1-12 每年12个月 <br>
	 * 6.所有之前的时间 2014-02-12 <br>
	 */
	public static String formatCommentDate(long time) {
		// "Now" comes from MimevioTime rather than the device clock, and the same value is used
		// both for the offset and for the calendar-day checks.
		Calendar currentCalendar = new GregorianCalendar();
		long currentTime = MimevioTime.getCurrentTime();
		currentCalendar.setTimeInMillis(currentTime);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		int yearOfNow = currentCalendar.get(Calendar.YEAR);
		int dayOfNow = currentCalendar.get(Calendar.DAY_OF_YEAR);

		int yearOfc = calendar.get(Calendar.YEAR);
		int dayOfc = calendar.get(Calendar.DAY_OF_YEAR);

		String template = null;
		// Elapsed seconds, clamped to at least 1, so a time in the future or the same instant
		// shows as "1秒前". Example: 90 s gives "1分钟前", 5 h (18000 s) gives 18000/3600 = "5小时前", and
		// 9 h falls through to the day rules.
		long offset = Math.max(1, (currentTime - time) / 1000);

		if (offset <= 60) {
			template = offset + "秒前";
		} else if (offset <= 60 * 60) {
			template = offset / 60 + "分钟前";
		} else if (offset <= 60 * 60 * 8) {
			template = offset / 3600 + "小时前";
		}

		// A null template means more than 8 hours have passed, so a date pattern is chosen and
		// then used to format the time.
		if (TextUtils.isEmpty(template)) {
			// The day checks compare DAY_OF_YEAR within the same YEAR only. A time on the last day
			// of the previous year therefore goes to "yyyy-MM-dd", not "昨天".
			if (yearOfc == yearOfNow && dayOfc == dayOfNow) {
				template = "今天 HH:mm";
			} else if (yearOfc == yearOfNow && dayOfc == dayOfNow - 1) {
				template = "昨天 HH:mm";
			} else if (yearOfc == yearOfNow && dayOfc == dayOfNow - 2) {
				template = "2天前 HH:mm";
			} else if (yearOfc == yearOfNow && dayOfc == dayOfNow - 3) {
				template = "3天前 HH:mm";
			} else if (yearOfc == yearOfNow) {
				template = "MM-dd HH:mm";
			} else
				template = "yyyy-MM-dd";

			SimpleDateFormat format = new SimpleDateFormat(template, Locale.CHINA);
			template = format.format(calendar.getTime());
		}
		return template;
	}

	/**
	 * 聊天日期显示规则 </br>
	 * 1.HH:mm </br>
	 * 2.昨天 HH:mm </br>
	 * 3.星期n HH:mm </br>
	 * 4.MM月dd日 HH:mm </br>
	 * 5.yyyy年MM月dd日 HH:mm </br>
	 */
	public static String formatChatTime(Calendar now, Calendar calendar) {
		// Both calendars are supplied by the caller, so "now" can be fixed for a whole list of
		// messages.
		int yearOfNow = now.get(Calendar.YEAR);
		int dayOfNow = now.get(Calendar.DAY_OF_YEAR);

		int yearOfc = calendar.get(Calendar.YEAR);
		int dayOfc = calendar.get(Calendar.DAY_OF_YEAR);
		String template = "yyyy年MM月dd日 HH:mm";

		if (yearOfc == yearOfNow && dayOfc == dayOfNow) {
			template = "HH:mm";
		} else if (yearOfc == yearOfNow && dayOfc == dayOfNow - 1) {
			template = "昨天 HH:mm";
		} else if (yearOfc == yearOfNow && now.get(Calendar.WEEK_OF_YEAR) == calendar.get(Calendar.WEEK_OF_YEAR)) {
			template = "E HH:mm";
		} else if (yearOfc == yearOfNow) {
			template = "MM月dd日 HH:mm";
		}
		SimpleDateFormat format = new SimpleDateFormat(template, Locale.CHINA);
		// Every "周" in the output is replaced by "星期", so a short weekday name built on "周" ends
		// up as "星期n".
		return format.format(calendar.getTime()).replace("周", "星期");
	}

	/**
	 * 晒单分享
	 */
	public static void openBaskOrder(Context context, String orderShowId) {
		if (!TextUtils.isEmpty(orderShowId)) {
			// The show id is appended directly to the share URL, followed by a fixed "&isSeller=1"
			// parameter. An empty id opens nothing.
			String url = URLConstants.getShareOrderWebInfoUrl() + orderShowId + "&isSeller=1";
			WebPageLoader.openWebPage(context, url);
		}
	}

	/**
	 * 打开评论详情：商品评论或动态评论，commentId 为要定位的评论（可为空）
	 */
	public static void openCommentDetail(Context context, int objectType, String objectId) {
		openCommentDetail(context, objectType, objectId, null);
	}

	public static void openCommentDetail(Context context, int objectType, String objectId, String commentId) {
		// Maps the object type to a detail screen. A type that matches neither PRODUCT nor DYNAMIC
		// gives null, and nothing is launched.
		Class<?> screen = objectType == CommentObjectType.PRODUCT.getKey() ? CommentProductDetailActivity.class
				: objectType == CommentObjectType.DYNAMIC.getKey() ? CommentDynamicDetailActivity.class : null;
		if (screen != null) {
			Intent intent = new Intent(context, screen);
			intent.putExtra("data://obj_id", objectId);
			// commentId may be null. The one-argument overload always passes null.
			intent.putExtra("data://comment_id", commentId);
			context.startActivity(intent);
		}
	}

	/**
	 * 回复一条评论时称呼的人：评论者；自己回复别人的评论则是被回复的人
	 */
	public static String getRelyUserName(CommentsEntity entity) {
		String name = entity.userName;
		// The reply target becomes the other party only when the current account wrote this
		// comment and the comment itself points to a real user (toUserId not empty and not "0").
		// Otherwise the comment author's name is used.
		if (!TextUtils.isEmpty(entity.userId) && entity.userId.equals(getAccount().getUserId())
				&& !TextUtils.isEmpty(entity.toUserId) && !"0".equals(entity.toUserId)) {
			name = entity.toUserName;
		}
		return name == null ? "" : name;
	}

	/**
	 * 直接跳转至消息界面
	 * 
	 * @param context
	 * @param toUserId
	 */
	public static void openChat(Context context, String toUserId) {
		openChat(context, toUserId, false, null);
	}

	/**
	 * 直接跳转至消息界面
	 * 
	 * @param context
	 * @param toUserId
	 * @param data
	 */
	public static void openChat(final Context context, final String toUserId, final OrderDataEntity data) {
		openChat(context, toUserId, false, data);
	}

	/**
	 *
	 * @Title: openChat
	 * @Description: 修正产品价格后发起聊天
	 * @param context
	 * @param toUserId
	 * @param data
	 * @return: void
	 */
	public static void openChat(final Context context, final String toUserId,final ChatProduct data) {
		// The chat screen opens only after the price request finishes, successfully or not, so the
		// product it serializes already carries the updated MinPrice and MaxPrice.
		correctProductPrice(toUserId,new CallHandler() {

			@Override
			public void handle() {
				openChat(context,toUserId,false,data);
			}

		},data);
	}

	/**
	 *
	 * @Title: shareProductToChat
	 * @Description: 修正产品价格后分享产品到聊天
	 * @param context
	 * @param toUserId
	 * @param data
	 * @return: void
	 */
	public static void shareProductToChat(final Context context,final String toUserId,final ChatProduct data){
		correctProductPrice(toUserId,new CallHandler() {
			@Override
			public void handle() {
				// Same flow as openChat with a ChatProduct, except that isFromShare is true, which
				// ChatActivity receives as "IS_FROM_SHARE".
				openChat(context,toUserId,true,data);
			}
		},data);
	}

	/**
	 *
	 * @Title: correctProductPrice
	 * @Description: 通过API获取最新的产品价格区间
	 * @param toUserId
	 * @param callHandler
	 * @param products
	 * @return: void
	 */
	public static void correctProductPrice(final String toUserId,final CallHandler callHandler,final ChatProduct... products){

		// The dialog is attached to whichever activity ActivityManager reports as current. Both
		// callbacks dismiss it before running the handler.
		final LoadingDialog loadingDialog = new LoadingDialog(ActivityManager.currentActivity());
		loadingDialog.show();

		Map<String,String> params = new HashMap<String,String>();
		params.put("ToUserId", toUserId);
		// Product ids are joined with ";". For example, ids "11" and "12" are sent as "11;12".
		params.put("ProductIds", TextUtils.join(";", getProductIds(products)));

		MimevioRequest.get("api/Product/GetProductSharingPriceList", params, new ResultCallback<ChatProductPriceModel>() {
			@Override
			public void onSuccess(ChatProductPriceModel data) {
				loadingDialog.dismiss();
				if(data != null){
					correctPriceRange(data.PriceList,products);
				}
				// The handler runs on success, even when data is null, and on error, so the
				// caller's follow-up action always happens. On error the products simply keep
				// their old prices.
				callHandler.handle();
			}

			@Override
			public void onError(String msg) {
				loadingDialog.dismiss();
				callHandler.handle();
			}

		});
	}

	/**
	 *
	 * @Title: getProductIds
	 * @Description: 提取所有产品的ID
	 * @param products
	 * @return
	 * @return: List<String>
	 */
	private static List<String> getProductIds(ChatProduct... products) {
		List<String> ids = new ArrayList<String>();
		// One id is added per product in argument order. A null product would throw here.
		for (ChatProduct product : products) {
			ids.add(product.productId);
		}
		return ids;
	}

	/**
	 *
	 * @Title: correctPriceRange
	 * @Description: 利用新获取的价格区间数据修正产品已拉取的价格数据
	 * @param priceRanges 从API获取的价格区间
	 * @param products
	 * @return: void
	 */
	private static void correctPriceRange(List<ProductPriceRange> priceRanges,ChatProduct... products){
		if(priceRanges != null && products != null){
			// Nested loop that matches by ProductId and overwrites MinPrice and MaxPrice on the
			// caller's ChatProduct objects. Products with no matching range keep their values.
			for (ProductPriceRange priceRange : priceRanges) {
				for (ChatProduct product : products) {
					if(priceRange.ProductId.equals(product.productId)){
						product.MinPrice = priceRange.MinPrice;
						product.MaxPrice = priceRange.MaxPrice;
					}
				}
			}
		}
	}


	/**
	 * 直接跳转至消息界面
	 *
	 * @param context
	 * @param toUserId
	 * @param data
	 */
	private static void openChat(final Context context, final String toUserId,final boolean isFromShare, Object data) {

		// Nothing happens when toUserId is empty, so no chat with an unknown contact is opened.
		if (!TextUtils.isEmpty(toUserId)) {
			Intent intent = new Intent(context, ChatActivity.class);
			intent.putExtra("data://curr_contact_id", toUserId);
			intent.putExtra("IS_FROM_SHARE", isFromShare);

			if (data != null) {
				// Default key for any data object. Only OrderDataEntity is switched to the order
				// key, and that object is passed through buildOrderData before it is serialized.
				String key = "data://curr_serial_product";
				if (data instanceof OrderDataEntity) {
					key = "data://curr_serial_order";
					//IOS订单转安卓订单数据
					data = buildOrderData((OrderDataEntity)data);
				} else if (data instanceof ChatProduct) {
					key = "data://curr_serial_product";
				}
				// Whatever data ends up here is sent as a JSON string, not as a Parcelable.
				// ChatActivity reads it back by key.
				intent.putExtra(key, JsonUtil.toJson(data));
			}

			context.startActivity(intent);
		}
	}

	/**
	 * IOS新订单转安卓新订单
	 *
	 * @param data
	 * @return
	 */
	public static OrderDataEntity buildOrderData(OrderDataEntity data) {
		// Round-trips the entity through JSON and works on the parsed object. It then sets the
		// expected payment to the receivable amount and derives the status text from status,
		// full-payment flag and platform.
		String orderJson = JsonUtil.toJson(data);
		OrderDataEntity orderDataItem = JsonUtil.fromJson(orderJson, OrderDataEntity.class);
		orderDataItem.ExpectedTotalPayAmount = orderDataItem.TotalReceivableAmount;
		orderDataItem.TradingStatusText = OrderUtils.getIOSOrderStatus(orderDataItem.TradingStatus,
				orderDataItem.PaidInFull, orderDataItem.Platform);
		data = orderDataItem;
		return data;
	}

	/**
	 * 将新订单(IOS同步)，转换为旧订单格式
	 *
	 * @param data
	 * @return
	 */
	public static String newOrder2OldOrder(String data) {
		// Parses the new-format order and copies its order-level fields into the old layout.
		// Product fields are taken only from the first product.
		OrderDataEntity newOrderData = JsonUtil.fromJson(data, OrderDataEntity.class);
		OldOrderData oldOrderData = new OldOrderData();
		oldOrderData.OrderId = newOrderData.OrderId;
		oldOrderData.ProductCount = newOrderData.TotalProductCount;
		oldOrderData.TradingStatus = newOrderData.TradingStatus;
		oldOrderData.PaidInFull = newOrderData.PaidInFull;
		oldOrderData.Platform = newOrderData.Platform;

		oldOrderData.PaidAmount = newOrderData.ExpectedTotalPayAmount;

		if (!newOrderData.getProducts().isEmpty()) {
			OrderProductEntity productEntity = newOrderData.getProducts().get(0);
			if (productEntity != null) {
				oldOrderData.Catalog = productEntity.Catalog;
				oldOrderData.FreeShipping = productEntity.FreeShipping;
				oldOrderData.TariffType = productEntity.TariffType;
				oldOrderData.ProductDes = productEntity.ProductTitle;
				oldOrderData.ProductPic = productEntity.ProductPic;
				oldOrderData.DistributionType = productEntity.LogisticsType;
				oldOrderData.ProductsNum = productEntity.ProductNum;
				// Set to true whenever a first product exists, whatever the actual product count
				// is.
				oldOrderData.IsMultiProduct = true;
				oldOrderData.PriceType = productEntity.PriceType;
				oldOrderData.ActuallyPrice = productEntity.ActuallyPrice;

				// Unit price times the order's TotalProductCount. For example, a price of 25 with
				// a count of 3 gives 75.
				oldOrderData.Price = productEntity.Price * oldOrderData.ProductCount;
			}
		}

		return JsonUtil.toJson(oldOrderData);
	}

	public static AccountService getAccount() {
		return AccountService.getInstance();
	}

	/**
	 * 获取本地磁盘真正的路径（去掉 file:// 前缀）
	 * 
	 * @param localFilePath
	 * @return
	 */
	public static String getRealPath(String localFilePath) {
		if (!TextUtils.isEmpty(localFilePath)) {
			return getPath(localFilePath).replace("file://", "");
		} else
			return localFilePath;
	}

	/**
	 * 获取去掉 [img] 的图片路径
	 * 
	 * @param filePath
	 * @return
	 */
	public static String getPath(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			// Removes both image tags wherever they appear in the string, not only at its ends.
			String path = filePath.replace(IMAGE_CONTENT_URI_PREFIX, "").replace(IMAGE_CONTENT_URI_POSTFIX, "");

			// 不是网络图片
			if (!path.startsWith("http://") && !path.startsWith("https://")) {
				// For local paths, everything from the last "#" on is dropped, which removes the
				// "#WxH" suffix added by revitionImageSize. http and https URLs keep their "#"
				// text.
				int lastIndex = path.lastIndexOf('#');
				if (lastIndex != -1) {
					path = path.substring(0, lastIndex);
				}
			}

			return path;
		} else {
			return filePath;
		}
	}

	/**
	 * 修正图片大小
	 *
	 * @param path
	 */
	public static String revitionImageSize(String path) {
		if (!TextUtils.isEmpty(path)) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Reads only the image dimensions without decoding pixels. If decoding fails, outWidth
			// and outHeight stay at -1, which getImageSize(int,int) passes through as -1x-1.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);

			ImageSize imageSize = getImageSize(opts.outWidth, opts.outHeight);
			if (!path.startsWith("http://") && !path.startsWith("https://")) {
				path = ImageDownloader.Scheme.FILE.wrap(path);
			}
			path = IMAGE_CONTENT_URI_PREFIX + path + "#" + imageSize.getWidth() + "x" + imageSize.getHeight()
					+ IMAGE_CONTENT_URI_POSTFIX;
			opts.inJustDecodeBounds = false;
		}
		return path;
	}

	/**
	 * 获取图片大小时，需要限制的宽高
	 * 
	 * @return
	 */
	public static ImageSize getImageSizeBorder() {
		// Screen width in pixels. Both limits are derived from it: for a 1080px screen the width
		// limit is 432 and the height limit is 540.
		int screenWidth = DeviceUtil.getScreenWidth(MimevioApplication.instance());

		// 宽度为屏幕宽度的40%，高度为屏幕宽度的50%
		float factor = 0.4f;
		float factor_ = 0.5f;

		return new ImageSize((int) (screenWidth * factor), (int) (screenWidth * factor_));
	}

	/**
	 * 获取合适尺寸
	 *
	 * @return
	 */
	public static ImageSize getImageSize(int width, int height) {
		// 换算出合适的图片尺寸
		float factor = 1f;

		ImageSize sizeBorder = getImageSizeBorder();
		// The width limit applies only when the image is at least as wide as it is tall and wider
		// than the limit. The scale keeps the aspect ratio.
		if (width >= height && width > sizeBorder.getWidth()) {
			factor = sizeBorder.getWidth() * 1f / width;
		}
		// For a square image both checks pass, and this one overrides the first. For example,
		// 1000x1000 first gets 0.432 and then 540/1000, ending at 540x540. Images within the
		// limits keep a factor of 1.
		if (height >= width && height > sizeBorder.getHeight()) {
			factor = sizeBorder.getHeight() * 1f / height;
		}

		return new ImageSize((int) (width * factor), (int) (height * factor));

	}

	/**
	 * 获取真正合适尺寸
	 *
	 * @return
	 */
	public static ImageSize getImageSize(String filePath) {
		// Expects a body ending in "#WxH" before the closing tag: the width lies between the last
		// "#" and the last "x", and the height follows the last "x".
		String path = filePath.replace(IMAGE_CONTENT_URI_POSTFIX, "");
		int index = path.lastIndexOf('#');
		int lastIndex = path.lastIndexOf('x');

		if (index != -1 && lastIndex != -1) {
			int width = Convert.toInteger(path.substring(index + 1, lastIndex));
			int height = Convert.toInteger(path.substring(lastIndex + 1));

			// 宽或高无效时，使用默认尺寸
			if (width <= 0 || height <= 0) {
				return getImageSizeBorder();
			} else {
				return getImageSize(width, height);
			}

		} else {
			// A body without "#" or without "x" also gets the border size.
			return getImageSizeBorder();
		}
	}

	public static boolean isImageContent(String content) {
		if (content != null && content.startsWith(IMAGE_CONTENT_URI_PREFIX)
				&& content.endsWith(IMAGE_CONTENT_URI_POSTFIX))
			return true;
		else
			return false;
	}

	public static boolean isVideoContent(String content) {
		if (content != null && content.startsWith(VIDEO_CONTENT_URI_PREFIX)
				&& content.endsWith(VIDEO_CONTENT_URI_POSTFIX))
			return true;
		else
			return false;
	}

	public static boolean isFileContent(String content){
		if(content != null && content.startsWith(FILE_CONTENT_URI_PREFIX) && content.endsWith(FILE_CONTENT_URI_POSTFIX)){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isScoreContent(String content) {
		if (content != null && content.startsWith(SCORE_CONTENT_URI_PREFIX)
				&& content.endsWith(SCORE_CONTENT_URI_POSTFIX))
			return true;
		else
			return false;
	}

	public static String getChatContent(String content) {
		// Text shown as a preview: image, video and file bodies are replaced by fixed labels, and
		// any other content, including null, is returned unchanged.
		if (MsgUtils.isImageContent(content)) {
			content = "[图片]";
		} else if (isVideoContent(content)) {
			content = "[视频]";
		} else if(isFileContent(content)){
			content = "APP不支持的文件格式，请前往PC端查看";
		}
		return content;
	}

	public static String getLevelLabel(int level) {
		String lable = "";
		// Maps a score from 0 to 5 to its label, where 0 is the "choose a score" prompt. Any other
		// value gives an empty string.
		switch (level) {
		case 0:
			lable = "选择分数";
			break;
		case 1:
			lable = "非常不满意";
			break;
		case 2:
			lable = "不满意";
			break;
		case 3:
			lable = "一般";
			break;
		case 4:
			lable = "满意";
			break;
		case 5:
			lable = "非常满意";
			break;
		default:
			lable = "";
			break;
		}
		return lable;
	}

	public static String getImageRootPath() {
		return MsgUtils.getRootPath("images");
	}

	public static String getRootPath(String folderNmae) {
		// Adds a separator only when PATH_ROOT does not already end with one. For example,
		// "/data/app/" and "images" give "/data/app/images/". The folder is created if missing.
		String pathRoot = Constants.PATH_ROOT;
		if (pathRoot.endsWith(File.separator)) {
			pathRoot += (folderNmae + File.separator);
		} else {
			pathRoot += (File.separator + folderNmae + File.separator);
		}

		File file = new File(pathRoot);
		if (!file.exists()) {
			file.mkdirs();
		}
		return pathRoot;
	}

	/**
	 * 获取catalog
	 * 
	 * @return
	 */
	public static String getCatalog(String skuInfor) {
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(skuInfor)) {

			// Expects entries like "颜色:红,尺码:L" and keeps the text after the first colon of each,
			// giving "红 | L". Entries without a colon are skipped, and "a:b:c" contributes "b".
			String[] specs = skuInfor.split(",");

			for (String spec : specs) {
				if (!TextUtils.isEmpty(spec)) {
					String[] attrs = spec.split(":");

					if (attrs == null || attrs.length <= 1) {
						continue;
					}

					String attr = attrs[1];
					list.add(attr);
				}

			}
		}

		return TextUtils.join(" | ", list.toArray());
	}

	public static InputStream compressImage(Bitmap image) {
		// Passes 800 straight through to BitmapUtils.compressBitmapToStream as its limit.
		return BitmapUtils.compressBitmapToStream(image, 800);
	}

	public static void openYmtService(Context context) {
		openYmtService(context, null, null);
	}

	public static void openYmtService(Context context, String question, String questionId) {
		// The contact id comes from the account's service settings. Without one, a toast is shown
		// instead of opening the chat.
		String ymtCs = getServiceId();
		if (TextUtils.isEmpty(ymtCs)) {
			GlobalUtil.shortToast("没有找到洋管家哦！");
		} else {
			Intent intent = new Intent(context, ChatActivity.class);
			intent.putExtra("data://curr_contact_id", ymtCs);
			// The question and question id extras are added only when not empty, so the
			// one-argument overload opens a plain chat.
			if (!TextUtils.isEmpty(question)) {
				intent.putExtra("data://curr_question", question);
			}
			if (!TextUtils.isEmpty(questionId)) {
				intent.putExtra("data://curr_question_id", questionId);
			}
			context.startActivity(intent);
		}
	}

	/**
	 * Opens the account manager's page.
	 */
	public static void openAmService(Context context) {
		AMActivity.open(context, getAmEntity());
	}

	public static String getServiceId() {
		// Any of the three getters below returns null when the account has no service data.
		MimevioService mimevioService = getAccount().getYmtService();
		return mimevioService == null ? null : mimevioService.getYmtCS();
	}

	public static String getAmId() {
		ServiceEntity amEntity = getAmEntity();
		return amEntity == null ? null : amEntity.UserId;
	}

	public static ServiceEntity getAmEntity() {
		MimevioService mimevioService = getAccount().getYmtService();
		return mimevioService == null ? null : mimevioService.YmtAM;
	}

	public static void showInputMethod(Context context, View viewToken) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(viewToken, 0);
	}

	public static void hideInputMethod(Context context, View viewToken) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hide request is skipped when the input method reports it is not active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(viewToken.getWindowToken(), 0);
		}
	}

	/**
	 * 格式化关键词
	 */
	public static String formatSensitive(List<String> list) {
		if (list == null) {
			return "";
		}

		StringBuilder builder = new StringBuilder();
		// Joins with "," and no trailing comma. For example, ["a","b"] becomes "a,b", and an empty
		// list becomes "".
		for (int i = 0; i < list.size(); i++) {
			builder.append(list.get(i));
			if (i < list.size() - 1) {
				builder.append(",");
			}
		}

		return builder.toString();
	}

	/*
	 * 复制
	 */
	public static void copy(Context context, String text) {

		// Above API 11 (HONEYCOMB) the content clipboard with a labelled ClipData is used. Older
		// devices use the text clipboard, which only takes plain text.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
			// 复制到系统粘贴板
			android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("复制", text));
		} else {
			android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(text);
		}
	}

	public static String createTipAttach(String tip) {
		List<Attach> attachs = new ArrayList<Attach>();
		// Wraps the tip in a one-element list with attachment type 2, serialized as a JSON array.
		attachs.add(new Attach(2, tip));
		return JsonUtil.toJson(attachs);
	}

	public static List<Attach> getAttachs(String attach) {
		List<Attach> attachs = null;
		try {
			Type localType = new TypeToken<ArrayList<Attach>>() {
			}.getType();
			// Parses a JSON array of Attach. Any parse exception is printed and null is returned,
			// so callers must handle null.
			attachs = (List<Attach>) com.tortanix.framework.utils.JsonUtil.fromJson(attach, localType);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return attachs;
	}

	/**
	 * 获取聊天现有的图片
	 *
	 * @param oList
	 * @return
	 */
	public static List<String> getChatImages(List<ChatItem> oList) {
		List<String> list = new ArrayList<String>();
		for (ChatItem item : oList) {
			// 图片类型的聊天项
			if (item.chatType == ChatItem.CHAT_TYPE_FROM_IMAGE || item.chatType == ChatItem.CHAT_TYPE_TO_IMAGE) {
				// Image items are assumed to hold a Conversation in data. Their BigImgUrl is
				// reduced by getPath to a path without tags or size suffix.
				Conversation record = (Conversation) item.data;
				String url = getPath(record.BigImgUrl);
				list.add(url);
			}
		}
		// The returned list is in the reverse of the input order.
		Collections.reverse(list);
		return list;
	}

	/**
	 * 删除聊天记录
	 */
	public static void clearChatRecords() {
		// Runs on a new background thread and returns at once. Database rows are deleted first,
		// then the cached segments, both using the same expire time.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					long expireTime = MimevioEnvironment.getChatExpireTime();
					// 删除数据库的数据
					ChatDbHelper.getInstance().clearChatRecord(expireTime);
					// 删除聊天界面的数据
					ChatSegments.clearSegments(expireTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/*
	 * 切换格式
	 */
	public static List<ChatProduct> toChatProduct(List<SimpleProductEntity> list) {

		if (list == null) {
			// A null input gives the shared immutable empty list, so callers must not add to it.
			return Collections.emptyList();
		}

		List<ChatProduct> products = new ArrayList<ChatProduct>();
		for (SimpleProductEntity entity : list) {
			products.add(new ChatProduct(entity));
		}

		return products;
	}

	/**
	 * 获取产品列表
	 *
	 * @param list
	 * @return
	 */
	public static String getProductPackage(List<ChatProduct> list) {
		if (list == null || list.isEmpty()) {
			return null;
		} else {
			List<Attach> attachs = new ArrayList<Attach>();
			Attach attach = null;
			for (ChatProduct product : list) {
				attach = new Attach();
				// Each product becomes one type-5 attachment holding its JSON. Products whose JSON
				// is empty are skipped, and null is returned if none remain.
				attach.Type = 5;
				attach.Content = JsonUtil.toJson(product);
				if (!TextUtils.isEmpty(attach.Content)) {
					attachs.add(attach);
				}
			}

			return attachs.isEmpty() ? null : JsonUtil.toJson(attachs);
		}
	}

	/**
	 * 获取订单卡片
	 *
	 * @param order
	 * @return
	 */
	public static String getOrderPackage(OrderDataEntity order) {

		if (order == null) {
			return null;
		} else {
			order = buildOrderData(order);
			List<Attach> attachs = new ArrayList<Attach>();
			Attach attach = new Attach();
			// The order is first passed through buildOrderData. The environment flag then decides
			// whether the card carries that JSON as is or the old layout from newOrder2OldOrder.
			attach.Type = 1;// 订单卡片

			String serialOrder = JsonUtil.toJson(order);
			if (MimevioEnvironment.isOpenNewOrderCard()) {
				attach.Content = serialOrder;
			} else {
				attach.Content = newOrder2OldOrder(serialOrder);
			}

			attachs.add(attach);

			return JsonUtil.toJson(attachs);
		}

	}

	/**
	 * 消息是否打开，默认一开始是打开
	 *
	 * @return
	 */
	public static boolean isNotificationOpened() {
		// The setting is stored per account because the user id is appended to the key. It
		// defaults to on until the user saves a value.
		String key = "data://notification_setting" + AccountService.getInstance().getUserId();
		return SharedUtil.newInstance(MimevioApplication.instance()).getBoolean(key, true);
	}

	/**
	 * 格式化时间
	 *
	 * @return
	 */
	public static String formatTime(long duration) {

		StringBuffer sb = new StringBuffer();

		// 时
		long hour = duration / (60 * 60 * 1000);
		// The hour part appears only when it is at least one, so short durations show as mm:ss.
		if (hour > 0) {
			sb.append(hour < 10 ? "0" : "").append(hour).append(":");
		}

		// 分
		long min = (duration % (60 * 60 * 1000)) / (60 * 1000);
		// Example: 3725000 ms gives hour 1, minute 125000/60000 = 2 and second 5000/1000 = 5, so
		// "01:02:05". 65000 ms gives "01:05".
		sb.append(min < 10 ? "0" : "").append(min).append(":");

		// 秒
		long sec = (duration % (60 * 1000)) / 1000;
		sb.append(sec < 10 ? "0" : "").append(sec);

		return sb.toString();
	}

}
