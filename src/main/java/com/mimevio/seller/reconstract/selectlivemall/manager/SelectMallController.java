/*
 * Loads a seller's mall history for a country, keeps the full response for local search, and
 * tracks the brand and category recommendation returned after a mall is chosen.
 * getListHistoryMarkets must succeed before searching, because searchInputDataProcessing and
 * initSelectSearchContainer filter or show the list that call stored. The history adapter gets at
 * most 20 malls whose CreateType is "1", while the search adapter's row list is cleared and
 * refilled by bindSelectMallSearchMatchinglistView on each search.
 */
package com.mimevio.seller.reconstract.selectlivemall.manager;

import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectMallHistoryAdapter;
import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectMallSearchMatchingAdapter;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallBrandCategoryRecommendDataItem;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataItem;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;

import java.util.ArrayList;
import java.util.List;

public class SelectMallController {

	protected List<YMTAdapterDataItem> mSelectMallDataSource = new ArrayList<YMTAdapterDataItem>();// 进入大谛历史商场
	protected List<YMTAdapterDataItem> mSelectMallSearchMatchingDataSource = new ArrayList<YMTAdapterDataItem>();// 搜索动态匹配商场数据源

	/**
	 * Replaced by each history response, null included; the search methods read it, so it must be
	 * loaded first.
	 */
	private List<SelectMallDataItem> mSelectMallSearchMatchinglist = new ArrayList<SelectMallDataItem>();// 用于保存接口返回的所有商场数据
	private SelectMallBrandCategoryRecommendDataItem mSelectMallBrandCategoryRecommendDataItem = new SelectMallBrandCategoryRecommendDataItem();// 选择商场后返回的品牌、分类ID

	private SelectMallManager mSelectMallManager = new SelectMallManager();

	protected SelectMallHistoryAdapter mSelectMallHistoryAdapter;// 进入大谛历史适配器
	protected SelectMallSearchMatchingAdapter mSelectMallSearchMatchingAdapter;// 搜索匹配适配器

	public SelectMallController(SelectMallHistoryAdapter selectMallHistoryAdapter, SelectMallSearchMatchingAdapter selectMallSearchMatchingAdapter) {

		this.mSelectMallHistoryAdapter = selectMallHistoryAdapter;
		this.mSelectMallSearchMatchingAdapter = selectMallSearchMatchingAdapter;
	}

	// 获取进入大谛历史商场
	public void getListHistoryMarkets(String sellerId, String countryId, final YMTApiCallback mRequestCallback) {
		mSelectMallManager.getListHistoryMarkets(sellerId, countryId, new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				mRequestCallback.onFailed(status);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				// Stored before the empty check so search can use every mall, not only the history
				// ones.
				mSelectMallSearchMatchinglist = (List<SelectMallDataItem>) data;
				int tempMaxLength;
				List<SelectMallDataItem> templist = new ArrayList<SelectMallDataItem>();
				if (mSelectMallSearchMatchinglist != null && mSelectMallSearchMatchinglist.size() > 0) {
					for (SelectMallDataItem selectMallDataItem : mSelectMallSearchMatchinglist) {
						if (selectMallDataItem != null && selectMallDataItem.CreateType != null && selectMallDataItem.CreateType.equals("1")) {
							templist.add(selectMallDataItem);
						}

					}
					// 最多显示20条历史商场
					if (templist.size() > 20) {
						tempMaxLength = 20;
					} else {
						tempMaxLength = templist.size();
					}
					for (int i = 0; i < tempMaxLength; i++) {
						if (templist.get(i) != null) {
							mSelectMallDataSource.add(new YMTAdapterDataItem(SelectMallHistoryAdapter.VIEW_TYPE_HISTORY_MARKETS_VIEW, templist.get(i)));
						}
					}

					mSelectMallHistoryAdapter.setmAdapterDataItemList(mSelectMallDataSource);
					// The caller receives the unfiltered list, not the capped history rows.
					mRequestCallback.onSuccess(data);

				} else {
					mRequestCallback.onSuccess(null);
				}
			}
		});
	}

	public List<SelectMallDataItem> getSelectMallSearchMatchinglistData()// 获取接口返回的所有商场数据
	{
		return mSelectMallSearchMatchinglist;

	}

	/**
	 * Appends a row for each non-null mall and always republishes the row list, so a null or empty
	 * argument still refreshes the adapter with whatever rows remain.
	 */
	public void bindSelectMallSearchMatchinglistView(List<SelectMallDataItem> selectMallDataItemList) {
		if (selectMallDataItemList != null && selectMallDataItemList.size() > 0) {
			for (SelectMallDataItem selectMallDataItem : selectMallDataItemList) {
				if (selectMallDataItem != null) {
					mSelectMallSearchMatchingDataSource.add(new YMTAdapterDataItem(SelectMallSearchMatchingAdapter.VIEW_TYPE_SELECT_MALL_SEARCH_MATCHING_VIEW, selectMallDataItem));
				}
			}
		}
		mSelectMallSearchMatchingAdapter.setmAdapterDataItemList(mSelectMallSearchMatchingDataSource);

	}

	// 动态搜索数据处理逻辑
	public synchronized void searchInputDataProcessing(String inputString) {
		String smal;
		// Falls back to an empty list when no history has been stored, so the search then shows no
		// rows.
		List<SelectMallDataItem> mDataSourcelist = getSelectMallSearchMatchinglistData();
		if (mDataSourcelist == null) {
			mDataSourcelist = new ArrayList<SelectMallDataItem>();
		}
		List<SelectMallDataItem> tempResults = new ArrayList<SelectMallDataItem>();

		for (SelectMallDataItem sm : mDataSourcelist) {
			if (sm != null && sm.MarketName != null) {
				// Matching is a substring test that ignores case and every space on both sides:
				// "Central Plaza" becomes "centralplaza" and input "al Pl" becomes "alpl", which
				// matches; empty input matches every named mall. inputString must not be null.
				smal = sm.MarketName.toLowerCase().replaceAll(" ", "");
				if (smal.contains(inputString.toLowerCase().replaceAll(" ", ""))) {
					tempResults.add(sm);
				}
			}
		}
		// Cleared first because the bind method only appends; the method is synchronized so two
		// searches on this controller cannot interleave the clear and the refill.
		mSelectMallSearchMatchingDataSource.clear();
		bindSelectMallSearchMatchinglistView(tempResults);

	}

	/**
	 * Resets the search results to every mall from the last history response.
	 */
	public void initSelectSearchContainer() {
		mSelectMallSearchMatchingDataSource.clear();
		bindSelectMallSearchMatchinglistView(mSelectMallSearchMatchinglist);
	}

	// 选中商场后 获取品牌、分类ID
	public void getBrandCatagoryRecommend(String sellerId, String countryId, String marketId, String marketName, final YMTApiCallback mRequestCallback) {
		mSelectMallManager.getBrandCatagoryRecommend(sellerId, countryId, marketId, marketName, new YMTApiCallback() {

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				// Kept in a field as the latest recommendation; a null result is forwarded as
				// success with null.
				mSelectMallBrandCategoryRecommendDataItem = (SelectMallBrandCategoryRecommendDataItem) data;
				if (mSelectMallBrandCategoryRecommendDataItem != null) {
					mRequestCallback.onSuccess(mSelectMallBrandCategoryRecommendDataItem);
				} else {
					mRequestCallback.onSuccess(null);
				}
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				mRequestCallback.onFailed(status);
			}
		});
	}

}
