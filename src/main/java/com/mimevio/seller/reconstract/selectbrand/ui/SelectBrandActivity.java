/*
 * Runs a brand-picking screen: the seller types a name or taps history, recommended or
 * search-matched brands, and the chosen BrandDataItem list goes back to the caller as a result
 * extra. onCreate binds the views, reads the intent extras in initData to pick one of two modes,
 * and builds four adapters whose callbacks feed picks into bandAddSelectedBrands. It hands those
 * adapters to a SelectBrandController that owns the selected list, then starts the history and
 * common-brand requests. In multi-select mode (isFromLiveOrProduct) up to five brands collect in a
 * horizontal strip and the finish button returns them; in single-select mode the first pick
 * returns at once and a recommendation panel can show. The search panel replaces the history panel
 * while the input holds non-blank text.
 */
package com.mimevio.seller.reconstract.selectbrand.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandHistoryAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandRecommendAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandSearchMatchingAdapter;
import com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandSelectedBrandsAdapter;
import com.mimevio.seller.reconstract.selectbrand.manager.SelectBrandController;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.model.ProductRecommendBrandDataItem;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataItem;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.app.App;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.HorPlainListView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.ArrayList;

public class SelectBrandActivity extends BaseActivity {
	@InjectView(R.id.rl_headerbar_container)
	RelativeLayout rlHeaderBarContainer;
	@InjectView(R.id.titlebar_close_button)
	ImageButton titlebarCloseButton;
	@InjectView(R.id.titlebar_title_txt)
	TextView titlebarTitleTxt;
	@InjectView(R.id.titlebar_menu_finished)
	TextView titlebarMenuFinished;

	@InjectView(R.id.select_brand_close_button)
	ImageButton selectBrandCloseButton;

	@InjectView(R.id.ll_selected_brand_content)
	LinearLayout llSelectedBrandContent;
	@InjectView(R.id.hor_plain_flow_selected_brand_content)
	HorPlainListView horPlainFlowSelectedBrandContent;

	@InjectView(R.id.et_select_brand_add_brand)
	FixMaxEditText etSelectBrandAddBrand;

	@InjectView(R.id.plain_flow_select_brand_history_content)
	PlainFlowView plainFlowSelectBrandHistoryContent;

	@InjectView(R.id.ll_select_brand_history_container)
	LinearLayout llSelectBrandHistoryContainer;
	@InjectView(R.id.lv_select_brand_search_matching_content)
	ListView lvSelectBrandSearchMatchingContent;
	@InjectView(R.id.ll_select_brand_search_container)
	LinearLayout llSelectBrandSearchContainer;

	@InjectView(R.id.hsv_select_brand_selected_brand_list)
	HorizontalScrollView hsvSelectBrandSelectedBrandList;

	@InjectView(R.id.rl_select_brand_search_use_new_brand_container)
	RelativeLayout rlSelectBrandSearchUseNewBrandContainer;
	@InjectView(R.id.tv_select_brand_search_use_new_brand_button)
	TextView tvSelectBrandSearchUseNewBrandButton;
	@InjectView(R.id.tv_select_brand_search_use_new_brand_content)
	TextView tvSelectBrandSearchUseNewBrandContent;

	@InjectView(R.id.ll_select_brand_recommend_container)
	LinearLayout llSelectBrandRecommendContainer;
	@InjectView(R.id.plain_flow_select_brand_recommend_content)
	PlainFlowView plainFlowSelectBrandRecommendContent;

	@InjectView(R.id.sv_selected_recommend_list)
	ScrollView svSelectedRecommendList;
	@InjectView(R.id.sv_selected_brand_list)
	ScrollView svSelectedBrandList;

	@InjectView(R.id.ll_selected_recommend_empty_container)
	LinearLayout llSelectedRecommendEmptyContainer;
	@InjectView(R.id.ll_selected_recommend_error_container)
	LinearLayout llSelectedRecommendErrorContainer;
	@InjectView(R.id.tv_selected_recommend_error_button)
	TextView tvSelectedRecommendErrorButton;

	@InjectView(R.id.ll_selected_brand_history_empty_container)
	LinearLayout llSelectedBrandHistoryEmptyContainer;
	@InjectView(R.id.ll_selected_brand_history_error_container)
	LinearLayout llSelectedBrandHistoryErrorContainer;
	@InjectView(R.id.tv_selected_brand_history_error_button)
	TextView tvSelectedBrandHistoryErrorButton;

