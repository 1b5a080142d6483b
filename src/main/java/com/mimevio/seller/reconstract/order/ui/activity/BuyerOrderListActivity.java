/*
 * Shows the order history of one buyer, named by the USER_NAME extra that open() adds, as a paged
 * pull-to-refresh list. onCreate injects the views, reads the name, sets up the list and loads the
 * first page. Each request sends lastOrderId as a cursor. bindData appends the page, marks the
 * last page when a page is empty and moves the cursor to the last item's OrderId. Pull-down resets
 * the cursor to "0" so the next result replaces the list, pull-up continues from the cursor, and
 * tapping a row opens that order's detail.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.OrderSearchType;
import com.mimevio.seller.reconstract.order.adapter.BuyerOrderListAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderDataResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

/** 
 * @description 买家订单列表
 */

public class BuyerOrderListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener {
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.orders_view)
    PullToRefreshListView listView;
    @InjectView(R.id.title_view)
    TextView titleView;
    public static final String ORDER_DATA = "ORDER_DATA";
    private static final String USER_NAME = "USER_NAME";
    /**
     * Paging cursor: null before the first load, "0" right after a pull-down (which makes bindData
     * clear the list), and otherwise the OrderId of the last loaded item.
     */
    private String lastOrderId = null;
    private BuyerOrderListAdapter adapter = null;
    private String mBuyerName = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_order_list_layout);
        // Must follow setContentView so the injected views exist before initView touches them.
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_SEARCH);
        // initParam must run before initView, because the title text is built from mBuyerName.
        initParam();
        initView();
        requestData(true);
    }

    private void initParam() {
        mBuyerName = getIntent().getStringExtra(USER_NAME);
    }

    private void initView() {
        titleView.setText(mBuyerName+"的历史订单");
        adapter = new BuyerOrderListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on every adapter item being an OrderDataEntity; the tapped order's id is
                // all that is passed on.
                OrderDataEntity data=(OrderDataEntity) adapter.getItem(position);
                OrderDetailActivity.open(BuyerOrderListActivity.this, data.OrderId);
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });

    }

    /**
     * isAnim is true for the first load and for retry, which start the loading layout's animation;
     * pull gestures pass false.
     */
    private void requestData(boolean isAnim) {
        // 启动请求数据动画
        if (isAnim) {
            loadingLayout.start();
        }
        // Both callbacks first end the list's refresh state; a null result on success leaves the
        // list and the loading layout as they were.
        OrderRequest.searchOrders(mBuyerName, OrderSearchType.BUY_NAME, lastOrderId, true, new DataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                listView.onRefreshComplete();
                if (obj != null) {
                    bindData((OrderDataResult) obj);
                }
            }

            @Override
            public void onFailed(String error) {
                listView.onRefreshComplete();
                loadingLayout.showFailedPager(error);
                GlobalUtil.shortToast(error);
            }
        });
    }

    private void bindData(OrderDataResult result) {
        if (result != null) {
            // Only a pull-down sets the cursor to "0", so only then is the old list cleared; the
            // first load, with a null cursor, appends to an empty adapter.
            if ("0".equals(lastOrderId)) {
                adapter.clear();
            }
            adapter.addList((List) result.Result);
            // A null or empty page marks the list's last page; for example, a second page that
            // returns 0 items sets it to true.
            listView.setLastPage(result.Result == null || result.Result.isEmpty());
            checkEmptyPage();
            // Runs after addList, so the cursor takes the newly appended last item.
            nextPager();
        }
    }

    private void checkEmptyPage() {
        if (adapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    private void nextPager() {
        // With an empty adapter the cursor stays as it was, such as "0" after a pull-down that
        // returned nothing.
        if (adapter.getCount() > 0) {
            lastOrderId = ((OrderDataEntity) adapter.getLastItem()).OrderId;
        }
    }

    /**
     * Hands the chosen order back by putting it into the launch intent under ORDER_DATA and
     * finishing; a null order does nothing.
     */
    private void setResult(OrderDataEntity data) {
        if (data != null) {
            Intent result = getIntent();
            result.putExtra(ORDER_DATA, data);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to hold an OrderDataEntity; any other non-null tag fails
        // the cast.
        OrderDataEntity data = (OrderDataEntity) v.getTag();
        setResult(data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting the cursor to "0" makes bindData clear the list before it adds the fresh first
        // page.
        lastOrderId = "0";
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * An empty or null name only shows a toast and starts nothing, since both the title and the
     * search use it.
     */
    public static void open(Activity context,String userName,int requestCode) {
        if(TextUtils.isEmpty(userName)){
            GlobalUtil.shortToast("还在准备买家信息哦");
        }else{
            Intent intent=new Intent(context,BuyerOrderListActivity.class);
            intent.putExtra(USER_NAME,userName);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
