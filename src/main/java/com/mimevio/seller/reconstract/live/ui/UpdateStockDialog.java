/*
 * Dialog for changing a stock count, with minus and plus buttons around a text field. plus and
 * minus re-read the field before stepping, so a typed value is their starting point. minus stops
 * at 1 and disables itself there; plus disables itself at 100000 or more. submit passes to the
 * parent dialog only when getStockCount parses a positive number; otherwise it shows a toast.
 */
package com.mimevio.seller.reconstract.live.ui;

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

public class UpdateStockDialog extends MimevioDialog {

	@InjectView(R.id.minus_button)
	Button minusButton;

	@InjectView(R.id.stock_count)
	EditText stockCount;

	@InjectView(R.id.plus_button)
	Button plusButton;

	/**
	 * Only a starting value; every button press and getStockCount overwrites it from the field.
	 */
	private int mCount = 1;

	private UmengClickListener umengClickListener = null;

	public UpdateStockDialog(Context context) {
		super(context, 2);
		initView();
	}

	private void initView() {
		View view = View.inflate(mContext, R.layout.update_stock_layout, null);
		setContentView(view);
		ButterKnife.inject(this, view);

		// minus starts disabled to match the starting count of 1.
		minusButton.setEnabled(false);
		setTitle("修改库存");
		setSubmitName("确认");
		setCanceledOnTouchOutside(false);

	}

	@OnClick(R.id.plus_button)
	public void plus() {
		mCount = Convert.toInteger(stockCount.getText().toString());
		stockCount.setText(String.valueOf(++mCount));
		minusButton.setEnabled(true);
		// Example: the field holds 99999, a tap makes it 100000 and plus is disabled; minus
		// enables it again.
		if (mCount >= 100000) {
			plusButton.setEnabled(false);
		}
		if (umengClickListener != null) {
			// The listener gets 0 for plus and 1 for minus.
			umengClickListener.onClick(0);
		}

	}

	@OnClick(R.id.minus_button)
	public void minus() {
		mCount = Convert.toInteger(stockCount.getText().toString());
		// Example: a field of 1 or 0 gives max(1, 0) or max(1, -1), so the field shows 1 and minus
		// is disabled.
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
		if (getStockCount() <= 0) {
			GlobalUtil.shortToast("请输入合理的库存");
		} else {
			super.submit(v);
		}
	}

	public void setUmengClickListener(UmengClickListener umengClickListener) {
		this.umengClickListener = umengClickListener;
	}

	public int getStockCount() {
		try {
			// Empty or non-numeric text fails to parse and yields -1, which submit rejects.
			mCount = Integer.valueOf(stockCount.getText().toString());
		} catch (Exception e) {
			mCount = -1;
		}

		return mCount;
	}

	public interface UmengClickListener {
		public void onClick(int index);
	}

}
