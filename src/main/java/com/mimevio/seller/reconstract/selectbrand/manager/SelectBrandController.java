/*
 * Drives a brand-picking screen. It fetches brand lists through SelectBrandManager, turns each
 * result into adapter items, hands them to one of four list adapters, and then reports to the
 * caller's callback. Brand names from the user list and the common list collect in one shared set,
 * which the keyword search filters to refill the search-matching list. The common list is read
 * from a cached JSON file on external storage when the caller's config name matches that file.
 * Otherwise it is fetched again and rewritten, and the other files in that directory are removed.
 * Methods that bind data need the four-adapter constructor.
 */
package com.mimevio.seller.reconstract.selectbrand.manager;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandHistoryAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandRecommendAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandSearchMatchingAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandSelectedBrandsAdapter;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.model.ProductRecommendBrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.model.ServiceCommonBrandDataItem;
import com.mimevio.seller.util.SdCardUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.utils.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Function: 品牌选择列表控制器<br>
 *
 */
public class SelectBrandController {
	// 传递给适配器的集合
	protected List<YMTAdapterDataItem> mSelectBrandDataSource = new ArrayList<>();
	/**
	 * Shared by initSelectSearchContainer, searchInputDataProcessing and both common-brand paths.
	 * bandSelectBrandSearchMatchinglistView only appends to it, so callers that want a fresh list
	 * clear it first; the common-brand paths do not.
	 */
	protected List<YMTAdapterDataItem> mSelectBrandSearchMatchingDataSource = new ArrayList<>();
	/**
	 * Rebuilt from mSelectedBrandsList on each bindSelectBrandSelectedBrandslistView call, so it
	 * mirrors that list and is never edited directly.
	 */
	protected List<YMTAdapterDataItem> mSelectBrandSelectedBrandsDataSource = new ArrayList<>();
	/**
	 * getRecommendToProductBrandList clears this before refilling it, while
	 * bindRecommendToProductBrandList appends to what is already there.
	 */
	protected List<YMTAdapterDataItem> mSelectBrandProductRecommendBrandDataSource = new ArrayList<>();

	// 用户品牌列表接口返回
	private ArrayList<BrandDataItem> mUserBrandList = new ArrayList<>();
	// 搜索品牌列表集合
	private HashSet<String> mSelectBrandSearchMatchingList = new HashSet<>();
	// 被选择品牌集合
	private ArrayList<BrandDataItem> mSelectedBrandsList = new ArrayList<>();
	// 推荐匹配品牌接口数据item
	private ProductRecommendBrandDataItem mProductRecommendBrandDataItem = new ProductRecommendBrandDataItem();;
	// 管理类
	private SelectBrandManager mSelectBrandManager = new SelectBrandManager();

	/**
	 * Set only by the four-argument constructor; every method that binds to a list view calls into
	 * one of these.
	 */
	private SelectBrandRecommendAdapter mSelectBrandRecommendAdapter;
	private SelectBrandHistoryAdapter mSelectBrandHistoryAdapter;
	private SelectBrandSearchMatchingAdapter mSelectBrandSearchMatchingAdapter;
	private SelectBrandSelectedBrandsAdapter mSelectBrandSelectedBrandsAdapter;

	/**
	 * Leaves all four adapters unset, so only calls that touch no adapter can be used, such as
	 * getRecommendToProductBrandListTOAddProduct and the getters.
	 */
	public SelectBrandController() {
	}

	public SelectBrandController( SelectBrandRecommendAdapter SelectBrandRecommendAdapter,
			SelectBrandHistoryAdapter SelectBrandHistoryAdapter,
			SelectBrandSearchMatchingAdapter SelectBrandSearchMatchingAdapter,
			SelectBrandSelectedBrandsAdapter SelectBrandSelectedBrandsAdapter ) {
		mSelectBrandRecommendAdapter = SelectBrandRecommendAdapter;
		mSelectBrandHistoryAdapter = SelectBrandHistoryAdapter;
		mSelectBrandSearchMatchingAdapter = SelectBrandSearchMatchingAdapter;
		mSelectBrandSelectedBrandsAdapter = SelectBrandSelectedBrandsAdapter;
	}

