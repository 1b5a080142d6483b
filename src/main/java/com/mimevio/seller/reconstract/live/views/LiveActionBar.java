/*
 * A grid of action buttons for one live entity, showing one column per action. initOperationView
 * stores the entity, gets its actions from LiveItemStateButtonViewController.getActions, and
 * addActions loads them into the adapter and sizes the columns. A click attaches the stored entity
 * to the chosen action and forwards it to the controller given through
 * setOnInteractionButtonViewController. Until that controller is set, clicks do nothing.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.manager.LiveAction;
import com.mimevio.seller.reconstract.live.manager.LiveItemStateButtonViewController;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.List;

public class LiveActionBar extends GridView implements AdapterView.OnItemClickListener {

    /**
     * Each column is a quarter of the screen width whatever the number of actions; a 1080 px
     * screen gives 270 px columns.
     */
    private static final int MAXCOLUM = 4;

    private BasicAdapter<LiveAction> mAdapter = null;

    private Object mData = null;

    private LiveEntity currentLiveItem;

    private Context mContext;

    public LiveActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before mContext is assigned, so it must use its parameter and not the
        // field.
        initView(context);
        mContext = context;
    }

    public LiveActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    private void initView(Context context) {
        // The transparent selector hides the grid's pressed and focus highlight.
        setSelector(android.R.color.transparent);

        mAdapter = new OperationAdapter(context);

        setAdapter(mAdapter);

        setOnItemClickListener(this);
    }

    public LiveActionBar addActions(List<LiveAction> actions) {
        mAdapter.setList(actions);
        // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
        requestLayout();
        // One column per action keeps all actions in a single row; three actions give three
        // columns.
        setNumColumns(mAdapter.getCount());
        setColumnWidth(DeviceUtil.getScreenWidth(mContext) / MAXCOLUM);
        return this;
    }

    public LiveActionBar setOnInteractionButtonViewController(LiveItemStateButtonViewController onInteractionListener) {
        this.liveItemStateButtonViewController = onInteractionListener;
        return this;
    }

    /**
     * Null until the setter is called; onItemClick checks for that.
     */
    LiveItemStateButtonViewController liveItemStateButtonViewController;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity attached is the one last given to initOperationView; it is null if that
        // method was never called.
        LiveAction bean = mAdapter.getItem(position).setData(currentLiveItem);

        if (liveItemStateButtonViewController != null) {
            liveItemStateButtonViewController.onInteraction(bean);
        }
    }


    public LiveActionBar initOperationView(LiveEntity liveEntity) {
        this.currentLiveItem = liveEntity;
        addActions(LiveItemStateButtonViewController.getActions(liveEntity));
        return this;
    }

    private class OperationAdapter extends BasicAdapter<LiveAction> {

        public OperationAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LiveAction itemData = this.getItem(position);
            // A fresh row is inflated every time and convertView is ignored, so no state from a
            // recycled view carries over.
            convertView = inflate(R.layout.item_live_operation_layout);
            TextView tv = (TextView) (convertView.findViewById(R.id.op_name_view));
            tv.setText(itemData.operationName);
            View v = convertView.findViewById(R.id.line_view);
            // The divider is hidden for the first item, so lines appear only between actions.
            v.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }


}
