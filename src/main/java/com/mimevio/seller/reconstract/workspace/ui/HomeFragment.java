/*
 * Drives the seller workspace home screen: today's sales amount and count, service scores and
 * trade graph, handle reminders, the latest notification title, shortcuts, the business and
 * resident exception lists, the merchant business status and the store assistant entry.
 * onViewCreated injects the views, wires adapters and listeners in initView, then requestData
 * fetches user info and calls refresh. refresh fires four WorkspaceRequest calls and, unless its
 * dialog is already up, a check for an interrupted live video. Each of the four replies passes
 * through DataCallBack, whose shared responseCounter ends the pull-to-refresh after every fourth
 * reply. Pull-to-refresh, and the app coming back to the front while this screen is current, both
 * call refresh again.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ServiceEntity;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.activity.AMActivity;
import com.mimevio.seller.reconstract.notification.model.NotificationEntity;
import com.mimevio.seller.reconstract.notification.ui.NotificationActivity;
import com.mimevio.seller.reconstract.txlive.ExInterruptLiveId;
import com.mimevio.seller.reconstract.txlive.RecordLiveActivity;
import com.mimevio.seller.reconstract.ui.BaseFragment;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MessageArriveView;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.workspace.adapter.BusinessExceptionAdapter;
import com.mimevio.seller.reconstract.workspace.adapter.HomeHandleAdapter;
import com.mimevio.seller.reconstract.workspace.adapter.ShortcutAdapter;
import com.mimevio.seller.reconstract.workspace.manager.HomeHandleEnum;
import com.mimevio.seller.reconstract.workspace.manager.ShortcutEnum;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.ExceptionEntity;
import com.mimevio.seller.reconstract.workspace.model.ExceptionMonitorModel;
import com.mimevio.seller.reconstract.workspace.model.HomeHandleEntity;
import com.mimevio.seller.reconstract.workspace.model.HomeNewsResult;
import com.mimevio.seller.reconstract.workspace.model.PSP_StatusEnum;
import com.mimevio.seller.reconstract.workspace.model.PspBusinessModel;
import com.mimevio.seller.reconstract.workspace.model.UserExponentData;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.reconstract.workspace.view.HomeHeader;
import com.mimevio.seller.reconstract.workspace.view.PullToRefreshMimevioScrollView;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainGridView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Listens for its own pull-to-refresh gesture and for app front/back switches. It registers the
 * second listener in onViewCreated and removes it in onDestroyView.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener,
    AppLifecycleMonitor.AppFrontBackSwitchListener {
  /**
   * Header bar; bindData is called on it whenever user info is bound and on every pull-to-refresh.
   */
  @InjectView(R.id.HomeHeadBar)
  HomeHeader homeHeadBar;

  /**
   * Reloaded each time the fragment is shown again, and receives every activity result this
   * fragment gets.
   */
  @InjectView(R.id.msg_arrive_view)
  MessageArriveView msgArriveView;

  /** 今日销售额 */
  @InjectView(R.id.tv_trading_volume_price)
  TextView tvTradingVolumePrice;

  /** 今日销售量 */
  @InjectView(R.id.tv_trading_volume_quantity)
  TextView tvTradingVolumeQuantity;


  /**
   * Grid of pending handle reminders, filled by the getHandles reply. A tap dispatches on the
   * item's handleId.
   */
  @InjectView(R.id.gv_handle_remind)
  GridView handleRemindView;

  /** 通知消息标签内容 */
  @InjectView(R.id.news_label_view)
  TextView newsLabelView;

  /** 快捷入口 */
  @InjectView(R.id.gv_shortcut)
  GridView shortcutView;

  /** DSR 评分 */
  @InjectView(R.id.tv_dsr_score)
  TextView tvDsrScore;

  /** 物流评分 */
  @InjectView(R.id.tv_delivery_score)
  TextView tvDeliveryScore;

  /** 客服评分 */
  @InjectView(R.id.tv_service_score)
  TextView tvServiceScore;

  /** 评价评分 */
  @InjectView(R.id.tv_rating_score)
  TextView tvRatingScore;

  /** 交易图 */
  @InjectView(R.id.trade_graph_view)
  LineGraph tradeGraphView;

  /**
   * Pull-to-refresh scroll container; its refreshing state is ended by DataCallBack once every
   * fourth reply has arrived.
   */
  @InjectView(R.id.pull_to_refresh_view)
  PullToRefreshMimevioScrollView refreshView;

  /** 业务异常监控列表 */
  @InjectView(R.id.exception_monitor_view)
  PlainGridView businessExceptionView;

  /** 业务异常展开收起文案 */
  @InjectView(R.id.exception_expend_label)
  TextView exceptionExpendLabel;

  /** 展开或收起的图标 */
  @InjectView(R.id.exception_arrow_view)
  ImageView exceptionArrowView;
  /** 异常监控展开收起的布局 */
  @InjectView(R.id.exception_expend_layout)
  View exceptionExpendLayout;
  /** 异常监控模块 */
  @InjectView(R.id.exception_monitor_layout)
  View exceptionMonitorLayout;

  /** 店务秘书 */
  @InjectView(R.id.mine_manage_name_view)
  TextView mineManageNameView;

  /** 店务秘书模块 */
  @InjectView(R.id.mine_manage_layout)
  LinearLayout mineManageLayout;

  /** 常驻监控模块 */
  @InjectView(R.id.resident_monitor_view)
  PlainGridView residentMonitorView;

  /**
   * The three psp views below are all set together in bindBusinessExceptions from the
   * PSP_StatusEnum for the reply's PspInfo.State.
   */
  @InjectView(R.id.psp_status_icon_view)
  ImageView pspStatusIconView;

  @InjectView(R.id.psp_status_text_view)
  TextView pspStatusTextView;

  @InjectView(R.id.psp_operation_view)
  TextView pspOperationView;

  /**
   * Started in initView and switched to content by the first DataCallBack reply, whether that
   * reply succeeded or failed.
   */
  @InjectView(R.id.loading_layout)
  LoadingLayout loadingLayout;

  /**
   * The adapters are created in initView and filled later by the reply callbacks in refresh, so
   * they stay null until initView has run.
   */
  private HomeHandleAdapter mHomeHandleAdapter = null;
  private ShortcutAdapter mShortcutAdapter = null;
  private BusinessExceptionAdapter mExceptionAdapter = null;
  /**
   * A second instance of the same adapter class, used for the two-column resident list instead of
   * the three-column exception list.
   */
  private BusinessExceptionAdapter mResidentAdapter = null;

  /** 是否有视频直播显示，防止重复显示 */
  private boolean isVideoLiveShowing = false;
  /**
   * Set only by bindBusinessExceptions; openPspDetail does nothing while it is still null.
   */
  private PspBusinessModel mPspBusinessModel = null;

  /**
   * Counts every DataCallBack reply, success or error, across all refreshes; it is never reset.
   * Only its value modulo 4 is used.
   */
  private AtomicInteger responseCounter = new AtomicInteger(0);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.inject(this, view);
    createPage("maishougongzuotai", "maishougongzuotai", true);

    // initView must run before requestData, because the reply callbacks write into the adapters
    // and views that initView creates.
    initView();

    requestData();

    // Paired with the removal in onDestroyView, so front/back switches only trigger refresh while
    // this view exists.
    AppLifecycleMonitor.getInstance().addAppFrontBackSwitchListener(this);
  }



  private void initView() {
    // 滚动中允许刷新
    refreshView.setScrollingWhileRefreshingEnabled(true);
    // The fragment itself handles the gesture in onRefresh.
    refreshView.setOnRefreshListener(this);

    // 处理到达提醒
    mHomeHandleAdapter = new HomeHandleAdapter(getActivity(), 3);
    // The adapter's item list is empty until the getHandles reply arrives.
    handleRemindView.setAdapter(mHomeHandleAdapter);
    handleRemindView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeHandleEntity data = (HomeHandleEntity) mHomeHandleAdapter.getItem(position);
        // The item's handleId picks the HomeHandleEnum entry, and that entry decides what opening
        // it does with the activity.
        HomeHandleEnum.getHandle(data.handleId).onClick(getActivity());

      }
    });


    // 快捷入口列表
    mShortcutAdapter = new ShortcutAdapter(getActivity());
    // Shortcut items come from ShortcutEnum and not from the server, so this list is fixed before
    // any request returns.
    mShortcutAdapter.setList(ShortcutEnum.getShortcutList());
    shortcutView.setAdapter(mShortcutAdapter);
    shortcutView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ShortcutEnum) mShortcutAdapter.getItem(position)).onClick(getActivity());
      }
    });

    // 业务监控异常列表
    businessExceptionView.setNumColumns(3);
    // The column count passed to the adapter matches the grid's setNumColumns(3) above; the
    // resident list below pairs 2 with 2 the same way.
    mExceptionAdapter = new BusinessExceptionAdapter(getActivity(), 3);
    businessExceptionView.setAdapter(mExceptionAdapter);
    exceptionExpendLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Toggles first, so the arrow and the label read the new state. Expanded shows the up
        // arrow with "收起"; collapsed shows the down arrow with "展开".
        mExceptionAdapter.doSwitch();
        exceptionArrowView
            .setBackgroundResource(mExceptionAdapter.isExpend() ? R.drawable.arrow_up_gray : R.drawable.arrow_down_gray);
        exceptionExpendLabel.setText(mExceptionAdapter.isExpend() ? "收起" : "展开");
      }
    });

    businessExceptionView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(IPlainAdapterView parent, View view, int position) {
        ExceptionEntity data = (ExceptionEntity) mExceptionAdapter.getItem(position);
        // An item opens a dialog only when it has a description. Items without one, or null items,
        // ignore the tap.
        if (data != null && !TextUtils.isEmpty(data.WarningDesc)) {
          MimevioDialog.createBuilder(getActivity(), 1).setTitle(data.WarningText)
              .setMessage(data.WarningDesc).show();
        }
      }
    });

    // 常驻问题监控列表
    mResidentAdapter = new BusinessExceptionAdapter(getActivity(), 2);
    residentMonitorView.setNumColumns(2);
    residentMonitorView.setAdapter(mResidentAdapter);
    residentMonitorView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(IPlainAdapterView parent, View view, int position) {
        // Same tap rule as the exception list, but read from the resident adapter.
        ExceptionEntity data = (ExceptionEntity) mResidentAdapter.getItem(position);
        if (data != null && !TextUtils.isEmpty(data.WarningDesc)) {
          MimevioDialog.createBuilder(getActivity(), 1).setTitle(data.WarningText)
              .setMessage(data.WarningDesc).show();
        }
      }
    });


    // Binds the user info already held by AccountService right away, so the header fills before
    // the network reply. requestData later binds the fresh info through the same method.
    bindUserInfor(AccountService.getInstance().getUserinfo());

    // The loading state lasts only until the first of the four refresh replies, because every
    // DataCallBack reply calls showContentPager.
    loadingLayout.start();
  }

  /**
   * 发送用户信息请求并刷新页面数据
   */
  private void requestData() {
    // Only success is handled here; on failure the info bound in initView stays on screen.
    final ResultCallback<UserInfoEntity> userInfoCallBack = new ResultCallback<UserInfoEntity>() {
      @Override
      public void onSuccess(UserInfoEntity data) {
        bindUserInfor(data);
      }
    };
    LoginHttpManager.getUserInfo(userInfoCallBack);

    // refresh is started straight after the user info request without waiting for its reply, so
    // both run at the same time.
    refresh();
  }

  /**
   * 设置用户的基本数据
   */
  private void bindUserInfor(UserInfoEntity data) {
    // A null entity changes nothing: no save, no header rebind and no change to the assistant
    // module.
    if (data != null) {
      /** 缓存用户信息 */
      AccountService.getInstance().saveUserinfo(data);
      // The header is rebound after saving, so it sees the info just stored.
      homeHeadBar.bindData();

      /** 绑定店铺秘书 */
      final ServiceEntity am = MsgUtils.getAmEntity();

      if (am != null) {
        mineManageNameView.setText(am.UserName);
      }
      // The assistant module is hidden when MsgUtils has no assistant entity. The click listener
      // is still attached and carries the captured am, which may be null.
      mineManageLayout.setVisibility(am == null ? View.GONE : View.VISIBLE);
      mineManageLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          AMActivity.open(getActivity(), am);
        }
      });

    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only the change to visible triggers a reload of the message view; hiding does nothing extra.
    if (!hidden) {
      msgArriveView.requestData();
    }
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    // A pull-to-refresh rebinds the header from stored data but does not request user info again,
    // unlike requestData.
    homeHeadBar.bindData();
    refresh();
  }

  public void refresh() {
    // The four DataCallBack requests below make up one refresh. Each reply adds one to
    // responseCounter, so the pull-to-refresh ends only after all four have answered, whatever
    // their order.
    WorkspaceRequest.getUserExponent(new DataCallBack<UserExponentData>() {
      @Override
      public void onSuccess(UserExponentData data) {
        // Each override calls super.onSuccess first, so the loading layout and the counter are
        // updated even if binding later throws.
        super.onSuccess(data);
        bindExponentData(data);
      }
    });

    WorkspaceRequest.getUserNews(new DataCallBack<HomeNewsResult>() {

      @Override
      public void onSuccess(HomeNewsResult data) {
        super.onSuccess(data);
        // Only the first news item's Title is shown; a null result or an empty list leaves the
        // label with its previous text.
        if (data != null && !data.getNews().isEmpty()) {
          NotificationEntity entity = data.getNews().get(0);
          newsLabelView.setText(entity.Title);
        }
      }
    });

    WorkspaceRequest.getHandles(new DataCallBack<List<HomeHandleEntity>>() {

      @Override
      public void onSuccess(List<HomeHandleEntity> data) {
        super.onSuccess(data);
        // The handle grid's contents are replaced with the new list on each refresh.
        mHomeHandleAdapter.setList(data);
      }
    });

    WorkspaceRequest.getSellerAbility(new DataCallBack<ExceptionMonitorModel>() {

      @Override
      public void onSuccess(ExceptionMonitorModel data) {
        super.onSuccess(data);
        bindBusinessExceptions(data);
      }
    });

    // Skips the check while the resume dialog is open, so repeated refreshes do not stack a second
    // dialog on top of it.
    if (isVideoLiveShowing == false) {
      // 检测离开直播间，是否仍有直播进行中。如果有，显示提示
      getExpectionInterruptLive();
    }
  }

  /**
   * 查看是否有异常中断的视频直播，提示用户恢复
   */
  private void getExpectionInterruptLive() {

    InteractiveHttpManager.getExpectionInterruptLive(new ResultCallback<ExInterruptLiveId>() {

      @Override
      public void onSuccess(final ExInterruptLiveId data) {
        // Only a nonzero LiveId counts as an interrupted live. The flag is set before show so that
        // any refresh while the dialog is up skips the check.
        if (data != null && data.LiveId != 0) {
          isVideoLiveShowing = true;
          MimevioDialog.createBuilder(getActivity(), 1).setTitle("示例商城")
              .setMessage("您有一场正在进行中的视频直播，是否立即恢复？").setSubmitName("立即恢复").setCancelable(true)
              .setListener(new MimevioDialog.Listener() {

                @Override
                public void onDismiss() {
                  // Clears the flag when the dialog closes, so the next refresh may check again.
                  isVideoLiveShowing = false;
                }

                @Override
                public void onClick(View v, MimevioDialog.ClickType clickType) {
                  // Any click reported to the listener, whatever its ClickType, opens the
                  // recording screen for that live.
                  RecordLiveActivity.open(getActivity(), data.geLiveId());
                }
              }).show();
        }
      }
    });
  }

  private void bindBusinessExceptions(ExceptionMonitorModel data) {
    // 显示异常数据
    if (data != null) {
      mExceptionAdapter.setList(data.BusinessExceptions);
      // The whole exception module hides when the list is empty. The expand toggle shows only when
      // the adapter reports there is more to expand.
      exceptionMonitorLayout.setVisibility(mExceptionAdapter.isEmpty() ? View.GONE : View.VISIBLE);
      exceptionExpendLayout.setVisibility(mExceptionAdapter.canExpend() ? View.VISIBLE : View.GONE);
      // 显示常驻数据
      mResidentAdapter.setList(data.ResidentExceptions);

      // 处理商户业务数据
      mPspBusinessModel = data.PspInfo;
      // State is mapped to a PSP_StatusEnum, which provides both the status text and the icon used
      // below.
      PSP_StatusEnum pspStatusEnum = PSP_StatusEnum.from(mPspBusinessModel.State);
      CharSequence temp = pspStatusEnum.getSpannable();
      // 审核通过，替换占位符为天数
      if (pspStatusEnum == PSP_StatusEnum.Approved) {
        // Only the Approved text has its "s%" placeholder replaced by DayNum. Turning it into a
        // String here drops any styling spans, in this case only.
        temp = temp.toString().replace("s%", mPspBusinessModel.DayNum);
      }
      pspStatusTextView.setText(temp);
      // The action text "立即申请" appears only in the PendingSign state; every other state shows an
      // empty string.
      pspOperationView.setText(pspStatusEnum == PSP_StatusEnum.PendingSign ? "立即申请" : "");
      pspStatusIconView.setBackgroundResource(pspStatusEnum.getIconId());

    }
  }

  /**
   * 绑定数据
   */
  private void bindExponentData(UserExponentData data) {

    // A null reply leaves all figures and the graph as they were. Within a reply, the sales or
    // score block is skipped when its entity is null.
    if (data != null) {
      UserExponentData.TodayTradeEntity todayTradeEntity = data.TodayTrade;
      if (todayTradeEntity != null) {
        tvTradingVolumePrice.setText(WorkUtils.getWrappedPrice(todayTradeEntity.TradeAmount));
        // The count is shown as its plain decimal string, while the amount goes through
        // WorkUtils.getWrappedPrice.
        tvTradingVolumeQuantity.setText("" + todayTradeEntity.TradeNum);
      }

      UserExponentData.ServiceExponentEntity serviceExponentEntity = data.ServiceExponent;
      if (serviceExponentEntity != null) {
        initExponentValue(tvDsrScore, serviceExponentEntity.DSRPoint);
        initExponentValue(tvDeliveryScore, serviceExponentEntity.DeliveryPoint);
        initExponentValue(tvServiceScore, serviceExponentEntity.ServicePoint);
        initExponentValue(tvRatingScore, serviceExponentEntity.RatingPoint);
      }

      // The graph is reset before new lines are set, so lines from an earlier refresh are not
      // kept.
      tradeGraphView.reset();
      tradeGraphView.setLines(data.getLines());
    }

  }

  /**
   * 格式化指数数值并显示
   */
  private void initExponentValue(TextView tv, double value) {
    // All four service scores share this formatter so they display the same way.
    tv.setText(WorkUtils.format(value));
  }

  /**
   * 业务数据入口
   */
  @OnClick(R.id.trade_graph_view)
  void openTradingPage(View view) {
    ActivityHelper.startActivity(getActivity(), SaleTradeIndexActivity.class);
    // The click is logged after the trading page is started.
    YLoggerFactory.clickEvent("renzheng", "maishougongzuotai");
  }

  /**
   * 订单列表入口
   */
  @OnClick({R.id.trading_volume_price_layout, R.id.trading_volume_quantity_layout})
  void openOrderPage(View view) {
    SaleDetailActivity.open(getActivity());
    // Both sales layouts open the same page; only the logged event differs, chosen by the clicked
    // view's id.
    if (view.getId() == R.id.trading_volume_price_layout) {
      YLoggerFactory.clickEvent("xiaoshoue", "maishougongzuotai");
    } else {
      YLoggerFactory.clickEvent("xiaoshouliang", "maishougongzuotai");
    }
  }

  /**
   * 通知中心入口
   */
  @OnClick(R.id.news_layout)
  void openNewsPage() {
    ActivityHelper.startActivity(getActivity(), NotificationActivity.class);
    YLoggerFactory.clickEvent("tongzhizhongxin", "maishougongzuotai");
  }

  /**
   * 服务指数详情入口
   */
  @OnClick(R.id.dsr_layout)
  void openDsrPage() {
    startActivity(new Intent(getActivity(), ServerExponentActivity.class));
    YLoggerFactory.clickEvent("fuwuzhishu", "maishougongzuotai");
  }


  /**
   * 商户业务详情页面
   */
  @OnClick(R.id.open_psp_detail)
  void openPspDetail() {
    // Before the first getSellerAbility reply has stored a model, a click here does nothing.
    if (mPspBusinessModel != null) {
      WebPageLoader.openWebPage(getActivity(), mPspBusinessModel.Url);
    }
  }

  @OnClick({R.id.trading_volume_tip, R.id.trading_quantity_tip})
  void tradingVolumeTip(View v) {
    String tip =
        "今日销售额：今天0点到当前为止（北京时间）生成且已完成支付的订单的实际应收金额(不含买手优惠券金额)。支付后取消的订单应收金额以及退货退款金额不计算在内。";

    // Defaults to the sales amount tip and switches to the sales count tip only for the quantity
    // icon.
    if (R.id.trading_quantity_tip == v.getId()) {
      tip = "今日销售量：今天0点到当前为止（北京时间）生成且已完成支付的订单数。支付后取消的订单不计算在内";
    }

    SimpleTextTip.show(v, tip);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request and result codes are handed to the message view; the result Intent is not forwarded.
    msgArriveView.callHandler(requestCode, resultCode);
  }

  @Override
  public void onFrontBackSwitch(int onFrontOrBack) {

    // Refreshes only when the callback value is 1, the fragment is visible and its activity is the
    // current one, so a switch seen from another screen does not reload this page.
    if (onFrontOrBack == 1 && isVisible()) {
      if (ActivityManager.currentActivity() == getActivity()) {
        refresh();
      }
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The listener is removed before ButterKnife.reset nulls the views, so no front/back switch
    // can reach refresh against cleared fields.
    AppLifecycleMonitor.getInstance().removeAppActiveChangeListener(this);
    ButterKnife.reset(this);

  }

  /**
   * Shared callback for the four refresh requests. Subclasses override onSuccess and call super to
   * keep the counting, while errors are counted here and shown as a toast.
   */
  private class DataCallBack<T> extends ResultCallback<T> {

    @Override
    public void onSuccess(T data) {
      checkLoadingStatus();
    }

    @Override
    public void onError(String msg) {
      checkLoadingStatus();
      GlobalUtil.shortToast(msg);
    }


    /**
     * Every fourth reply ends the pull-to-refresh. For example, the first load's four replies
     * bring the counter to 4, and 4 % 4 == 0 completes it. A later pull then takes it to 5, 6, 7
     * and completes on 8.
     */
    private final void checkLoadingStatus() {
      loadingLayout.showContentPager();

      // 每收到四个请求的返回后结束下拉刷新
      if (responseCounter.incrementAndGet() % 4 == 0) {

        refreshView.onRefreshComplete();
      }

    }
  }
}
