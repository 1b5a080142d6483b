/*
 * List of product cards for a refund. Every constructor ends in init, which inflates the layout,
 * binds the list, and attaches one RefundProductCardsAdapter plus a default click handler that
 * opens the tapped product's detail page. build swaps in a new product list, and callers may
 * afterwards replace the click handler or set a divider.
 */
package com.mimevio.seller.reconstract.refunds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.refunds.adapter.RefundProductCardsAdapter;
import com.mimevio.seller.reconstract.refunds.model.ProductEntity;
import com.mimevio.seller.widgets.CalListView;

import java.util.List;

public class RefundProductCards extends FrameLayout {
	
	@InjectView(R.id.listView)
	CalListView listView;
	
	private RefundProductCardsAdapter adapter = null;
	
	public RefundProductCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public RefundProductCards(Context context) {
		this(context, null);
	}
	
	public RefundProductCards(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void init() {
		inflate(getContext(), R.layout.refund_product_cards_layout, this);
		ButterKnife.inject(this);
		adapter = new RefundProductCardsAdapter(getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ProductEntity data = (ProductEntity) adapter.getItem(position);
				ProductUtils.openProductDetail(view.getContext(),data.ProductId);
			}
		});
	}
	
	public void build(List<ProductEntity> products) {
		adapter.setList(products);
		// Setting the same adapter again makes the list rebuild its rows from the new data.
		listView.setAdapter(adapter);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		// A null listener is ignored, leaving the previous handler (by default the product-detail
		// one) in place.
		if (null != listener && null != listView) {
			listView.setOnItemClickListener(listener);
		}
	}
	
	public void setDividerLine() {
		listView.setDivider(MsgUtils.getCompoundDrawable(getContext(), R.drawable.refund_product_line));
	}
}
