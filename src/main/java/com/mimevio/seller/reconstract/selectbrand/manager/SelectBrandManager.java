/*
 * Wraps three brand endpoints. Each method builds a query map, issues a GET through YMTRequestUtil
 * with the expected result class, and passes only that result's Result field to the caller.
 * Failures are forwarded with their status unchanged. The controller relies on this unwrapping
 * when it casts data to the list or item types.
 */
package com.mimevio.seller.reconstract.selectbrand.manager;

import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.selectbrand.model.ProductRecommendBrandsDataResult;
import com.mimevio.seller.reconstract.selectbrand.model.ServiceCommonBrandsDataResult;
import com.mimevio.seller.reconstract.selectbrand.model.UserBrandDataResult;
import com.mimevio.seller.util.YMTRequestUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: 品牌选择列表管理器<br>
 * 
 */
public class SelectBrandManager {

	public SelectBrandManager() {
		// Registers each new instance with the application's injector; the controller creates one
		// of these per controller.
		App.get().inject( this );
	}

	/**
	 * 1.1 请求根据商品描述匹配推荐品牌列表接口
	 * 
	 * @param sellerId
	 * @param productDesc
	 * @param callback
	 */
	public void getRecommendToProductBrandList( String sellerId, String productDesc, final YMTApiCallback callback ) {
		// The parameter names are the query keys, and the values are put in as given, including
		// nulls.
		final Map<String, String> params = new HashMap<String, String>();
		params.put( "SellerId", sellerId );
		params.put( "ProductDesc", productDesc );

		YMTRequestUtil.get( URLConstants.getRecommendToProductUrl(), params, ProductRecommendBrandsDataResult.class,
				new YMTApiCallback() {
					@Override
					public void onSuccess( Object result ) {
						// Drops the wrapper so the caller receives the
						// ProductRecommendBrandDataItem directly.
						callback.onSuccess( ( (ProductRecommendBrandsDataResult) result ).Result );
					}

					@Override
					public void onFailed( YMTAPIStatus status ) {
						callback.onFailed( status );
					}
				} );
	}

	/**
	 * 2.1 请求用户市场品牌列表接口
	 * 
	 * @param sellerId
	 * @param marketId
	 * @param marketName
	 * @param countryId
	 * @param sourceType
	 * @param callback
	 */
	public void getUserBrandList( String sellerId, String marketId, String marketName, String countryId, String sourceType,
			final YMTApiCallback callback ) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put( "SellerId", sellerId );
		params.put( "MarketId", marketId );
		params.put( "MarketName", marketName );
		params.put( "CountryId", countryId );
		params.put( "SourceType", sourceType );

		YMTRequestUtil.get( URLConstants.getUserBrandListUrl(), params, UserBrandDataResult.class, new YMTApiCallback() {
			@Override
			public void onSuccess( Object result ) {
				// Passes the Result field on; the controller casts it to ArrayList<BrandDataItem>.
				callback.onSuccess( ( (UserBrandDataResult) result ).Result );
			}

			@Override
			public void onFailed( YMTAPIStatus status ) {
				callback.onFailed( status );
			}
		} );
	}

	/**
	 * 3.0 请求平台预设品牌列表接口
	 * 
	 * @param callback
	 */
	public void getCommonBrands( final YMTApiCallback callback ) {

		// Sends no query parameters, so the common brand list does not depend on seller or market.
		YMTRequestUtil.get( URLConstants.getCommonBrandsUrl(), null, ServiceCommonBrandsDataResult.class, new YMTApiCallback() {
			@Override
			public void onSuccess( Object result ) {
				callback.onSuccess( ( (ServiceCommonBrandsDataResult) result ).Result );
			}

			@Override
			public void onFailed( YMTAPIStatus status ) {
				callback.onFailed( status );
			}
		} );
	}
}
