/*
 * Detail screen for one live activity: the LiveEntity passed through open supplies only its
 * ActivityId, and the screen is filled from a fresh fetch by AboutLiveRequest. The first
 * successful fetch builds the tab bar and search box; every successful fetch then updates the
 * state subtitle, countdown, add-product button and the one-time sort guide. Tab clicks swap in a
 * LiveListFactory fragment, tab counts arrive through onInteraction, and EventBus events plus the
 * app returning to the foreground refresh liveInfo or the current list. liveInfo, mActivityId,
 * currentFragment and the countdown timer are the state these paths share.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveTabBean;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.UmengLiveEvent;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.views.LiveTabBar;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.LiveDetail_BarMoreView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情
 */
public class LiveDetailActivity extends BaseActivity implements OnInteractionListener<LiveTabBean>, LiveTabBar.OnClickTabListener, AppLifecycleMonitor.AppFrontBackSwitchListener {
    /**
     * Intent extra key under which open stores the LiveEntity and initParams reads it back.
     */
    private static final String LIVE_INFOR_DATA = "LIVE_INFOR_DATA";

    /**
     * Stays null until the first fetch succeeds; later replaced by each successful fetch and by
     * matching type 8 events, and changed in place when the live ends.
     */
    private LiveEntity liveInfo = null;

    private CountDownTimer mLiveDownTimer = null;
    /**
     * Holds the latest intent, replaced in onNewIntent, because initParams reads this field rather
     * than getIntent().
     */
    private Intent intent = null;

    /**
     * The list fragment of the tab last clicked; null until the first tab click, and the target of
     * forwarded results and refreshes.
     */
    private LiveListFactory currentFragment = null;

    public String getKeyWord() {
        return mKeyWord;
    }

    private String mKeyWord = "";

    @InjectView(R.id.smart_bar)
    LiveTabBar smartBar;//Tab

    @InjectView(R.id.actionbar_sub_title_txt)
    TextView subTitleText;//显示直播时间
    @InjectView(R.id.add_product_button)
    LinearLayout addProduct;//添加商品按钮
    @InjectView(R.id.more_button)
    LiveDetail_BarMoreView moreView;// 更多按钮

    @InjectView(R.id.sort_guide_view)
    ImageView sortGuideView;// 拖动排序的引导图

    @InjectView(R.id.searchView)
    SearchProductView searchBar;//商品搜索框

