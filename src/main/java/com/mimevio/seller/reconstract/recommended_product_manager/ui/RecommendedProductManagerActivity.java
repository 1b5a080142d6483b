/*
 * Shows the recommended products of one live session in a pull-to-refresh list and lets the seller
 * move an item up, move it down or cancel its recommendation. onCreate sets the layout, injects
 * the views, builds the adapter and loading dialog, reads the live id from the intent, then
 * fetches the list; a pull-down fetches it again through the same cached callback. Each adapter
 * action sends a request and shows the blocking loading dialog, and the callback from getCallBack
 * updates the adapter on success and dismisses the dialog on success or failure. A successful
 * cancel also posts a LiveEvent carrying the product with its top flag cleared.
 */
package com.mimevio.seller.reconstract.recommended_product_manager.ui;

import android.content.Context;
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
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.recommended_product_manager.RecommendedOnitemCallback;
import com.mimevio.seller.reconstract.recommended_product_manager.RecommendedProductMoveType;
import com.mimevio.seller.reconstract.recommended_product_manager.adapter.RecommendedProductMangerAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RecommendedProductManagerActivity extends BaseActivity {

    @InjectView(R.id.titlebar_back_button)
    ImageButton titlebarBackButton;
    @InjectView(R.id.titlebar_title_text)
    TextView titlebarTitleText;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Intent extra key: open writes the live id under it and initData reads it back.
     */
    public static final String CURR_LIVE_ID = "CURR_LIVE_ID";

    /**
     * Not reassigned anywhere in this class, so every list request passes null as the last id.
     */
    private String mLastId = null;
    /**
     * Sent as the page size on every fetch; the pull-up handler is empty, so only pull-down or the
     * first load triggers a request.
     */
    private final int PAGE_SIZE = 10;
    private String currLiveId = null;
    /**
     * Built lazily by topProductListCallBack() and then reused, so the first load and every
     * refresh share one instance.
     */
    private DataCallBack topProductListCallBack = null;

    private ArrayList<Product> mProductList = null;
    private RecommendedProductMangerAdapter mAdapter = null;
    private LoadingDialog loadingDialog = null;

    /**
     * A null liveId starts nothing, so the screen is never opened without an id to send with its
     * requests.
     */
    public static void open(Context context, String liveId) {
        if (liveId != null) {
            Intent recommendedProductManagerIntent = new Intent(context,
                    RecommendedProductManagerActivity.class);
            recommendedProductManagerIntent.putExtra(CURR_LIVE_ID, liveId);
            context.startActivity(recommendedProductManagerIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended_products_manager);
        UmentEventUtil.onEvent(this, "s_pg_mainproduct");
        App.get().inject(this);
        // Injection must come before initView, which dereferences the injected title bar, list and
        // loading layout.
        ButterKnife.inject(this);
        initView();
        // initData must run before requestData because the request reads currLiveId; passing true
        // hands loadingLayout to the request, while refreshes pass null.
        initData();
        requestData(true);
    }

    private void initView() {
        titlebarBackButton.setVisibility(View.VISIBLE);
        titlebarTitleText.setText(getResources().getString(R.string.stickyManageActivity));
        // The null checks build the adapter and dialog only once, so a second initView call keeps
        // the existing instances.
        if (mAdapter == null) {
            mAdapter = new RecommendedProductMangerAdapter(this, new RecommendedOnitemCallback() {
                @Override
                public void moveTop(Product firstProduct, Product secondProduct) {
                    // The request is sent before the dialog is shown; currLiveId is read when the
                    // tap happens, and the dialog is dismissed later by the callback from
                    // getCallBack.
                    super.moveTop(firstProduct, secondProduct);
                    setMoveProduct(currLiveId, firstProduct, secondProduct,
                            RecommendedProductMoveType.MOVE_TYPE_UP);

                    loadingDialog.setText(getResources().getText(
                            R.string.recommended_product_manager_topping_msg)
                            .toString());
                    loadingDialog.show();
                }

                @Override
                public void moveDown(Product firstProduct, Product secondProduct) {
                    super.moveDown(firstProduct, secondProduct);
                    setMoveProduct(currLiveId, firstProduct, secondProduct,
                            RecommendedProductMoveType.MOVE_TYPE_DOWN);

                    loadingDialog.setText(getResources().getText(
                            R.string.recommended_product_manager_downing_msg).toString());
                    loadingDialog.show();
                }

                @Override
                public void cancelRecommended(Product product) {
                    super.cancelRecommended(product);
                    // Cancel goes through cancelRecommendedProduct, which reuses getCallBack with
                    // MOVE_TYPE_CANCEL, so success and failure are handled the same way as moves.
                    cancelRecommendedProduct(currLiveId, product);
                    loadingDialog.setText(getResources().getText(
                            R.string.recommended_product_manager_canceling_msg).toString());
                    loadingDialog.show();
                }
            });
        }

        //初始化加载dialog
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // The dialog is not cancelable, so the back key cannot dismiss it by itself; the key
            // listener instead routes back to onBackPressed, which dismisses the dialog and
            // finishes the activity.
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

        loadingLayout.setEmptyText(getResources().getString(
                R.string.recommended_product_manager_empty).toString());

        // OnRefreshListener2 separates the two pull directions; only pull-down reloads, and it
        // passes false so loadingLayout is not handed to the request.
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

        currLiveId = this.getIntent().getStringExtra(CURR_LIVE_ID);
    }

    @OnClick(R.id.titlebar_back_button)
    public void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The showing dialog is dismissed before finish so it is not left attached to a finishing
        // activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.finish();
    }

    private void requestData(boolean isAnim) {
        // For example, the first load calls getTopProductList(loadingLayout, null, 10, currLiveId,
        // cached callback), and a pull-down makes the same call with null in place of
        // loadingLayout.
        AboutLiveRequest.getTopProductList((isAnim) ? loadingLayout : null, mLastId, PAGE_SIZE,
                currLiveId, topProductListCallBack());
    }

    private DataCallBack topProductListCallBack() {
        if (topProductListCallBack == null) {
            topProductListCallBack = new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // onRefreshComplete is called first on both paths so the pull indicator stops
                    // whatever the result; null data then changes nothing else.
                    lvPullToRefresh.onRefreshComplete();
                    if (data != null) {
                        RecommendProductDataModel mResponse = (RecommendProductDataModel) data;
                        // A non-empty Result replaces the whole list rather than appending to it,
                        // and the adapter is set on the list view again; a null or empty Result
                        // shows the empty page instead.
                        if (mResponse.Result != null && mResponse.Result.size() > 0) {
                            mProductList = mResponse.Result;
                            mAdapter.setList(mProductList);
                            lvPullToRefresh.setAdapter(mAdapter);
                        } else {
                            //设置pagerView为EmptyPager
                            loadingLayout.showEmptyPager();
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

    /**
     * Each move builds a fresh callback that captures its type and both products, so a reply is
     * applied to the pair that was sent even if other taps follow.
     */
    private void setMoveProduct(String activityId, final Product firstPorduct,
            final Product sencondProduct, final RecommendedProductMoveType type) {
        AboutLiveRequest.setMoveTopProduct(activityId, firstPorduct, sencondProduct, getCallBack(
                type, firstPorduct, sencondProduct));
    }

    /**
     * Not cached, unlike the list callback, because each instance holds the products of one
     * request; for a cancel, sencondProduct is null and only firstPorduct is used.
     */
    private DataCallBack getCallBack(final RecommendedProductMoveType type,
            final Product firstPorduct, final Product sencondProduct) {
        final DataCallBack setCallBack = new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Up and down both swap the two products in the adapter and differ only in the
                // message; for example, moving B above A calls swapObj(B, A) after the server
                // accepts.
                switch (type) {
                    case MOVE_TYPE_UP://置顶
                        mAdapter.swapObj(firstPorduct, sencondProduct);
                        loadingDialog.setText(getResources().getText(R.string.recommended_product_manager_top_ok_msg).toString());
                        loadingDialog.dismiss();
                        break;
                    case MOVE_TYPE_DOWN://下移
                        mAdapter.swapObj(firstPorduct, sencondProduct);
                        loadingDialog.setText(getResources().getText(
                                R.string.recommended_product_manager_down_ok_msg).toString());
                        loadingDialog.dismiss();
                        break;
                    case MOVE_TYPE_CANCEL://取消推荐
                        // The product is removed from the adapter only once the server has
                        // confirmed the cancel.
                        mAdapter.remove(firstPorduct);
                        loadingDialog.setText(getResources().getText(
                                R.string.recommended_product_manager_cancel_ok_msg).toString());
                        loadingDialog.dismiss();

                        //发送取消推荐消息
                        firstPorduct.setTop(false);
                        EventBus.getDefault().post(
                                new LiveEvent(3, currLiveId,
                                        firstPorduct));

                        // Removing the last item leaves the list empty, which switches the loading
                        // layout to its empty page.
                        if (mAdapter.getList().size() <= 0) {
                            //设置pagerView为EmptyPager
                            loadingLayout.showEmptyPager();
                        }
                        break;
                    // Any other type only closes the dialog without changing the list.
                    default:
                        loadingDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onFailed(String failMsg) {
                // On failure the adapter is left unchanged; the server message is shown as a toast
                // and the dialog is closed so the screen is usable again.
                super.onFailed(failMsg);
                shortToastError(failMsg);
                loadingDialog.dismiss();
            }
        };
        return setCallBack;
    }

    private void shortToastError(String failMsg) {
        GlobalUtil.shortToast(this, failMsg);
    }

    private void cancelRecommendedProduct(String activityId, Product product) {
        // The cancel request shares the move callback with a null second product, since the cancel
        // branch touches only the first.
        AboutLiveRequest.cancelRecommendedProduct(activityId, product,
                getCallBack(RecommendedProductMoveType.MOVE_TYPE_CANCEL, product, null));
    }
}
