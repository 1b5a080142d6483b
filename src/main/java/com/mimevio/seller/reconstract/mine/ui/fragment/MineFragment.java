/*
 * Shows the seller's own page: a pull-to-refresh list with a user info header and a diary tab
 * header, under a title bar that fades in as the list scrolls. onViewCreated builds everything
 * through init, which creates a MineController that works on a MineAdapter wrapped in a swing-in
 * animation adapter; reaching the last row asks the controller to load more. A copy of the tab
 * header sticks under the title bar once the list's own tab header scrolls up, and tab clicks on
 * either copy reload the data and resync both. A local broadcast receiver removes a deleted diary
 * from the adapter or reloads after a publish, and onDestroyView unregisters it.
 */
package com.mimevio.seller.reconstract.mine.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.mine.adapter.MineAdapter;
import com.mimevio.seller.reconstract.mine.manager.MineController;
import com.mimevio.seller.reconstract.mine.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.mine.view.MineHeaderView;
import com.mimevio.seller.reconstract.mine.view.MineUserInfoView;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ABItemSourceEnum;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;
import com.mimevio.seller.ui.setting.activity.SettingActivity;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.BaseFragment;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.SwingBottomInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面
 */
public class MineFragment extends BaseFragment {

    @InjectView(R.id.fragment_mine_ptrlv)
    PullToRefreshListView mMine_PTRLV;

    @InjectView(R.id.rl_mine_header)
    RelativeLayout mHeaderBar_RL;
    @InjectView(R.id.mine_header_username)
    TextView       mUserName_TV;

    @InjectView(R.id.mshv_mine_sticky_header_view)
    MineHeaderView stickyHeader_mshv;

    @InjectView(R.id.mine_line)
    View           mineLine;

    MineHeaderView diary_mshv;
    MineAdapter mMineAdapter;
    MineUserInfoView mHeaderInfoView;
    AnimationAdapter mAnimationAdapter;
    MineController mMineController;

    @InjectView(R.id.back_button)
    ImageView backButton;

    @InjectView(R.id.gold_seller_icon)
    Button goldSellerIcon;

    @InjectView(R.id.float_setting)
    ImageView floatSetting;

    @InjectView(R.id.mine_action_more)
    ActionBarMoreView actionBarMoreView;

