/*
 * Wraps the diary (note) HTTP endpoints behind one lazily created singleton: posting, editing,
 * deleting and reporting notes, fetching a note or a user's notes, uploading images, and loading
 * the category, country, brand and diary-brand lists. The cached list loaders pair a network fetch
 * with a DiaryDao table and a time string kept in SharedUtil under keys such as category_time.
 * They serve the table only when that string is present, DataHandler.isLoad does not report it as
 * due, and the table has rows. Loaders given a YMTLoadingLayout move it between loading, content,
 * empty and retry views, and arm its retry button to run the load again. Brand and diary-brand
 * lists are written to their tables by a CacheTask on a background thread before the callback
 * fires.
 */
package com.mimevio.seller.reconstract.diary.manager;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.YMTUserInfoModel;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.utils.TimeUtils;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.model.Branch;
import com.mimevio.seller.reconstract.diary.model.BranchItem;
import com.mimevio.seller.reconstract.diary.model.Category;
import com.mimevio.seller.reconstract.diary.model.CategoryItem;
import com.mimevio.seller.reconstract.diary.model.Country;
import com.mimevio.seller.reconstract.diary.model.CountryItem;
import com.mimevio.seller.reconstract.diary.model.CustomTagItem;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryBrand;
import com.mimevio.seller.reconstract.diary.model.DiaryBrandData;
import com.mimevio.seller.reconstract.diary.model.DiaryDetailModel;
import com.mimevio.seller.reconstract.diary.model.JoinActivityUserListDataResult;
import com.mimevio.seller.reconstract.diary.model.MarkCheckResult;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.diary.model.TagType;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.MimevioTime;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;
import com.tortanix.framework.utils.SharedUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日记相关接口管理类
 * 
 */
public class DiaryManager {
	/**
	 * Shared instance, created on the first getInstance call and then reused for every later call.
	 */
	private static DiaryManager diaryManager = null;
	
	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private DiaryManager(){
		
	}
	
	/**获取单例*/
	public static DiaryManager getInstance(){
		// The null check is repeated inside the lock, so two threads that both see null before
		// locking still end up creating just one instance.
		if(diaryManager == null){
			synchronized (DiaryManager.class) {
				if(diaryManager == null){
					diaryManager = new DiaryManager();
				}
			}
		}
		return diaryManager;
	}
	/**
	 * 新建或修改日记
	 * @param mDiary
	 * @param callBack
	 */
	public void createOrUpdateDiary(final Diary mDiary, final DataCallBack callBack){
		// The isUpdateDiary flag picks the edit or the add endpoint; both receive the same request
		// body.
		String createUrl;
		//根据是否是更新操作调用不同的接口
		if(mDiary.isUpdateDiary){//更新
			createUrl = "/api/CompositeSocial/EditCompositeNote";
		}else{
			createUrl = "/api/CompositeSocial/AddCompositeNote";
		}
		// The whole Diary is serialized by JsonUtil and parsed back into a JSONObject, so every
		// serialized field goes into the body; if parsing throws, the trace is printed and a null
		// body is posted.
		String content =JsonUtil.toJson(mDiary);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is parsed as a plain BaseResult and handed to callBack.
		YmtRequest.post(createUrl, jsonObject,BaseResult.class,  callBack);
	}
	
