/*
 * Shows the seller's orders as seven ViewPager pages of OrderListFragment, one per order tab type.
 * A single popup shows either a date-range picker or a tab picker. Intent extras choose the
 * starting tab, the order type handed to every fragment, and whether the date filter's type is
 * reset, and open builds that intent. Page changes, picker selections, a front/back switch of type
 * 1 and EventBus order events all end up reloading or patching the fragment at currentPosition.
 * currentTabAnchor records which picker is showing so onInteraction and onDismiss read the result
 * and restore the right arrow icon.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.adapter.OrderListViewPagerAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderController;
import com.mimevio.seller.reconstract.order.manager.OrderDateTypeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.ModifOrderPriceResult;
import com.mimevio.seller.reconstract.order.model.OrderDataChangeEvent;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.model.OrderTradeStatusModel;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderListFragment;
import com.mimevio.seller.reconstract.order.view.OrderDatePicker;
import com.mimevio.seller.reconstract.order.view.OrderTabItemView;
import com.mimevio.seller.reconstract.order.view.OrderTabPicker;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * 订单列表
 */
public class OrderManagerActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        OnInteractionListener,View.OnTouchListener, AppLifecycleMonitor.AppFrontBackSwitchListener {

    /**
     * Extra carrying the order status that initParams maps to the starting tab index; open writes
     * it from OrderTabType.orderStatus.
     */
    public static final String ORDER_STATE = "ORDER_STATE";

    /**
     * Extra carrying the order type that initView passes unchanged to each of the seven fragments.
     */
    public static final String ORDER_TYPE = "ORDER_TYPE";

    // 只重置订单时间
    public static final String RESET_DATE = "RESET_DATE";

    @InjectView(R.id.order_manager_title)
    TextView titleView;
    
    @InjectView(R.id.bubbleMessageView)
    BubbleMessageView bubbleMessageView;

    @InjectView(R.id.stl_order_center)
    SmartTabLayout smartBar;

    @InjectView(R.id.viewPager_orderCenter)
    ViewPager viewPager;

    @InjectView(R.id.down_line_view)
    View downLineView;
    
    @InjectView(R.id.up_line_view)
    View upLineView;

    @InjectView(R.id.order_tab_anchor_bg)
    ImageView tabArrow;

    @InjectView(R.id.order_manager_time)
    TextView orderManagerTime;

    /**
     * Created on first use in click and reused afterwards, so each picker keeps its state between
     * openings.
     */
    OrderTabPicker orderTabPicker;

    OrderDatePicker orderDatePicker;

    /**
     * Shared by both pickers; click swaps in the right content view before each showAsDropDown.
     */
    private PopupWindow mPopupWindow;

    /**
     * Stays -1 when the intent has no ORDER_TYPE extra, including every intent open builds with a
     * null tab type.
     */
    private int orderType = -1;
    private int orderState = 200; // 订单状态
    /**
     * Holds upLineView while the date picker is shown and downLineView while the tab picker is
     * shown, and is null otherwise. onDismiss clears it.
     */
    private View currentTabAnchor;
    /**
     * getCurrentFragment indexes the adapter with this value, so every path that switches pages
     * (onPageSelected, onInteraction) must update it.
     */
    private int currentPosition = 0;
    private OrderController mOrderController;

    private OrderListViewPagerAdapter pagerAdapter;

