/*
 * Lets the seller pick products for a replay, up to a cap passed in by the caller. open packs the
 * live info, cap and current selection into extras, and onCreate unpacks them. It then builds the
 * list adapter and loads pages keyed by the last product id shown. The adapter reports check
 * changes through EventBus; each change updates selectedProducts and the confirm button's
 * remaining-count label and enabled state. Confirm returns the selection with result code 227;
 * back or close returns only an enable flag.
 */
package com.mimevio.seller.reconstract.create_replay_live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.create_replay_live.ReplayLiveRequest;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveAdapter;
import com.mimevio.seller.reconstract.productsbylive.models.ProductsByLiveEvent;
import com.mimevio.seller.reconstract.productsbylive.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.productsbylive.utils.UIHelper;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChoiceRePlayProductsActivity extends BaseActivity {

	public static final String OBJ_LIVEINFO = "OBJ_LIVEINFO";

	/**
	 * Comes from the intent extras and may be null; while it is null, check events and filtering
	 * are skipped.
	 */
	private ArrayList<Product> selectedProducts = null;

	// 选择回放的商品数
	public static int replaySelectProductCount = 0;

	private LiveInfoGeneric liveInfo = null;

	/**
	 * Paging cursor: an empty string requests the first page, and after each load it becomes the
	 * last adapter item's ProductId.
	 */
	private String lastProductId = "";
	@InjectView(R.id.titlebar_title_txt)
	TextView choiceBackProTxt;
	@InjectView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	@InjectView(R.id.back_confirm_create_btn)
	Button confirmChoiceBackProTxt;
	@InjectView(R.id.titlebar_close_button)
	ImageButton choiceBackProBtn;
	@InjectView(R.id.lvPullToRefresh)
	PullToRefreshListView refreshListView;

	private ProductsByLiveAdapter adapter;
	/**
	 * Maximum number of products that may be chosen, read from "ReplayNumber" with a default of 0.
	 */
	private int productSum;
	/**
	 * Starts from the caller's flag and is then recomputed by setLeftProductCount.
	 */
	private boolean setEnableConfirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_replay_products);
		ButterKnife.inject(this);
		// Subscribes onEventMainThread; the matching unregister is in onDestroy.
		EventBus.getDefault().register(this);

		// initParams must run first, because initView and requestData read liveInfo and
		// productSum, which it sets.
		initParams();
		initView();
		setLeftProductCount();
		requestData(true);

		UmentEventUtil.onEvent(this, "s_pg_choose_goods");
	}

	private void initParams() {
		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			productSum = bundle.getInt("ReplayNumber", 0);
			// Unchecked cast; the result is null when the extra is absent.
			selectedProducts = (ArrayList<Product>) bundle.getSerializable("ProductIds");
			liveInfo = (LiveInfoGeneric) bundle.getSerializable(OBJ_LIVEINFO);
			setEnableConfirmBtn = bundle.getBoolean("setEnableConfirmBtn", false);
		}
	}

	public void initView() {
		choiceBackProTxt.setText(R.string.choice_back_products_txt);
		choiceBackProBtn.setImageResource(R.drawable.close);

		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing the cursor makes bindData empty the adapter before adding the new first
				// page.
				lastProductId = "";
				requestData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestData(false);
			}
		});

		adapter = UIHelper.bindAdapter(ChoiceRePlayProductsActivity.this, liveInfo, "Putout");
		refreshListView.setAdapter(adapter);
		adapter.setIsSelectReplay(true);
		adapter.setCanSelectedProductSum(productSum);
	}

	private void requestData(boolean isAnim) {
		// Only the first load and pull-down pass loadingLayout, so pull-up paging shows no
		// full-screen loader. liveInfo must have been supplied, since getActivityId is called on
		// it.
		ReplayLiveRequest.getReplayProductList((isAnim ? loadingLayout : null), liveInfo.getActivityId(), lastProductId, new DataCallBack() {
			@Override
			public void onSuccess(Object data) {
				refreshListView.onRefreshComplete();
				bindData((RecommendProductDataModel) data);
			}

			@Override
			public void onFailed(String failMsg) {
				refreshListView.onRefreshComplete();
				GlobalUtil.shortToast(failMsg);
			}
		});
	}

	private void bindData(RecommendProductDataModel data) {
		if (data != null) {
			// An empty cursor means this response is the first page, so old rows are dropped.
			if ("".equals(lastProductId)) {
				adapter.clear();
			}
			// Rows that are already selected are marked checked before they reach the adapter, so
			// they show as ticked.
			filterData(data.Result);
			adapter.addList((List) data.Result);

			// For example, with 11 rows, 11 % 10 == 1, so the list jumps to index 10, the first
			// row of the new page.
			if (adapter.getCount() % 10 == 1) {
				refreshListView.getRefreshableView().setSelection(adapter.getCount() - 1);
			}
			// A page with no results marks the end, which stops further pull-up loads.
			refreshListView.setLastPage(data.Result == null || data.Result.size() <= 0);

			checkEmptyPager();
			nextPager();
		}
	}

	private void checkEmptyPager() {
		if (adapter.getCount() > 0) {
			loadingLayout.showContentPager();
		} else {
			loadingLayout.showEmptyPager();
		}
	}

	private void nextPager() {
		// If the adapter is empty, the cursor keeps its previous value.
		Product product = adapter.getLastItem();
		if (product != null) {
			lastProductId = product.ProductId;
		}
	}

	private void setLeftProductCount() {
		if (selectedProducts != null && selectedProducts.size() > 0) {
			replaySelectProductCount = selectedProducts.size();
			// For example, a cap of 5 with 2 selected shows 3 remaining.
			int temp = productSum - replaySelectProductCount;
			confirmChoiceBackProTxt.setText(String.format(getResources().getString(R.string.confirm_choiced_replay_products_txt), temp));
		} else {
			replaySelectProductCount = 0;
			confirmChoiceBackProTxt.setText(String.format(getResources().getString(R.string.confirm_choiced_replay_products_txt), productSum));
		}

		// With a cap of 5: nothing selected gives 5 remaining, which turns the flag on here and
		// then off below. Two selected gives 3 remaining and leaves it on. If everything is
		// selected, 0 remain, and the flag keeps whatever value it already had.
		if (!setEnableConfirmBtn && (productSum - replaySelectProductCount) > 0) {
			setEnableConfirmBtn = true;
		}
		if (setEnableConfirmBtn && productSum == (productSum - replaySelectProductCount)) {
			setEnableConfirmBtn = false;
		}

		confirmChoiceBackProTxt.setEnabled(setEnableConfirmBtn);
	}

	/**
	 * EventBus calls this on the main thread when the adapter toggles a product.
	 */
	public void onEventMainThread(ProductsByLiveEvent data) {
		if (data != null && data.product != null && selectedProducts != null) {
			if (!data.product.isChecked()) {
				Product temp = null;
				// Matching is by ProductId, and only the first match is removed.
				for (Product product : selectedProducts) {
					if (product.ProductId.equals(data.product.ProductId)) {
						temp = product;
						break;
					}
				}
				if (temp != null) {
					selectedProducts.remove(temp);
				}
			} else {
				// The product is appended without a duplicate check.
				selectedProducts.add(data.product);
			}

			setLeftProductCount();
		}
	}

	private void filterData(ArrayList<Product> sourceProducts) {
		if (sourceProducts != null && selectedProducts != null) {
			for (Product prduct : selectedProducts) {
				for (Product temp : sourceProducts) {
					if (prduct.ProductId.equals(temp.ProductId)) {
						temp.setChecked(true);
					}
				}
			}
			// Keeps the static count in step with the list after each page.
			replaySelectProductCount = selectedProducts.size();
		}
	}

	@OnClick(R.id.back_confirm_create_btn)
	public void confirmSelect() {
		UmentEventUtil.onEvent(this, "s_btn_confirm_f_c_g_click");
		Intent checkedIntent = new Intent();
		checkedIntent.putExtra("SelectedList", selectedProducts);
		// 227 marks a confirmed selection to the caller, which started this screen with request
		// code 226.
		setResult(227, checkedIntent);
		finish();
	}

	/**
	 * context must be an Activity; it is cast to start this screen for a result and to set the
	 * slide-up animation.
	 */
	public static void open(Context context, LiveInfoGeneric liveEntity, int replayNumber,
			ArrayList<Product> selectedProIds, boolean setEnableConfirmBtn) {
		Intent intent = new Intent(context, ChoiceRePlayProductsActivity.class);
		intent.putExtra(OBJ_LIVEINFO, liveEntity);
		intent.putExtra("ReplayNumber", replayNumber);
		intent.putExtra("ActivityId", "ActivityId");
		intent.putExtra("setEnableConfirmBtn", setEnableConfirmBtn);
		intent.putExtra("ProductIds", selectedProIds);
		((Activity) context).startActivityForResult(intent, 226);
		((Activity) context).overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_immobile);
	}

	@Override
	@OnClick(R.id.titlebar_close_button)
	public void onBackPressed() {
		Intent checkedIntent = new Intent();
		// The result carries only the enable flag and no "SelectedList", so the caller gets no
		// selection from a back or close.
		checkedIntent.putExtra("setEnableConfirmBtn", true);
		setResult(227, checkedIntent);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Stops EventBus from delivering events to this destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