	/**
	 * 1.0 请求根据商品描述匹配推荐品牌列表接口<br>
	 * 1.1 数据绑定
	 */
	public void getRecommendToProductBrandList( String sellerId, String productDesc, final YMTApiCallback mRequestCallback ) {
		// A non-empty Brands list replaces the recommend items with one type-0 item per brand and
		// forwards the raw data. A missing or empty result gives onSuccess(null) and keeps the
		// previous items bound.
		mSelectBrandManager.getRecommendToProductBrandList( sellerId, productDesc, new YMTApiCallback() {
			@Override
			public void onFailed( YMTAPIStatus status ) { // 请求结果失败
				super.onFailed( status );

				mRequestCallback.onFailed( status );
			}

			@Override
			public void onSuccess( Object data ) { // 请求结果成功
				super.onSuccess( data );

				// The manager has already unwrapped the response, so data is the Result field of
				// ProductRecommendBrandsDataResult.
				mProductRecommendBrandDataItem = (ProductRecommendBrandDataItem) data;
				if ( mProductRecommendBrandDataItem != null && mProductRecommendBrandDataItem.Brands != null &&
						!mProductRecommendBrandDataItem.Brands.isEmpty() && mProductRecommendBrandDataItem.Brands.size() > 0 ) {

					mSelectBrandProductRecommendBrandDataSource.clear();
					for ( BrandDataItem brandDataItem : mProductRecommendBrandDataItem.Brands ) {
						mSelectBrandProductRecommendBrandDataSource.add( new YMTAdapterDataItem( 0, brandDataItem ) );
					}
					mSelectBrandRecommendAdapter.setmAdapterDataItemList( mSelectBrandProductRecommendBrandDataSource );

					mRequestCallback.onSuccess( data );
				} else {
					mRequestCallback.onSuccess( null );
				}
			}
		} );
	}

	/**
	 * Appends without clearing, so binding the same three brands twice shows six rows; Brands must
	 * not be null.
	 */
	public void bindRecommendToProductBrandList( ArrayList<BrandDataItem> Brands ) {
		for ( BrandDataItem brandDataItem : Brands ) {
			mSelectBrandProductRecommendBrandDataSource.add( new YMTAdapterDataItem( 0, brandDataItem ) );
		}
		mSelectBrandRecommendAdapter.setmAdapterDataItemList( mSelectBrandProductRecommendBrandDataSource );
	}

	/**
	 * Same request as getRecommendToProductBrandList, but nothing is stored or bound, and the
	 * result, possibly null, reaches the caller unchanged.
	 */
	public void getRecommendToProductBrandListTOAddProduct( String sellerId, String productDesc, final YMTApiCallback mRequestCallback ) {
		mSelectBrandManager.getRecommendToProductBrandList( sellerId, productDesc, new YMTApiCallback() {
			@Override
			public void onFailed( YMTAPIStatus status ) { // 请求结果失败
				super.onFailed( status );

				mRequestCallback.onFailed( status );
			}

			@Override
			public void onSuccess( Object data ) { // 请求结果成功
				super.onSuccess( data );

				mRequestCallback.onSuccess( data );
			}
		} );
	}

