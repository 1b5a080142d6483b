/*
 * Shows a titled text tip in a dialog three quarters of the screen wide, with its content area
 * capped at 60% of the screen height. The static show is the entry point and builds a fresh
 * instance on each call. The constructor inflates and binds the layout, then builds the dialog,
 * and show fills in both texts before displaying it. Touching outside does not close it; the close
 * button dismisses it.
 */
package com.mimevio.seller.reconstract.live.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.LimitHeightLayout;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.utils.UIUtil;

public class TextTipDialog {

    private View mRootView = null;

    @InjectView(R.id.titleView)
    TextView titleView;

    @InjectView(R.id.descView)
    TextView descView;

    @InjectView(R.id.container)
    LimitHeightLayout container;

    protected Context mContext = null;

    protected Dialog mDialog = null;

    protected Window mWindow = null;

    protected LayoutInflater inflaterFactory = null;

    private TextTipDialog(Context context) {
        this.mContext = context;
        this.init();
    }

    public static void show(View v, String title, String desc) {

        Context context = v.getContext();
        // Skips showing when the view belongs to an activity that is finishing. A context that is
        // not an Activity passes the check and the dialog is still shown.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {

            TextTipDialog dialog = new TextTipDialog(context);
            dialog.setContent(title, desc);
            dialog.show();
        }
    }

    private void show() {
        this.mDialog.show();
    }

    private void init() {

        this.inflaterFactory = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.initView();
        // The view must be inflated and bound first, because initDialog sets mRootView as the
        // dialog's content.
        this.initDialog();
    }

    private void initView() {
        mRootView = inflaterFactory.inflate(R.layout.dialog_text_tip_layout, null);
        ButterKnife.inject(this, mRootView);

        // Example: on a 1920-pixel-tall screen the container's maximum height is set to 1152
        // pixels.
        float maxHeight = DeviceUtil.getScreenHeight(mContext) * 0.6f;
        container.setMaxHeight(maxHeight);
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.transparent_bg_dialog_style);
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(false);

        mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.anim_push_bottom);

        // Example: a 1080-pixel-wide screen gives a dialog 810 pixels wide, while the height
        // follows the content.
        int width = (int) (UIUtil.getScreenWidth(mContext) * 0.75);
        mWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public TextTipDialog setContent(String title, String desc) {
        this.titleView.setText(title);
        this.descView.setText(desc);

        return this;
    }

    @OnClick(R.id.close_button)
    public void closeWindow(){
        this.mDialog.dismiss();
    }
}