    /**
     * Window y of the list, captured while the first row is visible. It is compared with the diary
     * header position to decide when the sticky copy appears.
     */
    int stickyViewFirstPos;// 所选中Button与标题栏位置距离
    /**
     * Set once, to the diary header's window y, the first time that header is measured below 280
     * dp; it stays 0 until then. The fade uses it as its reference position.
     */
    int favorTabPos = 0;          // 所选中Button与标题栏位置距离
    /**
     * Reused on every scroll to hold the diary header's window coordinates.
     */
    int[] chooseViewlocation = new int[2];// 所选中Button的坐标
    /**
     * Cleared by the first tab click and read only in RequestCallback.onSuccess.
     */
    private boolean isStickyTabFirstClicked = true;
    private DiaryReceiver diaryReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against the
        // container. ButterKnife.inject has to run here so that init in onViewCreated finds the
        // fields.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);
        ButterKnife.inject(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so headers, listeners and the broadcast receiver are set up
        // again each time; onDestroyView unregisters the receiver.
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order matters here. The adapter must exist before addBottomView wraps it, and both headers
     * are added before the list gets its adapter. initListView needs diary_mshv from
     * addBottomView, and initFloat needs mHeaderInfoView.
     */
    private void init() {
        // The controller reports through RequestCallback and is then handed the adapter it works
        // on.
        mMineController = new MineController(new RequestCallback());
        mMineAdapter = new MineAdapter(getActivity());
        mMineController.setmMineAdapter(mMineAdapter);

        // 将header状态栏的背景透明度 置0
        mHeaderBar_RL.getBackground().mutate().setAlpha(0);

        // 用户信息
        addHeaderInfoView();

        // 曝光note
        addBottomView();

        // 初始化更多按钮
        initMoreAction();

        // ListView
        initListView();

        // 数据加载
        onRefreshData();

        // 初始悬浮框
        initFloat();

        //监听广播
        initBroadcast();
    }

    private void initBroadcast() {
        IntentFilter intentFilterTwo = new IntentFilter();
        intentFilterTwo.addAction("ACTION_DELETE_DIARY");
        intentFilterTwo.addAction("ActionACTION_PUBLISH_SUCCESS");
        diaryReceiver = new DiaryReceiver();
        // Registered through the app's local broadcast manager for the delete and publish actions.
        // onDestroyView unregisters this same instance, and because init runs on each view
        // creation, a fresh receiver is made each time.
        BroadcastManager.registerLocalReceiver(diaryReceiver, intentFilterTwo);
    }

    private void initFloat() {
        //开通学校监听,显示或关闭学校悬浮图标
        mHeaderInfoView.setOnInteractionListener(new OnInteractionListener<Boolean>() {
            // The gold seller button is shown when the info view reports true and is removed from
            // layout otherwise.
            @Override
            public void onInteraction(Boolean isOpenShowSchoolHome) {
                //学校按钮
                goldSellerIcon.setVisibility(isOpenShowSchoolHome ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 个人信息
     */
    public void addHeaderInfoView() {
        mHeaderInfoView = new MineUserInfoView(getActivity());
        // Headers are added before setAdapter in addBottomView, which older ListView versions
        // require. This header sits above the diary tab header because it is added first.
        mMine_PTRLV.getRefreshableView().addHeaderView(mHeaderInfoView);
        mHeaderInfoView.init();
    }

    public void addBottomView() {
        diary_mshv = new MineHeaderView(getActivity());
        mMine_PTRLV.getRefreshableView().addHeaderView(diary_mshv);
        // The animation adapter wraps MineAdapter so rows swing in from the bottom over 400 ms. It
        // needs the list view to drive its animator, and it is the adapter the list actually
        // shows.
        mAnimationAdapter = new SwingBottomInAnimationAdapter(mMineAdapter);
        mAnimationAdapter.setAbsListView(mMine_PTRLV.getRefreshableView());
        mAnimationAdapter.getViewAnimator().setAnimationDurationMillis(400);
        mMine_PTRLV.getRefreshableView().setAdapter(mAnimationAdapter);
    }

    public void initListView() {
        // TAB点击事件
        diary_mshv.setOnNoteItemClickListener(new FavoriteTabChangedListener());
        // Each tab header gets its own listener instance, but both trigger the same reload and
        // resync.
        stickyHeader_mshv.setOnNoteItemClickListener(new FavoriteTabChangedListener());
        // 监听拉动是否到了底部
        mMine_PTRLV.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Reaching the last row asks the controller to load more.
                mMineController.loadMore();
            }
        });

        mMine_PTRLV.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image loading is paused during a fling and resumed when scrolling stops. A touch
                // scroll leaves the current state unchanged.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        ImageLoader.getInstance().pause();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        ImageLoader.getInstance().resume();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Records the list's window y while the top row is showing. If that y is 0, it is
                // measured again on each such scroll.
                if (firstVisibleItem == 0 && stickyViewFirstPos == 0) {
                    int[] topPos = new int[2];
                    mMine_PTRLV.getLocationInWindow(topPos);
                    stickyViewFirstPos = topPos[1];
                }

                if (diary_mshv != null) {
                    // From position 4 onward, the bar is forced to alpha 254 with gray icons, and
                    // the title and sticky tabs are shown, without measuring the diary header.
                    if (firstVisibleItem >= 4) {
                        // 当HeadView消失在屏幕， 状态栏的背景透明度置 新数值,这样用户基本无法察觉背景色消失。
                        mHeaderBar_RL.getBackground().mutate().setAlpha(254);
                        mUserName_TV.setVisibility(View.VISIBLE);
                        stickyHeader_mshv.setVisibility(View.VISIBLE);
                        mineLine.setVisibility(View.VISIBLE);
                        setHeadBarStatus(true);
                    } else {
                        // 将子项位置赋值
                        diary_mshv.getLocationInWindow(chooseViewlocation);
                        // favorTabPos is fixed the first time the diary header is seen lower than
                        // 280 dp, for example at y 800.
                        if (favorTabPos == 0) {
                            if (chooseViewlocation[1] > DeviceUtil.dip2px(280f)) {
                                favorTabPos = chooseViewlocation[1];
                            }
                        }

                        // The fade updates only while the header is below half of favorTabPos.
                        // With favorTabPos 800, y 600 gives (1 - 0.75) * 520 = 130, so the icons
                        // stay white and the title is hidden. y 420 gives about 247, above 200, so
                        // the icons turn gray and the title shows. Near y 400 the value passes 254
                        // and is capped. While favorTabPos is still 0, any positive y divides by
                        // zero and clamps to alpha 0.
                        if (chooseViewlocation[1] > favorTabPos / 2) {

                            // 随着拉动的动作，更改状态栏的背景透明度
                            int bgAlpha =
                                    Math.min(
                                            254,
                                            (int) ((1 - chooseViewlocation[1] * 1.0f / favorTabPos) * 520));
                            mHeaderBar_RL.getBackground().mutate()
                                    .setAlpha(Math.max(0, bgAlpha));
                            if (Math.max(0, bgAlpha) > 200) {
                                mUserName_TV.setVisibility(View.VISIBLE);
                                mineLine.setVisibility(View.VISIBLE);
                                setHeadBarStatus(true);
                            } else {
                                setHeadBarStatus(false);
                                mUserName_TV.setVisibility(View.INVISIBLE);
                                mineLine.setVisibility(View.INVISIBLE);
                            }
                        }

                        // The sticky copy shows once the diary header, minus the title bar height,
                        // rises above the list's recorded top. It is hidden only if it is
                        // currently shown.
                        if (chooseViewlocation[1]
                                - getActivity().getResources().getDimensionPixelSize(
                                R.dimen.mine_uerer_titlebar_height) < stickyViewFirstPos) {
                            stickyHeader_mshv.setVisibility(View.VISIBLE);
                        } else {
                            if (stickyHeader_mshv.isShown()) {
                                stickyHeader_mshv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    public void onRefreshData() {
        // Always reloads the diary tab, and the title text takes the account name.
        mMineController.refreshAdapterData(MineHeaderView.MineStickyType.DIARY);

        mUserName_TV.setText(AccountService.getInstance().getName());
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered first, ahead of ButterKnife.reset nulling fields such as
        // mUserName_TV that onRefreshData uses.
        BroadcastManager.unregisterLocalReceiver(diaryReceiver);
        // The seller info may still answer after the views below are reset.
        mHeaderInfoView.setOnInteractionListener(null);
        super.onDestroyView();
        // Nulls every injected field, so nothing may touch them after this point.
        ButterKnife.reset(this);
    }

    public void initMoreAction() {
        // White icons match the fully transparent bar set in init; setHeadBarStatus switches them
        // as the bar fades.
        actionBarMoreView.setWhiteIconStyle();

        List<ABItemSourceEnum> items = new ArrayList<>();
        items.add(ABItemSourceEnum.MSG);
        items.add(ABItemSourceEnum.SHARE_HOME);
        items.add(ABItemSourceEnum.CARD);
        actionBarMoreView.setActionItems(items);
    }

    private class DiaryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A delete removes the first diary row (view type 0) whose NoteId equals the id extra.
            // The loop stops right after the removal, so the iterator is never advanced over the
            // changed list.
            if (TextUtils.equals(intent.getAction(), "ACTION_DELETE_DIARY")) {
                final
                String id = intent.getStringExtra("bc_intent_data");
                List<YMTAdapterDataItem> list = mMineAdapter.getList();
                for (YMTAdapterDataItem item : list) {
                    // 0 为日记条目的类型
                    if (item.getViewType() == 0) {
                        MineDiaryDataResult.DiaryItemEntity itemEntity =
                                (MineDiaryDataResult.DiaryItemEntity) item.getData();
                        if (TextUtils.equals(itemEntity.NoteId, id)) {
                            list.remove(item);
                            mMineAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (TextUtils.equals(intent.getAction(),
                    "ActionACTION_PUBLISH_SUCCESS")) {
                // A publish triggers a reload only while the diary tab is selected, as read from
                // MineHeaderView's static curSelectedType. Any exception from the reload is
                // printed and dropped.
                if (MineHeaderView.curSelectedType == MineHeaderView.MineStickyType.DIARY) {
                    try {
                        onRefreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    class RequestCallback extends YMTApiCallback {

        @Override
        public void onSuccess(Object data) {
            if (!isStickyTabFirstClicked && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            }

        }

        @Override
        public void onFailed(YMTAPIStatus status) {
        }

    }

    // 切换tab
    class FavoriteTabChangedListener implements MineHeaderView.OnTabItemClickListener {
        @Override
        public void onItemClicked(MineHeaderView.MineStickyType type) {
            // Records that the user has picked a tab, then reloads for the chosen type and redraws
            // both headers so they agree.
            isStickyTabFirstClicked = false;
            mMineController.refreshAdapterData(type);
            // 同步所有header的选择状态
            diary_mshv.updateViewState();
            stickyHeader_mshv.updateViewState();
        }
    }

    /**
     * 设置
     */
    @OnClick(R.id.float_setting)
    public void goToSettingsPage()
    {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the info view was just initialised in addHeaderInfoView, so init
        // runs again. Later resumes refresh it while the fragment is visible.
        if (mHeaderInfoView != null && isVisible()){
            mHeaderInfoView.init();
        }
    }

    /**
     * 金牌商家
     */
    @OnClick(R.id.gold_seller_icon)
    public void goldClick() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The page URL comes from the environment and is passed along with a fixed title.
        intent.putExtra("data://curr_web_app_url", MimevioEnvironment.getBusinessUrl());
        intent.putExtra("data://curr_web_app_title", "买手秘籍");
        startActivity(intent);
    }

    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Delegates to the hosting activity's back handling.
        getActivity().onBackPressed();
    }

    /**
     * true selects the gray back, settings and more icons used over an opaque bar; false selects
     * the white ones used over the transparent bar.
     */
    public void setHeadBarStatus(boolean isGrayStyle) {
        backButton.setImageResource(isGrayStyle ? R.drawable.back_icon : R.drawable.back_write_icon);
        floatSetting.setImageResource(isGrayStyle ? R.drawable.setting_gray : R.drawable.setting_white);
        if (isGrayStyle)
        {
            actionBarMoreView.setGrayIconStyle();
        }else {
            actionBarMoreView.setWhiteIconStyle();
        }
    }

}
