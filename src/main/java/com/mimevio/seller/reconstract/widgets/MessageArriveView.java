/*
 * A frame that, once built, fetches two kinds of arrival messages for the module type read from
 * its XML attribute. The first is a banner, shared across instances through static fields and
 * drawn inline as text or an image. The second is an alert shown in a dialog. Each fetch is
 * throttled by a timestamp per key in the static expiraMap, so within INTERVAL_TIME of the last
 * success the banner is rebound from the cached mBannerData and the alert is skipped. A successful
 * banner fetch posts a type-3 YMTEvent that makes each registered instance rebind, and a type-4
 * event drops the cache. Banner clicks and confirmed alerts both go through gotoPage.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.models.MsgArriveBanner;
import com.mimevio.seller.models.MsgArriveEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity;
import com.mimevio.seller.reconstract.order.manager.OrderHandleEnum;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity;
import com.mimevio.seller.reconstract.workspace.manager.AuditVideoEvent;
import com.mimevio.seller.reconstract.workspace.ui.AuditActivity;
import com.mimevio.seller.reconstract.workspace.ui.SellerAgreementActivity;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.MimevioTime;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用业务消息
 */

public class MessageArriveView extends FrameLayout implements View.OnClickListener {
    /**
     * Refetch throttle of 60*60*1000 = 3,600,000 units of MimevioTime.getCurrentTime; a key is not
     * fetched again while the time since its last successful fetch is below this.
     */
    private final int INTERVAL_TIME = 60 * 60 * 1000;
    /**
     * Read from the moudleType XML attribute, -1 when absent; it picks which banner mBannerData
     * offers and is the expiraMap key for alerts.
     */
    private int moudleType = -1;
    /**
     * Static, so shared by every instance: the time of the last successful fetch per key, where
     * key 9 is used for the banner fetch and other keys are module types.
     */
    private static Map<Integer, Long> expiraMap = new HashMap<>();
    /**
     * Static banner cache, filled by the banner fetch and read by every instance when binding and
     * on click.
     */
    private static MsgArriveBanner mBannerData = new MsgArriveBanner();
    private static String LAST_SHOW_TIME = "LAST_SHOW_TIME";
    public MessageArriveView(@NonNull Context context) {
        this(context, null);
    }

