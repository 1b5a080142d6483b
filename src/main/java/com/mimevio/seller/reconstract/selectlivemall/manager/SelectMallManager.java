/*
 * Builds query maps for two GET requests, one for a seller's mall history in a country and one for
 * the brand and category recommendation after a mall is chosen, parses each body into its result
 * class and passes only the Result field to the caller. Failures are forwarded with their status
 * unchanged.
 */
package com.mimevio.seller.reconstract.selectlivemall.manager;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallBrandCategoryRecommendDataResult;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataResult;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.HashMap;
import java.util.Map;

public class SelectMallManager {

	public SelectMallManager() {
		// Hands this instance to the application's inject method when constructed.
		App.get().inject(this);
	}
	// 获取进入大谛历史商场
	public void getListHistoryMarkets(String sellerId, String countryId, final YMTApiCallback callback) {

		Map<String, String> rpsMap = new HashMap<String, String>();
		// Values are stored as given; HashMap accepts null, so a missing seller or country id is
		// not rejected here.
		rpsMap.put("SellerId", sellerId);
		rpsMap.put("CountryId", countryId);

		YMTRequestUtil.get(URLConstants.getListHistoryMarketsUrl(), rpsMap, SelectMallDataResult.class, new YMTApiCallback() {
			@Override
			public void onSuccess(Object result) {
				callback.onSuccess(((SelectMallDataResult) result).Result);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				callback.onFailed(status);
			}
		});
	}
	
	
	
	// 选中商场后 获取品牌、分类ID
	public void getBrandCatagoryRecommend(String sellerId, String countryId, String marketId, String marketName,
			final YMTApiCallback callback) {

		Map<String, String> rpsMap = new HashMap<String, String>();
		rpsMap.put("SellerId", sellerId);
		rpsMap.put("CountryId", countryId);
		// Adds the chosen mall's id and name to the same seller and country keys used by the
		// history request.
		rpsMap.put("MarketId", marketId);
		rpsMap.put("MarketName", marketName);
		YMTRequestUtil.get(URLConstants.getBrandCatagoryRecommendUrl(), rpsMap, SelectMallBrandCategoryRecommendDataResult.class,
				new YMTApiCallback() {
					@Override
					public void onSuccess(Object result) {
						callback.onSuccess(((SelectMallBrandCategoryRecommendDataResult) result).Result);
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						callback.onFailed(status);
					}
				});
	}

}