    /**
     * Date filter read by initView and the date picker and changed in onInteraction;
     * getCurrentDate hands out this same object.
     */
    private OrderDateTypeEntity currentDate = OrderDateTypeEntity.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager_layout);
        // Needs the layout already inflated by setContentView, and init relies on the injected
        // fields, so this order is required.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        initParams();
        initView();
        // Makes onFrontBackSwitch fire; onDestroy removes the listener again.
        AppLifecycleMonitor.getInstance().addAppFrontBackSwitchListener(this);
    }

    private void initParams(){
        Intent intent = getIntent();
        // Overwrites the default of 200; the workspace tiles pass the state as
        // "extras://to_order_type"; with neither extra it is -1.
        orderState = intent.getIntExtra(ORDER_STATE, intent.getIntExtra("extras://to_order_type", -1));
        orderType = intent.getIntExtra(ORDER_TYPE, -1);
        // RESET_DATE only sets the date filter's order type to ALL; its start and end times are
        // left untouched.
        boolean isResetDate = intent.getBooleanExtra(RESET_DATE, false);
        if (isResetDate) {
            currentDate.setOrderType(OrderDateTypeEntity.TypeValue.ALL);
        }
    }

    private void initView() {
        orderManagerTime.setText(currentDate.getDescription());
        pagerAdapter =
                new OrderListViewPagerAdapter(getSupportFragmentManager(),
                        OrderListFragment.newInstance(OrderTabType.TYPE_ALL, this.orderType),
                        OrderListFragment.newInstance(OrderTabType.TYPE_EXPECT_DEPOSIT,
                                this.orderType),
                        OrderListFragment.newInstance(OrderTabType.TYPE_EXPECT_RECV, this.orderType),
                        OrderListFragment.newInstance(OrderTabType.TYPE_EXPECT_SHIPPING,
                                this.orderType),
                        OrderListFragment.newInstance(OrderTabType.TYPE_SHIPPED, this.orderType),OrderListFragment.newInstance(OrderTabType.ITEM_TYPE_SUCCED, this.orderType),
                        OrderListFragment.newInstance(OrderTabType.TYPE_CANCELED, this.orderType));

        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (seven), every fragment stays attached while the
        // user swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The tab provider is installed before smartBar is attached to the pager, so the tabs are
        // built with OrderTabItemView.
        initTabViews();
        smartBar.setViewPager(viewPager);
        smartBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps orderState and currentPosition in step with the page the user swiped or
                // tapped to, then reloads that page.
                orderState = OrderTabType.indexToType(position).orderStatus;
                currentPosition = position;
                displayPager();
            }
        });


        currentPosition = OrderTabType.typeToIndex(this.orderState);
        // Math.min caps the index at the adapter's count before the pager is moved.
        viewPager.setCurrentItem(Math.min(currentPosition, pagerAdapter.getCount()));
        // ViewPager raises no page-selected callback when the requested item is already current.
        // So when the start index is 0 (a fresh pager already shows 0), the first page is loaded
        // here directly.
        if (currentPosition== 0) {
            displayPager();
        }
        mOrderController = new OrderController();
        initPopWindow();
    }
    
    private void initTabViews(){
        smartBar.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab view comes from OrderController's list at the tab's position and gets
                // wrap-content size, centring and 10-pixel side margins.
                OrderTabItemView orderTabView = OrderController.getTabViewList(OrderManagerActivity.this).get(position);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.leftMargin = 10;
                lp.rightMargin = 10;
                orderTabView.setLayoutParams(lp);
                return orderTabView;
            }
        });
    }

    public void initPopWindow() {
        // Full-screen in both directions so the picker content covers the area under its anchor
        // line.
        mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the window or the back key dismiss it, and that calls onDismiss.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(this);

    }

    @Override
    public void onFrontBackSwitch(int type) {
        // Reloads only for type 1, and only when the current fragment is visible and
        // ActivityManager reports this activity as the current one.
        if (type == 1 && getCurrentFragment().isVisible()
                && ActivityManager.currentActivity() == this) {
            displayPager();
        }
    }

    private void displayPager() {
        getCurrentFragment().displayPager();
        // After the fragment reloads, the current tab position is passed on to
        // OrderUtils.switchEvent.
        OrderUtils.switchEvent(currentPosition, this);
    }

    public void onEventMainThread (OrderTradeStatusModel event) {
        OrderListFragment fragment = getCurrentFragment();
        // The controller patches the visible fragment's list in place, using that tab's order
        // status. The adapter is then notified and the fragment's order info is fetched again.
        // Other tabs are not touched.
        mOrderController.toRefreshOrderListData(event, fragment.getAdapter()
                .getList(), fragment.getOrderTabType().orderStatus);
        fragment.notifyDataSetChanged();
        fragment.getOrderInforData();
    }

    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            // Only REMARKS and MODIF_ORDER_PRICE events are handled; any other type is ignored.
            if (event.type == OrderEvent.REMARKS) {
                List<OrderDataEntity> list = getCurrentFragment().getAdapter().getList();
                mOrderController.toRefreshOrderListData(event, list);
                getCurrentFragment().notifyDataSetChanged();
            } else if (event.type == OrderEvent.MODIF_ORDER_PRICE) {
                // The event's value is cast to ModifOrderPriceResult, so a price event must carry
                // that type.
                updatePayablePrice((ModifOrderPriceResult) event.getValue(), event.orderId);
            }
        }
    }

    /**
     * 更新返回的应付和支付金额
     * 
     * @param data
     * @param orderId
     */
    private void updatePayablePrice(ModifOrderPriceResult data, String orderId) {
        if (data != null) {
            List<OrderDataEntity> list = getCurrentFragment().getAdapter().getList();
            // Discount, receivable, expected pay and freight are copied onto the first entity
            // whose OrderId matches, then the loop stops. Null data or no match leaves the list
            // unchanged.
            for (OrderDataEntity entity : list) {
                if (entity.OrderId.equals(orderId)) {
                    entity.Discount = data.Discount;
                    entity.TotalReceivableAmount = data.TotalReceivableAmount;
                    entity.ExpectedTotalPayAmount = data.ExpectedTotalPayAmount;
                    entity.FreightPrice = data.FreightPrice;
                    getCurrentFragment().notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private OrderListFragment getCurrentFragment() {
        // Returns whatever page the adapter holds at currentPosition, cast to OrderListFragment.
        return (OrderListFragment) pagerAdapter.getItem(currentPosition);
    }
    
    public void finish() {
        // Unregistering here stops event delivery as soon as the screen is closed. onDestroy
        // checks isRegistered first so it does not unregister twice.
        EventBus.getDefault().unregister(this);
        super.finish();
    }


    @OnClick({
            R.id.order_manager_time,
            R.id.order_manager_back, R.id.order_manager_search,R.id.order_manager_view,R.id.order_tab_anchor})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.order_manager_back:
                finish();
                break;
            case R.id.order_manager_time:
                if (orderDatePicker == null) {
                    // Passing this twice makes the activity both the picker's context and its
                    // OnInteractionListener, so selections come back through onInteraction.
                    orderDatePicker = new OrderDatePicker(this,this);
                    orderDatePicker.setOnTouchListener(this);
                }
                mPopupWindow.setContentView(orderDatePicker);
                mPopupWindow.showAsDropDown(upLineView);
                try {
                    // The picker gets a clone, so its edits reach currentDate only through
                    // onInteraction. A CloneNotSupportedException is ignored and the popup stays
                    // open.
                    orderDatePicker.setCurrentDateType((OrderDateTypeEntity)currentDate.clone());
                } catch (CloneNotSupportedException e) {
                }
                // Arrow points up while the date picker is open; onDismiss switches it back to the
                // down arrow.
                orderManagerTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_14x10, 0);
                currentTabAnchor = upLineView;
                
                break;
            case R.id.order_manager_search:
            	// Logs the search-button analytics event before opening the search screen.
            	UmentEventUtil.onEvent(this, UmengEventType.S_BTN_SEARCH_F_O_M_CLICK);
                OrderSearchActivity.open(this);
                break;
            case R.id.order_tab_anchor:
                if (orderTabPicker == null) {
                    orderTabPicker = new OrderTabPicker(this,this);
                    orderTabPicker.setOnTouchListener(this);
                }
                // Pre-selects the tab that matches the page currently shown.
                orderTabPicker.setOrderTab(OrderTabType.indexToType(currentPosition));
                mPopupWindow.setContentView(orderTabPicker);
                mPopupWindow.showAsDropDown(downLineView);
                currentTabAnchor = downLineView;
                tabArrow.setImageResource(R.drawable.arrow_up_gray);
                break;
        }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	 // The page-view analytics event is logged on every resume, not only on first creation.
    	 UmentEventUtil.onEvent(this, "s_pg_order_management");
    }

    @Override
    public void onInteraction(Object t) {
        if (currentTabAnchor != null) {
            switch (currentTabAnchor.getId()) {
                case R.id.up_line_view:
                    OrderDateTypeEntity dateType = (OrderDateTypeEntity)t;
                    // A null result, or one whose order type equals the current type, just closes
                    // the popup. Start and end times are not compared.
                    if ( dateType == null || currentDate.getOrderType() == dateType.getOrderType()) {
                        mPopupWindow.dismiss();
                        return;
                    }
                    currentDate.setOrderType(dateType.orderType);
                    currentDate.setStartTime(dateType.startTime);
                    currentDate.setEndTime(dateType.endTime);
                    orderManagerTime.setText(currentDate.getDescription());
                    // Only the visible fragment is reloaded here; the posted OrderDataChangeEvent
                    // carries the change to other subscribers.
                    getCurrentFragment().displayPager();
                    EventBus.getDefault().post(new OrderDataChangeEvent());
                    break;
                case R.id.down_line_view:
                    OrderTabType tabType = (OrderTabType)t;
                    // Picking the already-shown tab, or null, returns early and leaves the popup
                    // open.
                    if (tabType == null || tabType == OrderTabType.indexToType(currentPosition)) {
                        return;
                    }
                    currentPosition = tabType.getIndex();
                    orderState = tabType.orderStatus;
                    // currentPosition and orderState are set before the pager moves. Reloading the
                    // new page is left to the page-change listener.
                    viewPager.setCurrentItem(currentPosition);
                    break;
            }
            // Dismissing triggers onDismiss, which restores the arrow and clears currentTabAnchor.
            mPopupWindow.dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.content_layout || v.getId() != R.id.date_ll) {
            mPopupWindow.dismiss();
        }
        // Returning false lets the touched view still handle the event after the popup is
        // dismissed.
        return false;
    }

    @Override
    public void onDismiss() {
        // Restores the down arrow on whichever control opened the popup.
        if (currentTabAnchor != null) {
            switch (currentTabAnchor.getId()) {
                case R.id.up_line_view:
                    orderManagerTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_14x10, 0);
                    break;
                case R.id.down_line_view:
                    tabArrow.setImageResource(R.drawable.arrow_down_gray);
                    break;
            }
        }
        currentTabAnchor = null;
    }

    /**
     * Returns the live date filter, so callers changing it change this screen's filter.
     */
    public OrderDateTypeEntity getCurrentDate() {
        return this.currentDate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops the listener added in init so no front/back callbacks reach a destroyed activity.
        AppLifecycleMonitor.getInstance().removeAppActiveChangeListener(this);
    }

    public static void open(Context context, OrderTabType orderTabType, int defaultOrderType, boolean resetDate) {
        Intent intent = new Intent(context,OrderManagerActivity.class);
        // With a null tab type no extras are added, so initParams reads -1 for the state and type
        // and false for RESET_DATE.
        if (orderTabType != null) {
            intent.putExtra(ORDER_STATE, orderTabType.orderStatus);
            intent.putExtra(ORDER_TYPE, defaultOrderType);
            intent.putExtra(RESET_DATE, resetDate);
        }
        context.startActivity(intent);
    }

}
