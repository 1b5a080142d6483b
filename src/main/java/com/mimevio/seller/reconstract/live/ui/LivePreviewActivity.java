/*
 * Shows the product list for one live activity, with a title bar that shows either a countdown or
 * a status text. onCreate reads the live id from the intent, binds views, registers with EventBus
 * and starts the first load through ProductListController. The controller fills a
 * ProductListAdapter that is wrapped in a fade-in AnimationAdapter. Pull to refresh reloads the
 * whole list, and reaching the last row loads the next page. The first successful response
 * supplies the LiveEntity that drives the title bar, and the countdown ending marks that entity as
 * ended. LiveEvent messages of type 2 replace one product in place.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.adapter.ProductListAdapter;
import com.mimevio.seller.reconstract.live.manager.ProductListController;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.views.ProductListStickyLiveInfoView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.HeaderTimeCounter;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * 直播商品列表Act
 *
 * 1.第一次进入页面时候，请求数据
 * 2.PullToRefreshListView 为商品列表，默认显示
 *
 */
public class LivePreviewActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @InjectView(R.id.rl_productlist_titlebar)
    RelativeLayout mTitleBar; // 标题栏根布局
    @InjectView(R.id.tv_include_titlebar_title)
    TextView mTitle_TV; // 标题
    @InjectView(R.id.htc_include_titlebar_timecounter)
    HeaderTimeCounter mTimeCounter_HTC; // 直播倒计时
    @InjectView(R.id.tv_titlebar_timecounter_incoming)
    TextView mIncomingTime_TV; // 直播状态文本

    /**
     * 标题栏下方组件
     */
    @InjectView(R.id.sliv_product_list_liveinfo)
    ProductListStickyLiveInfoView mStickyLiveinfo_SLIV; // 商品列表中吸顶布局SL是sticky,LIV是liveinfo
    @InjectView(R.id.ptrlv_product_list)
    PullToRefreshListView mProductList_PTRLV;

    ProductListController mProductListController;
    ProductListAdapter mProductListAdapter;
    /**
     * Cleared by the first successful load.
     */
    private boolean isFirstTimeLoadData = true;
    private String curLiveId;
    /**
     * Read from the is_replay extra and false when it is absent; openLivePreViewActivity does not
     * set it.
     */
    private boolean isReplay;

    AnimationAdapter mAnimationAdapter;

    /**
     * Assigned once, from the first successful response that carries an entity. Later refreshes do
     * not replace it.
     */
    LiveEntity liveDataItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.inject(this);
        // The same id the controller sends as ActivityId.
        curLiveId = getIntent().getStringExtra("cur_live_id");
        isReplay = getIntent().getBooleanExtra("is_replay", false);
        // Registered before the first load, so LiveEvent posts that arrive while loading still
        // reach onEventMainThread.
        EventBus.getDefault().register(this);

        // initViews has to run first, because initDatas uses the controller created inside it.
        initViews();
        initDatas();

        UmentEventUtil.onEvent(this, UmengEventType.S_PG_LIVE_PREVIEW);
    }

    /**
     *  外部打开页面的方法
     * @param c
     * @param liveId
     */
    public static void openLivePreViewActivity(Context c, String liveId) {
        Intent intent = new Intent(c, LivePreviewActivity.class);
        intent.putExtra("cur_live_id", liveId);
        c.startActivity(intent);
    }

    private void initViews() {
        // Doubles the scroll friction on API levels above 11, which shortens flings.
        if (Build.VERSION.SDK_INT > 11) {
            mProductList_PTRLV.getRefreshableView().setFriction(ViewConfiguration.getScrollFriction() * 2);
        }

        mProductList_PTRLV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets the appearance animation so that reloaded rows fade in again.
                mAnimationAdapter.reset();
                UmentEventUtil.onEvent(LivePreviewActivity.this, UmengEventType.S_RF_LIVE_PREVIEW);
                refreshAllDatas();
            }
        });

        mProductList_PTRLV.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // The controller ignores this while a request is running or after the last page,
                // so repeated triggers are harmless.
                mProductListController.loadMoreProducts();
                UmentEventUtil.onEvent(LivePreviewActivity.this, UmengEventType.S_LM_LIVE_PREVIEW);
            }
        });

        mProductListAdapter = new ProductListAdapter(this);
        // The list shows the animation wrapper, while the controller is given the inner adapter.
        // Data updates therefore pass through the wrapper.
        mAnimationAdapter = new AlphaInAnimationAdapter(mProductListAdapter);
        mAnimationAdapter.setAbsListView(mProductList_PTRLV.getRefreshableView());
        mProductList_PTRLV.setAdapter(mAnimationAdapter);

        // This one callback handles first-page results and the success of later pages.
        mProductListController = new ProductListController(curLiveId, new RequestCallback());
        mProductListController.setProductListAdapter(mProductListAdapter);

        /**
         * 直播结束事件
         */
        mTimeCounter_HTC.setOnInteractionListener(new OnInteractionListener<Boolean>() {
            @Override
            public void onInteraction(Boolean data) {

                // true means the countdown has finished. The entity is switched locally to state 1
                // with the ended text, the counter is hidden, and the title bar is redrawn. The
                // counter only starts from setLiveInfoData, so liveDataItem is already set at this
                // point.
                if(data) {
                    mIncomingTime_TV.setVisibility(View.VISIBLE);
                    mIncomingTime_TV.setText("已结束");
                    liveDataItem.ActivityState = 1;
                    liveDataItem.ActivityStatusText = "已结束";
                    mTimeCounter_HTC.setVisibility(View.GONE);
                    setLiveInfoData();
                }
            }
        });
        setupStickyView();
    }

    private void initDatas() {
        refreshAllDatas();
    }

    /**
     * 设置直播信息
     */
    private void setLiveInfoData() {
        // Does nothing until the first page's entity has arrived.
        if (liveDataItem != null) {
            mTitle_TV.setText(liveDataItem.Seller);

            // States -1, 1, 2 and 3 show the server's status text, and 0 starts the countdown. Any
            // other value leaves the title bar as it is.
            switch (liveDataItem.ActivityState) {
                case -1:
                    mIncomingTime_TV.setVisibility(View.VISIBLE);
                    mIncomingTime_TV.setText(liveDataItem.ActivityStatusText);
                    break;
                case 0:
                    mTimeCounter_HTC.setVisibility(View.VISIBLE);
                    // 直播结束计时时间
                    mTimeCounter_HTC.start(MimevioTime.dateToTimeMillis(liveDataItem.EndTime) - MimevioTime.getCurrentTime());
                    break;
                case 1:
                    mIncomingTime_TV.setVisibility(View.VISIBLE);
                    mIncomingTime_TV.setText(liveDataItem.ActivityStatusText);
                    break;
                case 2:
                    mIncomingTime_TV.setVisibility(View.VISIBLE);
                    mIncomingTime_TV.setText(liveDataItem.ActivityStatusText);
                    break;

                case 3:
                    mIncomingTime_TV.setVisibility(View.VISIBLE);
                    mIncomingTime_TV.setText(liveDataItem.ActivityStatusText);
                    break;
            }

        }
    }

    private void refreshAllDatas() {
        mProductListController.refreshAllDatas();
    }

    @Override
    protected String[] listReceiveActions() {
        // No broadcast actions are subscribed, and onMessageReceive only delegates to the base
        // class.
        return new String[] {};
    }

    @Override
    protected void onMessageReceive(String action, String sysTime, Serializable data) {
        super.onMessageReceive(action, sysTime, data);
    }

    public void setupStickyView() {
        // Pauses ImageLoader while the list scrolls and while it flings, which cuts image loading
        // during fast movement.
        mProductList_PTRLV.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    @OnClick(R.id.iv_include_titlebar_back)
    public void finishActivity() {
        finish();
    }

    /**
     * EventBus calls this on the main thread. Type 2 carries a Product; any exception from the
     * cast or the update is caught and printed.
     */
    public void onEventMainThread(LiveEvent event) {
        if (event != null) {
            if (event.type == 2) {
                try {
                    mProductListController.updateSingleProduct((Product) event.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the counter keeps its end-of-countdown listener from touching views after the
        // activity is destroyed.
        mTimeCounter_HTC.stop();
        EventBus.getDefault().unregister(this);
    }

    class RequestCallback extends YMTApiCallback {

        @Override
        public void onSuccess(Object data) {
            isFirstTimeLoadData = false;
            // Ends the pull to refresh indicator; this also runs after successful load-more pages.
            mProductList_PTRLV.onRefreshComplete();

            // Only the first response that has an entity fills the title bar, so pulling to
            // refresh does not update it.
            if (liveDataItem == null) {
                if (mProductListController.mCruLiveEntity != null) {
                    liveDataItem = mProductListController.mCruLiveEntity;
                    setLiveInfoData();
                }
            }

        }

        @Override
        public void onFailed(YMTAPIStatus status) {
            // The refresh indicator also ends on failure. Failures of load-more pages do not reach
            // this method.
            mProductList_PTRLV.onRefreshComplete();
            if (isFirstTimeLoadData) {

            }

        }
    }

}