	/**
	 * Result key under which setIntentData stores the controller's selected list.
	 */
	final static public String EXPORT_BRANDS_FOR_LIVE = "SelectedBrand";
	/**
	 * Intent key for the mode flag; when it is absent, initData treats the screen as multi-select.
	 */
	final static public String EXPORT_BRANDS_FROM_LIVE_OR_PRODUCT = "export_brands_from_live_or_product";
	final static public String EXPORT_BRANDS_FROM_CREATE_LIVE_DATA = "export_brands_from_create_live_data";
	final static public String EXPORT_BRANDS_SELECTED_MALL_DATA = "export_brands_selected_mall_data";
	final static public String EXPORT_BRANDS_FROM_ADD_PRODUCT_RECOMMEND = "export_brands_from_add_product_recommend";
	final static public String EXPORT_BRANDS_FROM_ADD_PRODUCT_DESCRIPTION = "export_brands_from_add_product_description";
	final static public String EXPORT_BRANDS_COUNTRY_ID_DATA = "export_brands_country_id_data";

	/**
	 * Character limits applied to the input box in init; useNewBrand itself only rejects blank
	 * text.
	 */
	private final int DESCRIPTION_MIN_LENGTH = 2;
	private final int DESCRIPTION_MAX_LENGTH = 50;

	/**
	 * Selection cap checked by bandAddSelectedBrands; initData sets it to 5 or 1 depending on the
	 * mode.
	 */
	private int mMaxSelect = 5;

	private SelectBrandRecommendAdapter mSelectBrandRecommendAdapter;
	private SelectBrandHistoryAdapter mSelectBrandHistoryAdapter;

	private SelectBrandSearchMatchingAdapter mSelectBrandSearchMatchingAdapter;
	private SelectBrandSelectedBrandsAdapter mSelectBrandSelectedBrandsAdapter;
	private SelectBrandController mSelectBrandController;

	/**
	 * One shared progress dialog; the request callbacks cancel it on both success and failure.
	 */
	private ProgressDialogHolder pdhLoading;
	private boolean isFromLiveOrProduct = false;

	/**
	 * Replaced in initData by the mall extra; Bundle.getSerializable gives null when that extra is
	 * absent, which initData checks before reading market fields.
	 */
	private SelectMallDataItem fromCreateLiveSelectMallDataItem = new SelectMallDataItem();
	/**
	 * Replaced in initData by the caller's preselected brands; init replays them through
	 * bandAddSelectedBrands.
	 */
	private ArrayList<BrandDataItem> mSelectedBrandList = new ArrayList<>();

	/**
	 * "1" in multi-select mode and "2" in single-select mode; it is sent with the user brand list
	 * request.
	 */
	private String mSourceType;

	private ProductRecommendBrandDataItem fromAddProductRecommendBrandDataItem = new ProductRecommendBrandDataItem();
	private String addProductDescription;

	/**
	 * Market id, market name and country id default to empty and are filled from extras in
	 * initData.
	 */
	private String mCountryId = "";
	private String mMarketId = "";
	private String mMarketName = "";

	/**
	 * Each getter below builds a new callback and overwrites its field, so these hold only the
	 * most recently issued instance.
	 */
	private YMTApiCallback recommendBrandsCallback;
	private YMTApiCallback listHistoryBrandsCallback;
	private YMTApiCallback commonBrandsCallback;

	/**
	 * initData recomputes onlineConfigName and fileNamePlusSuffix from the environment flag before
	 * init passes them to the common-brand request.
	 */
	String fileDir = "serviceCommonBrand";
	String onlineConfigName = "";
	String fileNamePlusSuffix = onlineConfigName + ".txt";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must exist before injection, and init must create the
		// controller and search adapter before jumpSearchContainer uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_brand);
		ButterKnife.inject(this);
		App.get().inject(this);
		init();
		jumpSearchContainer();

