/*
 * Shows a screen for choosing a business area (mall). It has a history panel of earlier malls, a
 * search panel that filters matches as the user types, and an option to use the typed text as a
 * new mall. onCreateView binds the views, then init builds the adapters and the
 * SelectMallController and requests the history list, then jumpSearchContainer attaches the text
 * watcher. Picking a history item, a search match or a new address stores it in
 * SelectMallDataItemTemp and requests a brand-category recommendation. That request's callback
 * packs the item, the recommendation and countryId into the activity result and finishes the
 * activity.
 */
package com.mimevio.seller.reconstract.selectlivemall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.base.BaseSellerFragment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectMallHistoryAdapter;
import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectMallSearchMatchingAdapter;
import com.mimevio.seller.reconstract.selectlivemall.manager.SelectMallController;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallBrandCategoryRecommendDataItem;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataItem;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.app.App;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 选择商圈frag
 */
public class SelectMallFragment extends BaseSellerFragment {
	@InjectView(R.id.iv_select_mall_close)
	ImageView ivSelectMallClose;

	@InjectView(R.id.et_select_mall_add_mall)
	FixMaxEditText etSelectMallAddMall;

	@InjectView(R.id.plain_flow_select_mall_history_content)
	PlainFlowView plainFlowSelectMallHistoryContent;

	@InjectView(R.id.ll_select_mall_history_container)
	LinearLayout llSelectMallHistoryContainer;

	@InjectView(R.id.lv_select_mail_search_matching_content)
	ListView lvSelectMailSearchMatchingContent;

	@InjectView(R.id.ll_select_mall_search_container)
	LinearLayout llSelectMallSearchContainer;

	@InjectView(R.id.rl_select_mall_search_use_new_address_container)
	RelativeLayout rlSelectMallSearchUseNewAddressContainer;

	@InjectView(R.id.tv_select_mall_search_use_new_address_button)
	TextView tvSelectMallSearchUseNewAddressButton;

	@InjectView(R.id.tv_select_mall_search_use_new_address_content)
	TextView tvSelectMallSearchUseNewAddressContent;

	@InjectView(R.id.sv_selected_mall_list)
	ScrollView svSelectedMallList;

	@InjectView(R.id.ll_selected_mall_empty_container)
	LinearLayout llSelectedMallEmptyContainer;

	@InjectView(R.id.ll_selected_mall_error_container)
	LinearLayout llSelectedMallErrorContainer;

	@InjectView(R.id.tv_selected_mall_error_button)
	TextView tvSelectedMallErrorButton;

	private View vSelectMall;

	ProgressDialogHolder pdhLoading;

	private SelectMallHistoryAdapter mSelectMallHistoryAdapter;
	private SelectMallSearchMatchingAdapter mSelectMallSearchMatchingAdapter;

	private SelectMallController mSelectMallController;

	// 加载商圈列表回调
	private YMTApiCallback listHistoryMarketsCallback;

	private YMTApiCallback mBrandCategoryRecommendCallback;

	/**
	 * Set by newDataItem and setSelectMallHistoryData and read by the recommendation callback, so
	 * the item returned is whichever was chosen last.
	 */
	private SelectMallDataItem SelectMallDataItemTemp;// 选择一个商圈的临时存储区

	/**
	 * These are passed to the edit field's setMinLength and setMaxLength in init.
	 */
	private final int DESCRIPTION_MIN_LENGTH = 2;
	private final int DESCRIPTION_MAX_LENGTH = 50;

	private String countryId;

	private static final String ARG_COUNTRY_ID = "arg_country_id";

	/**
	 * Bound to the main looper so the delayed searches posted from the text watcher run on the UI
	 * thread and can touch views; onDestroyView clears it.
	 */
	private final Handler mSearchHandler = new Handler(Looper.getMainLooper());

	public static final String EXPORT_SELECT_MALL_SEARCH_MATCHING_DATA_ITEM = "export_select_mall_search_matching_data_item";
	public static final String EXPORT_SELECT_MALL_BRAND_CATEGORY_RECOMMEND_DATA_ITEM = "export_select_mall_brand_category_recommend_data_item";
	public static final String EXPORT_SELECT_MALL_COUNTRY_ID_DATA = "export_select_mall_country_id_data";

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public SelectMallDataItem getSelectMallDataItemTemp() {
		return SelectMallDataItemTemp;
	}

	public void setSelectMallDataItemTemp(SelectMallDataItem selectMallDataItemTemp) {
		SelectMallDataItemTemp = selectMallDataItemTemp;
	}

