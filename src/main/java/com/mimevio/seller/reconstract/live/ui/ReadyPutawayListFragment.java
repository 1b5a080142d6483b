/*
 * Shows the products waiting to go on sale for a live session and lets the seller put several of
 * them on sale at once. Row actions from the adapter (start selling, select, delete) and the
 * select-all checkbox keep the batch button, checkbox and tip text in step with the adapter's
 * chosen products. Each removal adjusts the ready and on-sale counts on mLiveTabBean and passes
 * them to onInteractionListener. A batch request may go through a confirmation dialog before
 * AboutLiveRequest is called. Its result either removes the sold rows locally or reloads the list
 * when any of them failed.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.SuccessProductInfoBean;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.manager.ProductAction;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

public class ReadyPutawayListFragment extends LiveListFactory {
	@InjectView(R.id.batch_product_layout)    	  LinearLayout batchProductLayout;
	@InjectView(R.id.choose_all_product)    	  CheckBox chooseAllProduct;
	@InjectView(R.id.choose_all_product_tip)  	  TextView chooseAllProductTip;
	@InjectView(R.id.batch_putaway_product)       TextView batchPutawayProduct;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection must happen before initView, which reads and changes these views.
		ButterKnife.inject(this, view);
		initView();
	}

	private void initView() {
		// 设置批量上架的显示状态
		checkPutawayVisibility();
		// The header shows the current tab's description and is added above the list.
		View headerPanel = View.inflate(getActivity(), R.layout.activity_live_detail_head_view, null);
		TextView tabBarDescribe = (TextView) UIUtils.getView(headerPanel, R.id.tab_bar_describe);
		tabBarDescribe.setText(liveTabType.describe);
		mHeaderContiner.addView(headerPanel);

		adapter.setOnInteractionListener(new OnInteractionListener<ProductAction>() {
			@Override
			public void onInteraction(ProductAction action) {
				// Starting one product moves it out of this list: the ready count drops by one,
				// clamped at zero, and the on-sale count rises by one. The new counts then go to
				// the listener, and the empty page and selection controls are refreshed.
				if (action.type == ProductAction.TO_START_SELLING) {
					final Product product = (Product) action.getData();
					adapter.remove(product);
					batchPutawayProduct.setEnabled(canBatchPutaway());
					mLiveTabBean.setReadyPutaway(Math.max(0, mLiveTabBean.getReadyPutaway() - 1));
					mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + 1);
					onInteractionListener.onInteraction(mLiveTabBean);
					checkEmptyPager();
					updateProductOperation();
				} else if (action.type == ProductAction.TO_SELECTED_PRODUCT) {
					// A newly chosen row always enables the batch button; an unchosen one makes it
					// re-evaluate.
					final boolean isChoose = (Boolean) action.getData();
					if (isChoose) {
						batchPutawayProduct.setEnabled(true);
					} else {
						batchPutawayProduct.setEnabled(canBatchPutaway());
					}
					updateProductOperation();
				} else if (action.type == ProductAction.DELETE_PRODUCT) {
					// Deleting lowers only the ready count; the on-sale count is untouched.
					final Product product = (Product) action.getData();
					adapter.remove(product);
					mLiveTabBean.setReadyPutaway(Math.max(0, mLiveTabBean.getReadyPutaway() - 1));
					onInteractionListener.onInteraction(mLiveTabBean);
					checkEmptyPager();
					updateProductOperation();
				}
			}
		});
	}

	@Override
	public void dataProcessingHook(List<Product> results) {
		super.dataProcessingHook(results);
		// Page 1 is a fresh load, so earlier selection is cleared, and reset also unchecks
		// select-all, which skips the next branch. On later pages with select-all on, the newly
		// loaded results are chosen too, so the whole list stays selected.
		if (currentPageIndex == 1) reset();
		if (chooseAllProduct.isChecked()) {
			adapter.chooseAllProduct(true, results);
			updateProductOperation();
		}
	}

	/**
	 * 未开播并且不是回放状态下才可以批量上架
	 */
	public void checkPutawayVisibility() {
		// Without liveInfo the panel keeps whatever visibility it already has.
		if (liveInfo != null) {
			boolean isVisibility = liveInfo.ActivityState == 0 && !isReplay ? true : false;
			batchProductLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
		}
	}

	public void updateProductOperation() {
		// 有选择的选项
		final int cc = adapter.getChooseProducts().size();
		batchPutawayProduct.setEnabled(cc > 0 ? true : false);
		// 全选
		chooseAllProduct.setChecked(cc == adapter.getCount() ? true : false);
		chooseAllProductTip.setText(cc == adapter.getCount() ? ("已选" + cc + "个") : "全选");
	}

	@OnClick(R.id.choose_all_product)
	public void chooseAllProduct() {
		// The checkbox has already toggled when the click arrives, so its state is the new one.
		// Checked selects every row and enables the button only if rows exist; unchecked clears
		// the selection and disables the button.
		adapter.chooseAllProduct(chooseAllProduct.isChecked());
		chooseAllProductTip.setText(chooseAllProduct.isChecked() ? ("已选" + adapter.getCount() + "个") : "全选");
		if (chooseAllProduct.isChecked()) {
			batchPutawayProduct.setEnabled(adapter.getCount() > 0 ? true : false);
		} else {
			batchPutawayProduct.setEnabled(false);
		}
		UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_ALL_F_FORSALE_CLICK);
	}

	private void reset() {
		// Returns selection, button, checkbox and tip to the nothing-chosen state; used on a fresh
		// first page and after a fully successful batch.
		adapter.chooseAllProduct(false);
		batchPutawayProduct.setEnabled(false);
		chooseAllProduct.setChecked(false);
		chooseAllProductTip.setText("全选");
	}

	@OnClick(R.id.batch_putaway_product)
	public void batchPutawayProduct() {
		final List<String> productIds = adapter.getChooseProducts();
		// The preference defaults to true, so the confirmation dialog appears until the user's
		// choice in it stores false.
		final boolean iNnotPrompt = getSharedPrefrense().getBoolean("data://IS_NOT_PROMPT", true);
		if (iNnotPrompt) {
			putawayPromptDialog(productIds);
		} else {
			putawayProduct(productIds);
		}
		UmentEventUtil.onEvent(getActivity(), "s_btn_on_f_forsale_click");
	}

	/**
	 * 批量上架提示
	 */
	private void putawayPromptDialog(final List<String> productIds) {
		final PutawayPromptDialog putawayPromptDialog = new PutawayPromptDialog(getActivity());
		putawayPromptDialog.setCount(productIds.size());
		putawayPromptDialog.setListener(new MimevioDialog.Listener() {
			@Override
			public void onClick(View v, MimevioDialog.ClickType type) {
				// Only a confirm click sends the request and saves the dialog's next-time choice;
				// any other click leaves both alone.
				if (type == MimevioDialog.ClickType.CONFIRM) {
					putawayProduct(productIds);
					// 保存下次是否显示提示对话框
					getSharedPrefrense().set("data://IS_NOT_PROMPT", putawayPromptDialog.isNextPopPromptDialog());
				}
			}
		});
		putawayPromptDialog.show();
	}

	/**
	 * 批量上架商品
	 */
	private void putawayProduct(final List<String> productIds) {
		// The loading dialog is dismissed on both success and failure.
		loadingDialog.show();
		AboutLiveRequest.batchPutawayProduct(productIds, liveId, new DataCallBack() {
			@Override
			public void onSuccess(Object data) {
				loadingDialog.dismiss();
				bindPutawayProduct((BatchPutawayProduct) data, productIds);
			}

			@Override
			public void onFailed(String failMsg) {
				loadingDialog.dismiss();
				GlobalUtil.shortToast(failMsg);
			}
		});
	}

	/**
	 * 绑定上架商品数据
	 */
	private void bindPutawayProduct(final BatchPutawayProduct model, final List<String> productIds) {
		// A missing model or result leaves the list and selection as they are.
		if (model == null || model.Result == null) return;
		final SuccessProductInfoBean data = model.Result;
		chooseAllProduct.setChecked(false);
		// When any product failed, the rows are not removed locally; the list is reloaded through
		// onPullDownToRefresh once the dialog is clicked.
		if (data.getFailureCount() > 0) {
			MimevioDialog.createBuilder(getActivity(), 3).setCancelable(false)
				.setTitle("商品批量开始销售")
				.setMessage("开始销售成功" + data.getSuccessCount() + "个，失败" + data.getFailureCount() + "个")
				.setListener(new MimevioDialog.Listener() {
					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						onPullDownToRefresh(listView);
					}
				}).show();
		} else {
			if (productIds != null && productIds.size() > 0) {
				// For each requested id, only the first row with that ProductId is removed. The
				// break ends the scan right after the removal has shifted the remaining rows.
				for (String productId : productIds) {
					for (int i = 0; i < adapter.getCount(); i++) {
						Product product = adapter.getItem(i);
						if (product != null && productId.equals(product.ProductId)) {
							adapter.remove(product);
							break;
						}
					}
				}
			}
			reset();
			// Counts move by the reported success count. For example, ready 10 with 3 successes
			// gives ready 7 (clamped at zero) and on-sale up by 3. An emptied list then triggers a
			// refresh.
			mLiveTabBean.setReadyPutaway(Math.max(0, mLiveTabBean.getReadyPutaway() - data.getSuccessCount()));
			mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + data.getSuccessCount());
			onInteractionListener.onInteraction(mLiveTabBean);
			if (adapter.getCount() == 0) onPullDownToRefresh(listView);
		}
	}

	@Override
	public void onEventMainThread(LiveEvent event) {
		super.onEventMainThread(event);
		// Event type 1 re-checks the batch panel; type 4 inserts the event's product at the top
		// and updates the empty page.
		if (event.type == 1) {
			checkPutawayVisibility();
		} else if (event.type == 4) {
			Product product = (Product) event.getObject();
			adapter.add(0, product);
			checkEmptyPager();
		}
	}

}
