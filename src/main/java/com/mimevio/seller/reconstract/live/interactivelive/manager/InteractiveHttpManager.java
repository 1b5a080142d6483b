/*
 * Sends the seller's interactive-live requests: it lists, creates, edits, closes and deletes
 * lives, manages the products and coupons in a live, and reads live details and limits. Every
 * method is static and delivers its result to the supplied callback instead of returning it. Reads
 * are GET calls with string query maps, and writes are POST calls with a JSONObject body; several
 * of these add the seller id from AccountService. Creating or editing runs as a chain:
 * modifyInteractiveLive picks createLive or updateLive, and both go through uploadMallPicture,
 * which uploads a local cover image on a background thread and replaces it with the returned URL
 * before the live data is posted.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveParams;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProductListModel;
import com.mimevio.seller.reconstract.live.interactivelive.models.LiveListModel;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.mimevio.seller.reconstract.txlive.ExInterruptLiveId;
import com.mimevio.seller.reconstract.txlive.LiveCouponEntity;
import com.mimevio.seller.reconstract.txlive.LiveDetailModel;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.JsonUtil;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动直播网络请求
 */
public class InteractiveHttpManager {

	// 直播列表
	public static void getInteractiveLives(int pageIndex, int pageSize, ResultCallback<LiveListModel> callBack) {
		// Both paging values are sent as decimal strings, so page 2 of size 20 becomes PageIndex
		// "2" and PageSize "20", and the parsed LiveListModel is handed to callBack.
		Map<String, String> params = new HashMap<String, String>();
		params.put("PageSize", String.valueOf(pageSize));
		params.put("PageIndex", String.valueOf(pageIndex));
		MimevioRequest.get("api/live/SellerLiveList", params, callBack);
	}

