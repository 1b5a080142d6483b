/*
 * Shows the products recommended for one live event in a pull-to-refresh list, and lets the seller
 * move an item up or down or cancel its recommendation. onCreate binds the views, builds the
 * adapter and one shared non-cancelable loading dialog, reads the event id from the intent and
 * loads the list. Each adapter action sends a server request and shows the dialog. The callback
 * built for that request updates the adapter on success and dismisses the dialog on success or
 * failure. Backing out sets RESULT_OK for the caller that started the screen through open.
 */
package com.mimevio.seller.reconstract.product.recommended_product.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.product.recommended_product.RecommendedOnitemCallback;
import com.mimevio.seller.reconstract.product.recommended_product.RecommendedProductMoveType;
import com.mimevio.seller.reconstract.product.recommended_product.adapter.RecommendedProductMangerAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;

/**
 * 推荐商品管理主类
 */
public class RecommendedProductManagerActivity extends BaseActivity {
    @InjectView(R.id.titlebar_back_button)
    ImageButton titlebarBackButton;
    @InjectView(R.id.title_View)
    TextView titlebarTitleText;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Paging key sent with every list request. This class never sets it to anything but null, so
     * each load, including a pull-down refresh, asks for the list from the start.
     */
    private String mLastId = null;
    private final int PAGE_SIZE = 10; //每页10个
    private String currLiveId ;                //当前参加的活动编号
    /**
     * Created once by topProductListCallBack() and reused, so the first load and every refresh
     * share one callback.
     */
    private DataCallBack topProductListCallBack = null;
    private ArrayList<Product> mProductList = null;
    private RecommendedProductMangerAdapter mAdapter = null;
    private LoadingDialog loadingDialog = null;

