/*
 * Wraps a platform Dialog that shows upgrade progress with optional cancel and retry buttons. The
 * static from method builds it: initView inflates the layout and injects the views, then
 * initDialog puts that root view into a Dialog sized to 80% of the screen width. Callers chain the
 * setters and show, then push updates through progress, and a tap on the cancel view dismisses the
 * dialog.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.tortanix.framework.utils.UIUtil;

public class AppUpgradeProgressDialog{
    protected Context mContext = null;
    protected Dialog mDialog = null;
    protected Window mWindow = null;
    private View mRootView = null;
    protected LayoutInflater inflaterFactory = null;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.progress_view)
    TextView progressView;
    @InjectView(R.id.cancel_view)
    TextView cancelView;
    @InjectView(R.id.retry_view)
    TextView retryView;

    private AppUpgradeProgressDialog(Context context){
        mContext = context;
        // initView must run first because initDialog sets mRootView as the dialog's content.
        initView();
        initDialog();
    }

    public static AppUpgradeProgressDialog from(Context context){
        return new AppUpgradeProgressDialog(context);
    }

    private void initView(){
        inflaterFactory = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflaterFactory.inflate(R.layout.app_upgrade_progress_layout, null);
        // Injection has to come before setMax, since progressBar stays null until ButterKnife
        // fills it.
        ButterKnife.inject(this, mRootView);
        // With a max of 100, a percentage maps straight onto the bar.
        progressBar.setMax(100);
    }

    private void initDialog(){
        mDialog = new Dialog(mContext, R.style.dialog_style);
        mDialog.setContentView(mRootView);
        mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.centerInCenterOutStyle);
        // A screen width of 1080 gives a dialog width of 864; the height wraps the content.
        int width = (int) (UIUtil.getScreenWidth(mContext) * 0.8);
        mWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The retry view has no handler of its own, so retry behavior comes only from this listener;
     * whether it is visible is set separately by showRetryButton and hideRetryButton.
     */
    public AppUpgradeProgressDialog setRetryListener(View.OnClickListener listener){
        retryView.setOnClickListener(listener);
        return this;
    }

    public AppUpgradeProgressDialog show(){
        mDialog.show();
        return this;
    }

    @OnClick(R.id.cancel_view)
    public void cancel() {
        mDialog.dismiss();
    }

    /**
     * Expects a percentage from 0 to 100; 42.7 shows "42.7%" while the bar gets 42, because the
     * cast truncates.
     */
    public void progress(float progress){
        progressView.setText(progress + "%");
        progressBar.setProgress((int)progress);
    }

    public AppUpgradeProgressDialog showCancelButton(){
        cancelView.setVisibility(View.VISIBLE);
        return this;
    }

    public AppUpgradeProgressDialog showRetryButton(){
        retryView.setVisibility(View.VISIBLE);
        return this;
    }

    public AppUpgradeProgressDialog hideCancelButton(){
        cancelView.setVisibility(View.GONE);
        return this;
    }

    public AppUpgradeProgressDialog hideRetryButton(){
        retryView.setVisibility(View.GONE);
        return this;
    }

    public AppUpgradeProgressDialog setCancelable(boolean flag){
        mDialog.setCancelable(flag);
        return this;
    }

    public AppUpgradeProgressDialog setCanceledOnTouchOutside(boolean flag){
        mDialog.setCanceledOnTouchOutside(flag);
        return this;
    }
}
