/*
 * Renders one section of the order home page as grid cells. Each cell shows a label, a count and
 * an optional red dot, hides its bottom line on the last row and its right line on the last
 * column. A click runs the OrderHandleEnum action found by the entry's SortOfPart and this
 * section's part. setPart must be called before setPoint and before any click, since both match on
 * part.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.manager.OrderHandleEnum;
import com.mimevio.seller.reconstract.order.model.OrderMainPageEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 订单库首页Adapter
 * 
 */
public class OrderHomeItemAdapter extends BasicAdapter<OrderMainPageEntity> {
	private int mColumns = 0;
	private Context context;
	private int part;

	public OrderHomeItemAdapter(Context context, int columns) {
		super(context);
		this.context = context;
		this.mColumns = columns;
	}

	public void setPart(int part) {
		this.part = part;
	}

	/**
	 * Row count by ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows.
	 */
	private int getRows() {
		return getCount() / mColumns + (getCount() % mColumns > 0 ? 1 : 0);

	}

	/**
	 * Gives the 1-based row of a 0-based position: position 5 gives p = 6, 6 / 3 = 2 with no
	 * remainder, so row 2; position 6 gives 7 / 3 = 2 plus 1, so row 3.
	 */
	private int position2Row(int position) {
		int p = position + 1;
		return p / mColumns + (p % mColumns > 0 ? 1 : 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh layout is inflated on every call; convertView is not reused.
		final View rowLayout = inflate(R.layout.item_order_main_page_layout);
		// 最后一行底线隐藏
		View bottomLine = rowLayout.findViewById(R.id.bottom_line);
		bottomLine.setVisibility(getRows() == position2Row(position) ? View.INVISIBLE : View.VISIBLE);
		// 最后一列右线隐藏
		View rightLine = rowLayout.findViewById(R.id.right_line);
		// The cell is in the last column when position + 1 is a multiple of the column count;
		// position 2 gives 3 % 3 = 0.
		rightLine.setVisibility((position + 1) % mColumns == 0 ? View.INVISIBLE : View.VISIBLE);

		TextView tvLabel = (TextView) rowLayout.findViewById(R.id.tv_remind_label);
		TextView tvValue = (TextView) rowLayout.findViewById(R.id.tv_remind_value);
		ImageView redBall = (ImageView) rowLayout.findViewById(R.id.red_point);
		final OrderMainPageEntity data = getItem(position);
		tvLabel.setText(data.Name);
		// Appending "" turns the value into a String, so setText receives text.
		tvValue.setText(data.Value + "");
		// 是否显示小圆点
		redBall.setVisibility(data.redPoint ? View.VISIBLE : View.INVISIBLE);
		rowLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderHandleEnum.getHandle(data.SortOfPart, part).onClick(context);
			}
		});
		return rowLayout;
	}

	/**
	 * For each entry, every map entry whose handleId equals the entry's SortOfPart and whose part
	 * equals this adapter's part sets redPoint. Entries with no match keep their earlier value,
	 * and a null map changes nothing.
	 */
	public void setPoint(HashMap<OrderHandleEnum, Boolean> hashMap) {
		if (hashMap != null) {
			for (OrderMainPageEntity orderMain : getList()) {
				Iterator<Map.Entry<OrderHandleEnum, Boolean>> iter = hashMap.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<OrderHandleEnum, Boolean> entry = iter.next();
					OrderHandleEnum handle = entry.getKey();
					Boolean isShow = entry.getValue();
					if (handle != null &&  handle.handleId == orderMain.SortOfPart&&handle.part==part) {
						orderMain.redPoint = isShow;
					}
				}
			}
			notifyDataSetChanged();
		}
	}
}
