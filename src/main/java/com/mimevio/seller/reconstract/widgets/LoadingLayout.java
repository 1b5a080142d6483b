/*
 * Overlays loading, failed and empty views on its own content and drives them from network
 * requests that it runs itself. doGet and doPost record each request in requestList and start it,
 * which shows the loading view. A success removes that request and reveals the content once none
 * are left, while a failure or an empty result keeps it listed and shows the failed or empty view.
 * A tap on the retry button, or on the whole failed view when there is no button, calls the retry
 * listener and resends every request still listed.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 加载指示器布局
 */
public class LoadingLayout extends FrameLayout implements View.OnClickListener {
    private View loadingPager = null; // 正在加载Layout
    private View emptyPager = null; // 空Layout
    private View failedPager = null; // 加载失败Layout
    private View contentView = null; // 实际内容Layout

    private TextView failedTextView = null; // 加载失败文字TextView
    private TextView emptyTextView = null; // 空 文字TextView
    private ImageView emptyImageView = null;
    private View retryButton = null; // 重试Button

    private OnClickListener onRetryClickListener = null;

    private Context context = null;

    /**
     * Holds the requests that have not yet succeeded; it alone decides whether the content may be
     * shown and what a retry resends.
     */
    private List<RequestEntity> requestList = Collections.synchronizedList(new ArrayList<RequestEntity>());

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * 加载初始化
     */
    private void init(AttributeSet attrs, int defStyle) {
        context = getContext();
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, com.mimevio.seller.R.styleable.LoadingLayout, defStyle, 0);

