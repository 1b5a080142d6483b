/*
 * Shows a paged list of coupons for one type and claim status, with three status buttons shown
 * only for type 1. coupListSort, pull-down refresh and displayPager all reset the paging cursor
 * lastTime and call requestData. requestData fetches through CouponsHttpUtils and hands each
 * successful result to bindData. bindData updates the button counts, either replaces or appends
 * the adapter's items, and then nextPager stores the last item's CreateTime as the cursor for the
 * next page. Each successful model is also passed to the host activity's listener.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.coupons.adapter.CouponsListAdapter;
import com.mimevio.seller.reconstract.coupons.manager.CouponsHttpUtils;
import com.mimevio.seller.reconstract.coupons.model.CouponsManagerModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 代金券列表
 */
public class CouponsListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    /**
     * These are filled by the generated injector during onCreateView and are null before then.
     */
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;
    @InjectView(R.id.coup_list_radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.coup_receiving)
    RadioButton receiving;
    @InjectView(R.id.coup_received)
    RadioButton received;
    @InjectView(R.id.coup_stoped)
    RadioButton stoped;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Set in onAttach and cleared in onDetach, which is why the success callback checks it for
     * null.
     */
    private OnFragmentInteractionListener mListener;

    private View view;

    /**
     * Created in initView; bindData, nextPager and onItemClick all rely on it existing.
     */
    private CouponsListAdapter adapter = null;

    private CouponsManagerModel model;

    /**
     * Paging cursor: an empty value means the next response is the first page and replaces the
     * list; otherwise the response is appended.
     */
    private String lastTime = "";

    /**
     * A response shorter than this marks the last page; for example, 7 items against 10 sets the
     * last-page flag.
     */
    private int pageSize = 10;

    private int currentStatus = 1;//领取状态 1：领取中 2:已领完 3:停止发放

    private int type; //1:有效代金券 其他：失效代金券

    /**
     * Holds the most recent request object; callbacks compare against it to ignore results from
     * requests that have since been replaced.
     */
    private CouponsHttpUtils couponsHttpUtils = null;

    private Handler mHandler = new Handler();

    /**
     * When the fragment is added, reloads the first page with the loading layout; otherwise
     * reposts itself through displayPager and keeps waiting.
     */
    private Runnable displayRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                lastTime = "";
                loadingLayout.clear();
                requestData(true);
            } else
                displayPager();
        }
    };


    /**
     * type and coupStatus are kept in fields, set through setType before any request is made, and
     * saved with the instance state.
     */
    public static CouponsListFragment newInstance(int type, int coupStatus) {
        CouponsListFragment fragment = new CouponsListFragment();
        fragment.setType(type, coupStatus);
        return fragment;
    }

    public CouponsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored values win over those given to setType; each key falls back to the current
        // field when absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("coupons_type", type);
            currentStatus = savedInstanceState.getInt("coupons_status", currentStatus);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("coupons_type", type);
        outState.putInt("coupons_status", currentStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_coupons_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView() {
        // Only type 1 offers status switching; other types keep whatever currentStatus was set and
        // hide the buttons.
        if (type == 1) {
            radioGroup.setVisibility(View.VISIBLE);
            UmentEventUtil.onEvent(getActivity(), "s_tab_ef_coupon_f_c_m_click");
        } else {
            radioGroup.setVisibility(View.GONE);
            UmentEventUtil.onEvent(getActivity(), "s_tab_in_coupon_f_c_m_click");
        }
        adapter = new CouponsListAdapter(getActivity(), type, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // The list starts flagged as the last page until a full page arrives in bindData.
        listView.setLastPage(true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 网络请求
     */
    private void requestData(boolean isAnim) {
        // A fresh instance per call lets the callback tell, by identity, whether it belongs to the
        // latest request.
        couponsHttpUtils = new CouponsHttpUtils();
        final CouponsHttpUtils request = couponsHttpUtils;
        // With isAnim false, null is passed instead of the loading layout, so pull-to-refresh
        // shows only the list's own indicator.
        couponsHttpUtils.getConponsList(type, currentStatus, lastTime, pageSize, isAnim ? loadingLayout : null, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A response to a request that has since been replaced is dropped, e.g. one still
                // pending when the user taps another status.
                if (request != couponsHttpUtils)
                    return;
                // The view may already be gone when the response arrives.
                if (listView != null)
                    listView.onRefreshComplete();
                model = (CouponsManagerModel) data;
                if (model != null) {
                    bindData((CouponsManagerModel.CouponsEntity) model.Result);
                    if (mListener != null) {
                        mListener.onFragmentInteraction(model);
                    }
                }

            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                if (listView != null)
                    listView.onRefreshComplete();
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    /**
     * UI更新
     */
    private void bindData(CouponsManagerModel.CouponsEntity result) {
        // A null result leaves the counts and list unchanged.
        if (result != null) {
            receiving.setText("领取中(" + Utils.format999Num(result.DistributionCount) + ")");
            received.setText("已领完(" + Utils.format999Num(result.CompleteCount) + ")");
            stoped.setText("停止发放(" + Utils.format999Num(result.StopCount) + ")");
            // An empty cursor means this is a fresh first page, so the old items are cleared
            // before the new ones are added.
            if (TextUtils.isEmpty(lastTime)) {
                adapter.clear();
            }
            listView.setLastPage(result.CouPonList == null || result.CouPonList.size() < pageSize ? true : false);
            adapter.addList(result.CouPonList);
            // The empty pager is chosen from the adapter's total after merging, not from this page
            // alone.
            if (adapter.getCount() == 0) {
                loadingLayout.showEmptyPager();
            } else {
                loadingLayout.showContentPager();
            }
            // Runs after the items are added, so the cursor becomes the CreateTime of the last
            // item of everything loaded so far.
            nextPager();
        }
    }

    /**
     * @Title: nextPager
     * @Description: 下一页
     */
    private void nextPager() {
        CouponsManagerModel.CouponsEntity.CouPonsItem couPonsItem = adapter.getLastItem();
        // With no items, lastTime keeps its value, so the next load is again a first page.
        if (couPonsItem != null) {
            lastTime = couPonsItem.CreateTime;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener, and the rethrown exception names the
        // activity.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    public String getTitle() {
        return type == 1 ? "有效优惠券" : "失效优惠券";
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down clears the cursor to reload from the start; pull-up below keeps it and fetches
        // the page after the last loaded item.
        lastTime = "";
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_rf_coupon_management");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
        UmentEventUtil.onEvent(getActivity(), "s_pg_lm_coupon_management");
    }

    /**
     * Must be called before the first request, since requestData reads both fields; newInstance
     * calls it.
     */
    public void setType(int type, int status) {
        this.type = type;
        currentStatus = status;
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CouponDetailsActivity.class);
        // The item is wrapped in a nested Bundle under fixed keys, which the details activity
        // reads back.
        CouponsManagerModel.CouponsEntity.CouPonsItem cpi = (CouponsManagerModel.CouponsEntity.CouPonsItem) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data://coup_item_data", cpi);
        intent.putExtra("trans_buddle_data", bundle);
        startActivity(intent);
    }

    /**
     * @Title: coupListSort
     * @Description: 代金券列表按状态切换
     */
    @OnClick({R.id.coup_receiving, R.id.coup_received, R.id.coup_stoped})
    public void coupListSort(View v) {
        // Highlights the tapped button and sets the matching status; an unknown id leaves the
        // status as it was but still reloads.
        switch (v.getId()) {
            case R.id.coup_receiving:
                setColor(receiving, received, stoped);
                currentStatus = 1;
                break;

            case R.id.coup_received:
                setColor(received, receiving, stoped);
                currentStatus = 2;
                break;

            case R.id.coup_stoped:
                setColor(stoped, received, receiving);
                currentStatus = 3;
                break;

            default:
                break;
        }
        // Switching status always restarts from the first page, with the loading layout shown.
        lastTime = "";
        requestData(true);
    }

    /**
     * @Title: displayPager
     * @Description: 延时刷新页面，未添加到界面时继续等待
     */
    public void displayPager() {
        // Reposted on each call; displayRunnable then either loads or calls this method again.
        mHandler.postDelayed(displayRunnable, 41);
    }

    /**
     * The host receives the whole response model from each successful request.
     */
    public interface OnFragmentInteractionListener<T> {
        public void onFragmentInteraction(T data);
    }

    /**
     * @Title: setColor
     * @Description: 切换按钮状态时颜色变化
     */
    private void setColor(RadioButton choose, RadioButton other, RadioButton another) {
        // The first argument becomes the checked, highlighted button, and the other two are styled
        // unchecked; the order of those two does not matter.
        choose.setTextColor(getResources().getColor(R.color.c9));
        choose.setBackgroundResource(R.drawable.rectangle_pink_bg);
        choose.setChecked(true);
        other.setTextColor(getResources().getColor(R.color.c6));
        other.setBackgroundResource(R.drawable.rectangle_gray_bg);
        other.setChecked(false);
        another.setTextColor(getResources().getColor(R.color.c6));
        another.setBackgroundResource(R.drawable.rectangle_gray_bg);
        another.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Prevents later network callbacks from reaching a detached activity.
        mListener = null;
    }

    Handler handler = new Handler();

    private void toRefreshData() {
        // After 500 ms, puts the list into its refreshing state; the null check covers a view
        // destroyed during the wait.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (listView != null)
                    listView.setRefreshing();
            }
        }, 500);
    }

    /**
     * Resets to type 1, status 1 and the first page, then reloads without the loading layout; the
     * status button styling is not changed here.
     */
    public void refreshListData() {
        currentStatus = 1;
        type = 1;
        lastTime = "";
        pageSize = 10;
        requestData(false);
    }
}
