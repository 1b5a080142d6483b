/*
 * Wraps an Android Dialog for typing an order remark. The constructor inflates the layout, sizes
 * the window to three quarters of the screen width, injects the views, and keeps submit disabled
 * until the input holds text. Setters return this, so callers chain them before show(). On submit
 * the text goes into the static mData, the listener gets a CONFIRM call and can read it through
 * getData, then the dialog closes and both the input and mData are cleared.
 */
package com.mimevio.seller.reconstract.order.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.tortanix.framework.utils.UIUtil;

/**
 * 订单备注框
 *
 */
public class OrderMarkInputDialog {
    protected Context mContext = null;
    protected Dialog mDialog = null;
    protected Window mWindow = null;
    protected LayoutInflater inflaterFactory = null;

    @InjectView(R.id.input_text)
    FilterEditText inputText;
    @InjectView(R.id.cancel_input)
    ImageView cancel_input;
    @InjectView(R.id.submit_view)
    TextView confirmView;
    @InjectView(R.id.title)
    TextView title;

    /**
     * Static, so it is shared by every instance and by OnClickButtonListener.getData; it holds the
     * text only while the listener's onClick runs, because defaultValue nulls it right after.
     */
    protected static Object mData = null;

    OnClickButtonListener onClickListener;

    /**
     * The code here only ever passes CONFIRM to the listener.
     */
    public enum ClickType {
        CONFIRM, CANCEL, UNKNOWN;

        @Override
        public String toString() {
            return name();
        }
    }

    public static OrderMarkInputDialog createBuilder(Context context) {
        return new OrderMarkInputDialog(context);
    }

    public OrderMarkInputDialog(Context context) {
        this.mContext = context;
        // Order matters: initDialog injects inputText and confirmView, and initInputListener uses
        // both, so swapping these calls would hit null fields.
        initDialog();
        initInputListener();

    }

    private void initDialog() {
        inflaterFactory = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = inflaterFactory.inflate(R.layout.order_mark_dialog_layout, null);

        mDialog = new Dialog(mContext, R.style.dialog_style);
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.centerInCenterOutStyle);

        // For example a 1080 px wide screen gives a window 810 px wide; the height wraps the
        // content.
        int width = (int) (UIUtil.getScreenWidth(mContext) * 0.75);
        mWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.inject(this, mRootView);
    }

    /**
     * 配置输入事件
     */
    public void initInputListener() {
        // The watcher below keeps this in step with the text: typing one character enables submit,
        // and deleting back to empty disables it again.
        confirmView.setEnabled(false);
        inputText.addTextChangedListener(new SampleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                confirmView.setEnabled(inputText.getText().length() > 0);
            }
        });
    }

    @OnClick(R.id.cancel_input)
    public void cancleInput() {
        // Closes without calling the listener and without clearing the typed text or mData.
        mDialog.dismiss();
    }

    @OnClick(R.id.submit_view)
    public void submit(View view) {
        // Stored before the callback so the listener's getData sees the submitted text.
        mData = inputText.getText().toString();
        if (onClickListener != null) {
            onClickListener.onClick(view, ClickType.CONFIRM);
        }
        mDialog.dismiss();
        // Clearing the text also fires the watcher, so submit is disabled again if this same
        // instance is shown later.
        defaultValue();
    }

    public OrderMarkInputDialog setOnClickListener(OnClickButtonListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Static nested class, so it can read the static mData without a dialog instance.
     */
    public static abstract class OnClickButtonListener {

        public OnClickButtonListener() {

        }

        public <T> T getData() {
            // Unchecked cast: asking for the wrong type fails with ClassCastException at the
            // caller's assignment, not here.
            return (T) mData;
        }

        public abstract void onClick(View view, ClickType clickType);

    }

    public OrderMarkInputDialog setInputText(String value) {
        if (value != null) {
            inputText.setText(value);
            // Puts the cursor after the preset text; setting non-empty text also enables submit
            // through the watcher.
            inputText.setSelection(inputText.getText().toString().length());
        }
        return this;
    }

    public OrderMarkInputDialog setInputType(int inputTypes) {
        inputText.setInputType(inputTypes);
        return this;
    }

    public OrderMarkInputDialog setMaxLength(int maxlength) {
        // Negative values are ignored and leave the current limit in place.
        if (maxlength >= 0) {
            inputText.setMaxLength(maxlength);
        }
        return this;
    }

    public OrderMarkInputDialog setLines(int minLines, int maxLines) {
        inputText.setMinLines(minLines);
        inputText.setMaxLines(maxLines);
        return this;
    }

    public OrderMarkInputDialog setHint(String hint) {
        // Null and empty hints are both ignored here, while setHintText only ignores null, so an
        // empty string passed there replaces the hint.
        if (!TextUtils.isEmpty(hint)) {
            inputText.setHint(hint);
        }
        return this;
    }

    private void defaultValue() {
        inputText.setText("");
        mData = null;
    }

    public OrderMarkInputDialog setHintText(String hintText) {
        if (hintText != null) {
            inputText.setHint(hintText);
        }
        return this;
    }

    public <T> T getData() {
        // Returns null once a submit has finished, since defaultValue has already cleared mData.
        return (T) mData;
    }

    public void show() {
        mDialog.show();
    }

    public OrderMarkInputDialog setSubmitName(CharSequence str) {

        // A null or empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(str)) {
            confirmView.setText(str);
        }
        return this;
    }


    public OrderMarkInputDialog setTitle(CharSequence str) {

        // A null or empty title keeps the title from the layout.
        if (!TextUtils.isEmpty(str)) {
            title.setText(str);
        }
        return this;
    }



}
