/*
 * Screen for building a replay from a live session: the seller gathers products, can delete them
 * or change their stock numbers, and then submits. onCreate must run its steps in order:
 * getReplayList sets liveInfo and activityId, initView builds the list header, the adapter and
 * loadingDialog, and only after that is the server asked how many products may be chosen. That
 * count, serverNumber, minus the number of products in the adapter is the remaining quota. The
 * header shows it, and the confirm flow uses it to decide whether to warn first. Products arrive
 * from ChoiceRePlayProductsActivity through onActivityResult. Submitting turns the list into JSON
 * of product ids and stock numbers and sends it with the user id, activity id and shop address; a
 * successful response finishes the screen.
 */
package com.mimevio.seller.reconstract.create_replay_live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.ReplayProductReqModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.create_replay_live.ReplayLiveRequest;
import com.mimevio.seller.reconstract.create_replay_live.model.ChoosableProductCountModel;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.reconstract.live.ui.UpdateStockDialog;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveAdapter;
import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;
import com.mimevio.seller.reconstract.productsbylive.utils.UIHelper;
import com.mimevio.seller.reconstract.productsbylive.views.ProdcutsByLiveGridView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.ConfirmWindow;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.GuideSetting;
import com.mimevio.seller.widgets.GuideViewContext;
import com.mimevio.seller.widgets.GuideViewHelper;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.ui.guideview.GuideView;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateRePlayActivity extends BaseActivity {
    /**
     * Extras key under which open stores the serialized LiveInfoGeneric and getReplayList reads it
     * back.
     */
    public static final String OBJ_LIVEINFO = "REPLAY_OBJ_LIVEINFO";
    @InjectView(R.id.create_replay_products_listView)
    ListView lvReplayPro;

    @InjectView(R.id.titlebar_title_txt)
    TextView tvCreateReplay;

    @InjectView(R.id.titlebar_close_button)
    ImageButton choiceBackProBtn;

    @InjectView(R.id.back_confirm_create_btn)
    Button btnConfirmReplay;

    /**
     * Header row that opens the product chooser; it stays disabled until the choosable count has
     * been loaded.
     */
    public View rePlayProChoice;

    /**
     * Header text showing how many more products may be chosen, recomputed after every load,
     * delete or chooser result.
     */
    public TextView tvRemainChoicedReplay;

    /**
     * Remains 0 until the count request succeeds; every remaining-quota figure is this value minus
     * the current list size.
     */
    private int serverNumber; // 接口返回的可售数目值

    GuideViewContext gvContext = GuideViewContext.getInstance();

    private LayoutInflater layoutInflater;

    private ProductsByLiveAdapter adapter;

    /**
     * Holds the JSON payload last built by createReplayActivity.
     */
    String gsonStr;

    /**
     * Stays null when the start intent carried no extras bundle.
     */
    LiveInfoGeneric liveInfo = null;

    private LoadingDialog loadingDialog = null;
    /**
     * Taken from liveInfo and passed to both the count request and the create request.
     */
    private String activityId;
    /**
     * 回放按钮是否可用
     */
    private boolean setEnableConfirmBtn = false;

    /**
     * Wall-clock milliseconds captured in onCreate; submitUmeng measures from it and then sets it
     * back to 0.
     */
    private long createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_replay);
        ButterKnife.inject(this);
        // Must run before initView, because the adapter binding and the header read liveInfo.
        getReplayList();
        initView();
        createTime = useTime();
        initGuideView();
        // Runs after initView because it shows loadingDialog and writes to header views that
        // initView creates.
        requestChooseableProductCount(activityId);
        UmentEventUtil.onEvent(CreateRePlayActivity.this, "s_pg_c_relive");
    }

    /**
     * Returns the current System.currentTimeMillis value; it is the clock that both createTime and
     * submitUmeng use.
     */
    public long useTime() {
        long useTime = System.currentTimeMillis();
        return useTime;
    }

    /**
     * Reports the whole seconds elapsed since createTime under the given event id, then zeroes
     * createTime; any exception is logged and not rethrown.
     */
    public void submitUmeng(String id) {

        try {

            int time = 0;
            // A difference above Integer.MAX_VALUE is reported as Integer.MAX_VALUE as it stands,
            // and a negative difference is reported as 0.
            if (useTime() - createTime > Integer.MAX_VALUE) {
                time = Integer.MAX_VALUE;
            } else if (useTime() - createTime < 0 || useTime() - createTime < Integer.MIN_VALUE) {
                time = 0;
            } else {
                // The cast is applied to the difference before the division, so 6500 ms after
                // creation gives 6500 / 1000 = 6 seconds.
                time = (int) (useTime() - createTime) / 1000;
            }
            UmentEventUtil.onEventDefaultMapValue(CreateRePlayActivity.this, id, time);

            createTime = 0L;
        } catch (Exception e) {
            Logger.error(CreateLiveActivity.class, e.toString());
        }
    }

    /**
     * 从Intent获取直播信息
     */
    private void getReplayList() {
        // When there is no bundle, both liveInfo and activityId stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveInfo = (LiveInfoGeneric) bundle.getSerializable(OBJ_LIVEINFO);
            // Requires the bundle to carry OBJ_LIVEINFO, as open provides it.
            activityId = liveInfo.getActivityId();
        }

    }

    /**
     * 请求接口ChoosableProductCount（）
     */
    private void requestChooseableProductCount(final String activityId) {
        // loadingDialog is only created in initView, so this method must not run before it.
        loadingDialog.setText(getString(R.string.crate_replay_live_can_selected_number_loading));
        loadingDialog.show();
        // Asks the server for the choosable product count of this activity; on failure the dialog
        // closes and a retry prompt appears.
        ReplayLiveRequest.getReplayChoosableProductCount(activityId, new DataCallBack() {

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                retry(activityId, failMsg);
            }

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                ChoosableProductCountModel model = null;
                if (data != null) {
                    model = (ChoosableProductCountModel) data;
                    // When Result is missing, the choose row stays disabled and the header text is
                    // left unchanged.
                    if (model != null && model.Result != null) {
                        serverNumber = model.Result.choosableProductCount;
                        // The chooser opens only after a count is known, so
                        // replayChoiceLayoutOnClick never works with an unloaded serverNumber.
                        rePlayProChoice.setEnabled(true);

                        // Shows serverNumber itself as the remaining quota, without subtracting
                        // the current list size.
                        tvRemainChoicedReplay.setText(getResources().getString(R.string.remain_choiced_replay_products_txt, serverNumber));
                    }
                }
            }
        });
    }

    /**
     * Offers to repeat the count request for the same activityId, with the failure message as the
     * title; cancelling only closes the dialog, which leaves the choose row disabled if no earlier
     * request succeeded.
     */
    private void retry(final String activityId, final String failMsg) {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            MimevioDialog confirmWindow = new MimevioDialog(this, 2);
            confirmWindow.setTitle(failMsg);
            confirmWindow.setSubmitName(getResources().getString(R.string.alert_dialog_retry));
            confirmWindow.setCancelName(getResources().getString(R.string.alert_dialog_cancel));

            confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                @Override
                public void onClick(View v, MimevioDialog.ClickType type) {
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        requestChooseableProductCount(activityId);
                    }
                }
            });

            confirmWindow.show();
        }
    }

    private void initView() {
        // Clicks outside the dialog don't dismiss it, so the spinner stays up until the request
        // calls back.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        layoutInflater = getLayoutInflater();

        // inflate选择可回放商品
        View headerView = layoutInflater.inflate(R.layout.activity_create_replay_head_view, null, false);
        // Pulls the clickable choose row out of the inflated header.
        rePlayProChoice = ViewHolder.get(headerView, R.id.replay_choice_layout).getView();
        rePlayProChoice.setEnabled(false);
        rePlayProChoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                replayChoiceLayoutOnClick();
            }
        });

        tvRemainChoicedReplay = (TextView) ViewHolder.get(headerView, R.id.remain_choiced_replay_products).getView();

        // 必须在setAdapter前添加，否则无法显示此view
        lvReplayPro.addHeaderView(headerView);
        // 设置标题
        tvCreateReplay.setText(R.string.products_by_back_case_title);

        // 确认创建回放按钮
        btnConfirmReplay.setText(R.string.back_product_create_confirm);
        // Disabled until at least one product is in the list; the delete handler and
        // onActivityResult change this state.
        btnConfirmReplay.setEnabled(false);

        adapter = UIHelper.bindAdapter(this, liveInfo, "Putaway");
        lvReplayPro.setAdapter(adapter);

        adapter.setIsCreateReplay(true);

        // Handles the per-row actions the adapter reports: delete after confirmation, or edit the
        // stock number through UpdateStockDialog.
        ProdcutsByLiveGridView.OnProductsByLiveListener l = new ProdcutsByLiveGridView.OnProductsByLiveListener() {

            @Override
            public void onProductsByLiveItemType(final ProductOperationType operationType, final int position) {
                // The product is captured before the dialog opens, so a later confirm acts on that
                // object even if list positions have changed meanwhile.
                final Product tempProduct = (Product) adapter.getItem(position);
                switch (operationType) {
                    case TO_DELETE_PRODUCT: // 删除
                        MimevioDialog deleteProductDialog = new MimevioDialog(CreateRePlayActivity.this, 2);
                        deleteProductDialog.setTitle(Html.fromHtml(getResources().getString(R.string.edit_products_by_live_activity_product_delete)));
                        deleteProductDialog.setCancelName(getResources().getString(R.string.key_back_positive_text));
                        deleteProductDialog.setSubmitName(getResources().getString(R.string.key_back_negative_text));

                        deleteProductDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                            @Override
                            public void onClick(View v, MimevioDialog.ClickType type) {
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    // After the removal, the button is enabled only while products
                                    // remain, and the quota is recomputed; for example,
                                    // serverNumber 10 with 3 products, after one delete, leaves 2
                                    // products and shows 8.
                                    adapter.remove(tempProduct);
                                    btnConfirmReplay.setEnabled(adapter.getCount() > 0);
                                    tvRemainChoicedReplay.setText(String.format(getResources().getString(R.string.remain_choiced_replay_products_txt), serverNumber - adapter.getCount()));

                                }
                            }
                        });

                        deleteProductDialog.show();
                        UmentEventUtil.onEvent(CreateRePlayActivity.this, "s_btn_delete_f_c_r_e_click");
                        break;

                    case TO_REPLAY_EDIT_STOCK_NUM: // 修改库存数目

                        final UpdateStockDialog updateStockDialog = new UpdateStockDialog(CreateRePlayActivity.this);
                        // Reports analytics only; confirmType 0 and any other value map to two
                        // different event constants.
                        updateStockDialog.setUmengClickListener(new UpdateStockDialog.UmengClickListener() {

                            @Override
                            public void onClick(int confirmType) {
                                if (confirmType == 0) {
                                    UmentEventUtil.onEvent(CreateRePlayActivity.this, UmengEventType.S_BTN_A_I_F_SO_OS_CLICK);
                                } else {
                                    UmentEventUtil.onEvent(CreateRePlayActivity.this, UmengEventType.S_BTN_R_I_F_SO_OS_CLICK);
                                }
                            }
                        });
                        updateStockDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                            @Override
                            public void onClick(View v, MimevioDialog.ClickType type) {
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    // Writes the new stock straight into the shared Product object
                                    // and redraws the list; the value is sent later through
                                    // createReplayActivity.
                                    tempProduct.StockNum = updateStockDialog.getStockCount();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });

                        updateStockDialog.show();
                        UmentEventUtil.onEvent(CreateRePlayActivity.this, "s_btn_edit_f_c_r_click");
                        break;

                    default:
                        break;
                }
            }

        };

        // 修改库存数目，删除
        adapter.setOnProductsByLiveListener(l);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is scheduled again on every resume, not only the first time.
        showGuide();
    }

    /**
     * 选择可回放商品
     */
    public void replayChoiceLayoutOnClick() {
        // True only while quota remains; for example, serverNumber 5 with 5 products gives false.
        // The current list goes to the chooser, and the cast requires getList to return an
        // ArrayList.
        setEnableConfirmBtn = (serverNumber - adapter.getCount() > 0);
        ChoiceRePlayProductsActivity.open(this, liveInfo, serverNumber, (ArrayList<Product>) adapter.getList(), setEnableConfirmBtn);
    }

    /**
     * 点击生成回放
     */
    @OnClick(R.id.back_confirm_create_btn)
    public void createReplayBtnClick() {
        // With an empty list the button is made unclickable and nothing is sent.
        if (adapter.getCount() <= 0) {
            btnConfirmReplay.setClickable(false);
        } else {
            UmentEventUtil.onEvent(CreateRePlayActivity.this, "s_btn_createrelive_f_c_r_click");
            // 获取现有选中商品数，还可选择商品数
            int selectableNum = serverNumber - adapter.getCount();
            if (selectableNum > 0) {
                ConfirmWindow confirmWindow = new ConfirmWindow(this, 2);
                confirmWindow.setTitle(Html.fromHtml(String.format(getResources().getString(R.string.createreplayactivity_selectableNum), selectableNum)));
                confirmWindow.setSubmitName(getResources().getString(R.string.confirm_create_replay));
                confirmWindow.setCancelName(getResources().getString(R.string.continue_choice_create_product));
                confirmWindow.setText(Html.fromHtml(getResources().getString(R.string.createreplayactivity_selectableNum_check)));

                confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // CANCEL returns to the chooser to add more products, CONFIRM submits the
                        // list as it is, and any other click type does nothing.
                        if (type == MimevioDialog.ClickType.CANCEL) {
                            replayChoiceLayoutOnClick();
                        } else if (type == MimevioDialog.ClickType.CONFIRM) {
                            createReplayActivity();
                        }
                    }
                });
                confirmWindow.show();
            } else {
                createReplayActivity();
            }
        }

    }

    /**
     * Maps every product in adapter order to a request model holding its id and its stock number
     * narrowed to int, then serializes the list with Gson and submits it.
     */
    private void createReplayActivity() {
        UmentEventUtil.onEvent(CreateRePlayActivity.this, UmengEventType.S_BTN_CREATERELIVE_1_F_C_R_CLICK);
        List<ReplayProductReqModel> list = new ArrayList<ReplayProductReqModel>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Product selectedPro = (Product) adapter.getItem(i);
            ReplayProductReqModel replayModel = new ReplayProductReqModel();
            replayModel.setProductId(selectedPro.ProductId);
            replayModel.setStockNum((int) selectedPro.StockNum);
            list.add(replayModel);
        }
        Gson gson = new Gson();
        gsonStr = gson.toJson(list);
        confirmReplayBtnOnClick(gsonStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 226 combined with resultCode 227 is handled; any other result is
        // ignored and data is not read.
        if (requestCode == 226 && resultCode == 227) {
            ArrayList<Product> selectedList = (ArrayList<Product>) data.getSerializableExtra("SelectedList");

            // A missing or empty selection keeps the current list and the header text unchanged.
            if (selectedList != null && selectedList.size() > 0) {
                for (Product pro : selectedList) {
                    // A stock number of 0 is raised to 1, so every selected product starts with a
                    // stock of at least one.
                    pro.StockNum = pro.StockNum == 0 ? 1 : pro.StockNum;
                }

                // The quota is recomputed from the new selection; for example, serverNumber 8 with
                // 3 selected shows 5.
                tvRemainChoicedReplay.setText(TextHolder.get(R.string.remain_choiced_replay_products_txt, new Object[]{serverNumber - selectedList.size()}).getText());
                btnConfirmReplay.setEnabled(true);
                // Replaces the whole list, so products deleted or edited before the chooser opened
                // are governed by what the chooser returned.
                adapter.setList(selectedList);

            }
            // Stored even when the selection was empty.
            setEnableConfirmBtn = data.getBooleanExtra("setEnableConfirmBtn", false);
        }
    }

    /**
     * 确定生成回放按钮-->请求接口
     */
    private void confirmReplayBtnOnClick(String gsonString) {
        // Sends the create request; on failure a one-button message dialog appears and the screen
        // stays open so the seller can try again.
        loadingDialog.setText(getString(R.string.operating_text));
        loadingDialog.show();
        // The user id comes from AccountService, and the shop address comes from liveInfo, which
        // must therefore be non-null by this point.
        ReplayLiveRequest.createReplay(AccountService.getInstance().getUserId(), activityId, liveInfo.getShopAddress(), gsonString, new DataCallBack() {
            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                alertDialog(failMsg);
            }

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(CreateRePlayActivity.this, R.string.create_replay_successful);
                // Finishes after a toast, without setting a result for the caller.
                finish();
            }
        });
    }

    /**
     * Shows a single-button message dialog that clicks outside it cannot dismiss.
     */
    private void alertDialog(String message) {
        MimevioDialog mimevioDialog = new MimevioDialog(this, 3);
        mimevioDialog.setTitle(message);
        mimevioDialog.setCanceledOnTouchOutside(false);
        mimevioDialog.setSubmitName(getResources().getString(R.string.i_know_txt));
        mimevioDialog.show();
    }

    /**
     * 初始化指引图片
     */
    private void initGuideView() {
        // Registers the layout's GuideView with the shared GuideViewContext; each tap on it
        // advances to its next page.
        final GuideView gv = (GuideView) findViewById(R.id.guideView);

        gvContext.setGuideView(gv);
        gv.init(this, true);

        gv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gv.showNext();
            }
        });

    }

    /**
     * 显示首页指引
     */
    private void showGuide() {
        // The Handler is created on the thread that calls onResume, so the guide runs there 500 ms
        // later and uses the choose row as its anchor.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                GuideViewHelper.setGuideType(GuideSetting.GuideType.ReplayHome);
                LinearLayout guide_replay_home = (LinearLayout) findViewById(R.id.guide_replay_home);
                GuideViewHelper.showReplayHomeGuide(rePlayProChoice, guide_replay_home);
            }
        }, 500);
    }

    /**
     * Asks for confirmation before leaving; only CONFIRM finishes, and clicks outside the dialog
     * don't dismiss it.
     */
    @OnClick(R.id.titlebar_close_button)
    public void closeFinish() {

        MimevioDialog mimevioDialog = new MimevioDialog(this, 2);
        mimevioDialog.setTitle(Html.fromHtml(getResources().getString(R.string.key_back_message)));
        mimevioDialog.setCancelName(getResources().getString(R.string.key_back_positive_text));
        mimevioDialog.setSubmitName(getResources().getString(R.string.key_back_negative_text));
        mimevioDialog.setCanceledOnTouchOutside(false);
        mimevioDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    finish();
                }
            }
        });
        mimevioDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Requires c to be an Activity, because of the cast, and starts this screen for result with
     * request code 230, carrying the live entity converted to LiveInfoGeneric.
     */
    public static void open(Context c, LivesModel.LiveEntity live) {
        Intent starter = new Intent(c, CreateRePlayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(CreateRePlayActivity.OBJ_LIVEINFO, live.toLiveInfoGeneric());
        starter.putExtras(b);
        ((Activity) c).startActivityForResult(starter, 230);
    }

}