    public MessageArriveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registration is in onAttachedToWindow(), so that the event posted after a banner fetch
     * reaches this view while it is attached. The matching unregister is in onDetachedFromWindow().
     */
    public MessageArriveView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read before requestData because both requests depend on moudleType.
        obtainAttr(context, attrs, defStyleAttr);
        requestData();
    }

    private void obtainAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageArriveView, defStyleAttr, 0);
        moudleType = typedArray.getInt(R.styleable.MessageArriveView_moudleType, -1);
        typedArray.recycle();
    }

    public void requestData() {
        requestBannerData();
        requestAlertData();
    }

    private void requestBannerData() {
        // A missing entry becomes 0, so the difference is the current time itself and the fetch
        // runs; e.g. last success at T and now T+1,000,000 gives 1,000,000 < 3,600,000, so the
        // cached banner is rebound instead.
        Long expira = expiraMap.get(9);
        if(expira == null)
            expira = 0L;
        if((MimevioTime.getCurrentTime() - expira) >= INTERVAL_TIME) {
            CommonRequest.getArriveMsges(0, 1, new ResultCallback<List<MsgArriveEntity> >() {

                @Override
                public void onSuccess(List<MsgArriveEntity> msgs) {
                    // The list and its timestamp are stored only on success; a failed request
                    // leaves the old timestamp, so the next call tries again.
                    mBannerData.setList(msgs);
                    expiraMap.put(9, MimevioTime.getCurrentTime());
                    // Binding is not done here; the type-3 event makes each registered instance
                    // rebind from the shared cache on the main thread.
                    EventBus.getDefault().post(new YMTEvent<Integer>(3));
                }
            });
        }else{
            bindBannerData();
        }
    }

    private void requestAlertData() {
        Long expira = expiraMap.get(moudleType);
        // Unlike the banner path, a throttled alert is not shown again, since no alert is cached
        // to rebind.
        if(expira == null || (MimevioTime.getCurrentTime() - expira) >= INTERVAL_TIME) {
            CommonRequest.getArriveMsges(moudleType, 2, new ResultCallback<List<MsgArriveEntity> >() {

                @Override
                public void onSuccess(List<MsgArriveEntity> msgs) {
                    // The timestamp is stored before binding, so even an empty list suppresses
                    // alerts for this module type until the interval passes.
                    expiraMap.put(moudleType, MimevioTime.getCurrentTime());
                    bindAlertData(msgs);
                }
            });
        }
    }

    /**
     * EventBus delivers YMTEvent posts here on the main thread; type 4 clears all timestamps and
     * the banner list, so the next requestData fetches both again, but nothing is rebound here.
     */
    public void onEventMainThread(YMTEvent event) {
        if(event.type  == 3){
            bindBannerData();
        }else if(event.type == 4){
            expiraMap.clear();
            mBannerData.setList(null);
        }
    }

    public void onEventMainThread(AuditVideoEvent event){

    }

    private void bindBannerData() {
        // Children are removed first so repeated rebinds never stack banners; the view is hidden
        // when mBannerData has nothing for moudleType.
        removeAllViews();
        boolean isShow = mBannerData.canActivate(moudleType);
        setVisibility(isShow?VISIBLE:GONE);
        if(isShow) {
            final MsgArriveEntity data = mBannerData.getBanner(moudleType);
            // ContentType 1 shows Content as text and 2 loads Content as an image URI; any other
            // type leaves the view visible but empty.
            if(data.ContentType == 1) {
                TextView tv = new TextView(getContext());
                int padding = DeviceUtil.dip2px(6);
                tv.setPadding(padding, padding, padding, padding);
                tv.setTextColor(getResources().getColor(R.color.c21));
                tv.setTextSize(13);
                tv.setLineSpacing(3f, 1f);
                tv.setBackgroundColor(0xFFFDF7EA);
                tv.setText(data.Content);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                addView(tv, new LayoutParams(-1, -2));
                tv.setOnClickListener(this);
            }else if(data.ContentType == 2){
                final AspectRatioImageView imageView = new AspectRatioImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                addView(imageView, new LayoutParams(-1, -2));
                imageView.setOnClickListener(this);
                // The bitmap is set only when loading completes; until then the image view is
                // blank.
                YMTImageLoader.imageloader(data.Content, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        imageView.setImageBitmap(loadedImage);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The banner is looked up again at click time, so a click follows what the shared cache
        // holds now.
        MsgArriveEntity data = mBannerData.getBanner(moudleType);
        gotoPage(data);
    }

    /**
     * Only the first message of the list is shown.
     */
    private void bindAlertData(List<MsgArriveEntity> msgs) {
        if(msgs == null || msgs.isEmpty())
            return;

        final MsgArriveEntity data = msgs.get(0);
        // When LinkType is 0 the builder gets 1 and an acknowledge label, otherwise 0 and a view
        // label.
        MimevioDialog.createBuilder(getContext(), data.LinkType==0?1:0)
                .setTitle(data.Title).setMessage(data.Content)
                .setSubmitName(data.LinkType == 0?"我知道了":"立即查看").setCancelName("稍后再说").setCancelable(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only confirm navigates; for LinkType 0 gotoPage matches no branch and
                        // does nothing.
                        if(type == MimevioDialog.ClickType.CONFIRM) {
                            gotoPage(data);
                        }
                    }
                }).show();
    }

    /**
     * LinkType 1 opens Link as a web page with LinkTip, 2 reads Link as a numeric string code for
     * an in-app screen, 3 opens the seller agreement; other types and unknown codes do nothing.
     */
    private void gotoPage(MsgArriveEntity data){
        if(data != null){
            if(data.LinkType == 1){
                WebPageLoader.openWebPage(getContext(), data.Link, data.LinkTip);
            }else if(data.LinkType == 2){
                switch (data.Link) {
                    case "1":
                        ProductManagerWrapActivity.open(getContext());
                        break;
                    case "2":
                        UIFrameHelper.openUIFramePager(getContext(), UIPager.LIVE);
                        break;
                    case "3":
                        OrderHandleEnum.ALL.onClick(getContext());
                        break;
                    case "4":
                        ProductUtils.createProduct(getContext());
                        break;
                    case "5":
                        ChooseLiveTypeActivity.open(getContext());
                        break;
                    case "6":
                        // Code 6 opens LongNoteActivity with the mode extra set to 1.
                        Intent intent = new Intent(getContext(), LongNoteActivity.class);
                        intent.putExtra("data://diary//mode",1);
                        getContext().startActivity(intent);
                        break;
                    case "7":
                        AuditActivity.open(getContext());
                        break;
                }
            }else if(data.LinkType == 3){
                // The agreement screen is opened from an Activity resolved from this view's
                // context; callHandler reacts to its result code.
                Activity activity = CommonUtils.canForActivity(getContext());
                SellerAgreementActivity.openAgreement(activity, data.Link, data.LinkTip);
            }
        }
    }

    /**
     * Only SELLER_AGREEMENT_CODE with RESULT_OK acts: the agreement banner is dropped from the
     * shared cache and this view rebinds, while other instances keep their views until their next
     * rebind.
     */
    public void callHandler(int mExternalCall, int resultCode) {
        if(mExternalCall == SellerAgreementActivity.SELLER_AGREEMENT_CODE && resultCode == Activity.RESULT_OK){
            mBannerData.removeSellerAgreement();
            bindBannerData();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a repeated attach from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops the default bus from delivering to, and holding, a detached view.
        EventBus.getDefault().unregister(this);
    }
}