    /**
     * Id from the last intent that carried a non-empty ActivityId; used for foreground refetches
     * and to match end events.
     */
    private String mActivityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_detail_layout);
        ButterKnife.inject(this);

        // Unregistered in onBackPressed, or in onDestroy if still registered.
        EventBus.getDefault().register(this);

        createPage("zhiboxiangqingye", "zhiboxiangqingye");

        intent = getIntent();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        this.intent = intent;
        // The tab bar is reset before init, whose successful fetch runs initView again and re-adds
        // the four tabs.
        smartBar.reset();

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the current list fragment; before any tab is chosen they
        // go nowhere.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void init() {
        initParams();

        AppLifecycleMonitor.getInstance().addAppFrontBackSwitchListener(this);
    }

    private void initParams() {
        LiveEntity liveInfoParams = (LiveEntity) intent.getSerializableExtra(LIVE_INFOR_DATA);
        // Without a non-empty ActivityId nothing is fetched, liveInfo stays null and the tabs are
        // never built.
        if (liveInfoParams != null && !TextUtils.isEmpty(liveInfoParams.ActivityId)) {
            moreView.setLiveId(liveInfoParams.ActivityId);
            getData(liveInfoParams.ActivityId, true);
            mActivityId = liveInfoParams.ActivityId;
        }
    }

    /**
     * reset is true only for the fetch started from initParams; foreground refetches pass false so
     * the tabs and search listener are not rebuilt.
     */
    private void setViewStatus(boolean reset) {
        if (reset) {
            initView();
            UmengLiveEvent.showLiveDetailEvent(liveInfo.IsReplay);
        }
        initLiveStateView();
        sortGuide();
    }

    private void getData(String ActivityId, final boolean reset) {
        if (TextUtils.isEmpty(ActivityId))
            return;
        // The loading dialog is dismissed on both success and error; on error liveInfo keeps its
        // previous value and only a toast is shown.
        mLoadingDialog.show();
        AboutLiveRequest.getActivityInfo(ActivityId, new ResultCallback<LiveEntity>() {
            @Override
            public void onSuccess(LiveEntity data) {
                mLoadingDialog.dismiss();
                liveInfo = data;
                setViewStatus(reset);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onFrontBackSwitch(int type) {
        // 1: app returned to the foreground
        if (type == 1 && ActivityManager.currentActivity() == this) {
            // Passing reset false means only the state views and sort guide update; the list is
            // reloaded separately below.
            getData(mActivityId, false);
            if (currentFragment != null)
                currentFragment.refreshData(true);
        }
    }

    private void initView() {
        smartBar.setOnClickTabListener(this);
        // getCurrentIndex reads liveInfo, so initView can run only after a successful fetch.
        smartBar.setCurrentItem(getCurrentIndex());

        // onInteraction pairs child i with LiveTabType.values()[i], so this order must match the
        // enum's declaration order or counts land on the wrong tabs.
        List<LiveTabType> tabs = new ArrayList<>();
        tabs.add(LiveTabType.ReadyPutaway);//待上架
        tabs.add(LiveTabType.Putaway);//已上架
        tabs.add(LiveTabType.Soldout);//已抢完
        tabs.add(LiveTabType.Putout);//已下架

        smartBar.addTabViews(tabs);

        searchBar.setSearchListener(new SearchProductView.SearchListener() {
            @Override
            public void search(String key) {
                // A non-empty keyword hides the add button; clearing it restores the button by the
                // state rules in initAddProductButton.
                if (!TextUtils.isEmpty(key)) {
                    addProduct.setVisibility(View.GONE);
                } else {
                    initAddProductButton();
                }

                // The keyword is stored before refreshData so it is already current when the list
                // reloads.
                mKeyWord = key;
                currentFragment.refreshData(true);
            }
        });
    }

    private void sortGuide() {
        String key = "sort_guide";
        SharedUtil sharedUtil = SharedUtil.newInstance(this);
        // The flag defaults to true and is set false as soon as the guide is shown, so it appears
        // at most once; while the live is in state 1 or 3 the guide is skipped and the flag stays
        // true.
        boolean isGuide = sharedUtil.getBoolean(key, true);
        if (isGuide && (liveInfo.ActivityState != 1) && (liveInfo.ActivityState != 3)) {
            sortGuideView.setBackgroundResource(R.drawable.live_sort_guide);
            sortGuideView.setVisibility(View.VISIBLE);

            sortGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortGuideView.setVisibility(View.GONE);
                }
            });

            sharedUtil.set(key, false);
        }
    }

    @Override
    public void onClickTab(LiveTabType type) {
        // Each tab click builds a new fragment from the current liveInfo; the previous one is
        // replaced, not reused.
        currentFragment = LiveListFactory.newInstance(type, liveInfo);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, currentFragment);
        fragmentTransaction.commit();

        UmengLiveEvent.clickLiveTabEvent(liveInfo.IsReplay, type);
        UmengLiveEvent.showLiveTabPagerEvent(liveInfo.IsReplay, type);
    }

    @Override
    public void onInteraction(LiveTabBean data) {
        // Assumes the bar has no more children than LiveTabType has values, since values()[i] is
        // indexed directly.
        for (int i = 0; i < smartBar.getChildCount(); i++) {
            initTabView(smartBar.getChildAt(i), LiveTabType.values()[i], data);
        }
    }

    private void initTabView(View tabView, LiveTabType tabType, LiveTabBean data) {
        // count stays 0 for a type no branch covers; a Putaway count of 5 gives the label title +
        // " (5)".
        int count = 0;
        if (tabType == LiveTabType.ReadyPutaway) {
            count = data.getReadyPutaway();
        } else if (tabType == LiveTabType.Putaway) {
            count = data.getPutaway();
        } else if (tabType == LiveTabType.Soldout) {
            count = data.getSoldout();
        } else if (tabType == LiveTabType.Putout) {
            count = data.getPutout();
        }


        TextView titleView = (TextView) tabView.findViewById(R.id.title_view);
        titleView.setText(tabType.title + " (" + count + ")");
    }

    private void countDownTimer() {
        long millisInFuture = this.getLiveMillisInFuture();

        // Any running timer is cancelled first, because initLiveStateView runs again after
        // refetches and events and would otherwise leave several timers updating the subtitle.
        if (mLiveDownTimer != null) {
            mLiveDownTimer.cancel();
        }

        // With no time left, no timer starts and the subtitle is not updated here.
        if (millisInFuture > 0) {
            mLiveDownTimer = new CountDownTimer(millisInFuture, 30000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String formatDate = LiveUtils.formatLiveCountDownTimer(millisUntilFinished);
                    // 1000 * 60 * 30 = 1,800,000 ms: with 45 minutes left the text stays plain,
                    // with 20 minutes left it is wrapped in red.
                    if (millisUntilFinished <= 1000 * 60 * 30) {
                        formatDate = "<font color='#FF6C6C'>" + formatDate + "</font>";
                    }
                    subTitleText.setText(Html.fromHtml("距结束" + formatDate));
                }

                @Override
                public void onFinish() {
                    // Marks the live ended locally, then posts LiveEvent type 1; this activity is
                    // registered too and applies the same state again in onEventMainThread.
                    liveInfo.ActivityState = 1;
                    liveInfo.ActivityStatusText = "已结束";
                    initLiveStateView();

                    //直播时间已到。
                    EventBus.getDefault().post(new LiveEvent(1, liveInfo.ActivityId));
                }
            };
            mLiveDownTimer.start();
        }
    }

    private long getLiveMillisInFuture() {
        // Clamped at 0: an EndTime five minutes in the past gives -300000 ms, which is returned as
        // 0.
        long millisInFuture = Math.max(0L, MimevioTime.dateToTimeMillis(liveInfo.EndTime) - MimevioTime.getCurrentTime());

        return millisInFuture;
    }

    private int getCurrentIndex() {
        int index;
        if (liveInfo.ActivityState == 0 || liveInfo.ActivityState == -1) {//预告·待上架
            index = 0;
        } else {
            index = 1; //直播中·已上架
        }
        return index;
    }

    private void initLiveStateView() {
        if (liveInfo.ActivityState == 0) {
            countDownTimer();
        } else {
            subTitleText.setText(liveInfo.ActivityStatusText);
        }

        // States 1 and 3 hide the sort option; initAddProductButton hides the add button for the
        // same two states.
        if (liveInfo.ActivityState == 1 || liveInfo.ActivityState == 3) {
            moreView.setSortGone();
        }

        initAddProductButton();
    }

    @OnClick(R.id.add_product_button)
    public void addProduct() {
        UmentEventUtil.onEvent(this, "s_btn_addgoods_f_ld_click");
        ProductUtils.addLiveProduct(this, liveInfo);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // After super handles back, the timer is cancelled and the subscriber unregistered;
        // onDestroy checks isRegistered so it does not unregister twice.
        super.onBackPressed();
        if (mLiveDownTimer != null) {
            mLiveDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Type -1 is ignored. Type 1 marks the live ended for this ActivityId. Type 8 replaces liveInfo only for the same
     * ActivityId. Type 9 refreshes the current list with false.
     */
    public void onEventMainThread(LiveEvent event) {
        if (event == null || event.type == -1)
            return;
        if (event.type == 1) {
            // Type 1 matches on mActivityId from the intent and needs liveInfo loaded; type 8
            // matches on the loaded liveInfo's own id.
            if (liveInfo != null && mActivityId.equals(event.liveId)) {
                liveInfo.ActivityState = 1;
                liveInfo.ActivityStatusText = "已结束";
                initLiveStateView();
            }
        } else if (event.type == 8) {
            LiveEntity liveEntity = (LiveEntity) event.getObject();
            if (liveEntity != null && liveEntity.ActivityId.equals(liveInfo.ActivityId)) {
                liveInfo = liveEntity;
                initLiveStateView();
            }
        } else if (event.type == 9) {
            if (currentFragment != null)
                currentFragment.refreshData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener that init added and cancels the timer in case the screen closed
        // without onBackPressed.
        super.onDestroy();
        AppLifecycleMonitor.getInstance().removeAppActiveChangeListener(this);
        if (mLiveDownTimer != null) {
            mLiveDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initAddProductButton() {
        if (liveInfo.ActivityState != 3 && liveInfo.ActivityState != 1) {// 非已结束或者回放都能添加商品，否则不能
            addProduct.setVisibility(View.VISIBLE);
        } else {
            addProduct.setVisibility(View.GONE);
        }
    }

    public static void open(Context context, LiveEntity liveInfo) {
        if (context == null || liveInfo == null) {
            return;
        }

        Intent intent = new Intent(context, LiveDetailActivity.class);
        // The whole entity is put in the intent, but the screen uses only its ActivityId and
        // refetches the rest.
        intent.putExtra(LIVE_INFOR_DATA, liveInfo);
        context.startActivity(intent);
    }


}