	/**
	 * 删除日记
	 * @param mDiary
	 * @param callBack
	 */
	public void deleteDiary(final Diary mDiary, DataCallBack callBack){
		// The body names the note by id, version, source and seller news id, and adds the
		// signed-in user's id from AccountService.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("NoteId", mDiary.NoteId);
			jsonObject.put("NoteVersion", mDiary.NoteVersion);
			jsonObject.put("NoteSource", mDiary.NoteSource);
			jsonObject.put("SellerNewsId", mDiary.SellerNewsId);
			jsonObject.put("UserId", AccountService.getInstance().getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		YmtRequest.post("/api/feed/DeleteNote", null, jsonObject, BaseResult.class, 
				callBack);
	}
	
	/**
	 * 上传照片
	 * @param filePath 照片路径
	 * @param callBack 回调接口
	 * @param taskId 任务标识
	 */
	public void uploadImage(String filePath,final YMTApiCallback callBack ,String taskId){
		Map<String,String> head = new HashMap<String,String>();
		head.put("User-Agent", MimevioApplication.instance().getUserAgent());
		
		Map<String,Object> params = new HashMap<String,Object>();
		// Type is sent as the string "12", next to the image File read from filePath.
		params.put("Type", String.valueOf(12));
		params.put("file", new File(filePath));
		
		// MimevioRequest reports through a typed ResultCallback; this adapter forwards its outcome
		// to the YMTApiCallback the caller passed.
		MimevioRequest.upload("/api/Social/UploadImage", params, new ResultCallback<UploadPictureEntity>() {

			@Override
			public void onSuccess(UploadPictureEntity response) {
				callBack.onSuccess(response);
			}

			@Override
			public void onError(String e) {
				// Every upload error reaches the caller as status 400 carrying the error text,
				// whatever caused it.
				callBack.onFailed(new YMTAPIStatus(400, e));
			}
		});
	}

	/**
	 * 获取日记详情
	 * @param NoteId 日志id
	 * @param NoteVersion
	 * @param callBack
	 */
	public void getDiaryDetail(String NoteId,String NoteVersion,DataCallBack callBack){
		// Query parameters are the current user id, the note id and version, and Channel fixed at
		// "4".
		Map<String,String> params = new HashMap<String,String>();
		params.put("UserId", AccountService.getInstance().getUserId());
		params.put("NoteId", NoteId);
		params.put("NoteVersion", NoteVersion);
		params.put("Channel", String.valueOf(4));
		YmtRequest.get("/api/CompositeSocial/GetNoteDetailAsync", params, 
				DiaryDetailModel.class, callBack);
		
	}
	
	/**
	 * 举报日记
	 * @param NoteId
	 * @param callBack
	 */
	public void reportDiary(String NoteId,DataCallBack callBack){
		// The body carries only the reporting user's id and the note id; on a JSONException the
		// trace is printed and the object is posted with whatever was put before the throw.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("UserId", AccountService.getInstance().getUserId());
			jsonObject.put("NoteId", NoteId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		YmtRequest.post("/api/Feed/NoteReport", null, jsonObject, BaseResult.class, callBack);
	}
	
	/**
	 * 获取参与用户列表
	 * @param activityID
	 * @param page
	 * @param callBack
	 */
	public void getJionActivityUserList(final String activityID,int page,final YMTApiCallback callBack){
		// Page size is fixed at 10, and the page number is passed through exactly as given.
		Map<String,String> params = new HashMap<String,String>();
		params.put("ActivityId", activityID);
		params.put("Page", String.valueOf(page));
		params.put("PageSize", String.valueOf(10));
		params.put("UserId", AccountService.getInstance().getUserId());
		YmtRequest.get("/api/Search/SearchLastestNoteUserList", params, 
				JoinActivityUserListDataResult.class, new YMTApiCallback() {
			
			@Override
			public void onSuccess(Object result) {
				// Only the Result list from the JoinActivityUserListDataResult, cast to
				// YMTUserInfoModel items, reaches callBack, not the wrapper.
				@SuppressWarnings("unchecked")
				List<YMTUserInfoModel> jionActivityUserList = (List) ((JoinActivityUserListDataResult)result).Result;
				callBack.onSuccess(jionActivityUserList);
			}
			@Override
			public void onFailed(YMTAPIStatus status) {
				callBack.onFailed(status);
			}
		});
	}
	
	/** 从服务器获取品类分类列表 */
	public void getCategoryNet(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		final DiaryDao<Category> categoryDao = new DiaryDao<Category>(MimevioApplication.instance(),
				Category.class);
		if(ymtLoadingLayout!=null){
			// Retry runs only this network fetch again, not the cache check in getCategory.
			ymtLoadingLayout.setOnRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getCategoryNet(callBack,ymtLoadingLayout);
				}
			});
		}
		YmtRequest.get("/api/Social/GetCategoryInfoList",null, 
				CategoryItem.class,new YMTApiCallback() {
					
					@Override
					public void onSuccess(Object result) {
						// A null result shows the empty view and never calls callBack.
						if(result==null){
							if(ymtLoadingLayout!=null){
								ymtLoadingLayout.showEmptyView();
							}
							return;
						}
						@SuppressWarnings("unchecked")
						List<Category> categoryList = (List) ((BaseResult)result).Result;
						// The fetched categories are inserted first and the whole table is then
						// read back, so callBack gets the table's contents after the insert rather
						// than the response list itself.
						categoryDao.insertAll(categoryList);
						
						//返回数据
						List<Category> categoryList1 = categoryDao.queryAll();
						callBack.onSuccess(categoryList1);
						if(ymtLoadingLayout!=null){
							ymtLoadingLayout.showContentView();
						}
					}
					
					@Override
					public void onFailed(YMTAPIStatus status) {
						// On failure the caller is told first, then the layout switches to its
						// retry view, whose listener was set above.
						super.onFailed(status);
						callBack.onFailed(status);
						if(ymtLoadingLayout!=null){
							ymtLoadingLayout.showRetryView();
						}
					}
		});
	}
	
	/** 获取品类分类列表，未过期时使用本地缓存 */
	public void getCategory(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		if(ymtLoadingLayout!=null){
			ymtLoadingLayout.showLoadingView();
		}
		final DiaryDao<Category> categoryDao = new DiaryDao<Category>(MimevioApplication.instance(),
				Category.class);
		// The cached rows are read up front but used only when the stored time is not due.
		List<Category> categoryList = categoryDao.queryAll();
		
		// category_time is the time of the last fetch from the network; serving the cache leaves it.
		String lastTime =SharedUtil.newInstance(MimevioApplication.instance()).getString("category_time");
		
		// Now as text in yyyy-MM-dd HH:mm:ss, the same form that is stored under category_time and
		// later handed to DataHandler.isLoad.
		String currentTime = TimeUtils.timeFormat(MimevioTime.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
		
		// There are three outcomes: no stored time or isLoad reports it due, so store now and
		// fetch; a current time with cached rows, so return them without a request; a current time
		// with an empty table, so fetch without changing the stored time.
		if(TextUtils.isEmpty(lastTime) || DataHandler.isLoad(lastTime)){
				//保存当前时间
				SharedUtil.newInstance(MimevioApplication.instance()).set("category_time", currentTime);
				getCategoryNet(callBack,ymtLoadingLayout);
		}else{
			if (categoryList != null && categoryList.size() > 0) {
				callBack.onSuccess(categoryList);
				if(ymtLoadingLayout!=null){
					ymtLoadingLayout.showContentView();
				}
			} else {
				getCategoryNet(callBack,ymtLoadingLayout);
			}
		}
	}
	
	
	/**
	 * 60*60*24 = 86400.
	 */
	private static final int ONE_DAY = 60*60*24;
	/**
	 * 360 * 86400 = 31,104,000, well inside the int range.
	 */
	private static final int COUNTRY_EXPIRED = 360*ONE_DAY;
	/**
	 * Network half of getCountry, following the same flow as getCategoryNet but with
	 * GetCountryList and the Country table.
	 */
	private void getCountryFromNet(final YMTApiCallback callBack, final YMTLoadingLayout ymtLoadingLayout){
		final DiaryDao<Country> countryDao = new DiaryDao<Country>(MimevioApplication.instance(),
				Country.class);
		if(ymtLoadingLayout!=null){
			// Unlike getCategoryNet, retry goes back through getCountry, so country_time and the
			// cached rows are checked again before any fetch.
			ymtLoadingLayout.setOnRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getCountry(callBack,ymtLoadingLayout);
				}
			});
		}
		YmtRequest.get("/api/System/GetCountryList",null, 
				CountryItem.class,new YMTApiCallback() {
					
					@Override
					public void onSuccess(Object result) {
						if(result==null){
							if(ymtLoadingLayout!=null){
								ymtLoadingLayout.showEmptyView();
							}
							return;
						}
						@SuppressWarnings("unchecked")
						List<Country> countryList = (List) ((BaseResult)result).Result;
						countryDao.insertAll(countryList);
						
						//返回数据
						List<Country> countryList1 = countryDao.queryAll();
						callBack.onSuccess(countryList1);
						if(ymtLoadingLayout!=null){
							ymtLoadingLayout.showContentView();
						}
					}
					
					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);
						callBack.onFailed(status);
						if(ymtLoadingLayout!=null){
							ymtLoadingLayout.showRetryView();
						}
					}
		});
	
	}
	/**
	 * 获取国家列表，未过期时使用本地缓存
	 * @param callBack
	 * @param ymtLoadingLayout
	 */
	public void getCountry(final YMTApiCallback callBack, final YMTLoadingLayout ymtLoadingLayout){
		if(ymtLoadingLayout!=null){
			ymtLoadingLayout.showLoadingView();
		}
		final DiaryDao<Country> countryDao = new DiaryDao<Country>(MimevioApplication.instance(),
				Country.class);
		List<Country> countryList = countryDao.queryAll();
		
		// Same cache rule as getCategory, keyed by country_time: set to now only when the list is
		// fetched from the network.
		String lastTime =SharedUtil.newInstance(MimevioApplication.instance()).getString("country_time");
		
		String currentTime = TimeUtils.timeFormat(MimevioTime.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
		// Same three-way choice as getCategory, keyed by country_time and the Country table.
		if(TextUtils.isEmpty(lastTime) || DataHandler.isLoad(lastTime)){
			//保存当前时间
			SharedUtil.newInstance(MimevioApplication.instance()).set("country_time", currentTime);
			getCountryFromNet(callBack,ymtLoadingLayout);
		}else{
			if (countryList != null && countryList.size() > 0) {
				callBack.onSuccess(countryList);
				if(ymtLoadingLayout!=null){
					ymtLoadingLayout.showContentView();
				}
			} else {
				getCountryFromNet(callBack,ymtLoadingLayout);
			}
		}

	}
	
	/**
	 * No cache here; each call fetches the tags again, and ymtLoadingLayout is used without a null
	 * check, so it has to be non-null.
	 */
	public void getCustomTag(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		ymtLoadingLayout.showLoadingView();
		ymtLoadingLayout.setOnRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCustomTag(callBack,ymtLoadingLayout);
			}
		});
		YmtRequest.get("/api/tag/getcustomtags", null, CustomTagItem.class, new YMTApiCallback() {
			
			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				// A null result leaves the loading view showing and does not call callBack; a
				// non-null one is passed on as it came, wrapper included.
				if(result!=null){
					callBack.onSuccess(result);
					ymtLoadingLayout.showContentView();
				}
			}
			
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				callBack.onFailed(status);
				ymtLoadingLayout.showRetryView();
			}
		});
		
	}
	
	/**
	 * 从服务器获取品牌列表
	 * @param callBack
	 * @param ymtLoadingLayout
	 */
	public void getBrand(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		// Always goes to the network; there is no expiry check as in getDiaryBrand.
		if (ymtLoadingLayout != null) {
			ymtLoadingLayout.showLoadingView();
		}
		if (ymtLoadingLayout != null) {
			ymtLoadingLayout.setOnRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getBrand(callBack, ymtLoadingLayout);
				}
			});
		}
		YMTApiCallback ymtApiCallback = new YMTApiCallback() {

			@Override
			public void onSuccess(Object result) {
				BranchItem branchItem = (BranchItem)result;
				// A null body goes to the retry view, where the category and country loaders show
				// the empty view instead.
				if(branchItem == null){
					if (ymtLoadingLayout != null) {
						ymtLoadingLayout.showRetryView();
					}
				}else {
					@SuppressWarnings("unchecked")
					List<Branch> branchList = (List) branchItem.Result;
					// 缓存
					CacheTask mCacheTask = new CacheTask(callBack, ymtLoadingLayout);
					mCacheTask.execute(branchList,TagType.BRAND);
				}
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				// Failures only switch the layout to retry; callBack.onFailed is not called on
				// this path.
				if (ymtLoadingLayout != null) {
					ymtLoadingLayout.showRetryView();
				}
			}
		};
		// The stored brand_time is sent as LastTime, empty or not; it is written only in
		// CacheTask.onPostExecute after a brand list has been inserted.
		String lastTime =SharedUtil.newInstance(MimevioApplication.instance()).getString("brand_time");
		Map<String,String> param = new HashMap<String,String>();
		param.put("LastTime", lastTime);
		YmtRequest.get("/api/System/GetBrandInfoList", param, BranchItem.class, ymtApiCallback);
	
	}

	/**
	 * 获取日记品牌列表，未过期时使用本地缓存
	 * @param callBack
	 * @param ymtLoadingLayout
	 */
	public void getDiaryBrand(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		if(ymtLoadingLayout!=null){
			ymtLoadingLayout.showLoadingView();
		}
		
		final DiaryDao<DiaryBrand> countryDao = new DiaryDao<DiaryBrand>(MimevioApplication.instance(),
				DiaryBrand.class);
		List<DiaryBrand> diaryBrands = countryDao.queryAll();
		
		String keyTime = "diary_brand_time";
		String lastTime =SharedUtil.newInstance(MimevioApplication.instance()).getString(keyTime);
	
		String currentTime = TimeUtils.timeFormat(MimevioTime.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
		// Same cache rule as getCategory, keyed by diary_brand_time and the DiaryBrand table; here
		// the layout shows content before callBack runs.
		if(TextUtils.isEmpty(lastTime) || DataHandler.isLoad(lastTime)){
			//保存当前时间
			SharedUtil.newInstance(MimevioApplication.instance()).set(keyTime, currentTime);
			getDiaryBrandNet(callBack,ymtLoadingLayout);
		}else{
			if (diaryBrands != null && diaryBrands.size() > 0) {
				if(ymtLoadingLayout!=null){
					ymtLoadingLayout.showContentView();
				}
				callBack.onSuccess(diaryBrands);
			} else {
				getDiaryBrandNet(callBack,ymtLoadingLayout);
			}
		}
	
	}
	/**
	 * 从服务器获取日记品牌列表
	 * @param callBack
	 * @param ymtLoadingLayout
	 */
	public void getDiaryBrandNet(final YMTApiCallback callBack,final YMTLoadingLayout ymtLoadingLayout){
		if(ymtLoadingLayout!=null){
			ymtLoadingLayout.setOnRetryListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Retry returns to getDiaryBrand, so the expiry check and the cached rows are
					// looked at again.
					getDiaryBrand(callBack,ymtLoadingLayout);
				}
			});
		}
		Class<DiaryBrandData> c = DiaryBrandData.class;
		YMTApiCallback ymtApiCallback = new YMTApiCallback() {
			
			@Override
			public void onSuccess(Object result) {
				DiaryBrandData diaryBrandItem  = (DiaryBrandData)result;
				if(diaryBrandItem == null){
					if(ymtLoadingLayout!=null){
						ymtLoadingLayout.showRetryView();
					}
				} else {
					@SuppressWarnings("unchecked")
					List<DiaryBrand> diaryBrand = (List) diaryBrandItem.Result;
					//缓存
					CacheTask mCacheTask = new CacheTask(callBack,ymtLoadingLayout);
					// CacheTask stores the list in the DiaryBrand table and delivers the table's
					// contents; it does not write diary_brand_time, which getDiaryBrand stores
					// before fetching when the old time is due.
					mCacheTask.execute(diaryBrand,TagType.DIARY_BRAND);
				}
			}
			
			@Override
			public void onFailed(YMTAPIStatus status) {
				if(ymtLoadingLayout!=null){
					ymtLoadingLayout.showRetryView();
				}
			}
		};
		YmtRequest.get("/api/tag/GetHaveNoteBrandList", null, c, ymtApiCallback);
	}
	
	public static void getMark(final YMTApiCallback callBack){
		Map<String,String> params = new HashMap<String,String>();
		params.put("version", SharedUtil.newInstance(MimevioApplication.instance()).getString("sp://mark//version"));
		YmtRequest.get(URLConstants.URL_GET_CONFIG_MARK, params, MarkCheckResult.class, new YMTApiCallback() {

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				callBack.onSuccess(result);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				callBack.onFailed(status);
			}
		});
	}

	
	/***
	 * 获取日记列表
	 * @param minTime
	 * @param limit
	 */
	public static void requestMyNotes(String minTime,int limit,final YMTApiCallback callback) {
		// MinTime is the caller's time cursor and Limit the number asked for; only the Result list
		// of the MineDiaryDataResult reaches callback.
		Map<String,String> params = new HashMap<>();
		params.put("MinTime",minTime);
		params.put("Limit",String.valueOf(limit));
		String apiUrl = "api/Feed/GetUserHomePageNoteList";
		YmtRequest.get(apiUrl, params, MineDiaryDataResult.class, new YMTApiCallback() {
			
			@Override
			public void onSuccess(Object result) {
				MineDiaryDataResult mineDiaryDataResult = (MineDiaryDataResult)result;
				@SuppressWarnings("unchecked")
				List<MineDiaryDataResult.DiaryItemEntity> diaries = (List) mineDiaryDataResult.Result;
				
				callback.onSuccess(diaries);
			}
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				callback.onFailed(status);
			}
		});
	}
	
	/**
	 * Stores a fetched brand or diary-brand list off the main thread, then reads the whole table
	 * back and delivers it. execute expects the list (or null) as the first argument and a TagType
	 * as the second.
	 */
	public class CacheTask extends AsyncTask{
		DiaryDao<Branch> branchDiaryDao = null;
		DiaryDao<DiaryBrand> diaryBrandDiaryDao = null;
		YMTApiCallback callback;
		YMTLoadingLayout loadingLayout;
		TagType tagType;
		/**
		 * Set only when a BRAND list was inserted; it decides whether onPostExecute writes
		 * brand_time.
		 */
		private boolean isChange;

		public CacheTask(YMTApiCallback callback,YMTLoadingLayout loadingLayout){
			this.callback = callback;
			this.loadingLayout = loadingLayout;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object[] params) {
			tagType = (TagType)params[1];
			List datalist = null;
			// Any TagType other than BRAND and DIARY_BRAND leaves datalist null, which
			// onPostExecute handles like a failure.
			switch(tagType){
				case BRAND:
					// DAOs are built here on first use, so only the one this tag type needs is
					// created.
					if(branchDiaryDao == null){
						branchDiaryDao =  new DiaryDao<Branch>(MimevioApplication.instance(),
								Branch.class);
					}
					// A null list skips the insert, but the existing table is still read and
					// returned.
					if(params[0]!=null){
						List<Branch> branchList = (List<Branch>)params[0];
						branchDiaryDao.insertAll(branchList);
						isChange = true;
					}
					datalist = branchDiaryDao.queryAll();
				break;
				case DIARY_BRAND:
					if(diaryBrandDiaryDao == null){
						diaryBrandDiaryDao =  new DiaryDao<DiaryBrand>(MimevioApplication.instance(),
								DiaryBrand.class);
					}
					if(params[0]!=null){
						List<DiaryBrand> diaryBrands = (List<DiaryBrand>)params[0];
						diaryBrandDiaryDao.insertAll(diaryBrands);
					}
					datalist =  diaryBrandDiaryDao.queryAll();
				break;
			}
			return datalist;
		}

		@Override
		protected void onPostExecute(Object result) {
			// A null result shows the retry view and does not call callback.
			if(result == null){
					if(loadingLayout!=null){
						loadingLayout.showRetryView();
					}
			} else{

				switch (tagType){
					case BRAND:
						// brand_time is written only after a non-null list was stored, so the next
						// getBrand sends the time of this insert as LastTime.
						if(isChange){
							//保存当前时间
							String currentTime = TimeUtils.timeFormat(MimevioTime.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
							SharedUtil.newInstance(MimevioApplication.instance()).set("brand_time", currentTime);
						}
						callback.onSuccess(result);
						if(loadingLayout!=null){
							loadingLayout.showContentView();
						}
					break;
					case DIARY_BRAND:
						callback.onSuccess(result);
						if(loadingLayout!=null){
							loadingLayout.showContentView();
						}
					break;
				}

			}
		}
	}

	
}
