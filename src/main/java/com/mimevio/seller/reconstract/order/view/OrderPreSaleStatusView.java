/*
 * Shows a pre-sale stocking countdown for an order detail and hides itself when it does not apply.
 * bindData chooses between hidden, an overdue message or a countdown. startCountDown replaces any
 * running timer with one that rewrites the text every minute, and detaching from the window
 * cancels it.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDetailEntity;

public class OrderPreSaleStatusView extends TextView {

	private CountDownTimer countDownTimer;

	public OrderPreSaleStatusView(Context context) {
		super(context);
	}

	public OrderPreSaleStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderPreSaleStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void bindData(OrderDetailEntity data) {
		// Hidden unless the order is a pre-sale order with status 17 or 2; any running countdown
		// is stopped.
		if (data.PreSellInfo == null || !data.PreSellInfo.IsPreSellOrder || (data.TradingStatus != 17  && data.TradingStatus != 2)) {
			setVisibility(View.GONE);
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		} else {
			setVisibility(View.VISIBLE);
			if (data.PreSellInfo.IsOutDateOfStock) {
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				setText("已超过备货周期，请尽快处理");
			} else if (data.PreSellInfo.StockRemainTime > 0) {
				startCountDown(data.PreSellInfo.StockRemainTime);
			} else {
				setVisibility(View.GONE);
			}
		}
	}

	public void startCountDown(int time) {
		// 重新绑定时先停掉旧的倒计时
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		setText("预订商品备货时间剩余" + OrderUtils.formatPreOrderStatusTimer(time * 1000L) + ",请尽快发货");
		// StockRemainTime is in seconds: 3600 becomes a 3,600,000 ms timer ticking every 60 s, so
		// the text is rewritten about 60 times before onFinish shows the overdue message.
		countDownTimer = new CountDownTimer(time * 1000L, 60 * 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				setText("预订商品备货时间剩余" + OrderUtils.formatPreOrderStatusTimer(millisUntilFinished) + ",请尽快发货");
			}

			@Override
			public void onFinish() {
				setText("已超过备货周期，请尽快处理");
			}
		};
		countDownTimer.start();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the ticks once the view leaves the window.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
