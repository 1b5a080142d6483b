/*
 * Shows one category of announcements as a paged pull-to-refresh list. A load starts when the host
 * calls displayPager: after a short delay it rewinds to page 1 and fetches behind the
 * LoadingLayout animation, while pulling down or up fetches without that animation. bindData
 * applies each successful response, clearing the adapter on page 1 and then advancing pageIndex,
 * so pageIndex names the next page to request. Tapping a row opens its Url in a web page with
 * client and device ids appended, then reports the announcement as read.
 */
package com.mimevio.seller.reconstract.notification.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.notification.NotificationTabType;
import com.mimevio.seller.reconstract.notification.adapter.NotificationListAdapter;
import com.mimevio.seller.reconstract.notification.manager.NotificationRequest;
import com.mimevio.seller.reconstract.notification.model.NotificationEntity;
import com.mimevio.seller.reconstract.notification.model.NotificationModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.HashMap;

public class NotificationListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private LoadingLayout loadingLayout = null;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    private Handler mHandler = new Handler();
    private NotificationListAdapter adapter;
    /**
     * Sent as PageSize. Only a page with no items marks the list's last page; a short page does
     * not.
     */
    private int pageSize = 20;
    /**
     * The next page to fetch, counted from 1. bindData increments it after each successful page,
     * and a pull-down or reset sets it back to 1.
     */
    private int pageIndex = 1;
    private int Total = Integer.MAX_VALUE;
    private NotificationTabType tabType;
    /**
     * Records a display request that arrived before the fragment was attached; onViewCreated
     * consumes it once.
     */
    private boolean pendingDisplay = false;
    // Reloads the first page once attached; if not yet attached, the load waits for onViewCreated
    private Runnable displayRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                reset();
                requestData(true);

            } else {
                pendingDisplay = true;
            }
        }
    };


    /**
     * Each fragment is fixed to one tab type and starts paging at page 1.
     */
    public static NotificationListFragment newInstance(NotificationTabType type) {
        NotificationListFragment fragment = new NotificationListFragment();
        fragment.setType(type);
        fragment.setCurrentIndex(1);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated LoadingLayout is both the fragment's root view and the loading, empty and
        // content switcher used by requestData and bindData.
        loadingLayout = (LoadingLayout) inflater.inflate(R.layout.fragment_notification_list_layout, container, false);
        ButterKnife.inject(this, loadingLayout);
        return loadingLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // This runs after init so that listView and the adapter exist before the deferred load
        // uses them.
        if (pendingDisplay) {
            pendingDisplay = false;
            displayPager();
        }
    }

    private void init() {
        adapter = new NotificationListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UmentEventUtil.onEvent(getActivity(), "notifications_single_click");
                // Row positions count the pull-to-refresh header views, so the header count is
                // subtracted to get the adapter index. For example, with one header, row position
                // 1 maps to item 0.
                NotificationEntity data = (NotificationEntity) adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
                WebPageLoader.openWebPage(getActivity(), addURLParameter(data.Url), data.CateName);
                setNotificationStatus(data);
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 so that bindData replaces the old rows. Pull-up keeps
        // pageIndex and appends the next page.
        pageIndex = 1;
        requestData(false);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData(false);
    }

    private void requestData(boolean isAnim) {
        // tabType.index becomes AnnType. Only a call with isAnim true passes the LoadingLayout;
        // refreshes started by pulling pass null.
        NotificationRequest.getNotificationList(pageIndex, tabType.index, pageSize, isAnim ? loadingLayout : null, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The view may be destroyed before the response arrives, and reset then sets
                // listView to null, so returning here keeps bindData away from a released view.
                if (listView == null) {
                    return;
                }
                listView.onRefreshComplete();
                bindData((NotificationModel) data);
            }

            @Override
            public void onFailed(String failMsg) {
                if (listView != null) {
                    listView.onRefreshComplete();
                }
                GlobalUtil.shortToast(failMsg);
            }


        });

    }


    private void bindData(NotificationModel data) {
        if (data == null || data.Result == null) {
            return;
        }
        if (pageIndex == 1) {
            adapter.clear();

        }
        Total = data.Result.Total;
        adapter.addList(data.Result.AnnList);
        // Only an empty or missing page marks the end. For example, with 45 items at 20 per page,
        // pages 1 to 3 return 20, 20 and 5 items, and it is page 4's empty result that sets the
        // last page.
        listView.setLastPage(data.Result.AnnList == null || data.Result.AnnList.size() == 0);


        // Emptiness is judged on the whole adapter, so an empty later page leaves the rows already
        // shown in place.
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
        // pageIndex is advanced only on success, so a failed request retries the same page.
        pageIndex++;

    }


    public void displayPager() {
        // Delays the load by 41 ms. If the fragment is not attached then, the load waits for
        // onViewCreated.
        mHandler.postDelayed(displayRunnable, 41);
    }

    /**
     * Scrolls back to the top and rewinds paging; the page-1 bind that follows clears the old
     * rows.
     */
    private void reset() {
        pageIndex = 1;
        listView.getRefreshableView().setSelection(0);
    }

    public void setType(NotificationTabType type) {
        tabType = type;
    }

    public void setCurrentIndex(int type) {
        pageIndex = type;
    }


    public String getTitle() {
        return tabType.name;
    }

    public void setNotificationStatus(final NotificationEntity entity) {
        // Only unread entries are reported. On success the flag is set locally and the adapter
        // redraws so the row shows as read.
        if (!entity.IsRead) {
            NotificationRequest.setNotificationEntityStatus(entity.AnnId, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    entity.IsRead = true;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }


    /**
     * ClientId is read from shared preferences and deviceId is the device token. The string
     * returned by Utils.appendURLParameter is concatenated directly onto url.
     */
    public String addURLParameter(String url) {
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("ClientId", SharedUtil.newInstance(MimevioApplication.instance()).getString("GETUI_PUSH_CLIENT_ID"));
        para.put("deviceId", GlobalUtil.getDeviceToken());
        return url + Utils.appendURLParameter(para);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listView once the view is destroyed; response callbacks check for this null.
        ButterKnife.reset(this);
    }
}
