package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductCountEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.SeatModel;

import de.greenrobot.event.EventBus;

/**
 * 刊位提示：显示已用和剩余的商品刊位数，并把剩余数交给 OnInteractionListener。
 * 收到 ProductCountEvent（商品创建、上下架）时重新查询。
 */
public class ProductCountTipsView extends TextView {

	private OnInteractionListener<Integer> mListener = null;

	public ProductCountTipsView(Context context) {
		super(context);
	}

	public ProductCountTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnInteraction(OnInteractionListener<Integer> listener) {
		mListener = listener;
	}

	public void initData() {
		ProductHttpManager.getProductSeatNum(null, new ResultCallback<SeatModel>() {
			@Override
			public void onSuccess(SeatModel data) {
				if (data == null) {
					return;
				}
				setText("已使用刊位 " + data.UseNum + "/" + data.TotalNum + "，剩余 " + data.RemaindNum + " 个");
				if (mListener != null) {
					mListener.onInteraction(data.RemaindNum);
				}
			}

			@Override
			public void onError(String msg) {
			}
		});
	}

	public void onEventMainThread(ProductCountEvent event) {
		initData();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}
}
