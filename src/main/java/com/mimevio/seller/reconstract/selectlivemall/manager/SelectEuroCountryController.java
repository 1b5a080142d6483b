/*
 * Fetches the list of European countries through SelectEuroCountryManager, wraps each non-null
 * country as an adapter row and hands the row list to the adapter given at construction. The
 * caller's callback hears about the outcome only after the rows have been pushed to the adapter,
 * so a refresh done in onSuccess already sees the new data.
 */
package com.mimevio.seller.reconstract.selectlivemall.manager;

import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectEuroCountryAdapter;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectEuropeStateDataItem;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;

import java.util.ArrayList;
import java.util.List;

public class SelectEuroCountryController {

	/**
	 * Row list shared with the adapter by reference; each successful fetch appends rows to it.
	 */
	protected List<YMTAdapterDataItem> mSelectEuroCountryDataSource = new ArrayList<YMTAdapterDataItem>();// 欧洲国家数据源

	protected SelectEuroCountryAdapter mSelectEuroCountryAdapter;// 欧洲国家适配器

	private SelectEuroCountryManager mSelectEuroCountryManager = new SelectEuroCountryManager();

	public SelectEuroCountryController(SelectEuroCountryAdapter selectLiveMallAdapter) {

		this.mSelectEuroCountryAdapter = selectLiveMallAdapter;
	}

	// 获取欧洲国家
	public void getEuropeState(final YMTApiCallback mRequestCallback) {
		mSelectEuroCountryManager.getEuropeState(new YMTApiCallback() {

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				mRequestCallback.onFailed(status);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				List<SelectEuropeStateDataItem> selectEuropeStateList = (List<SelectEuropeStateDataItem>) data;
				// A null or empty list reports success with null and leaves the adapter untouched;
				// otherwise the caller receives the raw list, including any null entries that were
				// skipped as rows.
				if (selectEuropeStateList != null && selectEuropeStateList.size() > 0) {
					for (SelectEuropeStateDataItem selectEuropeStateDataItem : selectEuropeStateList) {
						if (selectEuropeStateDataItem != null) {
							mSelectEuroCountryDataSource.add(new YMTAdapterDataItem(SelectEuroCountryAdapter.VIEW_TYPE_SELECT_EUROCOUNTRY_INFO,
									selectEuropeStateDataItem));
						}
					}
					mSelectEuroCountryAdapter.setmAdapterDataItemList(mSelectEuroCountryDataSource);
					mRequestCallback.onSuccess(data);

				} else {
					mRequestCallback.onSuccess(null);
				}

			}
		});
	}

}