	/**
	 * 2.0 请求用户市场品牌列表接口<br>
	 * 2.1 数据绑定
	 * 
	 * @param sellerId
	 * @param sourceType
	 * @param countryId
	 * @param marketName
	 * @param marketId
	 */
	public void getUserBrandList( String sellerId, String marketId, String marketName, String countryId, String sourceType,
			final YMTApiCallback mRequestCallback ) {
		mSelectBrandManager.getUserBrandList( sellerId, marketId, marketName, countryId, sourceType, new YMTApiCallback() {
			@Override
			public void onFailed( YMTAPIStatus status ) { // 请求结果失败
				super.onFailed( status );

				mRequestCallback.onFailed( status );
			}

			@Override
			public void onSuccess( Object data ) { // 请求结果成功
				// The whole list is kept in mUserBrandList, although only the first thirty entries
				// are shown.
				mUserBrandList = (ArrayList<BrandDataItem>) data;
				if ( mUserBrandList != null && mUserBrandList.size() > 0 ) {

					int tempMaxLength = 0;
					// Caps the bound rows: 45 brands give 30, while 12 brands give 12.
					if ( mUserBrandList.size() > 30 ) {
						tempMaxLength = 30;
					} else {
						tempMaxLength = mUserBrandList.size();
					}
					// 最多只绑定前30条
					mSelectBrandDataSource.clear();
					for ( int i = 0; i < tempMaxLength; i++ ) {
						// Null entries are skipped but still use up a slot in the cap, so 31
						// entries with one null among the first 30 bind 29 rows.
						if ( mUserBrandList.get( i ) != null ) {
							// 根据接口数据，联动过程中，只是绑定BrandName对应的List集合
							mSelectBrandSearchMatchingList.add( mUserBrandList.get( i ).BrandName );
							// The history rows keep duplicate names in order, while the search set
							// keeps each name once.
							mSelectBrandDataSource.add( new YMTAdapterDataItem( 0, mUserBrandList.get( i ).BrandName ) );
						}
					}
					mSelectBrandHistoryAdapter.setmAdapterDataItemList( mSelectBrandDataSource );
					// Forwards the full untrimmed list, not just the rows that were bound.
					mRequestCallback.onSuccess( data );
				} else {
					mRequestCallback.onSuccess( null );
				}
			}
		} );
	}

	/**
	 * 3.0 请求平台预设品牌列表接口，并缓存
	 * 
	 * @param fileDir
	 * @param fileNamePlusSuffix
	 * @param mRequestCallback
	 */
	public void getCommonBrands( final String fileDir, final String fileNamePlusSuffix, final YMTApiCallback mRequestCallback ) {
		// 删除非最新配置
		final ArrayList<String> delectFiles = new ArrayList<>();
		// On a non-empty result, binds the names and notifies the caller first, then caches the
		// data. When storage is mounted, it writes the whole item as JSON under fileNamePlusSuffix
		// and deletes every other file in fileDir, so only the current cache file remains.
		mSelectBrandManager.getCommonBrands( new YMTApiCallback() {

			@Override
			public void onFailed( YMTAPIStatus status ) {
				super.onFailed( status );
				mRequestCallback.onFailed( status );
			}

			@Override
			public void onSuccess( Object data ) {
				super.onSuccess( data );

				ServiceCommonBrandDataItem serviceCommonBrandDataItem = (ServiceCommonBrandDataItem) data;
				if ( serviceCommonBrandDataItem != null && serviceCommonBrandDataItem.Brands != null &&
						!serviceCommonBrandDataItem.Brands.isEmpty() && serviceCommonBrandDataItem.Brands.size() > 0 ) {
					// Passing false also adds each name to mSelectBrandSearchMatchingList. The
					// search-matching rows are appended to, not cleared.
					bandSelectBrandSearchMatchinglistView( serviceCommonBrandDataItem.Brands, false );
					mRequestCallback.onSuccess( data );

					if ( SdCardUtil.isMediaMounted() ) {
						Logger.debug( "新写入" );
						// nativeOrOnlineCommonBrandData later reads this file back with
						// JsonUtil.fromJson into ServiceCommonBrandDataItem.
						SdCardUtil.writeJSONObjectToSdCard( fileDir, fileNamePlusSuffix, JsonUtil.toJson( data ) );
						Logger.debug( "新写入完成" );

						// 遍历文件，删除非最新配置
						List<File> listFiles = SdCardUtil.listPathFiles( fileDir );
						if ( listFiles != null && !listFiles.isEmpty() && listFiles.size() > 0 ) {
							for ( File file : listFiles ) {
								if ( file != null ) {
									if ( !TextUtils.isEmpty( file.getName() ) ) {
										// The name match is exact and case-sensitive, so only a
										// file named exactly fileNamePlusSuffix survives the
										// cleanup.
										if ( !file.getName().equals( fileNamePlusSuffix ) ) {
											delectFiles.add( file.getName() );
										}
									}
								}
							}
						}
						Logger.debug( "遍历文件" );
						if ( delectFiles != null && !delectFiles.isEmpty() && delectFiles.size() > 0 ) {
							for ( String string : delectFiles ) {
								// Deletion starts only after the whole directory has been listed,
								// and each file is removed by name within fileDir.
								SdCardUtil.delectFile( fileDir, string );
							}
						}
						Logger.debug( "删除文件" );
					}
				} else {
					mRequestCallback.onSuccess( null );
				}
			}
		} );
	}