		// The mode tested here is only known after init has run initData.
		if (isFromLiveOrProduct) {
			UmentEventUtil.onEvent(SelectBrandActivity.this,
					UmengEventType.S_PG_CHOOSEBRAND);
		} else {
			UmentEventUtil.onEvent(SelectBrandActivity.this,
					UmengEventType.S_PG_AG_CB);
		}
	}

	@OnClick({ R.id.titlebar_close_button, R.id.select_brand_close_button })
	public void closeActivity() {
		// Goes through the overridden finish, so the exit animation always plays.
		finish();
	}

	@OnClick(R.id.titlebar_menu_finished)
	public void finished() {
		// setIntentData refuses an empty selection with a toast, so the screen stays open until
		// something is chosen.
		if (isFromLiveOrProduct) {
			UmentEventUtil.onEvent(SelectBrandActivity.this,
					UmengEventType.S_BTN_CHOOSEBRAND_F_CB_CLICK);
		}
		setIntentData();
	}

	@OnClick(R.id.tv_select_brand_search_use_new_brand_button)
	public void useNewBrand() {
		if (isFromLiveOrProduct) {
			UmentEventUtil.onEvent(SelectBrandActivity.this,
					UmengEventType.S_BTN_NEW_F_CB_CLICK);
		} else {
			UmentEventUtil.onEvent(SelectBrandActivity.this,
					UmengEventType.S_BTN_NEW_F_AD_CB_CLICK);
		}

		// Blank or whitespace-only input only shows a toast; for example "  " trims to length 0.
		if (etSelectBrandAddBrand.getText() == null
				|| etSelectBrandAddBrand.getText().toString().trim().length() == 0
				|| TextUtils.isEmpty(etSelectBrandAddBrand.getText().toString().trim())) {
			GlobalUtil.shortToast(SelectBrandActivity.this, "新品牌不能为空!");
		} else {
			String addNewBrand = etSelectBrandAddBrand.getText().toString().trim();
			bandAddSelectedBrands(newDataItem(addNewBrand));
			// Clearing the box fires the text watcher with empty input, which hides the new-brand
			// row and brings back the history panel.
			etSelectBrandAddBrand.setText("");

			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard only when the input method manager reports being active.
			boolean isOpen = imm.isActive();
			if (isOpen) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * The input limits and panel visibilities are set before the adapters are built; in
	 * setRecommendBrandViewShow a null recommend adapter counts as empty.
	 */
	public void init() {
		initData();
		initTitle();
		etSelectBrandAddBrand.setMaxLength(DESCRIPTION_MAX_LENGTH);
		etSelectBrandAddBrand.setMinLength(DESCRIPTION_MIN_LENGTH);
		initRecommendBrandView();
		initUseNewBrandView();
		initSelectedBrandView();
		initHistoryContainerShow();

		// Must exist before requestUserBrandList below, because that request shows this dialog.
		pdhLoading = ProgressDialogHolder.create(null,null,TextHolder.get(R.string.waiting_tip),null,null,null,null,true);

		// Recommended items come back as full BrandDataItem objects and are added unchanged.
		mSelectBrandRecommendAdapter = new SelectBrandRecommendAdapter(this,
				new YMTApiCallback() {
					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						UmentEventUtil.onEvent(SelectBrandActivity.this,
								UmengEventType.S_BTN_RECOMMENDED_F_AD_CB_CLICK);

						pdhLoading.cancel();
						BrandDataItem brandDataItem = (BrandDataItem) data;
						bandAddSelectedBrands(brandDataItem);
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);

						pdhLoading.cancel();
					}

				});

		// History taps deliver a brand name string, which newDataItem wraps in a fresh item with
		// empty ids.
		mSelectBrandHistoryAdapter = new SelectBrandHistoryAdapter(this,
				new YMTApiCallback() {
					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						pdhLoading.cancel();
						if (isFromLiveOrProduct) {
							UmentEventUtil.onEvent(SelectBrandActivity.this,
									UmengEventType.S_BTN_USUAL_F_CB_CLICK);
						} else {
							UmentEventUtil.onEvent(SelectBrandActivity.this,
									UmengEventType.S_BTN_USUAL_F_AD_CB_CLICK);
						}
						bandAddSelectedBrands(newDataItem((String) data));
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);

						pdhLoading.cancel();
					}

				});

		// Search matches also arrive as name strings and are wrapped the same way as history
		// picks.
		mSelectBrandSearchMatchingAdapter = new SelectBrandSearchMatchingAdapter(
				this, new YMTApiCallback() {
					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						pdhLoading.cancel();
						if (isFromLiveOrProduct) {
							UmentEventUtil.onEvent(SelectBrandActivity.this,
									UmengEventType.S_BTN_L_B_F_CB_CLICK);
						} else {
							UmentEventUtil.onEvent(SelectBrandActivity.this,
									UmengEventType.S_BTN_L_B_F_AD_CB_CLICK);
						}
						bandAddSelectedBrands(newDataItem((String) data));
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);
						pdhLoading.cancel();
					}

				});

		// Tapping a chip in the selected strip removes it when an item with the same BrandName is
		// present. The strip then rebinds, or hides when empty, and the title count drops, for
		// example from 3/5 to 2/5.
		mSelectBrandSelectedBrandsAdapter = new SelectBrandSelectedBrandsAdapter(
				this, new YMTApiCallback() {
					@Override
					public void onSuccess(Object data) {
						super.onSuccess(data);
						if (isFromLiveOrProduct) {
							UmentEventUtil.onEvent(SelectBrandActivity.this,
									UmengEventType.S_BTN_D_B_F_CB_CLICK);
						}
						BrandDataItem brandDataItem = (BrandDataItem) data;
						if (hasContains(
								mSelectBrandController.getSelectedBrandsList(),
								brandDataItem)) {
							mSelectBrandController.getSelectedBrandsList()
									.remove(brandDataItem);
						}

						if (mSelectBrandController.getSelectedBrandsList()
								.size() > 0) {
							setSelectedBrandView(true);
							mSelectBrandController
									.bindSelectBrandSelectedBrandslistView();
						} else {
							initSelectedBrandView();
						}

						setTitlebarTitleSelectCount(
								mSelectBrandController.getSelectedBrandsList()
										.size(), mMaxSelect);
					}

					@Override
					public void onFailed(YMTAPIStatus status) {
						super.onFailed(status);
						pdhLoading.cancel();
					}

				});

		// The controller takes all four adapters and owns the selected list that
		// bandAddSelectedBrands, the remove callback and setIntentData share.
		mSelectBrandController = new SelectBrandController(
				mSelectBrandRecommendAdapter, mSelectBrandHistoryAdapter,
				mSelectBrandSearchMatchingAdapter,
				mSelectBrandSelectedBrandsAdapter);

		// Adapters are attached to their views only after the controller that fills them exists.
		plainFlowSelectBrandRecommendContent
				.setAdapter(mSelectBrandRecommendAdapter);
		plainFlowSelectBrandHistoryContent.setAdapter(mSelectBrandHistoryAdapter);
		horPlainFlowSelectedBrandContent
				.setAdapter(mSelectBrandSelectedBrandsAdapter);

		// Shows the progress dialog and loads this seller's recent brands, filtered by the market
		// and country read in initData.
		requestUserBrandList(AccountService.getInstance().getUserId(),
				mMarketId, mMarketName, mCountryId, mSourceType);
		requestNativeOrOnlineCommonBrand(fileDir, onlineConfigName,fileNamePlusSuffix);

		// Preselected brands are replayed through bandAddSelectedBrands so they pass the same
		// checks; in single-select mode the first one replayed returns the result and closes the
		// screen.
		if (mSelectedBrandList != null && !mSelectedBrandList.isEmpty()
				&& mSelectedBrandList.size() > 0) {
			for (BrandDataItem brandDataItem : mSelectedBrandList) {
				bandAddSelectedBrands(brandDataItem);
			}
		}

		// Single-select mode uses recommendations passed by the caller when there are any;
		// otherwise it asks the server using the product description, if that description is
		// non-empty.
		if (!isFromLiveOrProduct) {
			if (fromAddProductRecommendBrandDataItem != null
					&& fromAddProductRecommendBrandDataItem.Brands != null
					&& !fromAddProductRecommendBrandDataItem.Brands.isEmpty()
					&& fromAddProductRecommendBrandDataItem.Brands.size() > 0) {
				mSelectBrandController
						.bindRecommendToProductBrandList(fromAddProductRecommendBrandDataItem.Brands);
				setRecommendBrandViewShow(true);
				// The list shows in place of the empty and error placeholders.
				llSelectedRecommendEmptyContainer.setVisibility(View.GONE);
				svSelectedRecommendList.setVisibility(View.VISIBLE);
				llSelectedRecommendErrorContainer.setVisibility(View.GONE);
			} else if (!TextUtils.isEmpty(addProductDescription)) {
				requestRecommendToProductBrandList(AccountService
						.getInstance().getUserId(), addProductDescription);
			}
		}
	}

	public void initData() {
		onlineConfigName = MimevioEnvironment.getupdateComBrandDataFlag();
		fileNamePlusSuffix = onlineConfigName + ".txt";

		// getExtras() must not be null here; a missing mode flag defaults to multi-select.
		isFromLiveOrProduct = getIntent().getExtras().getBoolean(
				EXPORT_BRANDS_FROM_LIVE_OR_PRODUCT, true);

		// Multi-select keeps the header bar and allows 5 picks; single-select hides the header and
		// allows 1.
		if (isFromLiveOrProduct) {
			mMaxSelect = 5;
			mSourceType = "1";
			rlHeaderBarContainer.setVisibility(View.VISIBLE);
		} else {
			mMaxSelect = 1;
			mSourceType = "2";
			rlHeaderBarContainer.setVisibility(View.GONE);
		}

		// Unchecked cast of the caller's list; the result is null when the extra is missing, and
		// init checks for that.
		mSelectedBrandList = (ArrayList<BrandDataItem>) getIntent().getExtras()
				.getSerializable(EXPORT_BRANDS_FROM_CREATE_LIVE_DATA);

		fromCreateLiveSelectMallDataItem = (SelectMallDataItem) getIntent()
				.getExtras().getSerializable(EXPORT_BRANDS_SELECTED_MALL_DATA);

		fromAddProductRecommendBrandDataItem = (ProductRecommendBrandDataItem) getIntent()
				.getExtras().getSerializable(
						EXPORT_BRANDS_FROM_ADD_PRODUCT_RECOMMEND);

		addProductDescription = getIntent().getExtras().getString(
				EXPORT_BRANDS_FROM_ADD_PRODUCT_DESCRIPTION, "");

		// The country falls back to the account's own country when the caller passes none.
		mCountryId = getIntent().getExtras().getString(
				EXPORT_BRANDS_COUNTRY_ID_DATA,
				AccountService.getInstance().getCountryId());

		// Null and empty market values both end up as "", so the history request never receives
		// null for them.
		if (fromCreateLiveSelectMallDataItem != null) {
			// 回传null或""时市场Id与市场名称均为空
			if (fromCreateLiveSelectMallDataItem.MarketId == null) {
				mMarketId = "";
			} else {
				mMarketId = fromCreateLiveSelectMallDataItem.MarketId.isEmpty() ? ""
						: fromCreateLiveSelectMallDataItem.MarketId;
			}

			if (fromCreateLiveSelectMallDataItem.MarketName == null) {
				mMarketName = "";
			} else {
				mMarketName = fromCreateLiveSelectMallDataItem.MarketName
						.isEmpty() ? "" : fromCreateLiveSelectMallDataItem.MarketName;
			}
		}

		// Within init this visibility is later overridden, first by initRecommendBrandView and
		// then by initHistoryContainerShow.
		if (isFromLiveOrProduct) {
			setRecommendBrandViewShow(false);
		} else {
			setRecommendBrandViewShow(true);
		}
	}

	public void initTitle() {
		titlebarCloseButton.setVisibility(View.VISIBLE);
		titlebarCloseButton.setImageResource(R.drawable.close);

		// The title starts at zero picks, for example "… 0/5" in multi-select mode.
		setTitlebarTitleSelectCount(0, mMaxSelect);

		titlebarMenuFinished.setVisibility(View.VISIBLE);

		if (isFromLiveOrProduct) {
			selectBrandCloseButton.setVisibility(View.GONE);
		} else {
			selectBrandCloseButton.setVisibility(View.VISIBLE);
		}
	}

	// 初始化品牌推荐视图
	public void initRecommendBrandView() {
		setRecommendBrandViewShow(false);
	}

	public void setRecommendBrandViewShow(boolean isShow) {
		// In multi-select mode the panel stays hidden even when isShow is true.
		if (isShow) {
			if (isFromLiveOrProduct) {
				llSelectBrandRecommendContainer.setVisibility(View.GONE);
			} else {
				llSelectBrandRecommendContainer.setVisibility(View.VISIBLE);
				// Shows the empty placeholder when there are no recommendations and no error is on
				// screen; during init the adapter is still null, so the empty state appears unless
				// an error is already visible.
				if ((mSelectBrandRecommendAdapter == null || mSelectBrandRecommendAdapter.getCount() == 0)
						&& llSelectedRecommendErrorContainer.getVisibility() != View.VISIBLE) {
					llSelectedRecommendEmptyContainer.setVisibility(View.VISIBLE);
				}
			}
		} else {
			llSelectBrandRecommendContainer.setVisibility(View.GONE);
		}
	}

	// 初始化使用新品牌视图
	public void initUseNewBrandView() {
		setUseNewBrandViewShow(false);
	}

	public void setUseNewBrandViewShow(boolean isShow) {
		if (isShow) {
			rlSelectBrandSearchUseNewBrandContainer.setVisibility(View.VISIBLE);
		} else {
			rlSelectBrandSearchUseNewBrandContainer.setVisibility(View.GONE);
		}
	}

	public void setSelectBrandSearchUseNewBrandButtonShow(boolean isShow) {
		if (isShow) {
			tvSelectBrandSearchUseNewBrandButton.setVisibility(View.VISIBLE);
		} else {
			tvSelectBrandSearchUseNewBrandButton.setVisibility(View.GONE);
		}
	}

	// 初始化已选品牌视图
	public void initSelectedBrandView() {
		setSelectedBrandView(false);
	}

	public void setSelectedBrandView(boolean isShow) {
		if (isShow) {
			llSelectedBrandContent.setVisibility(View.VISIBLE);
		} else {
			llSelectedBrandContent.setVisibility(View.GONE);
		}
	}

	// 初始化历史品牌视图
	public void initHistoryContainerShow() {
		setHistoryContainerShow(true);
	}

	/**
	 * History and search panels are mutually exclusive, and the recommendation panel follows the
	 * history panel's state.
	 */
	public void setHistoryContainerShow(boolean isHistoryShow) {
		if (isHistoryShow) {
			llSelectBrandHistoryContainer.setVisibility(View.VISIBLE);
			llSelectBrandSearchContainer.setVisibility(View.GONE);
		} else {
			llSelectBrandHistoryContainer.setVisibility(View.GONE);
			llSelectBrandSearchContainer.setVisibility(View.VISIBLE);
		}

		setRecommendBrandViewShow(isHistoryShow);
	}

	public YMTApiCallback getRecommendBrandsCallback() {
		// On failure it shows the error placeholder and installs a retry that re-shows the dialog
		// and repeats the request with the same description.
		recommendBrandsCallback = new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pdhLoading.cancel();
				llSelectedRecommendEmptyContainer.setVisibility(View.GONE);
				svSelectedRecommendList.setVisibility(View.GONE);
				llSelectedRecommendErrorContainer.setVisibility(View.VISIBLE);
				tvSelectedRecommendErrorButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pdhLoading.show(SelectBrandActivity.this);
								requestRecommendToProductBrandList(
										AccountService.getInstance()
												.getUserId(),
										addProductDescription);
							}
						});
			}

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				pdhLoading.cancel();

				// Null data means no recommendations, so the empty placeholder shows; any other
				// value reveals the list.
				if (data == null) {
					llSelectedRecommendEmptyContainer.setVisibility(View.VISIBLE);
					svSelectedRecommendList.setVisibility(View.GONE);
					llSelectedRecommendErrorContainer.setVisibility(View.GONE);
				} else {
					llSelectedRecommendEmptyContainer.setVisibility(View.GONE);
					svSelectedRecommendList.setVisibility(View.VISIBLE);
					llSelectedRecommendErrorContainer.setVisibility(View.GONE);
				}
			}
		};

		return recommendBrandsCallback;
	}

	public YMTApiCallback getListHistoryMarketsCallback() {
		// Mirrors the recommendation callback for the history panel; its retry calls
		// requestUserBrandList, which shows the dialog itself.
		listHistoryBrandsCallback = new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pdhLoading.cancel();
				llSelectedBrandHistoryEmptyContainer.setVisibility(View.GONE);
				svSelectedBrandList.setVisibility(View.GONE);
				llSelectedBrandHistoryErrorContainer
						.setVisibility(View.VISIBLE);
				tvSelectedBrandHistoryErrorButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								requestUserBrandList(AccountService
										.getInstance().getUserId(), mMarketId,
										mMarketName, mCountryId, mSourceType);
							}
						});
			}

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				pdhLoading.cancel();

				if (data == null) {
					llSelectedBrandHistoryEmptyContainer
							.setVisibility(View.VISIBLE);
					svSelectedBrandList.setVisibility(View.GONE);
					llSelectedBrandHistoryErrorContainer
							.setVisibility(View.GONE);
				} else {
					llSelectedBrandHistoryEmptyContainer
							.setVisibility(View.GONE);
					svSelectedBrandList.setVisibility(View.VISIBLE);
					llSelectedBrandHistoryErrorContainer
							.setVisibility(View.GONE);
				}

			}
		};

		return listHistoryBrandsCallback;
	}

	public YMTApiCallback getCommonBrandsCallback() {
		// The common-brand callback only dismisses the dialog; the controller fills the data.
		commonBrandsCallback = new YMTApiCallback() {
			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
				pdhLoading.cancel();
			}

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				pdhLoading.cancel();
			}
		};

		return commonBrandsCallback;
	}

	/**
	 * 添加商品查询品牌推荐--brand
	 * 
	 * @param sellerId
	 *            卖家Id
	 * @param productDesc
	 *            商品描述
	 */
	public void requestRecommendToProductBrandList(String sellerId,
			String productDesc) {
		// A new callback is built for every request, including retries.
		mSelectBrandController.getRecommendToProductBrandList(sellerId,
				productDesc, getRecommendBrandsCallback());
	}

	/**
	 * 从本地或线上获取常用品牌
	 */
	public void requestNativeOrOnlineCommonBrand(String fileDir,
			String onlineConfigName, String fileNamePlusSuffix) {

		mSelectBrandController.getNativeOrOnlineCommonBrand(fileDir,
				onlineConfigName, fileNamePlusSuffix, getCommonBrandsCallback());
	}

	/**
	 * 获取用户最近品牌
	 * 
	 * @param sellerId
	 *            卖家Id
	 * @param marketId
	 *            市场:Id
	 * @param marketName
	 *            市场名称
	 * @param countryId
	 *            国家Id
	 * @param sourceType
	 *            来源类型
	 */
	public void requestUserBrandList(String sellerId, String marketId,
			String marketName, String countryId, String sourceType) {
		// The dialog is shown before the request and dismissed by either branch of the history
		// callback.
		pdhLoading.show(this);
		mSelectBrandController.getUserBrandList(sellerId, marketId, marketName,
				countryId, sourceType, getListHistoryMarketsCallback());
	}

	/**
	 * 查询匹配模块
	 */
	public void jumpSearchContainer() {
		// Relies on init having created the search adapter and the controller.
		lvSelectBrandSearchMatchingContent
				.setAdapter(mSelectBrandSearchMatchingAdapter);
		mSelectBrandController.initSelectSearchContainer();

		etSelectBrandAddBrand.addTextChangedListener(new TextWatcher() {

			// Holds the last input seen; its initial fixed literal marks that nothing has been
			// typed yet.
			String tempString = "我王明20150729010110还在继续加班就是为了828";

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				final String input = s.toString();
				// Empty or blank text restores the history panel, disables and clears the
				// new-brand row, and resets the search results.
				if (s == null || input.trim().length() == 0
						|| TextUtils.isEmpty(input.trim())) {
					setUseNewBrandViewShow(false);
					setHistoryContainerShow(true);
					tvSelectBrandSearchUseNewBrandButton.setEnabled(false);
					tvSelectBrandSearchUseNewBrandContent.setText("");
					mSelectBrandController.initSelectSearchContainer();
				} else {
					setUseNewBrandViewShow(true);
					setHistoryContainerShow(false);

					tvSelectBrandSearchUseNewBrandButton.setEnabled(true);
					tvSelectBrandSearchUseNewBrandContent
							.setText("\"" + input + "\"");

					// 首次输入时立即查询
					if (tempString.equals("我王明20150729010110还在继续加班就是为了828")) {
						mSelectBrandController.searchInputDataProcessing(input);
					}
					tempString = input;
					// 输入停止1秒后再查询
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (tempString.equals(input)) {
								mSelectBrandController
										.searchInputDataProcessing(input);
							}
						}
					}, 1000);

					// Hides the use-new-brand button when any current match equals the input
					// ignoring case, for example "Nike" against "nike"; otherwise it shows the
					// button. An empty match list leaves the button's visibility unchanged.
					for (String stringMatching : mSelectBrandController
							.getSelectBrandSearchMatchingList()) {
						if (stringMatching == null) {
							continue;
						}
						if (stringMatching != null) {
							String smal = stringMatching.toLowerCase();
							if (smal.equals(input.toLowerCase())) {
								setSelectBrandSearchUseNewBrandButtonShow(false);
								break;
							} else {
								setSelectBrandSearchUseNewBrandButtonShow(true);
							}
						}
					}

				}
			}
		});
	}

	/**
	 * Matches by exact, case-sensitive BrandName, so list entries must have a non-null BrandName;
	 * a null or empty list gives false.
	 */
	public static boolean hasContains(ArrayList<BrandDataItem> list,
			BrandDataItem item) {

		boolean hasContains = false;
		if (list != null && list.size() > 0) {
			for (BrandDataItem tempData : list) {
				if (tempData.BrandName.equals(item.BrandName)) {
					hasContains = true;
					break;
				} else {
					hasContains = false;
				}
			}
		} else {
			hasContains = false;
		}
		return hasContains;
	}

	// 设置选择品牌数
	public void setTitlebarTitleSelectCount(int selectCount, int selectableCount) {
		// Produces "<title> <count>/<max>", for example "… 2/5".
		titlebarTitleTxt.setText(TextHolder.get(R.string.tv_select_brand_title)
				.getText() + " " + selectCount + "/" + selectableCount);
	}

	// 添加已经选择的品牌
	public void bandAddSelectedBrands(final BrandDataItem brandDataItem) {
		// A duplicate only shows a toast but still falls through to the refresh below; in
		// single-select mode that returns the current selection.
		if (hasContains(mSelectBrandController.getSelectedBrandsList(),
				brandDataItem)) {

			GlobalUtil.shortToast(SelectBrandActivity.this, "此品牌已选择");
		} else {
			// With the cap reached the item is rejected and nothing is refreshed; for example, a
			// sixth pick with five selected leaves the list unchanged.
			if (mSelectBrandController.getSelectedBrandsList().size() >= mMaxSelect) {
				GlobalUtil.shortToast(SelectBrandActivity.this, "最多可选择"
						+ mMaxSelect + "个品牌!");
				return;
			}
			mSelectBrandController.getSelectedBrandsList().add(brandDataItem);
		}

		if (isFromLiveOrProduct) {
			if (mSelectBrandController.getSelectedBrandsList().size() > 0) {
				setSelectedBrandView(true);
				mSelectBrandController.bindSelectBrandSelectedBrandslistView();
			} else {
				initSelectedBrandView();
			}

			// Scrolls the strip to its right end so the newest chip is visible, then updates the
			// count.
			setHorizontalScrollViewTORight();
			setTitlebarTitleSelectCount(mSelectBrandController
					.getSelectedBrandsList().size(), mMaxSelect);
		} else {
			// Single-select mode returns as soon as the list holds an item, so its cap of 1 is
			// rarely reached.
			if (mSelectBrandController.getSelectedBrandsList().size() > 0) {
				setIntentData();
			} else {
				initSelectedBrandView();
			}
		}
	}

	// set滚动到最右边
	public void setHorizontalScrollViewTORight() {
		// Runs the scroll 500 ms later rather than immediately, so it acts on the strip after the
		// bind just requested.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				hsvSelectBrandSelectedBrandList.fullScroll(View.FOCUS_RIGHT);
			}
		}, 500);
	}

	// 产生新的BrandData
	public static BrandDataItem newDataItem(String addNewBrandName) {
		// Typed, history and search brands get empty ids and are marked as not recommended.
		BrandDataItem tempDataItem = new BrandDataItem();
		tempDataItem.BrandName = addNewBrandName;
		tempDataItem.RelatedId = "";
		tempDataItem.RefCount = "";
		tempDataItem.isRecommend = false;
		return tempDataItem;
	}

	// 发送回传数据
	public void setIntentData() {

		// A null or empty selection keeps the screen open with a toast.
		if (mSelectBrandController.getSelectedBrandsList() == null
				|| mSelectBrandController.getSelectedBrandsList().size() <= 0) {
			GlobalUtil.shortToast(SelectBrandActivity.this, "最少选择1个品牌!");
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The controller's list itself is placed under EXPORT_BRANDS_FOR_LIVE and returned
			// with RESULT_OK before the screen closes.
			bundle.putSerializable(EXPORT_BRANDS_FOR_LIVE,
					mSelectBrandController.getSelectedBrandsList());
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);

			closeActivity();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every close path, including setIntentData through closeActivity, plays this exit
		// animation.
		this.overridePendingTransition(R.anim.out_immobile,
				R.anim.out_top_to_bottom);
	}
}
