/*
 * Slides a list panel up over a tagged sibling view and fills it with either live products or
 * coupons loaded through InteractiveHttpManager. setCall must run first: it stores the live id and
 * callback and finds the sibling by tag in the parent, and open, close and the coupon send all
 * depend on these. open shrinks the sibling and grows this layout in one animation, then binds the
 * chosen list; close runs the animation the other way. The callback receives 1 when opening
 * starts, the expanded flag (1 or 0) when an animation ends, and 2 after a coupon is sent.
 */
package com.mimevio.seller.reconstract.txlive;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.List;

public class LiveExpandLayout extends FrameLayout {

    /**
     * Type codes for open and bindData; any value other than PRODUCT binds coupons.
     */
    public final static int PRODUCT = 0;
    public final static int COUPON = 1;

    @InjectView(R.id.expand_title_view)
    TextView titleView;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.send_coupon_button)
    View sendCouponButton;

    /**
     * End value of open as a fraction of height: with a 1000 px sibling and parent, the sibling
     * animates down to 300 px of scale and this layout grows to 700 px.
     */
    private float mScaleRate = 0.3f;
    /**
     * Start fraction for open; at 1 the animation starts from the sibling's full height.
     */
    private float mScaleMaxRate = 1f;

    /**
     * Sibling found by tag in setCall; open and close scale it.
     */
    private View tagView;


    //在展开后的顶部点击空白部分时收缩,是1的时候代表展开了
    private int isExpand = 0;

    /**
     * Field initializers run after the FrameLayout constructor, so getContext is already set here.
     * The override sends a row's pin tap to this layout's server request.
     */
    private LiveProductAdapter mProductAdapter = new LiveProductAdapter(getContext()) {
        @Override
        public void setTopProduct(InteractiveLiveProduct data) {

            LiveExpandLayout.this.setTopProduct(data);
        }
    };

    private String liveId;

    /**
     * Holds the coupon rows and the selected coupon id that confirmSendCoupon and sendCoupon read.
     */
    private LiveCouponAdapter mCouponAdapter = new LiveCouponAdapter(getContext());

    /**
     * Set by setCall; open, close and a successful send all call it, so it must be set before any
     * of them runs.
     */
    private Call<Integer, Boolean> call;

    public LiveExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the injected view fields, which stay null until inflation finishes, so the bind
        // methods work only after this.
        ButterKnife.inject(this);
    }

    /**
     * A loading dialog covers the request. On success the adapter moves the product to the front;
     * on failure the server message is shown as a toast. Both paths dismiss the dialog.
     */
    public void setTopProduct(final InteractiveLiveProduct data) {
        final LoadingDialog loading = new LoadingDialog(getContext());
        loading.setText("置顶中...");
        loading.show();

        InteractiveHttpManager.setTopProduct(liveId, data.ProductId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {

                loading.dismiss();
                mProductAdapter.setTop(data);
            }

            @Override
            public void onError(String msg) {

                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * 产品列表
     */
    public void bindProductData() {

        titleView.setText("全部商品");
        // Product mode never shows the coupon send button.
        sendCouponButton.setVisibility(GONE);

        listView.setAdapter(mProductAdapter);

        // Retry on the failure page reruns the whole bind, including the cache check.
        loadingLayout.setOnRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bindProductData();
            }
        });

        // Reuses the adapter's rows when they were filled less than 10 seconds ago, and skips the
        // network request.
        if (!mProductAdapter.isEmpty() && !mProductAdapter.isExpiry()) {
            titleView.setText("全部商品" + mProductAdapter.getCount());
            loadingLayout.showContentPager();
            return;
        }

        loadingLayout.start();
        requestProsucts();
    }

    private void requestProsucts() {

        InteractiveHttpManager.getLiveProducts(liveId, new ResultCallback<List<InteractiveLiveProduct>>() {
            @Override
            public void onSuccess(List<InteractiveLiveProduct> list) {

                // A null or empty result shows the empty page and leaves the adapter's earlier
                // rows and timestamp unchanged.
                if (list != null && !list.isEmpty()) {

                    loadingLayout.showContentPager();
                    mProductAdapter.setList(list);
                    titleView.setText("全部商品" + mProductAdapter.getCount());

                } else {
                    loadingLayout.showEmptyPager();
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    @OnClick(R.id.send_coupon_button)
    public void confirmSendCoupon() {


        // Without a selected coupon (null or empty id) the method only shows a hint toast.
        if (TextUtils.isEmpty(mCouponAdapter.getCurrentId())) {
            GlobalUtil.shortToast("请选择优惠券");

        } else {

            MimevioDialog.createBuilder(getContext())
                    .setTitle("优惠券")
                    .setMessage("优惠券派发后，当前观看视频的买家均可领用。该操作不可撤回，请确认优惠券金额。")
                    .setSubmitName("立即发送")
                    .setCancelName("取消")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {

                            // Only the confirm button sends; any other click type does nothing
                            // here.
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                sendCoupon();
                            }
                        }
                    }).show();
        }
    }

    public void sendCoupon() {

        final LoadingDialog loading = new LoadingDialog(getContext());
        loading.setText("发放中...");
        loading.show();

        InteractiveHttpManager.sendLiveCoupon(liveId, mCouponAdapter.getCurrentId(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                loading.dismiss();
                // The callback gets 2 at once, then about 300 ms later, when the close animation
                // ends, it gets 0.
                close();
                call.call(2);
            }

            @Override
            public void onError(String msg) {

                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    public void bindCouponData() {

        titleView.setText("可选优惠券");
        // Each bind clears the earlier selection, so every send needs a fresh choice.
        mCouponAdapter.setCurrentId(null);

        listView.setAdapter(mCouponAdapter);

        loadingLayout.setOnRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCouponData();
            }
        });

        // The same 10-second cache rule as products applies; the send button appears only once
        // rows are present.
        if (!mCouponAdapter.isEmpty() && !mCouponAdapter.isExpiry()) {
            titleView.setText("共有" + mCouponAdapter.getCount() + "可选优惠券");
            sendCouponButton.setVisibility(VISIBLE);
            loadingLayout.showContentPager();
            return;
        }

        requestCoupons();
    }

    private void requestCoupons() {

        loadingLayout.start();
        InteractiveHttpManager.getLiveCoupons(new ResultCallback<List<LiveCouponEntity>>() {
            @Override
            public void onSuccess(List<LiveCouponEntity> list) {

                if (list != null && !list.isEmpty()) {

                    loadingLayout.showContentPager();
                    mCouponAdapter.setList(list);
                    titleView.setText("共有" + mCouponAdapter.getCount() + "可选优惠券");
                    sendCouponButton.setVisibility(VISIBLE);

                } else {
                    loadingLayout.showEmptyPager();
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    /**
     * Animates an int from startValue to endValue over 300 ms with deceleration. On each frame
     * this layout's height becomes the parent height minus the value, and view is scaled by value
     * over parent height around its top centre. With a 1000 px parent, a value of 300 gives a 700
     * px panel and a 0.3 scale.
     */
    public void animator(final View view, int startValue, final int endValue) {

        final View viewFather = (View) getParent();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int) animation.getAnimatedValue();

                // The parent height is read on every frame, so a resize during the animation is
                // followed.
                final int fatherHeight = viewFather.getHeight();

                LiveExpandLayout.this.getLayoutParams().height = fatherHeight - value;
                LiveExpandLayout.this.requestLayout();

                view.setPivotY(0);
                view.setPivotX(view.getWidth() / 2);

                float scaleValue = value * 1.0f / fatherHeight;
                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);

                // The final frame reports the expanded flag that open or close set before
                // starting.
                if (value == endValue) {
                    call.call(isExpand);
                }
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);

        valueAnimator.setTarget(view);
        valueAnimator.start();
    }

    private void bindData(int type) {

        if (type == PRODUCT) {
            bindProductData();
        } else {
            bindCouponData();

        }
    }

    /**
     * 打开之前的View是填充型的,打开后高度应该缩小,直接设置高度将高度缩小至固定比例
     */
    public void open(int type) {

        // The flag and the start signal are set before the animation begins, so listeners learn of
        // the opening at once.
        isExpand = 1;
        call.call(1);

        // Start and end come from the sibling's current height: 1000 px animates from 1000 to 300.
        int maxHeight = tagView.getHeight();
        int measuredHeight = (int) (maxHeight * mScaleMaxRate);
        int bigHeight = (int) (maxHeight * mScaleRate);
        animator(tagView, measuredHeight, bigHeight);
        // The list is bound while the animation is still running.
        bindData(type);
    }

    /**
     * 关闭之后的View是滑动型的,把父容器的划过去即可
     */
    public void close() {

        // Close starts from 0.3 of the parent height and ends at the full height, which leaves
        // this layout 0 px tall and the sibling at scale 1.
        isExpand = 0;

        final View viewFather = (View) getParent();
        int fatherHeight = viewFather.getHeight();

        final int startHeight = (int) (fatherHeight * mScaleRate);
        animator(tagView, startHeight, fatherHeight);
    }

    public void setCall(String liveId, Call<Integer, Boolean> call) {

        this.liveId = liveId;

        // Requires an attached parent; the tag string comes from the view_tag resource.
        tagView = ((View) getParent()).findViewWithTag(getResources().getString(R.string.view_tag));
        this.call = call;
    }

    public boolean isExpand() {
        // True only after open and before the next close.
        return isExpand == 1;
    }
}
