package com.mimevio.seller.reconstract.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框：标题、内容（文字或自定义 view）与按钮。
 * windowType 1、3 只有确认按钮，其它有确认与取消两个按钮。
 */
public class MimevioDialog {

    public enum ClickType {
        CONFIRM, CANCEL
    }

    public interface OnClickButtonListener {
        void onClick(View v, ClickType type);
    }

    /**
     * 按钮点击与对话框关闭的回调
     */
    public static abstract class Listener implements OnClickButtonListener {
        private MimevioDialog dialog;

        public void onDismiss() {
        }

        /**
         * 所在对话框的 setData 数据
         */
        public Object getData() {
            return dialog == null ? null : dialog.getData();
        }
    }

    public interface OnViewCreatedHandler {
        void onViewCreated(View view);
    }

    protected Context mContext;
    protected Dialog mDialog;
    protected Window mWindow;
    protected LayoutInflater inflater;
    protected LayoutInflater inflaterFactory;
    protected OnClickButtonListener onClickListener;
    protected Listener mListener;
    /**
     * show(View) 传入的 view，点击按钮时回调给监听者
     */
    protected View onClickView;
    /**
     * 调用方附带的数据，在回调中通过 getData 取回
     */
    protected Object mData;

    protected TextView titleView;
    protected TextView messageView;
    private FrameLayout contentLayout;
    private TextView submitView;
    private TextView cancelView;

    public static MimevioDialog createBuilder(Context context) {
        return new MimevioDialog(context, 0);
    }

    public static MimevioDialog createBuilder(Context context, int windowType) {
        return new MimevioDialog(context, windowType);
    }

    public MimevioDialog(Context context) {
        this(context, 0);
    }

    public MimevioDialog(Context context, int windowType) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        inflaterFactory = inflater;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(buildView(windowType == 1 || windowType == 3));
        mWindow = mDialog.getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    private View buildView(boolean singleButton) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        root.setBackgroundDrawable(background);

        titleView = newText(17, Color.parseColor("#333333"));
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = newText(14, Color.parseColor("#666666"));
        messageView.setPadding(dp(20), dp(12), dp(20), 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        contentLayout = new FrameLayout(mContext);
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(16), 0, 0);
        cancelView = newText(16, Color.parseColor("#666666"));
        cancelView.setText("取消");
        cancelView.setPadding(0, dp(12), 0, dp(12));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(v);
            }
        });
        submitView = newText(16, Color.parseColor("#BE1E27"));
        submitView.setText("确定");
        submitView.setPadding(0, dp(12), 0, dp(12));
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (!singleButton) {
            buttons.addView(cancelView, weight);
        }
        buttons.addView(submitView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private TextView newText(int sp, int color) {
        TextView view = new TextView(mContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 确认：回调 CONFIRM 后关闭
     */
    public void submit(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(onClickView, ClickType.CONFIRM);
        }
        mDialog.dismiss();
    }

    /**
     * 取消：回调 CANCEL 后关闭
     */
    public void cancel(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(onClickView, ClickType.CANCEL);
        }
        mDialog.dismiss();
    }

    public MimevioDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MimevioDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MimevioDialog setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }

    public MimevioDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public MimevioDialog setSubmitName(CharSequence name) {
        submitView.setText(name);
        return this;
    }

    public MimevioDialog setCancelName(CharSequence name) {
        cancelView.setText(name);
        return this;
    }

    public MimevioDialog setListener(Listener listener) {
        if (listener != null) {
            listener.dialog = this;
        }
        mListener = listener;
        onClickListener = listener;
        return this;
    }

    public MimevioDialog setOnClickListener(OnClickButtonListener listener) {
        onClickListener = listener;
        return this;
    }

    public MimevioDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MimevioDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 以 view 作为内容
     */
    public MimevioDialog setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 以布局作为内容，创建后交给 handler
     */
    public MimevioDialog setContentView(int layoutId, OnViewCreatedHandler handler) {
        View view = inflater.inflate(layoutId, contentLayout, false);
        setContentView(view);
        if (handler != null) {
            handler.onViewCreated(view);
        }
        return this;
    }

    public MimevioDialog setData(Object data) {
        mData = data;
        return this;
    }

    public Object getData() {
        return mData;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * 由 view 的点击打开，对话框仍居中显示；按钮的回调报告这个 view
     */
    public void show(View view) {
        onClickView = view;
        show();
    }

    public TextView getConfirm() {
        return submitView;
    }

    public TextView getCancel() {
        return cancelView;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
