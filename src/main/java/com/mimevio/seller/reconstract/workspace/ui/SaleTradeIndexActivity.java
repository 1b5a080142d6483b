/*
 * Shows a seller's trade trend: a line graph over a chosen range, the selected point's trade
 * amount and order count with their change rates, and a list of sale details. On start it builds
 * two range tabs, sets up listeners and creates the adapter. requestData then starts both the
 * trend request for rangeType and the detail request. The trend list is kept in
 * tradeTrendEntityList and shared by the request callback and the graph's index listener, and both
 * render one entry through bindTradeData. Switching tabs refetches only the trend, while the retry
 * button refetches both.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.product.view.CommodityTabBar;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.workspace.adapter.SaleDetailAdapter;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.TradeDetailsEntity;
import com.mimevio.seller.reconstract.workspace.model.TradeTrendEntity;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.reconstract.workspace.view.MeasureListView;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *销售交易指数
 */
public class SaleTradeIndexActivity extends BaseActivity implements CommodityTabBar.OnClickTabListener{

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.sale_detail_listview)
    MeasureListView listview;

    @InjectView(R.id.dsr_navigationbar)
    CommodityTabBar navigatinBar;

    @InjectView(R.id.trade_lineGraphView)
    LineGraph lineGraphView;
    @InjectView(R.id.trade_amount)
    TextView tradeAmount;

    @InjectView(R.id.trade_amount_growth)
    TextView tradeAmountGrowth;

    @InjectView(R.id.trade_number)
    TextView tradeNumber;

    @InjectView(R.id.trade_number_growth)
    TextView tradeNumberGrowth;

    @InjectView(R.id.trade_amount_growth_icon)
    ImageView tradeAmountGrowthIcon;

    @InjectView(R.id.trade_number_growth_icon)
    ImageView tradeNumberGrowthIcon;

    private SaleDetailAdapter adapter;
    List<TradeTrendEntity> tradeTrendEntityList;
    /**
     * Range in days sent with the trend request. It starts at 7 to match the first tab, and
     * onClickTab replaces it with the tapped tab's type, which is 7 or 30.
     */
    private int rangeType = 7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected after the content view is set, because injection looks them up in
        // that layout, and before init, which uses them.
        setContentView(R.layout.activity_trade_index);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initBar();
        // initView must run before requestData, because it creates the adapter that the detail
        // callback hands its list to.
        initView();
        requestData();
    }

    private void initBar(){
        List<TabEntity> tabs=new ArrayList<>();
        // The tab type is also the range sent to the server, so the labels for the past seven days
        // and the past 30 days must match these values.
        tabs.add(new TabEntity(7,"过去七天"));
        tabs.add(new TabEntity(30, "过去30天"));
        navigatinBar.addTabViews(tabs);
        navigatinBar.setOnClickTabListener(this);
    }

    @Override
    public void onClickTab(int type) {
        rangeType = type;
        // Only the trend is reloaded; the sale detail request takes no range.
        requestGraphdata();
    }

    private void initView() {
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
        adapter=new SaleDetailAdapter(this);
        // Moving the graph's selected point rebinds the summary figures to that index in the
        // stored trend list.
        lineGraphView.setOnIndexChangeListener(new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer index) {
                bindTradeData(index);
            }
        });
    }

    private void requestGraphdata(){
        WorkspaceRequest.getSellerTradeTrend(rangeType, new ResultCallback<List<TradeTrendEntity>>() {
            @Override
            public void onSuccess(List<TradeTrendEntity> data) {
                // The content pager is shown before the empty check, so an empty or null result
                // leaves the previous list, figures and graph in place.
                loadingLayout.showContentPager();
                if (data == null || data.size()==0) return;
                tradeTrendEntityList = data;
                // The last entry is selected by default. With seven entries, index 6 is bound and
                // marked on the graph before the lines are drawn.
                bindTradeData(data.size() - 1);
                lineGraphView.setCurrentIndex(data.size()-1);
                WorkUtils.addtradeRrendLines(lineGraphView, data);

            }

            @Override
            public void onError(String msg) {
                  // A trend failure replaces the screen with the failure pager, whose retry calls
                  // requestData again.
                  loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void requestData() {
        // The loading state is ended only by the trend callback; the detail request shows neither
        // the content nor the failure pager.
        loadingLayout.start();
        requestGraphdata();
        WorkspaceRequest.getSellerTradeDetail(new ResultCallback<TradeDetailsEntity>() {
            @Override
            public void onSuccess(TradeDetailsEntity data) {
                if (data!=null){
                    bindListDate(data.getTradeDetailList());
                }
            }

            @Override
            public void onError(String msg) {
                // A detail failure only shows a toast, so the screen can show the graph above an
                // empty list.
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * 绑定ListView
     * @param list
     */
    public void bindListDate(List<TradeDetailsEntity.SalesListEntity> list){
    adapter.addtList(list);
    // The adapter is attached again on every call, after the list is handed to it.
    listview.setAdapter(adapter);
    }

    /**
     * 成交额、成交量及环比解释
     * @param v
     */
    @OnClick({R.id.trade_number_growth_explain,R.id.trade_amount_growth_explain,R.id.trade_amount_explain,R.id.trade_number_explain})
    public void tradeGrowthTip(View v){
        // Each explanation id has its own text. The two change-rate tips define the change as the
        // selected day minus the previous day, divided by the previous day. The other two tips
        // define trade amount and order count, both including orders cancelled after payment.
        String tip ="";
        if (R.id.trade_number_growth_explain==v.getId()){
            tip="环比变化：反应当天交易量与前一天交易量的变化，环比变化=（所选当日数据-前一日数据）/前一日数据。";
        }

        if (R.id.trade_amount_growth_explain==v.getId()){
            tip="环比变化：反应当天交易额与前一天交易额的变化，环比变化=（所选当日数据-前一日数据）/前一日数据。";

        }
        if (R.id.trade_amount_explain==v.getId()){
            tip="成交额：指定时间范围内，完成支付的订单（含支付后取消的订单）的金额汇总(商品成交价*商品数量+运费)";

        }
        if (R.id.trade_number_explain==v.getId()){
            tip="成交量：当前所选日期（北京时间当天0点-24点），买家完成支付的订单数量，含支付后取消的订单。";

        }
        SimpleTextTip.show(v, tip);
    }


    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Also bound to the back button, so the on-screen button and the system back key behave
        // the same.
        super.onBackPressed();
    }

    /**
     * 绑定页面数据
     * @param index
     */
    public void bindTradeData(int index) {
        // The index must be below the list size: with 7 entries, index 7 is ignored. The check
        // also covers the graph reporting an index before any trend has loaded.
        if (tradeTrendEntityList==null || tradeTrendEntityList.size()==0 || tradeTrendEntityList.size()<=index)
            return;
        TradeTrendEntity tradeTrendEntity=tradeTrendEntityList.get(index);
        // The amount gets a yuan sign in front and the count gets the order unit after it. Each
        // change rate is formatted as text, and its icon is chosen from that same change value.
        tradeAmount.setText("￥"+ WorkUtils.formatPrice(tradeTrendEntity.TradeAmount));
        tradeAmountGrowth.setText(WorkUtils.getWrappedRate(tradeTrendEntity.TradeAmountChange));
        tradeNumber.setText(WorkUtils.formatNumber(tradeTrendEntity.TradeNum)+"单");
        tradeNumberGrowth.setText(WorkUtils.getWrappedRate(tradeTrendEntity.TradeNumChange));
        tradeAmountGrowthIcon.setImageResource(WorkUtils.getTrendIcon(tradeTrendEntity.TradeAmountChange));
        tradeNumberGrowthIcon.setImageResource(WorkUtils.getTrendIcon(tradeTrendEntity.TradeNumChange));
    }


}
