/*
 * Shows the seller's product list with filters, keyword search, pull-to-refresh paging and batch
 * actions: join live, put on shelf and take off shelf. requestData builds the query in
 * mFilteConditions from the filter bar and the search keyword, then asks ProductHttpManager for a
 * page. bindData adds the result to the adapter, updates the total and last-page flag, and
 * advances the page. A fresh load calls firstPage before requestData, and every successful bind
 * calls nextPage afterwards. Views are injected on creation and nulled in onDestroyView, so the
 * network callbacks check listView for null before touching the UI.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.adapter.ManageProductAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.view.FilteProductBar;
import com.mimevio.seller.reconstract.product.view.ProductCountTipsView;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MessageArriveView;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class ProductManageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        SearchProductView.SearchListener {

    /**
     * These view fields are filled by the injector and set back to null when the view is
     * destroyed.
     */
    @InjectView(R.id.msg_arrive_view)
    MessageArriveView msgArriveView;

    @InjectView(R.id.filte_product_bar)
    FilteProductBar filteProductBar;

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.total_count_view)
    TextView totalCountView;

    @InjectView(R.id.batch_op_button)
    TextView batchOpButton;

    @InjectView(R.id.search_bar)
    SearchProductView searchBar;

	@InjectView(R.id.batch_layout)
	View batchLayout;

	@InjectView(R.id.all_check_box)
	CheckBox allCheckBox;

	@InjectView(R.id.all_check_label)
	TextView allCheckLabel;

	@InjectView(R.id.guide_view)
	ImageView guideView;

	@InjectView(R.id.count_seat)
	ProductCountTipsView countSeat;

    /**
     * Holds every product loaded so far across pages; the list shows it through mAnimationAdapter.
     */
    private ManageProductAdapter mAdapter = null;
    /**
     * Current query and page position; it stays null until the first requestData call from
     * onViewCreated sets it.
     */
    private FilteConditions mFilteConditions = null;
    private AnimationAdapter mAnimationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing attachToRoot as false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.activity_product_manger_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injects a second time on the same view, which just reassigns the same references.
        ButterKnife.inject(this, view);
        createPage("shangpinguanliye", "shangpinguanliye", true);
        initView();
        // Runs the first load with the loading page shown, which also sets mFilteConditions before
        // any listener can use it.
        requestData(true);
    }

    private void initView(){
        searchBar.setSearchListener(this);

        filteProductBar.setOnInteractionListener(new OnInteractionListener<FilteConditions>() {
            @Override
            public void onInteraction(FilteConditions filteConditions) {
                // Resets to the first page so bindData clears the old rows instead of appending to
                // them.
                mFilteConditions.firstPage();
                requestData(true);
                MsgUtils.hideInputMethod(getActivity(), filteProductBar);
            }
        });

        mAdapter = new ManageProductAdapter(getActivity());
        // The adapter reports whether all rows are checked, which keeps the select-all box in step
        // with per-row taps.
        mAdapter.setCall(new Call<Boolean, Void>() {
            @Override
            public Void call(Boolean v) {
                allCheckBox.setChecked(v);
                return null;
            }
        });

        mAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
        // The animation adapter needs the inner ListView to know which rows are appearing.
        mAnimationAdapter.setAbsListView(listView.getRefreshableView());
        listView.setAdapter(mAnimationAdapter);

        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // Starts as the last page, so pull-up stays inactive until bindData finds more results
        // than are loaded.
        listView.setLastPage(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimpleProductEntity data = (SimpleProductEntity) mAdapter.getItem(position);
                ProductUtils.openProductDetail(getActivity(), data.ProductId);
            }
        });

			batchOpButton.setOnClickListener(new View.OnClickListener() {
				// The batch-mode flag lives in this listener, and each tap flips the button text,
				// the batch bar and the adapter's check boxes together.
				boolean isBatch = false;

				@Override public void onClick(View v) {
					isBatch = !isBatch;
					batchOpButton.setText(isBatch ? "取消批量操作" : "批量操作");
					int visible = isBatch ? View.VISIBLE : View.GONE;
					batchLayout.setVisibility(visible);
					mAdapter.setCheckable(visible);
				}
			});

			// Only a user click pushes the new state to every row, because setChecked calls from
			// the adapter or bindData do not fire this listener.
			allCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					mAdapter.allChecked(allCheckBox.isChecked());
				}
			});
			// Fires on both user clicks and setChecked calls, so the label always matches the box.
			allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					allCheckLabel.setText(isChecked ? "取消全选" : "全选");
				}
			});
			allCheckLabel.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// performClick runs both checkbox listeners, as if the box itself had been
					// tapped.
					allCheckBox.performClick();
				}
			});

			loadingLayout.setEmptyText("没有搜索到您想要找的商品哦！！");
			loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					requestData(true);
				}
			});

			countSeat.initData();
		}

	/**
	 * isAnim true means a full load that shows the loading page and, on failure, the retry page;
	 * pull refreshes pass false and only show a toast on error.
	 */
	private void requestData(final boolean isAnim) {
		if (isAnim) {
			loadingLayout.start();
		}
		// The query is rebuilt from the filter bar each time, and the search bar's keyword
		// overrides ProductName.
		mFilteConditions = filteProductBar.getFilteProductParams();
		mFilteConditions.ProductName = searchBar.getKeyWord();
		ProductHttpManager.getProductManageList(mFilteConditions, new ResultCallback<ProductManagerResult>() {
			@Override public void onSuccess(ProductManagerResult data) {
				// The reply can arrive after onDestroyView has nulled the views, and in that case
				// it is dropped.
				if (null == listView) {
					return;
				}
				listView.onRefreshComplete();
				bindData(data);
			}

			@Override public void onError(String msg) {
				if (null == listView) {
					return;
				}
				listView.onRefreshComplete();
				if (isAnim) {
					loadingLayout.showFailedPager(msg);
				} else {
					GlobalUtil.shortToast(msg);
				}
			}
		});
	}

	private void bindData(ProductManagerResult data) {
		// A null result changes nothing, although the refresh indicator was already stopped by the
		// caller.
		if (null != data) {
			// The select-all box is cleared on every successful load.
			allCheckBox.setChecked(false);
			totalCountView.setText("共计" + data.TotalCount + "件商品");
			if (mFilteConditions.isFirstPage()) {
				mAdapter.clear();
			}
			mAdapter.addList(data.ProductList);
			// For example, with TotalCount 45 and 40 rows loaded, more pages remain; once 45 rows
			// are loaded, pull-up is disabled.
			listView.setLastPage(data.TotalCount <= mAdapter.getCount());
			checkEmptyPage();
			if (mFilteConditions.isFirstPage()) {
				listView.getRefreshableView().setSelection(0);
			}
			// Advances only after the isFirstPage checks above, so the next pull-up requests the
			// following page.
			mFilteConditions.nextPage();
		}
	}

    private void checkEmptyPage(){
        if (mAdapter.getCount() == 0){
            loadingLayout.showEmptyPager();
        }else{
            loadingLayout.showContentPager();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Refreshes the message indicator each time the fragment becomes visible again.
            msgArriveView.requestData();
        }
    }

    @Override
    public void search(String key) {
        // A new search collapses the open filter panel and restarts from the first page.
        if (filteProductBar.isShowin()){
            filteProductBar.hideContentView();
        }
        mFilteConditions = filteProductBar.getFilteProductParams();
        mFilteConditions.firstPage();
        requestData(true);
	}

	@OnClick(R.id.add_product_button) public void addProduct() {
		ProductUtils.createProduct(getActivity());
	}

	@OnClick(R.id.back_button) public void onBackPressed() {
		getActivity().finish();
	}

    @OnClick({R.id.batch_join_button, R.id.batch_putaway_button, R.id.batch_down_button})
    public void batchOperation(View v){
        int id = v.getId();
        final List<String> list = mAdapter.getCheckedProductId();
        // With nothing selected, the user gets a toast and no request or screen change happens.
        if(list.isEmpty()){
            GlobalUtil.shortToast("请选择商品");
        }else if (id == R.id.batch_join_button){
            ProductJoinLiveActivity.open(getActivity(), (ArrayList<String>) list);
        }else if (id == R.id.batch_putaway_button) {
				// The loading dialog blocks input until the call returns; on success the list
				// reloads from page one so the rows show the new status.
				mLoadingDialog.show();
				ProductHttpManager.putawayProduct(new ResultCallback() {
					@Override public void onSuccess(Object data) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast("所选商品已经全部设为上架状态");
						mFilteConditions.firstPage();
						requestData(true);
					}

					@Override public void onError(String msg) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast(msg);
					}
				}, list.toArray(new String[list.size()]));
        }else if (id == R.id.batch_down_button){
				mLoadingDialog.show();
				ProductHttpManager.downShelfProduct(new ResultCallback() {
					@Override public void onSuccess(Object data) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast("所选商品已经全部设为下架状态");
						mFilteConditions.firstPage();
						requestData(true);
					}

					@Override public void onError(String msg) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast(msg);
					}
				}, list.toArray(new String[list.size()]));
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting the animation lets the reloaded rows fade in again.
        mAnimationAdapter.reset();
        mFilteConditions.firstPage();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses the page that bindData already advanced, so it appends the next page.
        requestData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

		// Only a successful edit result is applied; the edited product replaces its row's data in
		// place without a reload, and a product not in the list is ignored.
		if (Activity.RESULT_OK == resultCode && ProductUtils.EDIT_PRODUCT_REQUSET_CODE == requestCode) {
			Product product = (Product) data.getSerializableExtra("PRODUCT_DATA");
			if (null != product) {
				SimpleProductEntity entity = mAdapter.getProduct(product.ProductId);
				if (null != entity) {
					entity.swap(product);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the view fields, which is what lets pending network callbacks detect that the view
		// is gone.
		ButterKnife.reset(this);
	}
}
