/*
 * Number picker holding an editable count with plus and minus buttons, kept within minCount and
 * maxCount. The buttons only step the text. The text watcher added in initView does all range
 * enforcement: it restores out-of-range text, shows the range toast, and then passes the resulting
 * value to the change listener. setCountRange rebuilds the toast so its message shows the new
 * bounds.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.tortanix.framework.utils.Convert;

/**
 * 数量选择控件
 */

public class AmountView extends FrameLayout {
    @InjectView(R.id.count_view) EditText countView;
    /**
     * With these defaults any non-negative count is accepted until setCountRange is called.
     */
    private long minCount = 0;
    private long maxCount = Long.MAX_VALUE;
    private OnInteractionListener<Long> onChangeListener;
    private Toast toast;

    public AmountView(Context context) {
        super(context);
        initView(context);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_amount_layout, this);
        ButterKnife.inject(this, this);
        initToast();

        countView.addTextChangedListener(new SimpleTextWatcher() {
            // Last accepted text, restored when an edit goes out of range. Until an edit is
            // accepted it is null, and the current minCount is restored instead.
            private String temp = null;

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before its own setText calls so those corrections do
                // not re-enter afterTextChanged, then re-adds itself below.
                countView.removeTextChangedListener(this);
                if (TextUtils.isEmpty(s)) {
                    // An emptied field is filled with minCount, which is 0 by default.
                    countView.setText(String.valueOf(minCount));
                } else {
                    long count = Convert.toLong(s.toString());
                    // For example, with range 1 to 10, typing 12 after 5 restores 5 and shows the
                    // toast, while typing 7 makes 7 the value to restore.
                    if (count > maxCount || count < minCount) {
                        countView.setText(temp != null ? temp : String.valueOf(minCount));
                        toast.show();
                    } else {
                        temp = countView.getText().toString();
                    }
                }
                countView.addTextChangedListener(this);

                if (onChangeListener != null) {
                    // Fires after every edit, including corrections, with the value now shown
                    // rather than the value typed.
                    onChangeListener.onInteraction(Convert.toLong(countView.getText().toString()));
                }
            }
        });

    }

    private void initToast() {
        String tip = "不能超过" + minCount + "~" + maxCount + "范围！";
        toast = Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
    }

    /**
     * Going past a bound is caught by the text watcher, so plus at maxCount restores the previous
     * in-range text.
     */
    @OnClick(R.id.plus_button)
    public void plus() {
        long stock = getCount();
        countView.setText(String.valueOf(++stock));
    }

    @OnClick(R.id.minus_button)
    public void minus() {
        long stock = getCount();
        countView.setText(String.valueOf(--stock));
    }

    /**
     * 获取当前商品数量
     */
    public long getCount() {
        String string = countView.getText().toString().trim();
        return Convert.toLong(string);
    }

    /**
     * 设置数字范围[min, max]
     */

    public void setCountRange(long min, long max) {
        minCount = min;
        maxCount = max;
        // The toast's text is fixed when it is created, so it is rebuilt here; the current count
        // is not rechecked against the new range.
        initToast();
    }

    /**
     * 设置默认count
     */
    public void setDefaultCount(long count) {
        countView.setText(String.valueOf(count));
    }

    /**
     * 设置数量变化监听
     */
    public void setOnChangeListener(OnInteractionListener<Long> listener) {
        onChangeListener = listener;
    }
}