    public static final String CURR_LIVE_ID = "CURR_LIVE_ID";
    /**
     * Request code that open passes to startActivityForResult; the caller matches it in its own
     * result handling.
     */
    public static final int UPDATE_RECOMMEND = 385;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recommended_products_manager);
        //友盟
        UmentEventUtil.onEvent(this, "s_pg_mainproduct");

        // Order matters here. Views must be bound after setContentView and before initView touches
        // them. initData must set currLiveId before requestData sends it.
        ButterKnife.inject(this);
        initView();
        initData();
        requestData(true);
    }

    private void initView() {
        titlebarBackButton.setVisibility(View.VISIBLE);

        titlebarTitleText.setText(getResources().getString(R.string.stickyManageActivity));
        if (null == mAdapter) {
            // Each action sends its request first and then shows the dialog. The dialog is created
            // further down in this same method, so it exists before any item can be clicked.
            mAdapter = new RecommendedProductMangerAdapter(this, new RecommendedOnitemCallback() {
                @Override
                public void moveTop(Product preProduct, Product curProduct) {
                    super.moveTop(preProduct, curProduct);

                    setMoveProduct(currLiveId, preProduct, curProduct, RecommendedProductMoveType.MOVE_TYPE_UP);
                    loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_topping_msg).toString());
                    loadingDialog.show();
                }

                @Override
                public void moveDown(Product curProduct, Product preProduct) {
                    super.moveDown(curProduct, preProduct);
                    setMoveProduct(currLiveId, curProduct, preProduct, RecommendedProductMoveType.MOVE_TYPE_DOWN);
                    loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_downing_msg).toString());
                    loadingDialog.show();
                }

                @Override
                public void cancelRecommended(Product product) {
                    super.cancelRecommended(product);
                    cancelRecommendedProduct(currLiveId, product);
                    loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_canceling_msg).toString());
                    loadingDialog.show();
                }
            });
        }
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
            // Not cancelable, so the dialog stays up while a request runs. BACK is still routed to
            // onBackPressed, which dismisses the dialog and leaves the screen. Returning false
            // leaves the key event unconsumed.
            loadingDialog.setCancelable(false);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed();
                    }
                    return false;
                }
            });
        }
        loadingLayout.setEmptyText(getResources().getString(R.string.recommended_product_manager_empty).toString());
        // Only pull-down does anything: it reloads without the loading-layout animation. Pull-up
        // is a no-op.
        lvPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void initData() {
        mProductList = new ArrayList<Product>();
        currLiveId = getIntent().getStringExtra(CURR_LIVE_ID);
    }

    @OnClick(R.id.titlebar_back_button)
    public void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Dismissing first keeps a visible dialog from outliving the activity's window.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Passing loadingLayout lets the request show its loading state on the first load. null is
     * passed on refresh, where the list's own pull indicator is visible instead.
     */
    private void requestData(boolean isAnim) {
        AboutLiveRequest.getTopProductList(isAnim ? loadingLayout : null,
                mLastId, PAGE_SIZE, currLiveId, topProductListCallBack());
    }

    private DataCallBack topProductListCallBack() {
        if (null == topProductListCallBack) {
            topProductListCallBack = new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // Stops the pull indicator on every outcome. A null data leaves the current
                    // list untouched.
                    lvPullToRefresh.onRefreshComplete();
                    if (null != data) {
                        RecommendProductDataModel model = (RecommendProductDataModel) data;
                        // A null or empty Result shows the empty page but keeps whatever list the
                        // adapter already had.
                        if (null == model.Result || model.Result.size() <= 0) {
                            loadingLayout.showEmptyPager();
                        } else {
                            // This replaces the whole list.
                            mProductList = model.Result;
                            mAdapter.setList(mProductList);
                            // The adapter is attached again on every successful load, so the first
                            // load also connects it to the list.
                            lvPullToRefresh.setAdapter(mAdapter);
                        }
                    }
                }

                @Override
                public void onFailed(String failMsg) {
                    lvPullToRefresh.onRefreshComplete();
                    super.onFailed(failMsg);
                    shortToastError(failMsg);
                }
            };
        }
        return topProductListCallBack;
    }

    private void setMoveProduct(String currLiveId, Product preProduct, Product curProduct, final RecommendedProductMoveType type) {
        AboutLiveRequest.setMoveTopProduct(currLiveId, preProduct, curProduct, getCallBack(type, preProduct, curProduct));
    }

    /**
     * A fresh callback is made for each request and captures that request's type and products, so
     * overlapping requests do not mix their results. For a cancel, preProduct holds the cancelled
     * product and curProduct is null. The text set just before dismiss is never shown, because the
     * dialog closes at once.
     */
    private DataCallBack getCallBack(final RecommendedProductMoveType type, final Product preProduct, final Product curProduct) {
        DataCallBack setCallBack = new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                switch (type) {
                    case MOVE_TYPE_UP:
                        // The swap happens only after the server confirms, so a failed move leaves
                        // the on-screen order unchanged.
                        mAdapter.swapObj(preProduct, curProduct);
                        loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_top_ok_msg).toString());
                        loadingDialog.dismiss();
                        break;
                    case MOVE_TYPE_DOWN:
                        mAdapter.swapObj(preProduct, curProduct);
                        loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_down_ok_msg).toString());
                        loadingDialog.dismiss();
                        break;
                    case MOVE_TYPE_CANCEL:
                        mAdapter.remove(preProduct);
                        loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_cancel_ok_msg).toString());
                        loadingDialog.dismiss();
                        // Clears the flag on the local object too, in case it is still referenced
                        // elsewhere after leaving the adapter.
                        preProduct.IsTop = 0;
                        // Removing the last item switches to the empty page, the same state a load
                        // with no results gives.
                        if(mAdapter.getList().size()<=0){
                            loadingLayout.showEmptyPager();
                        }
                        break;
                    default:
                        loadingDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onFailed(String failMsg) {
                super.onFailed(failMsg);
                shortToastError(failMsg);
                // Failure shows the server message and closes the dialog. The adapter is left as
                // it was.
                loadingDialog.dismiss();
            }
        };
        return setCallBack;
    }

    private void shortToastError(String failMsg) {
        GlobalUtil.shortToast(failMsg);
    }


    private void cancelRecommendedProduct(String currLiveId, Product product) {
        AboutLiveRequest.cancelRecommendedProduct(currLiveId, product,
                getCallBack(RecommendedProductMoveType.MOVE_TYPE_CANCEL, product, null));
    }

    public static void open(Activity context, String currLiveId) {
        // A null id starts nothing. The caller must be an Activity so the result comes back with
        // UPDATE_RECOMMEND (385).
        if (null != currLiveId) {
            Intent intent = new Intent(context, RecommendedProductManagerActivity.class);
            intent.putExtra(CURR_LIVE_ID, currLiveId);
            context.startActivityForResult(intent, UPDATE_RECOMMEND);
        }
    }
}