	/**
	 * 根据本地是否存在文件，判断是走本地还是Service<br>
	 * 
	 * @param fileDir
	 * @param onlineConfigName
	 * @param fileNamePlusSuffix
	 * @param mRequestCallback
	 */
	public void getNativeOrOnlineCommonBrand( String fileDir, final String onlineConfigName, final String fileNamePlusSuffix,
			final YMTApiCallback mRequestCallback ) {
		// Holds the cached file's name when it is present. It falls back to the network when
		// storage is not mounted, fileDir does not exist, or no file in it has exactly that name.
		final ArrayList<String> existFiles = new ArrayList<>();// 当前最新配置
		if ( SdCardUtil.isMediaMounted() ) {
			if ( SdCardUtil.isFileExists( fileDir ) ) {
				Logger.debug( "存在" );
				// 搜索文件夹内是否存在在最新配置名称的文件
				List<File> listFiles = SdCardUtil.listPathFiles( fileDir );
				if ( listFiles != null && !listFiles.isEmpty() && listFiles.size() > 0 ) {
					for ( File file : listFiles ) {
						if ( file != null ) {
							if ( !TextUtils.isEmpty( file.getName() ) ) {
								if ( file.getName().equals( fileNamePlusSuffix ) ) {
									existFiles.add( file.getName() );
								}
							}
						}
					}
				}
				// 存在就直接取值，不存在就获取在线数据
				if ( existFiles != null && !existFiles.isEmpty() && existFiles.size() > 0 ) {
					// Hands the found name on, so the cache is reused only if it also matches
					// onlineConfigName.
					nativeOrOnlineCommonBrandData( fileDir, onlineConfigName, existFiles.get( 0 ), mRequestCallback );
				} else {
					getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
				}
			} else {
				Logger.error( "不存在" );
				getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
			}
		} else {
			getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
		}
	}

	/**
	 * 根据本地版本与Service版本对比是否一致，判断是走本地还是Service<br>
	 * 
	 * @param fileDir
	 * @param onlineConfigName
	 * @param fileNamePlusSuffix
	 * @param mRequestCallback
	 */
	public void nativeOrOnlineCommonBrandData( String fileDir, String onlineConfigName, String fileNamePlusSuffix,
			final YMTApiCallback mRequestCallback ) {

		String json = "";
		// Compares onlineConfigName with the value SdCardUtil.getFileNameNoFormat returns for the
		// cached file. Any difference triggers a network refresh, which rewrites the cache and
		// removes the other files.
		if ( onlineConfigName.equals( SdCardUtil.getFileNameNoFormat( fileDir, fileNamePlusSuffix ) ) ) {
			Logger.debug( "configService下发文件名和本地对比对比相同" );
			json = SdCardUtil.readText( fileDir, fileNamePlusSuffix );
			Logger.debug( "configService下发文件名和本地对比对比相同 读取完成" );
			// An empty read, or JSON that parses to null, also falls back to the network.
			if ( TextUtils.isEmpty( json ) ) {
				getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
			} else {
				ServiceCommonBrandDataItem serviceCommonBrandDataItem = JsonUtil.fromJson( json, ServiceCommonBrandDataItem.class );
				if ( serviceCommonBrandDataItem == null ) {
					getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
				} else {
					// A cache that parses but holds no brands gives onSuccess(null) and does not
					// trigger a refetch.
					if ( serviceCommonBrandDataItem != null && serviceCommonBrandDataItem.Brands != null &&
							!serviceCommonBrandDataItem.Brands.isEmpty() && serviceCommonBrandDataItem.Brands.size() > 0 ) {
						bandSelectBrandSearchMatchinglistView( serviceCommonBrandDataItem.Brands, false );
						// Passes the same item type that the network path produces, so callers
						// handle both sources alike.
						mRequestCallback.onSuccess( serviceCommonBrandDataItem );
					} else {
						mRequestCallback.onSuccess( null );
					}
				}
			}
		} else {
			getCommonBrands( fileDir, fileNamePlusSuffix, mRequestCallback );
		}
	}