        // Get loading pager
        int loadingPagerId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_loadingView, com.mimevio.seller.R.layout.default_loading_layout);
        // Each pager attribute falls back to a default layout when it is not set in XML.
        loadingPager = inflate(context, loadingPagerId, null);

        // Get failed layout resource
        int failedPagerId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_failedView, com.mimevio.seller.R.layout.default_failed_layout);
        failedPager = inflate(context, failedPagerId, null);
        // Get empty pager
        int emptyPagerId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_emptyView, com.mimevio.seller.R.layout.default_empty_layout);
        emptyPager = inflate(context, emptyPagerId, null);

        // Get empty text tips
        int emptyTextId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_emptyTextId, com.mimevio.seller.R.id.empty_text_id);
        // getView returns null when the id is not in the pager, so the text, image and button
        // fields may be null and are checked before use.
        emptyTextView = getView(emptyPager, emptyTextId);
        
        int emptyImageId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_emptyImageId, com.mimevio.seller.R.id.empty_image_id);
        emptyImageView = getView(emptyPager, emptyImageId);

        // Get failed text tips
        int failedTextId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_failedTextId, com.mimevio.seller.R.id.failed_text_id);
        failedTextView = getView(failedPager, failedTextId);

        // Get retry button
        int retryButtonId = a.getResourceId(com.mimevio.seller.R.styleable.LoadingLayout_retryButtonId, com.mimevio.seller.R.id.retry_button_id);
        retryButton = getView(failedPager, retryButtonId);

        // 拦截透传事件
        OnClickListener interceptPenetrateListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        // These empty listeners consume taps so they do not reach the content underneath while an
        // overlay is shown.
        failedPager.setOnClickListener(interceptPenetrateListener);
        loadingPager.setOnClickListener(interceptPenetrateListener);

        // Set retry button click listener
        if (retryButton == null) {
            // Without a retry button the whole failed view becomes the retry target and replaces
            // the empty listener set just above, so this order matters.
            failedPager.setOnClickListener(this);
        }
        else {
            retryButton.setOnClickListener(this);
        }

        // Set empty pager click listener
        if (emptyPager != null && onRetryClickListener != null) {
            emptyPager.setOnClickListener(onRetryClickListener);
        }

        // Recycle
        a.recycle();

        // Add
        addView(failedPager);
        // The pagers are added in the constructor, before any children inflated from XML, so those
        // children are drawn above them; each show method calls bringToFront to lift its pager
        // over the content.
        addView(loadingPager);
        addView(emptyPager);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 加载
     */
    public LoadingLayout start() {

        // Same as showLoadingPager; RequestEntity.start calls it for every send and resend.
        loadingPager.setVisibility(View.VISIBLE);
        // 置顶
        loadingPager.bringToFront();
        failedPager.setVisibility(View.GONE);
        emptyPager.setVisibility(View.GONE);
        return this;
    }

    /**
     * 显示主体
     */
    public LoadingLayout showContentPager() {
        // The overlays stay while any request is still listed: after two doGet calls the first
        // success leaves one entry and the loading view remains, and only the second success hides
        // them all.
        if (requestList.size() > 0) {
            return this;
        } else {
            loadingPager.setVisibility(View.GONE);
            failedPager.setVisibility(View.GONE);
            emptyPager.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 显示Loading布局
     */
    public LoadingLayout showLoadingPager() {
        loadingPager.setVisibility(View.VISIBLE);
        loadingPager.bringToFront();
        failedPager.setVisibility(View.GONE);
        emptyPager.setVisibility(View.GONE);
        return this;
    }

    /**
     * 显示空布局
     */
    public LoadingLayout showEmptyPager() {
        emptyPager.setVisibility(View.VISIBLE);
        emptyPager.bringToFront();
        failedPager.setVisibility(View.GONE);
        loadingPager.setVisibility(View.GONE);
        return this;
    }

    /**
     * 显示失败布局
     */
    public LoadingLayout showFailedPager(String failedMsg) {
        failedPager.setVisibility(View.VISIBLE);
        failedPager.bringToFront();
        emptyPager.setVisibility(View.GONE);
        loadingPager.setVisibility(View.GONE);

        // An empty message keeps the text the failed view already had.
        if (failedTextView != null && !TextUtils.isEmpty(failedMsg))
            failedTextView.setText(failedMsg);
        return this;
    }

    public LoadingLayout setEmptyText(String emptyText) {
        if (emptyTextView != null && emptyText != null) {
            emptyTextView.setText(emptyText);
        }
        return this;
    }

    public LoadingLayout setEmptyImage(@DrawableRes int resId) {
        if (emptyImageView != null) {
            // The image is set as the background, so it stretches to the view's size.
            emptyImageView.setBackgroundResource(resId);
        }
        return this;
    }

    public LoadingLayout setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        if (emptyPager != null && onRetryClickListener != null) {
            // Tapping the empty view then calls this listener directly, without resending the
            // listed requests as onClick does.
            emptyPager.setOnClickListener(onRetryClickListener);
        }
        return this;
    }

    public <T, R extends BaseResult<T>> void doGet(String url, Map<String, String> params, Class<R> clazz, DataCallBack callBack) {
        RequestEntity requestEntity = new RequestEntity(RequestType.GET, url, params, clazz, callBack);
        // The entry is listed before it starts, so its success callback finds an entry to remove.
        requestList.add(requestEntity);
        requestEntity.start();
    }

    public <T, R extends BaseResult<T>> void doPost(String url, JSONObject params, Class<R> clazz, DataCallBack callBack) {
        RequestEntity requestEntity = new RequestEntity(RequestType.POST, url, params, clazz, callBack);
        requestList.add(requestEntity);
        requestEntity.start();
    }

    /**
     * Unchecked cast to whatever type the caller assigns; a mismatch fails with ClassCastException
     * at that assignment.
     */
    public <T extends View> T getView(View view, int id) {
        return (T) view.findViewById(id);
    }

    public LoadingLayout clear() {
        // Dropping the entries stops a later retry from resending them and lets showContentPager
        // hide the overlays even if some never succeeded.
        requestList.clear();
        return this;
    }

    @Override
    public void onClick(View view) {
        if (onRetryClickListener != null) {
            onRetryClickListener.onClick(view);
        }
        // Only requests that have not succeeded remain here, and each start shows the loading view
        // again.
        for (RequestEntity requestEntity : requestList) {
            requestEntity.start();
        }
    }

    /**
     * Describes one send that can be replayed: GET uses the params map and POST uses the JSON
     * object, while the other stays null.
     */
    private class RequestEntity<T, R extends BaseResult<T>> {
        public RequestType requestType = null;
        public String url = null;
        public Map<String, String> params = null;
        public JSONObject jsonParams = null;
        public Class<R> clazz = null;
        public DataCallBack callBack = null;

        public RequestEntity(RequestType requestType, String url, Map<String, String> params, Class<R> clazz,
                             DataCallBack callBack) {
            super();
            this.requestType = requestType;
            this.url = url;
            this.params = params;
            this.clazz = clazz;
            this.callBack = callBack;
        }

        public RequestEntity(RequestType requestType, String url, JSONObject params, Class<R> clazz,
                             DataCallBack callBack) {
            super();
            this.requestType = requestType;
            this.url = url;
            this.jsonParams = params;
            this.clazz = clazz;
            this.callBack = callBack;
        }

        public void start() {
            LoadingLayout.this.start();
            if (requestType == RequestType.GET) {
                // A new ApiCallback tied to this entry is made for each send, so a success removes
                // exactly this entry from requestList.
                YmtRequest.get(url, params, clazz, new ApiCallback(callBack, this));
            }
            else {
                // The POST path passes jsonParams, with null in the second argument.
                YmtRequest.post(url, null, jsonParams, clazz, new ApiCallback(callBack, this));
            }
        }
    }

    private class ApiCallback extends YMTApiCallback {
        private DataCallBack callBack = null;
        private RequestEntity requestEntity = null;

        public ApiCallback(DataCallBack callBack, RequestEntity requestEntity) {
            super();
            this.callBack = callBack;
            this.requestEntity = requestEntity;
        }

        @Override
        public void onNoResult() {
            super.onNoResult();
            // onFailed shows the failed view and tells the caller, then the empty view replaces
            // it, so the caller still receives onFailed with the default message.
            onFailed("");

            // 显示空布局
            showEmptyPager();
        }

        @Override
        public void onNetWorkError(YMTAPIStatus status) {
            super.onNetWorkError(status);
            onFailed(status.Msg);
        }

        @Override
        public void onFailed(YMTAPIStatus status) {
            super.onFailed(status);
            onFailed(status.Msg);
        }

        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);
            // Removing the entry first lets showContentPager see the list without this request.
            requestList.remove(requestEntity);
            showContentPager();
            // The caller's onSuccess runs after showContentPager, which hid the overlays only if
            // this was the last pending request.
            callBack.onSuccess(data);
        }

        /**
         * Every failure path comes through here: an empty or null message is replaced by a
         * default, and the request stays listed for retry.
         */
        private void onFailed(String failedMsg) {
            if (TextUtils.isEmpty(failedMsg)) {
                failedMsg = "当前操作出现异常，请稍后再试！";
            }
            showFailedPager(failedMsg);
            callBack.onFailed(failedMsg);
        }
    }

    public enum RequestType {
        GET, POST;
    }
}
