/*
 * Shows the logged-in seller's profile screen: onCreate inflates the layout, injects views, then
 * requests the seller info for the current account id. From the result it fills the header, the
 * sales statistics list, the hot-brand line and the frequent-markets list. Two toggle buttons
 * switch whether brands and markets are shown; each change logs an analytics event and sends the
 * new setting through MineHttpReq. Call order in init matters: initAccount must set sellId before
 * getSellerData or any toggle request uses it. initView attaches the toggle listeners before
 * initCheck applies the server's state.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.CommonModel;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.mine.adapter.MarketsAdapter;
import com.mimevio.seller.reconstract.mine.adapter.MineSalesAdapter;
import com.mimevio.seller.reconstract.mine.manager.MineHttpReq;
import com.mimevio.seller.reconstract.mine.model.MineModel;
import com.mimevio.seller.reconstract.mine.model.MineModel.Brands;
import com.mimevio.seller.reconstract.mine.model.MineModel.MineInfoResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.CalListView;
import com.mimevio.seller.widgets.RoundImageView;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

/**
 * 关于我
 */
public class MineAboutActivity extends BaseActivity {

    @InjectView(R.id.action_bar)
    TopBar actionBar;
    @InjectView(R.id.mine_avert)
    RoundImageView mineAvert;
    @InjectView(R.id.mine_time)
    TextView mineTime;
    @InjectView(R.id.mine_expritime)
    LinearLayout mineExpritime;
    @InjectView(R.id.mine_help)
    ImageView mineHelp;
    @InjectView(R.id.mine_sales_listview)
    CalListView mineSalesListview;
    @InjectView(R.id.mine_sales_view)
    LinearLayout mineSalesView;
    @InjectView(R.id.no_sales_view)
    LinearLayout noSalesView;
    @InjectView(R.id.mine_market_des)
    TextView mineMarketDes;
    @InjectView(R.id.often_sell_tb)
    ToggleButton oftenSellTb;
    @InjectView(R.id.often_shopping_listview)
    CalListView oftenShoppingListview;
    @InjectView(R.id.mine_often_shopping_no_data)
    TextView mineOftenShoppingNoData;
    @InjectView(R.id.often_shopping_view)
    LinearLayout oftenShoppingView;
    @InjectView(R.id.often_shoping_spree_tb)
    ToggleButton oftenShopingSpreeTb;
    @InjectView(R.id.seller_name)
    TextView sellerName;
    @InjectView(R.id.reg_time)
    TextView regTime;
    @InjectView(R.id.seller_level)
    TextView sellerLevel;
    /**
     * Rebuilt from info.Statistics on every successful load, so a reload replaces the list
     * contents.
     */
    private MineSalesAdapter msAdapter;
    private Context          mContext;
    /**
     * Built from info.Markets; its row count decides whether the no-data text is shown.
     */
    private MarketsAdapter   osAdapter;
    /**
     * Account user id, read once in initAccount and sent with the info request and both toggle
     * requests.
     */
    private String           sellId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_about);
        // Injection must follow setContentView, since the views are looked up in the layout just
        // inflated.
        ButterKnife.inject(this);
        // Kept so anonymous listeners and adapters can reach the activity as a Context.
        mContext = this;
        initScrollview();
        init();
    }

    /**
     * 让卖手名称获取焦点
     */
    private void initScrollview() {
        // requestFocus has no effect on a view that is not focusable, so both flags are set first.
        sellerName.setFocusable(true);
        sellerName.setFocusableInTouchMode(true);
        sellerName.requestFocus();
    }

    /**
     * 获取参数
     */
    private void getParam() {
        // The bundle only decides whether the screen closes; the displayed data comes from the
        // request in getSellerData, not from this extra.
        Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
        if (bundle != null) {
            MineInfoResult info = (MineInfoResult) bundle
                    .getSerializable("data://about_data");
            // Only a present bundle without the info entry leads to finish(); a missing bundle
            // leaves the screen open.
            if (info == null) {
                // 没有卖手信息
                finish();
            }
        }

    }

    /**
     * 初始化顶部栏
     */
    private void initActionBar() {
        // The bar's back button closes this screen.
        actionBar.getBarback().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitle("我在洋码头");

        // The bubble view is added into the bar's custom container, next to the title.
        BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
        actionBar.getBarCustomView().addView(bubbleMessageView);
    }

    /**
     * 获取账号信息
     */
    private void initAccount() {
        sellId = AccountService.getInstance().getUserId();
    }

    /**
     * 初始化
     */
    private void init() {
        // getParam runs first, then the bar and account, then the toggles, and the network request
        // comes last.
        getParam();
        initActionBar();
        initAccount();
        initView();
        getSellerData();
    }

    /**
     * 获取卖手信息
     */
    private void getSellerData() {
        // The dialog is dismissed in both callbacks, so it closes on success and on failure.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        new MineHttpReq().getMineSellerInfo(sellId,
                new YMTApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dialog.dismiss();
                        // When the data or its Result is null, the dialog still closes but the
                        // views keep their current contents.
                        if (data != null) {
                            MineModel mineModel = (MineModel) data;
                            if (mineModel != null && mineModel.Result != null) {
                                MineInfoResult info = mineModel.Result;
                                initData(info);
                            }
                        }
                    }

                    @Override
                    public void onFailed(YMTAPIStatus status) {
                        super.onFailed(status);
                        dialog.dismiss();
                        // On failure only the status message is shown as a toast, and no view is
                        // changed.
                        GlobalUtil.shortToast(status.Msg);
                    }

                });
    }

    /**
     * 配置数据
     */
    private void initData(MineInfoResult info) {
        // initCheck runs after the views are filled, and toggles the buttons to the server's saved
        // settings.
        initHeaderView(info);

        otherView(info);

        initCheck(info);
    }

    /**
     * 配置头部
     */
    private void initHeaderView(MineInfoResult info) {
        YMTImageLoader.imageloader(info.PictureUrl, mineAvert);
        sellerName.setText(info.UserName);
        regTime.setText("注册时间:" + info.RegTime);
        // IsActive chooses between the sales statistics section and the empty placeholder; exactly
        // one of them is visible.
        if (info.IsActive) {
            mineSalesView.setVisibility(View.VISIBLE);
            noSalesView.setVisibility(View.GONE);
        } else {
            mineSalesView.setVisibility(View.GONE);
            noSalesView.setVisibility(View.VISIBLE);
        }
        mineTime.setText(info.ExpiryDate);
        // A null or empty Level hides the label, so no blank row is left.
        sellerLevel.setVisibility(!TextUtils.isEmpty(info.Level) ? View.VISIBLE : View.GONE);
        sellerLevel.setText(info.Level);

    }

    /**
     * 配置其他页面
     */
    private void otherView(MineInfoResult info) {
        // 成交统计
        msAdapter = new MineSalesAdapter(info.Statistics, mContext);
        mineSalesListview.setAdapter(msAdapter);

        // 热销
        initMarket(info.Brands);

        // 我最常逛
        osAdapter = new MarketsAdapter(info.Markets, mContext);
        oftenShoppingListview.setAdapter(osAdapter);

        // The no-data text is made visible when the markets adapter has no rows.
        if (osAdapter.getCount() <= 0) {
            mineOftenShoppingNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 配置热销
     */
    private void initMarket(List<Brands> brands) {
        // Brands are joined with separators, and the trailing one is cut off.
        String text = "";
        // An empty list shows the placeholder text instead.
        if (brands.size() <= 0) {
            mineMarketDes.setText("暂无数据");
        } else {
            for (Brands brand : brands) {
                String marketStr = "  " + brand.BrandName + "  |";
                text += marketStr;
            }
            // For brands A and B the loop builds "  A  |  B  |"; cutting at the last bar gives "
            // A  |  B  ", and trim yields "A  |  B".
            int end = text.lastIndexOf("|");
            text = text.substring(0, end);
            mineMarketDes.setText(text.trim());
        }
    }

    /**
     * 配置热销品牌和常逛商城的显示开关
     */
    private void initCheck(MineInfoResult info) {
        // Both toggles already have listeners here, so a state that differs from the current one
        // fires its listener, logging an event and sending the same value back to the server.
        boolean isShowBrand = info.IsOpenBrand;
        if (isShowBrand) {
            oftenSellTb.setChecked(true);
        } else {
            oftenSellTb.setChecked(false);
        }

        boolean isShowMarket = info.IsOpenMarkets;
        if (isShowMarket) {
            oftenShopingSpreeTb.setChecked(true);
        } else {
            oftenShopingSpreeTb.setChecked(false);
        }

    }

    /**
     * 初始化view
     */
    private void initView() {
        // Both toggles are checked before their listeners are attached, so this default fires no
        // event and no request.
        oftenSellTb.setChecked(true);
        oftenShopingSpreeTb.setChecked(true);

        oftenSellTb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Each state change logs an on or off event for brands and then sends the
                        // new value.
                        if (isChecked) {
                            UmentEventUtil.onEvent(mContext,
                                    UmengEventType.S_BTN_BRAND_ON_F_MYHOME_CLICK);
                            setShowBrand(true);
                        } else {
                            UmentEventUtil.onEvent(mContext,
                                    UmengEventType.S_BTN_BRAND_OFF_F_MYHOME_CLICK);
                            setShowBrand(false);
                        }
                    }
                });
        oftenShopingSpreeTb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Same pattern for markets: log the on or off event, then send the new
                        // value.
                        if (isChecked) {
                            UmentEventUtil.onEvent(mContext,
                                    UmengEventType.S_BTN_MALL_ON_F_MYHOME_CLICK);
                            setShowMarkets(true);
                        } else {
                            UmentEventUtil.onEvent(mContext,
                                    UmengEventType.S_BTN_MALL_OFF_F_MYHOME_CLICK);
                            setShowMarkets(false);
                        }
                    }
                });
    }

    /**
     * 设置是否显示热销品牌
     */
    private void setShowBrand(boolean isShow) {
        // The setting is sent with the stored sellId; the toggle keeps its new state whatever the
        // server answers.
        new MineHttpReq().isShowBrand(sellId, isShow,
                new YMTApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // A non-null Result leads to no action, so only a failure is visible to
                        // the user.
                        CommonModel model = (CommonModel) data;
                        if (model != null && model.Result != null) {
                        }
                    }

                    @Override
                    public void onFailed(YMTAPIStatus status) {
                        super.onFailed(status);
                        // On failure a toast shows the status message, while the toggle stays in
                        // its changed state.
                        GlobalUtil.shortToast(status.Msg);
                    }

                });
    }

    /**
     * 设置是否显示常逛商城
     */
    private void setShowMarkets(boolean flag) {
        // Mirrors setShowBrand for the markets setting, with the same callback handling.
        new MineHttpReq().isShowMarkets(sellId, flag, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonModel model = (CommonModel) data;
                if (model != null && model.Result != null) {
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                GlobalUtil.shortToast(status.Msg);
            }

        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The passed intent is not read; the seller data is fetched again with the stored sellId
        // and the views are refilled.
        getSellerData();
    }

    /**
     * 帮助提示
     */
    @OnClick(R.id.mine_help)
    public void help(View view) {
        // The help text comes from a string resource, and the tip is anchored to the tapped icon.
        String helpStr = getString(R.string.mine_orders_tips);
        SimpleTextTip.creater(this).setTipText(helpStr).show(view);
    }

    /**
     * 买手等级说明提示
     */
    @OnClick(R.id.seller_level_explain)
    public void explainClick(View view) {
        // The level explanation is built as one string, with each level on its own line, and shown
        // as a tip anchored to the tapped view.
        SimpleTextTip.creater(this).setTipText("买手等级是洋码头根据买手的销售情况、服务能力、社区互动三个维度的表现,计算得出的综合评级." +
                "\n超级买手(Top),活跃粉丝数>=2000且DSR>=4.5,累计销售达到平台前10%." +
                "\n专业买手(Pro),活跃粉丝数>=1000且DSR>=3.85,累计销售达到平台前30%." +
                "\n中级买手(Semi-Pro),活跃粉丝数>=100且DSR>=2.5,累计销售达到平台前50%." +
                "\n活跃买手(Active,对外显示“入门买手”),审核通过时间超过60天,尚未达到中级要求." +
                "\n新手(Newbie，对外显示“入门买手”),审核通过至今60天以内." +
                "\n非活跃买手(In-Active),最近30天未登录." +
                "\n限制级买手(Warning-list),DSR<=2.5或当月累计扣分达到24分." +
                "\n黑名单买手(Black-list),月累计扣分达到48分.").show(view);
    }
}
