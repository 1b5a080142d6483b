/*
 * Shows a stock-count dialog with an editable number between minus and plus buttons. Each button
 * reads the field's current text, steps the count, writes it back, and updates which buttons are
 * enabled. It then reports the press to an optional listener, with 0 for plus and 1 for minus.
 * submit passes to the base dialog only when getStockCount reads a positive number, and otherwise
 * shows a toast.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.Convert;

/**
 * 描述 : 补货
 */

public class AddStockDialog extends MimevioDialog {
    /**
     * Last count read or computed; plus, minus and getStockCount each overwrite it from the field
     * text instead of relying on this value.
     */
    private long mCount = 1;

    @InjectView(R.id.minus_button) Button minusButton;
    @InjectView(R.id.stock_count) EditText stockCount;
    @InjectView(R.id.plus_button) Button plusButton;
    private UmengClickListener umengClickListener = null;

    public AddStockDialog(Context context) {
        super(context, 0);
        initView();
    }

    public static AddStockDialog creater(Context context) {
        return new AddStockDialog(context);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.update_stock_layout, null);
        setContentView(view);
        // Must follow setContentView and come before any use of the three view fields, which are
        // null until injected.
        ButterKnife.inject(this, view);
        // Minus starts disabled and is enabled by plus() or by setStockCount() above 1.
        minusButton.setEnabled(false);

        setTitle("修改库存");
        setSubmitName("确认");
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.plus_button)
    public void plus() {
        // Steps from the field's text, so a hand-typed value is used; for example, text 9 becomes
        // 10.
        mCount = Convert.toLong(stockCount.getText().toString());
        mCount += 1;
        stockCount.setText(String.valueOf(mCount));
        minusButton.setEnabled(true);
        // For example, 99999 followed by plus gives 100000 and disables plus; typed values are not
        // capped here.
        if (mCount >= 100000) {
            plusButton.setEnabled(false);
        }

        if (umengClickListener != null) {
            umengClickListener.onClick(0);
        }
    }

    @OnClick(R.id.minus_button)
    public void minus() {
        mCount = Convert.toLong(stockCount.getText().toString());
        // Clamped at 1: text 5 gives 4, while text 1 or 0 gives 1 and disables minus.
        mCount = Math.max(1, mCount - 1);
        stockCount.setText(String.valueOf(mCount));
        plusButton.setEnabled(true);
        if (mCount <= 1) {
            minusButton.setEnabled(false);
        }

        if (umengClickListener != null) {
            umengClickListener.onClick(1);
        }
    }

    @Override
    public void submit(View v) {
        // getStockCount returns -1 for text Long.valueOf rejects, such as empty or non-numeric
        // text, so that case, zero and negatives all show the toast.
        if (getStockCount() <= 0) {
            GlobalUtil.shortToast("请输入合理的库存");
        } else {
            super.submit(v);
        }
    }

    public void setUmengClickListener(UmengClickListener umengClickListener) {
        this.umengClickListener = umengClickListener;
    }

    public long getStockCount() {
        try {
            // Long.valueOf does not trim, so text with a space such as " 5" fails and yields -1.
            mCount = Long.valueOf(stockCount.getText().toString());
        } catch (Exception e) {
            mCount = -1;
        }

        return mCount;
    }

    public AddStockDialog setStockCount(long count) {
        // The display is clamped to at least 1, but the minus state uses the raw count: 0 shows 1
        // with minus disabled, and 3 shows 3 with minus enabled.
        stockCount.setText(String.valueOf(Math.max(1, count)));
        minusButton.setEnabled(count > 1);
        return this;
    }

    public interface UmengClickListener {
        /**
         * @param type 0: plus  1: minus
         */
        void onClick(int type);
    }
}