	// 删除直播
	public static void deleteInteractiveLive(String liveId, ResultCallback callBack) {
		JSONObject params = null;
		try {
			params = new JSONObject();
			params.put("LiveId", liveId);
			// The seller id is not a parameter; it is read from the logged-in account each time
			// the method is called.
			params.put("SellerId", AccountService.getInstance().getPrimaUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("api/live/RemoveSellerLive", params, callBack);
	}

	// 关闭房间
	public static void closeInteractiveLive(String liveId, int type, ResultCallback callBack) {
		JSONObject params = null;
		try {
			params = new JSONObject();
			params.put("LiveId", liveId);
			// CloseType is sent as a string rather than a number, so type 1 becomes "1".
			params.put("CloseType", String.valueOf(type));
			params.put("SellerId", AccountService.getInstance().getPrimaUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("api/live/CloseSellerLive", params, callBack);
	}

	// 创建直播
	public static void createInteractiveLive(InteractiveLiveParams data, ResultCallback callBack) {
		JSONObject params = null;
		try {
			// The body is the whole InteractiveLiveParams, serialized by JsonUtil and parsed back,
			// so every serialized field of data is posted as it is.
			params = new JSONObject(JsonUtil.toJson(data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("api/live/CreateSellerLive", params, callBack);
	}
	/**
	 * 修改直播数据到后台
	 * @param data 修改的数据
	 * @param mode   0:新增模式   1:编辑模式
	 * @param callBack 回调
	 */
	public static void modifyInteractiveLive(InteractiveLiveParams data,int mode, ResultCallback callBack) {
		// Any mode other than 0 takes the update path, not only 1. Both paths validate first and
		// may upload the cover before posting.
		if(mode  == 0)	createLive(data, callBack);
		else 	updateLive(data, callBack);
	}
	

	// 修改直播
	public static void updateInteractiveLive(InteractiveLiveParams data, ResultCallback callBack) {
		JSONObject params = null;
		try {
			// Serializes data the same way as createInteractiveLive; only the endpoint differs.
			params = new JSONObject(JsonUtil.toJson(data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("api/live/ModifySellerLive", params, callBack);
	}
	
	//更新直播
	public static void updateLive(final InteractiveLiveParams  liveParams, final ResultCallback callBack ){
		// When checkParams returns true the method returns at once, so no request is sent and
		// callBack is not invoked.
		if(InteractiveLiveUtils.checkParams(liveParams)) return ;  //检查数据
		if(liveParams.LiveCover.startsWith("http://") || liveParams.LiveCover.startsWith("https://")){
			updateInteractiveLive(liveParams, callBack);
		}else{
			uploadMallPicture(liveParams, 1, callBack);
		}
	}
	
	//创建直播
	public static void createLive(final InteractiveLiveParams  liveParams, final ResultCallback callBack ){
		// There is no URL check here because uploadMallPicture does that check itself and posts
		// directly when the cover is already a URL.
		if(InteractiveLiveUtils.checkParams(liveParams)) return ;  //检查数据
		uploadMallPicture(liveParams, 0, callBack);
	}
	
	/**
	 * 上传图片到商贸
	 * @param liveParams  直播参数
	 * @param type   0:创建直播  1:修改直播
	 * @param callBack 回调
	 */
	public static void uploadMallPicture(final InteractiveLiveParams  liveParams, final int type, final  ResultCallback callBack ){
		// type selects the final request: 0 posts CreateSellerLive, and any other value posts
		// ModifySellerLive.
		if(liveParams.LiveCover.startsWith("http://") || liveParams.LiveCover.startsWith("https://")){
			if(type == 0){
				createInteractiveLive(liveParams, callBack);
			}else{
				updateInteractiveLive(liveParams, callBack);
			}
		}else{
			// For a local path, the upload result replaces liveParams.LiveCover in place, so the
			// caller's object holds the URL afterwards.
			uploadMallPictureFile(liveParams.LiveCover, new ResultCallback<String>() {
				@Override
				public void onSuccess(String data) {
					liveParams.LiveCover =data;
					if(type == 0){
						createInteractiveLive(liveParams, callBack);
					}else{
						updateInteractiveLive(liveParams, callBack);
					}
				}
				@Override
				public void onError(String msg) {
					// Upload failures reach callBack and are also shown as a short toast; in that
					// case the live request is not sent.
					callBack.onError(msg);
					GlobalUtil.shortToast(msg);
				}
			});
		}
	}
	
	public static void uploadMallPictureFile(final String path, final ResultCallback  callback ){
	// The file is compressed and uploaded on a newly started thread, so this method returns at
	// once and the outcome arrives later through callback.
	new Thread(new Runnable() {
		@Override
		public void run() {
			Map<String, Object> params = getRequestParams(path);
			Map<String, String> paramsUrl = new HashMap<String, String>();//地址的参数
			// PicType travels in the URL query, while the token and the file go in the upload body
			// built by getRequestParams.
			paramsUrl.put("PicType", "activitycover11");
			MimevioRequest.uploadSync("/api/activity/UploadActivityPic", paramsUrl, params, new ResultCallback<PictureEntity>() {
				@Override
				public void onSuccess(PictureEntity data) {
					// A null entity or an empty PicUrl counts as failure and is routed through
					// this callback's own onError, so callback receives "上传失败".
					if(data != null && !TextUtils.isEmpty(data.PicUrl)) callback.onSuccess(data.PicUrl);
					else  onError("上传失败");
				}
				
				@Override
				public void onError(String msg) {
					callback.onError(msg);
				}
			});
		}
	}).start();
	}
	

	// 获取请求参数
	private static Map<String, Object> getRequestParams(String path) {
		// Builds the upload fields: AccessToken, plus a file entry that holds the compressed
		// stream, or the original File at path if compression yields no stream.
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			params.put("AccessToken", AccountService.getInstance().getAccessToken());
			File file = new File(path);
			// The image is first scaled by its shorter edge with 800 as the limit, then re-encoded
			// with 500L as the size target passed to compressBitmapToStream.
			Bitmap bitmap = BitmapUtils.compressMinEdgeBitmap(path, 800);
			InputStream inputStream = BitmapUtils.compressBitmapToStream(bitmap, 500L);//直接压缩到500k
			if(inputStream == null) {
				params.put("file", file);
			}else {
				params.put("file", inputStream);
			}
			// The bitmap is recycled only after the stream has been produced from it.
			if(!bitmap.isRecycled()) bitmap.recycle();
		} catch (Exception e) {
			// Any exception is swallowed and the partly filled map is returned; if decoding
			// throws, for example, the map holds only AccessToken.
			e.printStackTrace();
		}
		return params;
	}
	

	// 直播商品管理--获取已添加商品的列表信息
	public static void getInteractiveLiveProduct(String LiveId,String tabIndex,String ProductName, ResultCallback<InteractiveLiveProductListModel> callback) {
		Map<String, String> params = new HashMap<String, String>();
		// getLiveProducts calls this with TabIndex "1" and an empty ProductName.
		params.put("LiveId", LiveId);
		params.put("TabIndex", tabIndex);
		params.put("ProductName", ProductName);
		MimevioRequest.get("api/live/LiveProductList", params, callback);
	}

	// 直播商品管理--获取还可以添加商品的列表信息
	public static void getInteractiveLiveProductCanAddList(String LiveId, int pageSize, int pageIndex,String ProductName, ResultCallback<List<InteractiveLiveProduct>> callback) {
		// Pages through the seller's products that can still be added to LiveId, optionally
		// filtered by ProductName. The result arrives as a plain list.
		Map<String, String> params = new HashMap<String, String>();
		params.put("PageSize", String.valueOf(pageSize));
		params.put("PageIndex", String.valueOf(pageIndex));
		params.put("PageIndex", String.valueOf(pageIndex));
		params.put("ProductName", ProductName);
		params.put("LiveId", LiveId);
		MimevioRequest.get("/api/Live/GetSellerProductList", params, callback);
	}
	
	// 直播商品管理--添加商品到直播间
	public static void addProductsToLive(String LiveId, List<String> productIds, ResultCallback callback) {
		JSONObject params = null;
		try {
			params = new JSONObject();
			params.put("LiveId", LiveId);
			params.put("SellerId", AccountService.getInstance().getPrimaUserId());
			// The ids become a JSON array in list order, such as ["a","b"], and the seller id is
			// added from the account.
			params.put("ProductIdList", new JSONArray(productIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MimevioRequest.post("api/live/AddProductsToLive", params, callback);
	}

		// 获取优惠券列表
		public static void getLiveCoupons(ResultCallback<List<LiveCouponEntity>> callBack) {
			MimevioRequest.get("api/live/GetCouponList", callBack);
		}

		// 获取直播商品列表
		public static void getLiveProducts(String liveId, final ResultCallback<List<InteractiveLiveProduct>> callBack) {
			// Reuses the added-products query with tab "1" and no name filter, then unwraps
			// ProductList so callers get only the list.
			getInteractiveLiveProduct(liveId, "1", "", new ResultCallback<InteractiveLiveProductListModel>() {
				@Override
				public void onSuccess(InteractiveLiveProductListModel data) {
					if (data == null) {
						// A null model is turned into an error through this wrapper's own onError,
						// so callBack receives "数据出错" instead of a null list.
						onError("数据出错");
					} else {
						callBack.onSuccess(data.ProductList);
					}
				}
				@Override
				public void onError(String msg) {
					callBack.onError(msg);
				}
			});
		}

		// 发送优惠券
		public static void sendLiveCoupon(String liveId, String batchCode, AbsCallBack callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("LiveId", liveId);
				// Only LiveId and BatchCode are sent; this call adds no seller id.
				params.put("BatchCode", batchCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/SendCoupon", params, callBack);
		}

		// 设置直播置顶商品
		public static void setTopProduct(String liveId, String productId, AbsCallBack callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				// Sends a single product id, together with the seller id taken from the account.
				params.put("SellerId", AccountService.getInstance().getPrimaUserId());
				params.put("LiveId", liveId);
				params.put("ProductId", productId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/SetTopLiveProduct", params, callBack);
		}

		// 获取异常中断的直播
		public static void getExpectionInterruptLive(AbsCallBack<ExInterruptLiveId> callBack) {
			// The response is parsed as ExInterruptLiveId and delivered through an AbsCallBack
			// rather than a ResultCallback.
			MimevioRequest.get("api/live/GetDisconnectedLive", callBack);
		}

		// 删除商品
		public static void removeLiveProduct(String productId, String LiveId, ResultCallback callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("LiveId", LiveId);
				// Remove and suspend each send a single ProductId with no seller id, whereas
				// resumeLiveProduct sends a list.
				params.put("ProductId", productId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/RemoveLiveProduct", params, callBack);
		}

		// 暂停出售
		public static void suspendLiveProduct(String productId, String LiveId, ResultCallback callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("LiveId", LiveId);
				params.put("ProductId", productId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/SuspendLiveProduct", params, callBack);
		}

		// 开始出售
		public static void resumeLiveProduct(List<String> productIds, String LiveId, ResultCallback callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("LiveId", LiveId);
				// Resuming takes a list, so several products can be put back on sale in one
				// request.
				params.put("ProductIdList", new JSONArray(productIds));    
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/ResumeLiveProduct", params, callBack);
		}

		// 获取直播间商品上限
		public static void getCountLimitByLiveId(String LiveId, ResultCallback callBack) {
			Map<String, String> params = new HashMap<String, String>();
			// String.valueOf leaves a String unchanged, except that a null LiveId is sent as the
			// text "null".
			params.put("LiveId", String.valueOf(LiveId));
			MimevioRequest.get("api/live/GetCountByLiveId", params, callBack);
		}

		// 直播商品排序
		public static void sortLiveProduct(String LiveId, List<String> productIds, ResultCallback callBack) {
			JSONObject params = null;
			try {
				params = new JSONObject();
				params.put("LiveId", LiveId);
				// List order is kept in the JSON array, so ["p3","p1"] reaches the sort request in
				// exactly that order.
				params.put("ProductIdList", new JSONArray(productIds));
				params.put("SellerId", AccountService.getInstance().getPrimaUserId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MimevioRequest.post("api/live/SortLiveProduct", params, callBack);
		}

		// 获取直播的详情
		public static void getLiveDetail(String LiveId, final ResultCallback<InteractiveLiveEntity> callBack) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("LiveId", String.valueOf(LiveId));
			// Requests the detail wrapper and passes on only its LiveRoomDto; a null wrapper
			// becomes the error "返回数据为空".
			MimevioRequest.get("api/live/SellerLiveDetail", params, new ResultCallback<LiveDetailModel>() {

				@Override
				public void onSuccess(LiveDetailModel data) {
					if (data == null) {
						callBack.onError("返回数据为空");
					} else {
						callBack.onSuccess(data.LiveRoomDto);
					}
				}

				@Override
				public void onError(String msg) {
					callBack.onError(msg);
				}
			});
		}
		/**
		 * 获取直播的限制参数
		 * 
		 * @param callBack
		 */
		public static void getLiveLimits(ResultCallback<Object> callBack) {
			// The response stays untyped as Object, so callers must interpret the result
			// themselves.
			MimevioRequest.get("/api/Live/ValidSellerFutureLive", callBack);
		}
}
