/*
 * Fills a list widget with one row per Statistics entry, each row showing a sales metric, its
 * count, world and area percentages and two rank-trend labels. getView inflates a row and a
 * ViewHolder when no reusable view carries one, or else reuses and blanks the holder.
 * initSalesData then fills the row by DataType, and initRank sets the icon, text and colour of
 * each trend. The list is held by reference and can be replaced with setList.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.model.MineModel.Statistics;
import com.mimevio.seller.util.StringUtil;

import java.util.List;

public class MineSalesAdapter extends BaseAdapter {
	private List<Statistics> list;
	private Context context;

	public MineSalesAdapter(List<Statistics> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public List<Statistics> getList() {
		return list;
	}

	public void setList(List<Statistics> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// getCount dereferences list, so the adapter needs a non-null list.
		return list.size();
	}

	@Override
	public Statistics getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled view is reused only if its tag is a ViewHolder, which the ViewHolder
		// constructor sets; any other view is ignored and a new row is inflated.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {

			convertView = LayoutInflater.from(context)
					.inflate(R.layout.activity_mine_sales_item, null);
			viewHolder = new ViewHolder(convertView);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Blanking the texts first keeps an earlier row's values from showing when this item's
			// DataType matches none of the branches in initSalesData.
			viewHolder.resetView();
		}
		Statistics item = list.get(position);
		if (item == null) {
			return null;
		}
		initSalesData(viewHolder, item);

		return convertView;
	}

	/**
	 * 初始化销售数据
	 */
	private void initSalesData(ViewHolder holder, Statistics item) {
		// DataType picks the label and the count string: 0 is order volume, 1 is valid live
		// broadcasts and 2 is overseas in-stock items; any other value leaves the row as reset or
		// newly inflated. The rate lines are the same for all three, e.g. World 80 gives
		// 超过全球80%买手.
		int type = item.DataType;

		if (type == 0) {
			holder.sales_item_name.setText("订单成交量");
			holder.sales_item_count.setText(Html.fromHtml(StringUtil.getString(
					R.string.mine_sales_order, "" + item.Count)));
			holder.sales_item_world_rate.setText("超过全球" + item.World + "%买手");
			holder.sales_item_area_rate.setText("超过同地区" + item.Area + "%买手");
			initRank(holder.sales_world_rank, item.WorldStatus, item.WorldCount);
			initRank(holder.sales_area_rank, item.AreaStatus, item.AreaCount);

		}
		if (type == 1) {
			holder.sales_item_name.setText("有效直播数量");
			holder.sales_item_count.setText(Html.fromHtml(StringUtil.getString(
					R.string.mine_sales_live, "" + item.Count)));
			holder.sales_item_world_rate.setText("超过全球" + item.World + "%买手");
			holder.sales_item_area_rate.setText("超过同地区" + item.Area + "%买手");
			initRank(holder.sales_world_rank, item.WorldStatus, item.WorldCount);
			initRank(holder.sales_area_rank, item.AreaStatus, item.AreaCount);
		}
		if (type == 2) {
			holder.sales_item_name.setText("海外现货商品数");
			holder.sales_item_count.setText(Html.fromHtml(StringUtil.getString(
					R.string.mine_sales_spree, "" + item.Count)));
			holder.sales_item_world_rate.setText("超过全球" + item.World + "%买手");
			holder.sales_item_area_rate.setText("超过同地区" + item.Area + "%买手");
			initRank(holder.sales_world_rank, item.WorldStatus, item.WorldCount);
			initRank(holder.sales_area_rank, item.AreaStatus, item.AreaCount);
		}

	}

	private void initRank(TextView tv, int status, int rank) {
		// All three drawables are loaded and given bounds on every call, since
		// setCompoundDrawables draws nothing without bounds; only the one matching status is used.
		Drawable keep = context.getResources().getDrawable(R.drawable.keep_icon);
		keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
		Drawable rise = context.getResources().getDrawable(R.drawable.rise_icon);
		rise.setBounds(0, 0, rise.getMinimumWidth(), rise.getMinimumHeight());
		Drawable des = context.getResources().getDrawable(R.drawable.desling_icon);
		des.setBounds(0, 0, des.getMinimumWidth(), des.getMinimumHeight());
		// Statuses 0 and 3 share the keep icon, while 1 and 2 append rank, e.g. status 1 with rank
		// 5 reads 上升：5. Any other status leaves the view's text, icon and colour as they were.
		switch (status) {
			// 排名走势状态 0：不变 1:上升 2:下降 3：不变
			case 3:
			case 0:
				tv.setCompoundDrawables(keep, null, null, null);
				tv.setText("不变");
				tv.setTextColor(context.getResources().getColor(R.color.c6));
				break;
			case 1:
				tv.setCompoundDrawables(rise, null, null, null);
				tv.setText("上升：" + rank);
				tv.setTextColor(context.getResources().getColor(R.color.c9));
				break;
			case 2:
				tv.setCompoundDrawables(des, null, null, null);
				tv.setText("下降：" + rank);
				tv.setTextColor(context.getResources().getColor(R.color.c22));
				break;
		}
	}

	/**
	 * The generated injector fills these fields through ButterKnife.inject, and the holder tags
	 * itself onto the row view so that getView can find it again.
	 */
	public class ViewHolder {
		@InjectView(R.id.sales_item_name)
		TextView sales_item_name;
		@InjectView(R.id.sales_item_count)
		TextView sales_item_count;
		@InjectView(R.id.sales_item_world_rate)
		TextView sales_item_world_rate;
		@InjectView(R.id.sales_item_area_rate)
		TextView sales_item_area_rate;
		@InjectView(R.id.sales_world_rank)
		TextView sales_world_rank;
		@InjectView(R.id.sales_area_rank)
		TextView sales_area_rank;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);

			v.setTag(this);
		}

		/**
		 * Only the texts are cleared; the compound drawables and text colours stay until initRank
		 * sets them again.
		 */
		private void resetView() {
			sales_item_name.setText("");
			sales_item_count.setText("");
			sales_item_world_rate.setText("");
			sales_item_area_rate.setText("");
			sales_world_rank.setText("");
			sales_area_rank.setText("");
		}
	}

}
