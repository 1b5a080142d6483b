/*
 * Shows one tab of a live stream's product list, lets the seller pick products in bulk and resume
 * them, and passes per-tab counters to the host activity. newInstance puts the tab type and live
 * status into the arguments, and onViewCreated reads them back, builds the adapter and loads the
 * list. requestData fetches products for the live id and search key held by the host, sends the
 * returned tab counters to the host listener and hands the list to bindData. Adapter events either
 * change those counters locally or refresh the select-all bar, and a successful batch request
 * reloads the list.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveProductListAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveProductTabType;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProductListModel;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveTabBean;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

/**
 * 互动直播商品管理
 */
public class ManageInteractiveProductFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.batch_layout)
    LinearLayout batchLayout;
    @InjectView(R.id.choose_all_product)
    CheckBox chooseAllProduct;
    @InjectView(R.id.choose_all_product_tip)
    TextView chooseAllProductTip;
    @InjectView(R.id.batch_join_product)
    TextView batchJoinProduct;
    private InteractiveProductListAdapter adapter;
    /**
     * Created with the fragment, so it is bound to the thread that builds the fragment, normally
     * the main thread. displayRunnable is posted on it.
     */
    private Handler mHandler = new Handler();
    private LiveProductTabType pagerType = null;
    private InteractiveLiveTabBean tabBean = null;
    private OnInteractionListener<InteractiveLiveTabBean> listener;
    private int liveStatus;

    /**
     * pagerType and liveStatus also go into the arguments, which the system keeps when it rebuilds
     * the fragment through its default constructor (a turn of the phone, a restored process).
     */
    public static ManageInteractiveProductFragment newInstance(LiveProductTabType pagerType, int liveStatus) {
        ManageInteractiveProductFragment fragment = new ManageInteractiveProductFragment();
        fragment.setPagerType(pagerType);
        fragment.setLiveStatus(liveStatus);
        Bundle arguments = new Bundle();
        arguments.putSerializable("pagerType", pagerType);
        arguments.putInt("liveStatus", liveStatus);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manager_interactive_product, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading back from the arguments rather than relying on the setters keeps pagerType and
        // liveStatus right after the system rebuilds the fragment.
        pagerType = (LiveProductTabType) getArguments().getSerializable("pagerType");
        liveStatus = getArguments().getInt("liveStatus");
        initView();
        requestData(true);
    }


    private void initView() {
        // getLiveId casts the host to ManageInteractiveProductActivity, so the fragment must be
        // attached to that activity before this runs.
        adapter = new InteractiveProductListAdapter(getActivity(), liveStatus, pagerType, getLiveId());
        listView.setAdapter(adapter);
        adapter.setInteractionListener(interactionListener);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData(true);
            }
        });
        // The batch bar shows only on the PAUSE_SELLE tab while the live status is ONGOING or
        // PAUSED. Every other tab or status hides it.
        batchLayout.setVisibility(pagerType == LiveProductTabType.PAUSE_SELLE && (liveStatus == LiveStreamStatus.ONGOING || liveStatus == LiveStreamStatus.PAUSED) ? View.VISIBLE : View.GONE);
    }

    public void requestData(boolean isAnim) {
        if (isAnim) loadingLayout.start();
        InteractiveHttpManager.getInteractiveLiveProduct(getLiveId(), String.valueOf(pagerType.getIndex()), getKey(), new ResultCallback<InteractiveLiveProductListModel>() {
            @Override
            public void onSuccess(InteractiveLiveProductListModel data) {
                // onDestroyView nulls the bound fields, so a null listView means the view has gone
                // and the response is dropped.
                if (listView == null) return;
                if (null != data) {
                    if (isAnim) loadingLayout.showContentPager();
                    listView.onRefreshComplete();
                    tabBean = data.LiveProdcutTab;
                    // listener is the host activity set in onAttach. It gets the fresh server
                    // counters before the list is rebound.
                    listener.onInteraction(data.LiveProdcutTab);
                    bindData(data.ProductList);
                }
            }

            @Override
            public void onError(String msg) {
                if (listView == null) return;
                // This replaces the content with the failure page even on a silent reload (isAnim
                // false).
                loadingLayout.showFailedPager(msg);
                listView.onRefreshComplete();
                GlobalUtil.shortToast(msg);
            }
        });
    }


    private void bindData(List<InteractiveLiveProduct> models) {
        // Clearing the selection first stops the checkbox, tip and batch button from describing
        // rows of the old list.
        reset();
        adapter.setList(models);
        if (adapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private Runnable displayRunnable = new Runnable() {
        @Override
        public void run() {
            // Until the fragment is added, the runnable reposts itself every 41 ms. Once it is
            // added, it loads with the loading animation.
            if (isAdded()) {
                requestData(true);
            } else {
                displayPager();
            }
        }
    };

    public void displayPager() {
        mHandler.postDelayed(displayRunnable, 41);
    }


    @OnClick(R.id.choose_all_product)
    public void chooseAllProduct() {
        // The CheckBox has already toggled when the click arrives, so isChecked gives the new
        // state. With 5 rows, checking gives "已选5个" and an enabled batch button. Checking with 0
        // rows gives "已选0个" and leaves the button disabled.
        adapter.chooseAllProduct(chooseAllProduct.isChecked());
        chooseAllProductTip.setText(chooseAllProduct.isChecked() ? "已选" + adapter.getCount() + "个" : "全选");
        if (chooseAllProduct.isChecked()) {
            batchJoinProduct.setEnabled(adapter.getCount() > 0);
        } else {
            batchJoinProduct.setEnabled(false);
        }
    }

    @OnClick(R.id.batch_join_product)
    public void batchPutawayProduct() {

        // The adapter supplies the selected products' ids, and they are sent together with the
        // host's live id.
        List<String> input = adapter.getChooseProducts();
        InteractiveHttpManager.resumeLiveProduct(input, getLiveId(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (listView == null) return;
                // Reloads without the loading animation, so the list updates in place and bindData
                // clears the selection.
                requestData(false);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    OnInteractionListener interactionListener = new OnInteractionListener<InteractiveLiveProductEvent>() {

        // Keeps the tab counters in step with product events; type 7 is a selection change
        @Override
        public void onInteraction(InteractiveLiveProductEvent interaction) {
            // Type 2 lowers only the counter of the tab this fragment shows. Type 3 moves one from
            // on-sale to suspended, and type 4 moves one back. Each decrement stops at 0: on-sale
            // 0 with type 3 stays 0 while suspended still rises by 1.
            if (interaction.type == 2) {
                if (pagerType.getIndex() == LiveProductTabType.PUT_AWAY.getIndex()) {
                    tabBean.setOnsaleCount(Math.max(0, tabBean.getOnsaleCount() - 1));
                } else if (pagerType.getIndex() == LiveProductTabType.SOLD_OUT.getIndex()) {
                    tabBean.setSoldOutCount(Math.max(0, tabBean.getSoldOutCount() - 1));
                } else if (pagerType.getIndex() == LiveProductTabType.PAUSE_SELLE.getIndex()) {
                    tabBean.setSuspendCount(Math.max(0, tabBean.getSuspendCount() - 1));
                }
            } else if (interaction.type == 3) {
                tabBean.setOnsaleCount(Math.max(0, tabBean.getOnsaleCount() - 1));
                tabBean.setSuspendCount(tabBean.getSuspendCount() + 1);
            } else if (interaction.type == 4) {
                tabBean.setOnsaleCount(tabBean.getOnsaleCount() + 1);
                tabBean.setSuspendCount(Math.max(0, tabBean.getSuspendCount() - 1));
            } else if (interaction.type == 7) {
                chooseProductOperation();
            }
            // This runs for every event type, including 7 and types with no branch, so the host
            // always gets the current tabBean.
            listener.onInteraction(tabBean);
        }

    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement OnInteractionListener, or attaching
        // fails.
        listener = (OnInteractionListener) getActivity();
    }


    public String getKey() {
        // The search key is read from the host on every request, so a new key takes effect on the
        // next requestData.
        ManageInteractiveProductActivity activity = (ManageInteractiveProductActivity) getActivity();
        return activity.getSearchkey();
    }


    public String getLiveId() {
        ManageInteractiveProductActivity activity = (ManageInteractiveProductActivity) getActivity();
        return activity.getLiveId();
    }


    public void setPagerType(LiveProductTabType pagerType) {
        this.pagerType = pagerType;
    }


    public void setLiveStatus(int status) {
        this.liveStatus = status;
    }


    public void chooseProductOperation() {
        // Called on selection changes. With 3 rows, picking 3 checks select-all and shows "已选3个",
        // while picking 2 unchecks it and shows "全选". On an empty list, 0 equals 0, so select-all
        // is checked while the batch button stays disabled.
        int count = adapter.getChooseProducts().size();
        batchJoinProduct.setEnabled(count > 0);
        chooseAllProduct.setChecked(count == adapter.getCount());
        chooseAllProductTip.setText(count == adapter.getCount() ? "已选" + count + "个" : "全选");
    }


    private void reset() {
        // Unselects every row in the adapter and sets the bar back to its initial state:
        // unchecked, "全选", batch button disabled.
        adapter.chooseAllProduct(false);
        batchJoinProduct.setEnabled(false);
        chooseAllProduct.setChecked(false);
        chooseAllProductTip.setText("全选");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields that the request callbacks test for null.
        ButterKnife.reset(this);
    }
}
