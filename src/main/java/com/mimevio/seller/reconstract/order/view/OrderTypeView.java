/*
 * Shows an order-type badge that setAppreanceType either switches between two backgrounds or
 * hides, plus a tips icon that pops up the stored tip text when tapped. Both constructors inflate
 * the layout and bind the fields before any setter can run.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;

public class OrderTypeView extends LinearLayout {
	
	@InjectView(R.id.tvOrderType)
	ImageView tvOrderType;
	@InjectView(R.id.tvOrderTips)
	ImageView tvOrderTips;
	private Context mContext;
	public int currentType;
	private String tips;
	
	public OrderTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews();
	}
	
	public OrderTypeView(Context context) {
		super(context);
		mContext = context;
		initViews();
	}
	
	public void initViews() {
		inflate(getContext(), R.layout.item_order_type, this);
		ButterKnife.inject(this);
	}
	
	@OnClick(R.id.tvOrderTips)
	public void showtips(View v){
		// tips stays null until setAppreanceType is called, so taps before that call, or after an
		// empty message, show nothing.
		if(!TextUtils.isEmpty(tips)){
			SimpleTextTip.show(v, tips);
		}
	}

	public void setAppreanceType(int type,String tipsMessgage) {
		currentType = type;
		tips = tipsMessgage;
		// Any type other than 1, 0 or -1 still updates currentType and tips but leaves the
		// visibility and background as they were.
		switch (currentType) {
		
		case 1://新订单
			setVisibility(View.VISIBLE);
			this.tvOrderType.setBackgroundResource(R.drawable.order_tpye_new);
			break;
		case 0://老订单
			this.setVisibility(View.VISIBLE);
			this.tvOrderType.setBackgroundResource(R.drawable.order_type_old);
			break;
		case -1://正常订单
			this.setVisibility(View.GONE);
			break;
		}
	}
}
