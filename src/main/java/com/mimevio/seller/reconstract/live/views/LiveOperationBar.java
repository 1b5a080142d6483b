/*
 * A GridView that shows a single row of product actions for a live, with one column per action.
 * build chooses the actions from the replay switch in MimevioEnvironment, whether the live is a
 * replay, the tab type and the live's activity state. It then hands the list to the adapter and
 * sets the column count to match. An item click passes the chosen action and the last position set
 * through setProductPosition to the registered listener.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.adapter.OnLiveOperationListener;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveItemTypeAdapter;
import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;

import java.util.ArrayList;
import java.util.List;

public class LiveOperationBar extends GridView implements AdapterView.OnItemClickListener {

	private ProductsByLiveItemTypeAdapter adapter = null;

	private List<ProductOperationType> actions = new ArrayList<ProductOperationType>();

	private LiveInfoGeneric liveInfo = null;

	private LiveTabType type = null;

	private int productPosition = 0;

	private OnLiveOperationListener onLiveOperationListener = null;

	public LiveOperationBar(Context context) {
		this(context, null);
	}

	public LiveOperationBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LiveOperationBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		this.setHorizontalSpacing(2);
		this.setSelector(android.R.color.transparent);
		// Starts with one column; build changes this only when it finds at least one action, so an
		// empty result keeps the previous count.
		this.setNumColumns(1);
		adapter = new ProductsByLiveItemTypeAdapter(getContext());
		setAdapter(adapter);
		this.setOnItemClickListener(this);
	}

	public void build(LiveInfoGeneric liveInfo, LiveTabType type) {

		this.liveInfo = liveInfo;
		this.type = type;
		buildActions();
		adapter.setList(actions);
		if (actions.size() != 0) {
			this.setNumColumns(actions.size());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (onLiveOperationListener != null) {
			// The clicked position indexes actions directly; productPosition is 0 until
			// setProductPosition is called.
			onLiveOperationListener.liveOperation(actions.get(position), productPosition);
		}
	}

	private void buildActions() {

		// The list is cleared and refilled in place on every build.
		actions.clear();
		// The replay rules apply only when the switch reads "on" (any case) and the live is a
		// replay. Example: replay, Putaway tab, state 0 gives put out and replay stock edit. The
		// ReadyPutaway tab gets nothing in replay mode.
		if ("on".equalsIgnoreCase(MimevioEnvironment.isReplayOnOff()) && liveInfo.isreplay()) {

			if (type == LiveTabType.Putaway) {
				if (liveInfo.getActivityState() == 0) {
					actions.add(ProductOperationType.TO_PUTOUT_PRODUCT);
					actions.add(ProductOperationType.TO_REPLAY_EDIT_STOCK_NUM);
				}

			} else if (type == LiveTabType.Soldout) {
				if (liveInfo.getActivityState() == 0) {
					actions.add(ProductOperationType.TO_PUTAWAY_PRODUCT);
				}

			}
		} else {//非回放
			if (type == LiveTabType.ReadyPutaway) {
				// Checked across every branch, activity state 1 never produces an action.
				if (liveInfo.getActivityState() != 1) {
					actions.add(ProductOperationType.TO_DELETE_PRODUCT);
					actions.add(ProductOperationType.TO_ORDER_BY_PRODUCT);
					actions.add(ProductOperationType.TO_EDIT_PRODUCT);
				}

			} else if (type == LiveTabType.Putaway) {
				if (liveInfo.getActivityState() == 0) {
					actions.add(ProductOperationType.TO_SHARE_PRODUCT);
					actions.add(ProductOperationType.TO_PUTOUT_PRODUCT);
					actions.add(ProductOperationType.TO_EDIT_PRODUCT);
				}else if (liveInfo.getActivityState() != 1) {
					actions.add(ProductOperationType.TO_SHARE_PRODUCT);
				}
			} else if (type == LiveTabType.Soldout) {
				if (liveInfo.getActivityState() == 0) {
					actions.add(ProductOperationType.TO_SHARE_PRODUCT);
					actions.add(ProductOperationType.TO_PUTAWAY_PRODUCT);
				}else if (liveInfo.getActivityState() != 1) {
					actions.add(ProductOperationType.TO_SHARE_PRODUCT);
				}
			}
		}

	}

	public void setProductPosition(int productPosition) {
		this.productPosition = productPosition;
		// The adapter receives the same index, so it stays in step with the position reported on
		// click.
		adapter.setIndex(productPosition);
	}

	public void setOnLiveOperationListener(OnLiveOperationListener onLiveOperationListener) {
		this.onLiveOperationListener = onLiveOperationListener;
	}
}
