/*
 * Shows a dialog with one editable text field and hands its text back on confirm. Both
 * constructors inflate the layout and bind inputText at once, so the chained setters can run
 * before the dialog is shown. On submit the text passes through the optional call, is stored in
 * the inherited mData, and is reported to the listener, after which the dialog is dismissed and
 * reset.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Call;

/**
 * 输入对话框
 */
public class InputDialog extends MimevioDialog {

  @InjectView(R.id.input_text)
  FilterEditText inputText;

  private Call<String, Boolean>            mCall;

  public static InputDialog createBuilder(Context context) {
    return new InputDialog(context);
  }

  public static InputDialog createBuilder(Context context, int theme) {
    return new InputDialog(context, theme);
  }

  public InputDialog(Context context) {
    super(context, 0);
    init();
  }

  public InputDialog(Context context, int styleResId) {
    super(context, styleResId);
    init();
  }
  
  /**
   * ButterKnife.inject must run before any setter touches inputText, which is null until then.
   */
  private void init(){
    View mContentView = inflaterFactory.inflate(R.layout.input_window_layout, null);
    ButterKnife.inject(this, mContentView);
    this.setContentView(mContentView);
  }
  
  @Override
  public void submit(View view) {
    String edtStr = inputText.getText().toString();
    // the call may intercept the submission by returning true
    if (mCall != null) {
      // A true result leaves the dialog open and the text untouched, so the call can reject input
      // and let the user correct it.
      if (mCall.call(edtStr)) {
        return;
      }
    }
    // mData is set before the listener runs and is cleared by defaultValue right afterwards, so
    // the listener must read it inside onClick.
    this.mData = edtStr;
    if (mListener != null) {
      mListener.onClick(onClickView, ClickType.CONFIRM);
    }

      mDialog.dismiss();
      defaultValue();
  }

  /**
   * 设置输入框内容默认为xx
   */
  public InputDialog setInputText(String msg) {
    if (msg != null) {
        inputText.setText(msg);
      inputText.setSelection(inputText.getText().toString().length());
    }
    return this;
  }

  /**
   * 设置输入类型
   */
  public InputDialog setInputType(int type) {
      inputText.setInputType(type);
    return this;
  }

  /**
   * 设置输入框内字数最大长度
   */
  public InputDialog setMaxLength(int maxlength) {
    // Negative lengths are ignored; zero is passed on.
    if (maxlength >= 0) {
        inputText.setMaxLength(maxlength);
    }
    return this;
  }

  /**
   * 设置输入框内最小和最大显示的行数
   *
   * @param min 最小显示行数
   * @param max 最大显示行数
   */
  public InputDialog setLines(int min, int max) {
      inputText.setMinLines(min);
      inputText.setMaxLines(max);
    return this;
  }

  /**
   * 设置输入框默认显示的内容
   */
  public InputDialog setHint(String msg) {
    if (!TextUtils.isEmpty(msg)) {
        inputText.setHint(msg);
    }
    return this;
  }

  private void defaultValue() {
      inputText.setText("");
    this.mData = null;
  }

  /**
   * Unlike setHint, this applies an empty string; only null is skipped.
   */
  public InputDialog setHintText(String text) {
    if (text != null) {
        inputText.setHint(text);
    }
    return this;
  }

  public InputDialog setCall(Call<String, Boolean> call) {
    mCall = call;
    return this;
  }
}
