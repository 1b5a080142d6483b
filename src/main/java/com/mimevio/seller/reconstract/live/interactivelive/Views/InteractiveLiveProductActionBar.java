/*
 * Shows a one-row grid of actions for products in a live stream, chosen by the product tab and the
 * stream status. buildActions creates the candidate actions and keeps those allowed for that pair.
 * It then pads the front with SPACE entries up to MAXCOLUM cells and sizes the columns.
 * OperationAdapter draws each cell's name and hides the divider on the first cell and on blank
 * cells.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductAction;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveProductTabType;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;

/**
 * des: 直播商品列表menu
 */
public class InteractiveLiveProductActionBar extends GridView {
    private BasicAdapter<InteractiveLiveProductAction> mAdapter = null;
    private Context mContext;
    /**
     * Cell count per row; shorter lists are padded up to it.
     */
    private static final int MAXCOLUM = 4;

    public InteractiveLiveProductActionBar(Context context, AttributeSet attrs,
                                           int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        mContext = context;
    }

    public InteractiveLiveProductActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }


    private void initView(Context context) {
        // Transparent selector: no tap highlight is drawn on cells.
        setSelector(android.R.color.transparent);
        mAdapter = new OperationAdapter(context);
        setAdapter(mAdapter);

    }


    public void buildActions(LiveProductTabType tabType, int liveStatus) {

        mAdapter.clear();
        ArrayList<InteractiveLiveProductAction> actionList = new ArrayList<>();
        InteractiveLiveProductAction actionEdit = new InteractiveLiveProductAction("\u7f16\u8f91\u5546\u54c1", InteractiveLiveProductAction.EDIT_PRODUCT);
        InteractiveLiveProductAction actionRemoveProduct = new InteractiveLiveProductAction("\u79fb\u51fa", InteractiveLiveProductAction.REMOVE_PRODUCT);
        InteractiveLiveProductAction actionStartSelle = new InteractiveLiveProductAction("\u5f00\u59cb\u9500\u552e", InteractiveLiveProductAction.START_SELLE);
        InteractiveLiveProductAction actionPauseSelle = new InteractiveLiveProductAction("\u6682\u505c\u9500\u552e", InteractiveLiveProductAction.PAUSE_SELLE);
        InteractiveLiveProductAction spaceAction = new InteractiveLiveProductAction("", InteractiveLiveProductAction.SPACE);

        // Tabs are matched by getIndex rather than by identity. On PUT_AWAY, edit is always
        // offered. Pause is added while ONGOING, PAUSED, CLOSE or FORCE_CLOSE, and remove while
        // READY or NOT_STARTED. Any other status gets edit alone.
        if (tabType.getIndex() == LiveProductTabType.PUT_AWAY.getIndex()) {
            actionList.add(actionEdit);
            if (liveStatus == LiveStreamStatus.ONGOING || liveStatus == LiveStreamStatus.PAUSED
                    || liveStatus == LiveStreamStatus.CLOSE || liveStatus == LiveStreamStatus.FORCE_CLOSE) {
                actionList.add(actionPauseSelle);
            } else if (liveStatus == LiveStreamStatus.READY
                    || liveStatus == LiveStreamStatus.NOT_STARTED) {
                actionList.add(actionRemoveProduct);
            }
        } else if (tabType.getIndex() == LiveProductTabType.SOLD_OUT.getIndex()) {
            // The SOLD_OUT tab offers edit and remove whatever the status.
            actionList.add(actionEdit);
            actionList.add(actionRemoveProduct);
        } else if (tabType.getIndex() == LiveProductTabType.PAUSE_SELLE.getIndex()) {

            // On PAUSE_SELLE, start comes first only while ONGOING or PAUSED, and any status
            // outside the five listed below, such as END_LIVE or CLOSE, leaves remove out; ONGOING
            // gives start, edit, remove and one blank.
            if (liveStatus == LiveStreamStatus.ONGOING || liveStatus == LiveStreamStatus.PAUSED) {
                actionList.add(actionStartSelle);
            }

            actionList.add(actionEdit);

            if (liveStatus == LiveStreamStatus.ONGOING
                    || liveStatus == LiveStreamStatus.PAUSED
                    || liveStatus == LiveStreamStatus.NOT_STARTED
                    || liveStatus == LiveStreamStatus.READY
                    || liveStatus == LiveStreamStatus.UNKNOW) {
                actionList.add(actionRemoveProduct);
            }

        }

        // Padding reads the size once, so a list of 1 gets 3 blanks in front and an unmatched tab
        // yields 4 blanks; no branch adds more than 3 actions, so the grid has 4 cells.
        int actionSize = actionList.size();
        for (int index = 0; index < MAXCOLUM - actionSize; index++) {
            actionList.add(0, spaceAction);
        }
        mAdapter.setList(actionList);
        // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
        requestLayout();
        // One column per item keeps every cell on one row, each a quarter of the screen wide.
        setNumColumns(mAdapter.getCount());
        setColumnWidth(DeviceUtil.getScreenWidth(mContext) / MAXCOLUM);
    }

    private class OperationAdapter extends BasicAdapter<InteractiveLiveProductAction> {

        public OperationAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InteractiveLiveProductAction action = getItem(position);
            // Inflated anew for each position; convertView is ignored.
            View view = inflate(R.layout.item_interactive_live_product_operation_layout);

            TextView op_name = (TextView) view.findViewById(R.id.op_name_view);
            op_name.setText(action.operationName);
            View line_view = view.findViewById(R.id.line_view);
            // SOLD_OUT gives [blank, blank, edit, remove], which shows dividers only at positions
            // 2 and 3, because position 0 and SPACE cells never get one.
            line_view.setVisibility((position != 0 && action.operationtype != InteractiveLiveProductAction.SPACE) ? View.VISIBLE : View.GONE);
            return view;
        }
    }

}
