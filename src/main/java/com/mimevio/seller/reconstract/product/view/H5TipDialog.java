/*
 * Builds a dialog that shows a title and a web page inside a container capped at 60% of the screen
 * height, in a window 75% of the screen width. createBuilder does all setup at once: it inflates
 * the layout, binds the views, links page start and finish to the loading dots, then creates the
 * dialog around the root view. setTitle and setUrl return the same instance so they can be chained
 * before show. When the dialog is dismissed, the web view is recycled and the window's view tree
 * is cleaned.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.YmtWebView;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.ui.widgets.DotLoadingAnimView;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.ViewHelper;
import com.tortanix.framework.web.manager.PageEventListener;

/**
 * h5对话框
 */
public class H5TipDialog implements DialogInterface.OnDismissListener {
    @InjectView(R.id.titleView)
    TextView titleView;
    @InjectView(R.id.loadingView)
    DotLoadingAnimView loadingView;
    @InjectView(R.id.webView)
    YmtWebView webViewWrapped;
    @InjectView(R.id.container)
    LimitHeightLayout container;

    private View mRootView = null;
    protected Context mContext = null;
    protected Dialog mDialog = null;
    protected Window mWindow = null;
    protected LayoutInflater inflaterFactory = null;

    /**
     * Private, so instances come only from createBuilder.
     */
    private H5TipDialog(Context context) {
        this.mContext = context;
        init();
    }

    public static H5TipDialog createBuilder(Context context) {
        return new H5TipDialog(context);
    }

    public void show() {
        // Does nothing when the context is an Activity that is finishing; otherwise shows the
        // dialog.
        if ((this.mContext instanceof Activity) && ((Activity) this.mContext).isFinishing()) {
        } else {
            mDialog.show();
        }
    }

    private void init() {
        inflaterFactory =
            (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view must be inflated first, because initDialog sets mRootView as the dialog's
        // content.
        initView();
        initDialog();
    }

    private void initView() {
        mRootView =
            inflaterFactory.inflate(R.layout.dialog_h5_tip_layout, null);
        ButterKnife.inject(this, mRootView);
        // On a screen 1920 px tall, the container is capped at 1152 px.
        float maxHeight = DeviceUtil.getScreenHeight(mContext) * 0.6f;
        container.setMaxHeight(maxHeight);
        webViewWrapped.setPageEventListener(new PageEventListener() {

            @Override
            public void onPageStartEvent(Object data) {
                loadingView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageCompletedEvent() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.transparent_bg_dialog_style);
        mDialog.setContentView(mRootView);
        mDialog.setOnDismissListener(this);
        mDialog.setCanceledOnTouchOutside(false);
        mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.anim_push_bottom);
        // On a screen 1080 px wide, the window is 810 px wide and wraps its content in height.
        int width = (int) (UIUtil.getScreenWidth(mContext) * 0.75);
        mWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public H5TipDialog setTitle(String title) {
        // A null title leaves the layout's own text unchanged.
        if (title != null)
            titleView.setText(title);
        return this;
    }

    public H5TipDialog setUrl(String url) {
        // A null url loads nothing, leaving the web view empty.
        if (url != null)
            webViewWrapped.loadUrlNoParam(url);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, so the web view has been recycled once the dialog closes.
        webViewWrapped.recycle();
        ViewHelper.clean(mWindow.getDecorView());
    }

    @OnClick(R.id.close_button)
    public void closeWindow() {
        mDialog.dismiss();
    }


}
