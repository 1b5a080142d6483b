/*
 * Shows the live activities in a pull-to-refresh list that loads page by page through
 * AboutLiveRequest.getLives into a LivesAdapter. The first load, pull-down, pull-up, matching
 * EventBus LiveEvents and item removals reported by the item button controller all go through
 * requestData. requestData fetches page pagerIndex. bindData then clears the adapter on page 1,
 * appends the rows, marks the last page and advances the index. Views are bound in onCreateView
 * and released in onDestroyView together with the EventBus registration, so a response that
 * arrives later finds a null list and is dropped.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.adapter.LivesAdapter;
import com.mimevio.seller.reconstract.live.manager.ClickLocationHander;
import com.mimevio.seller.reconstract.live.manager.LiveItemStateButtonViewController;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MessageArriveView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class LiveFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.msg_arrive_view)
    MessageArriveView msgArriveView;

    @InjectView(R.id.lives)
    PullToRefreshListView livesListView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    LiveItemStateButtonViewController itemStateButtonViewController;


    private LivesAdapter adapter = null;
    /**
     * Next page to request, starting at 1. Only onPullDownToRefresh sets it back to 1; that covers
     * a pull-down, a matching LiveEvent and a removal that empties the list. It advances only
     * after a successful bind, so a failed page is requested again on the next pull-up.
     */
    private int pagerIndex = 1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_live_layout, container, false);
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view and its fields exist.
        EventBus.getDefault().register(this);

        createPage("zhiboliebiaoye", "zhiboliebiaoye", true);
        UmentEventUtil.onEvent(getActivity(), "s_pg_livelist");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        initView();
        requestData(true);
    }

    private void initView() {
        livesListView.setScrollingWhileRefreshingEnabled(true);
        livesListView.setOnRefreshListener(this);
        adapter = new LivesAdapter(getActivity());

        // Receives actions from the buttons inside each LivesAdapter row; only action 7 is
        // handled. When that removal leaves the list empty, a reload from page 1 runs so that
        // fresh data or the empty page is shown.
        itemStateButtonViewController = new LiveItemStateButtonViewController(getActivity()) {
            @Override
            public void onActionHander(int action, LiveEntity info) {
                // action 7: the item was removed
                if (action == 7) {
                    adapter.remove(info);
                    if (adapter.isEmpty()) {
                        onPullDownToRefresh(livesListView);
                    }
                }
            }
        };
        adapter.setLiveItemButtonController(itemStateButtonViewController);
        livesListView.setAdapter(adapter);

    }

    /**
     * The onEventMainThread name makes EventBus deliver this on the main thread. Types 0, 1 and 8
     * reload from page 1; a null event or any other type is ignored.
     */
    public void onEventMainThread(LiveEvent liveEvent) {
        if (liveEvent != null && (liveEvent.type == 0
                || liveEvent.type == 1 || liveEvent.type == 8)) {
            onPullDownToRefresh(livesListView);
        }
    }

    private void requestData(boolean isAnim) {
        // The LoadingLayout goes to the request only for the first load; pull-driven loads pass
        // null. Both callbacks end the list's refresh state.
        AboutLiveRequest.getLives(isAnim ? loadingLayout : null, pagerIndex, new DataCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The field is null after ButterKnife.reset in onDestroyView, so a response that
                // arrives after the view is gone is ignored.
                if (livesListView == null) {
                    return;
                }
                livesListView.onRefreshComplete();
                bindData((LivesModel) object);
            }

            @Override
            public void onFailed(String msg) {
                if (livesListView == null) {
                    return;
                }
                livesListView.onRefreshComplete();
                GlobalUtil.shortToast(msg);
            }
        });
    }


    /**
     * A null model or Result is ignored completely, leaving the rows and pagerIndex unchanged.
     */
    private void bindData(LivesModel lives) {
        if (lives != null && lives.Result != null) {
            // Page 1 clears the old rows first, so a reload replaces the list instead of appending
            // duplicates to it.
            if (pagerIndex == 1) {
                //reset latest click call back and clear data
                ClickLocationHander.reset();
                adapter.clear();
            }
            adapter.addList(lives.Result.ActivityList);
            // Paging stops once the adapter holds as many rows as the server's total. For example,
            // with ActivityCount 25, pages of 10 and 10 keep paging open, and when page 3 adds 5
            // the count reaches 25.
            livesListView.setLastPage(adapter.getCount() == lives.Result.ActivityCount);
            checkEmptyPager();
            pagerIndex++;
        }
    }


    private void checkEmptyPager() {
        if (adapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again only refetches the message view's data; the list is not
            // reloaded.
            msgArriveView.requestData();
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Starting again from page 1 makes bindData clear the adapter before it appends.
        pagerIndex = 1;
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_livelist");
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests whatever page index the last successful bind left behind.
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_livelist");
    }

    @OnClick(R.id.add_live_view)
    public void addLive() {
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_LIVE_F_LL_CLICK);
        ChooseLiveTypeActivity.open(getActivity());

    }


    @OnClick(R.id.back_button)
    public void onBackPressed() {
        getActivity().finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which the request callbacks check before touching the list.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
}