	/**
	 * The country id is kept in a field and in the fragment arguments.
	 */
	public static SelectMallFragment newInstance(String countryId) {
		SelectMallFragment selectMallFragment = new SelectMallFragment();
		Bundle args = new Bundle();
		args.putString(ARG_COUNTRY_ID, countryId);
		selectMallFragment.setArguments(args);
		selectMallFragment.setCountryId(countryId);
		return selectMallFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// newInstance sets the field directly, but a fragment recreated by the system is built
		// without it. The id is then read back from the arguments, which the framework restores.
		if (countryId == null && getArguments() != null) {
			countryId = getArguments().getString(ARG_COUNTRY_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views must be injected before init, which uses them. init must run before
		// jumpSearchContainer, which needs the controller and search adapter that init creates.
		vSelectMall = inflater.inflate(R.layout.fragment_select_mall, container, false);
		ButterKnife.inject(this, vSelectMall);
		App.get().inject(this);
		init();
		jumpSearchContainer();
		UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_MALL);
		return vSelectMall;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending delayed searches are dropped before ButterKnife.reset nulls the view fields, so
		// none runs against null views.
		mSearchHandler.removeCallbacksAndMessages(null);
		ButterKnife.reset(this);
	}

	@OnClick(R.id.iv_select_mall_close)
	public void closeActivity() {
		UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_CLOSE_F_MALL_CLICK);
		// Finishes without setResult, so the caller gets the default cancelled result and no mall
		// item.
		getActivity().finish();
	}