	/**
	 * getter SelectedBrandsList
	 * 
	 * @return
	 */
	public ArrayList<BrandDataItem> getSelectedBrandsList() {
		// Returns the live list rather than a copy. This class never adds to it, so changes come
		// through this reference, and they reach the view only when
		// bindSelectBrandSelectedBrandslistView runs.
		return mSelectedBrandsList;
	}

	/**
	 * getter SelectBrandSearchMatchingList
	 * 
	 * @return
	 */
	public HashSet<String> getSelectBrandSearchMatchingList() {
		// Returns the live set, so changes made through it affect later keyword searches.
		return mSelectBrandSearchMatchingList;
	}

	/**
	 * 初始化搜索匹配容器内容
	 */
	public void initSelectSearchContainer() {
		mSelectBrandSearchMatchingDataSource.clear();
		// Passes true so the names are not re-added to the set that is being iterated.
		bandSelectBrandSearchMatchinglistView( mSelectBrandSearchMatchingList, true );
	}

	/**
	 * 绑定搜索匹配数据<br>
	 */
	public void bandSelectBrandSearchMatchinglistView( HashSet<String> brands, boolean isSearchMatching ) {
		// Null and empty names are skipped. The adapter is updated even for null or empty input,
		// which shows whatever rows are already in the data source.
		if ( brands != null && !brands.isEmpty() ) {
			for ( String brandString : brands ) {
				if ( brandString != null ) {
					if ( !TextUtils.isEmpty( brandString ) ) {
						if ( !isSearchMatching ) {
							mSelectBrandSearchMatchingList.add( brandString );
						}
						mSelectBrandSearchMatchingDataSource.add( new YMTAdapterDataItem( 0, brandString ) );
					}
				}
			}
		}
		mSelectBrandSearchMatchingAdapter.setmAdapterDataItemList( mSelectBrandSearchMatchingDataSource );
	}

	/**
	 * 底部list品牌列表，根据搜索输入值完成关键字搜索逻辑<br>
	 * 
	 * @param inputString
	 */
	public synchronized void searchInputDataProcessing( String inputString ) {
		// Matching ignores case and spaces. For example, input "Nike Air" becomes "nikeair", which
		// matches "NIKE AIR Max" ("nikeairmax"). An empty or all-space input matches every brand,
		// and inputString must not be null.
		HashSet<String> tempResults = new HashSet<>();
		for ( String brandString : mSelectBrandSearchMatchingList ) {
			if ( brandString != null ) {
				if ( !TextUtils.isEmpty( brandString ) ) {
					String smal = brandString.toLowerCase().replaceAll( " ", "" );// 不区分大小写，去除空格
					if ( smal.contains( inputString.toLowerCase().replaceAll( " ", "" ) ) ) {
						tempResults.add( brandString );
					}
				}
			}
		}
		// Matches go into a HashSet, so the rebound rows come out in no particular order.
		mSelectBrandSearchMatchingDataSource.clear();
		bandSelectBrandSearchMatchinglistView( tempResults, true );
	}

	/**
	 * 绑定选择品牌数据
	 */
	public synchronized void bindSelectBrandSelectedBrandslistView() {
		// 数据源前先清空自身数据源容器，再次将指定集合中数据添加进去，保证数据集的唯一性与完整性
		mSelectBrandSelectedBrandsDataSource.clear();
		// If the selected list is empty, the cleared data source is still handed to the adapter.
		if ( mSelectedBrandsList != null && mSelectedBrandsList.size() > 0 ) {
			for ( BrandDataItem brandDataItem : mSelectedBrandsList ) {
				// Null entries are dropped, so there can be fewer rows than entries in
				// mSelectedBrandsList.
				if ( brandDataItem != null ) {
					mSelectBrandSelectedBrandsDataSource.add( new YMTAdapterDataItem( 0, brandDataItem ) );
				}
			}
		}
		mSelectBrandSelectedBrandsAdapter.setmAdapterDataItemList( mSelectBrandSelectedBrandsDataSource );
	}

}