	@OnClick(R.id.tv_select_mall_search_use_new_address_button)
	public void useAddressMall() {
		UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_NEW_F_MALL_CLICK);
		// Empty or whitespace-only text, e.g. "  " trimming to "", only shows a toast. Otherwise
		// the trimmed text becomes a new item and goes through the same recommendation request as
		// a picked mall, which ends by finishing the activity.
		if (etSelectMallAddMall.getText() == null || etSelectMallAddMall.getText().toString().trim().length() == 0
				|| TextUtils.isEmpty(etSelectMallAddMall.getText().toString().trim())) {
			GlobalUtil.shortToast(getActivity(), "新地址不能为空!");
		} else {
			setSelectMallHistoryData(newDataItem(etSelectMallAddMall.getText().toString().trim()));
			etSelectMallAddMall.setText("");

			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only when the input method reports itself active; the hide
			// call uses the window token of the currently focused view.
			boolean isOpen = imm.isActive();
			if (isOpen) {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				// 隐藏软键盘
			}
		}
	}

	public void init() {
		// The progress dialog must exist before requestListHistoryMarkets below, which shows it.
		pdhLoading = ProgressDialogHolder.create(null, null, TextHolder.get(R.string.waiting_tip), null, null, null,
				null, true);

		// Starts on the history panel with the new-address row hidden; the text watcher switches
		// these as the user types.
		setHistoryContainerShow(true);
		setUseNewAddressContainerShow(false);

		/*
		 * 设置历史商圈的回调,处理返回得到的数据,传回要发布活动
		 */
		mSelectMallHistoryAdapter = new SelectMallHistoryAdapter(getActivity(), new YMTApiCallback() {

			// A tapped history item arrives here as data. The search adapter's callback below does
			// the same and differs only in the analytics event it logs.
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_USUAL_F_MALL_CLICK);
				setSelectMallHistoryData(data);
			}
		});

		/*
		 * 设置搜索后返回的数据,传回发布活动
		 */
		mSelectMallSearchMatchingAdapter = new SelectMallSearchMatchingAdapter(getActivity(), new YMTApiCallback() {

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_L_M_F_MALL_CLICK);
				setSelectMallHistoryData(data);
			}
		});

		// The controller receives both adapters, and all later history loads, searches and
		// recommendation requests go through it.
		mSelectMallController = new SelectMallController(mSelectMallHistoryAdapter, mSelectMallSearchMatchingAdapter);

		plainFlowSelectMallHistoryContent.setAdapter(mSelectMallHistoryAdapter);

		requestListHistoryMarkets(mSelectMallController, AccountService.getInstance().getUserId(), countryId);

		etSelectMallAddMall.setMaxLength(DESCRIPTION_MAX_LENGTH);
		etSelectMallAddMall.setMinLength(DESCRIPTION_MIN_LENGTH);
	}

	public void jumpSearchContainer() {
		lvSelectMailSearchMatchingContent.setAdapter(mSelectMallSearchMatchingAdapter);
		// The search container is reset before the watcher is added, and again whenever the input
		// becomes blank.
		mSelectMallController.initSelectSearchContainer();

		etSelectMallAddMall.addTextChangedListener(new TextWatcher() {

			// 初始标记值,首次输入时立即搜索
			String tempString = "我张三20150729010110还在继续加班就是为了828";

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				final String input = s.toString();

				// Blank input, including whitespace only, returns to the history panel and skips
				// both the search and the match check below.
				if (s == null || input.trim().length() == 0 || TextUtils.isEmpty(input.trim())) {
					setUseNewAddressContainerShow(false);
					setHistoryContainerShow(true);
					mSelectMallController.initSelectSearchContainer();
					return;
				}
				setUseNewAddressContainerShow(true);
				setHistoryContainerShow(false);

				// Only the first non-blank input ever sees the marker, so only that input searches
				// immediately; it also gets the delayed search below.
				if ("我张三20150729010110还在继续加班就是为了828".equals(tempString)) {
					mSelectMallController.searchInputDataProcessing(input);
				}

				if (!tempString.equals(input)) {
					tempString = input;
				}
				// 输入停止一秒后再搜索
				mSearchHandler.postDelayed(new Runnable() {
					public void run() {
						if (tempString.equals(input)) {
							mSelectMallController.searchInputDataProcessing(input);
						}
					}
				}, 1000);

				// The input is checked against the controller's current match list. For any input
				// after the first, the delayed search for this input has not run yet at this
				// point. The button is shown first, so an empty list leaves it visible.
				setSelectMallSearchUseNewAddressButtonShow(true);
				List<SelectMallDataItem> markets = mSelectMallController.getSelectMallSearchMatchinglistData();
				// A null list is treated as empty, and entries with a null name are skipped.
				for (SelectMallDataItem dataItem : markets != null ? markets : new ArrayList<SelectMallDataItem>()) {
					if (dataItem != null && dataItem.MarketName != null) {
						String smal = dataItem.MarketName.toLowerCase();
						// The comparison is exact and case-insensitive against the untrimmed
						// input: "Mall A" matches "mall a", but "mall a" with a trailing space
						// does not. A match hides the new-address button and returns early.
						if (smal.equals(input.toLowerCase())) {
							setSelectMallSearchUseNewAddressButtonShow(false);
							tvSelectMallSearchUseNewAddressContent.setText("\"" + input + "\"");
							return;
						} else {
							setSelectMallSearchUseNewAddressButtonShow(true);
						}
					}

				}
				// Reached only when nothing matched. The button stays visible and the row shows
				// the input in quotes, e.g. abc becomes "abc".
				tvSelectMallSearchUseNewAddressContent.setText("\"" + input + "\"");
			}
		});
	}

	/**
	 * Uses GONE rather than INVISIBLE, so the hidden button takes no space in the row.
	 */
	public void setSelectMallSearchUseNewAddressButtonShow(boolean isShow) {
		if (isShow) {
			tvSelectMallSearchUseNewAddressButton.setVisibility(View.VISIBLE);
		} else {
			tvSelectMallSearchUseNewAddressButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The two panels are exclusive: showing one always hides the other.
	 */
	public void setHistoryContainerShow(boolean isHistoryShow) {
		if (isHistoryShow) {
			llSelectMallHistoryContainer.setVisibility(View.VISIBLE);
			llSelectMallSearchContainer.setVisibility(View.GONE);
		} else {
			llSelectMallHistoryContainer.setVisibility(View.GONE);
			llSelectMallSearchContainer.setVisibility(View.VISIBLE);
		}
	}

	public void setUseNewAddressContainerShow(boolean isShow) {
		if (isShow) {
			rlSelectMallSearchUseNewAddressContainer.setVisibility(View.VISIBLE);
		} else {
			rlSelectMallSearchUseNewAddressContainer.setVisibility(View.GONE);
		}
	}

	public YMTApiCallback getBrandCategoryRecommendCallback() {
		// Each call builds a new callback and overwrites the field. Every outcome, including
		// failure or null data, ends in setIntentDataToCreateLive and so finishes the activity; a
		// failure only swaps in an empty recommendation from getFailedRecommendData.
		mBrandCategoryRecommendCallback = new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pdhLoading.cancel();
				setIntentDataToCreateLive(getSelectMallDataItemTemp(), getFailedRecommendData());
			}

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				pdhLoading.cancel();
				if (data == null) {
					setIntentDataToCreateLive(getSelectMallDataItemTemp(), getFailedRecommendData());
				} else {
					// Non-null data is cast directly, so it must be a
					// SelectMallBrandCategoryRecommendDataItem or the cast throws.
					SelectMallBrandCategoryRecommendDataItem selectMallBrandCategoryRecommendDataItem = (SelectMallBrandCategoryRecommendDataItem) data;
					if (selectMallBrandCategoryRecommendDataItem != null) {
						setIntentDataToCreateLive(getSelectMallDataItemTemp(), selectMallBrandCategoryRecommendDataItem);
					} else {
						setIntentDataToCreateLive(getSelectMallDataItemTemp(), getFailedRecommendData());
					}
				}
			}
		};

		return mBrandCategoryRecommendCallback;
	}

	// ///////加载回调方法///////////////
	public YMTApiCallback getListHistoryMarketsCallback() {
		// This callback only switches which of the list, empty and error panels is visible. It
		// checks the data for null and does not otherwise read it here.
		listHistoryMarketsCallback = new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pdhLoading.cancel();
				svSelectedMallList.setVisibility(View.GONE);
				llSelectedMallEmptyContainer.setVisibility(View.GONE);
				// Each failure replaces the retry listener. A retry shows the dialog again and
				// gets a fresh callback through requestListHistoryMarkets.
				tvSelectedMallErrorButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pdhLoading.show(getActivity());
						requestListHistoryMarkets(mSelectMallController, AccountService.getInstance().getUserId(),
								countryId);
					}
				});
				llSelectedMallErrorContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess(final Object data) {
				super.onSuccess(data);
				pdhLoading.cancel();
				if (data == null) {
					svSelectedMallList.setVisibility(View.GONE);
					llSelectedMallEmptyContainer.setVisibility(View.VISIBLE);
					llSelectedMallErrorContainer.setVisibility(View.GONE);
				} else {
					svSelectedMallList.setVisibility(View.VISIBLE);
					llSelectedMallEmptyContainer.setVisibility(View.GONE);
					llSelectedMallErrorContainer.setVisibility(View.GONE);
				}
			}
		};
		return listHistoryMarketsCallback;
	}

	public void requestListHistoryMarkets(SelectMallController selectMallController, String sellerId, String countryId) {
		// The dialog shown here is cancelled by whichever callback method runs.
		pdhLoading.show(getActivity());
		selectMallController.getListHistoryMarkets(sellerId, countryId, getListHistoryMarketsCallback());
	}

	// 点击"使用这个新地址"而生成数据对象
	public SelectMallDataItem newDataItem(String addNewAddressName) {
		// Builds an item for a name the user typed: id, picture and use count are empty strings,
		// and CreateType is set to "1". The caller then passes it to setSelectMallHistoryData, so
		// the recommendation request is sent with an empty market id.
		SelectMallDataItem tempDataItem = new SelectMallDataItem();
		tempDataItem.UseCount = "";
		tempDataItem.MarketPic = "";
		tempDataItem.MarketId = "";
		tempDataItem.MarketName = addNewAddressName;
		tempDataItem.CreateType = "1";
		setSelectMallDataItemTemp(tempDataItem);
		return tempDataItem;
	}

	public void setSelectMallHistoryData(Object data) {
		// data must be a SelectMallDataItem or null. A null value is ignored, so nothing is
		// requested and the activity stays open.
		SelectMallDataItem selectMallDataItem = (SelectMallDataItem) data;
		if (selectMallDataItem != null) {
			setSelectMallDataItemTemp(selectMallDataItem);
			requestBrandCategoryRecommend(AccountService.getInstance().getUserId(), countryId,
					SelectMallDataItemTemp.MarketId, SelectMallDataItemTemp.MarketName);
		}
	}

	public void setIntentDataToCreateLive(SelectMallDataItem selectMallDataItem,
			SelectMallBrandCategoryRecommendDataItem selectMallBrandCategoryRecommendDataItem) {
		// The result carries the item, the recommendation and countryId under the public EXPORT_
		// keys. Every call in this class passes a non-null recommendation, because failures use an
		// empty one.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXPORT_SELECT_MALL_SEARCH_MATCHING_DATA_ITEM, selectMallDataItem);
		bundle.putSerializable(EXPORT_SELECT_MALL_BRAND_CATEGORY_RECOMMEND_DATA_ITEM,
				selectMallBrandCategoryRecommendDataItem);
		bundle.putString(EXPORT_SELECT_MALL_COUNTRY_ID_DATA, countryId);
		intent.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	/*
	 * 关联推荐接口
	 */
	public void requestBrandCategoryRecommend(String sellerId, String countryId, String marketId, String marketName) {
		// A fresh callback is built for each request, and its outcome goes to
		// setIntentDataToCreateLive together with SelectMallDataItemTemp.
		mSelectMallController.getBrandCatagoryRecommend(sellerId, countryId, marketId, marketName,
				getBrandCategoryRecommendCallback());
	}

	public SelectMallBrandCategoryRecommendDataItem getFailedRecommendData() {
		// An empty recommendation used in place of failed or missing data, so the result always
		// holds a recommendation object.
		SelectMallBrandCategoryRecommendDataItem tempData = new SelectMallBrandCategoryRecommendDataItem();
		return tempData;
	}

}
