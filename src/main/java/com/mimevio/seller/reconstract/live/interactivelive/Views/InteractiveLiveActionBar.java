/*
 * Shows a one-row grid of action cells for a live stream, chosen by the stream's status.
 * buildActions clears the adapter and picks actions for liveEntity.LiveStatus. It then pads the
 * front with blank entries so the real actions sit at the right of MAXCOLUM cells, and sets the
 * column count and width. OperationAdapter draws each cell with its name, a grey or normal text
 * color by operation type, and a divider.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveAction;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveEntity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播- 互动直播控制菜单
 */
public class InteractiveLiveActionBar extends GridView {

    /**
     * Created by initView in the constructor and refilled by each buildActions call.
     */
    private BasicAdapter<InteractiveLiveAction> mAdapter = null;
    /**
     * Cells per row: the list is padded up to this count, and the screen width is divided by it
     * for each column.
     */
    private static final int MAXCOLUM = 4;
    private Context mContext;

    public InteractiveLiveActionBar(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        mContext = context;
    }

    public InteractiveLiveActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }


    private void initView(Context context) {
        // A transparent selector keeps taps from drawing the grid's default highlight.
        setSelector(android.R.color.transparent);
        mAdapter = new OperationAdapter(context);
        setAdapter(mAdapter);
    }

    /**
     * liveEntity must be non-null, since its LiveStatus is read directly; a status matching no
     * branch leaves the list empty, so the bar shows four blank cells.
     */
    public void buildActions(InteractiveLiveEntity liveEntity) {
        mAdapter.clear();
        List<InteractiveLiveAction> actionList = new ArrayList<>();

        InteractiveLiveAction.creatLiveAction("\u53d1\u4f18\u60e0\u5238", 3);
        InteractiveLiveAction.creatLiveAction("\u53d1\u4f18\u60e0\u5238", 4);
        InteractiveLiveAction actionProductManager = InteractiveLiveAction.creatLiveAction("\u5546\u54c1\u7ba1\u7406", 2);
        InteractiveLiveAction actionEditLive = InteractiveLiveAction.creatLiveAction("\u7f16\u8f91\u76f4\u64ad", 1);
        InteractiveLiveAction actionCloseLive = InteractiveLiveAction.creatLiveAction("\u5173\u95ed", 7);
        InteractiveLiveAction actionEndLive = InteractiveLiveAction.creatLiveAction("\u7ed3\u675f", 5);
        InteractiveLiveAction actionDisableEndLive = InteractiveLiveAction.creatLiveAction("\u7ed3\u675f", 6);
        InteractiveLiveAction actionDeleteLive = InteractiveLiveAction.creatLiveAction("\u5220\u9664\u76f4\u64ad", 8);
        InteractiveLiveAction actionLiveData = InteractiveLiveAction.creatLiveAction("\u76f4\u64ad\u6570\u636e", 10);
        // Type -1 marks a blank cell; this one instance fills every padding slot.
        InteractiveLiveAction spaceAction = InteractiveLiveAction.creatLiveAction("", -1);

        //直播中
        if (liveEntity.LiveStatus == LiveStreamStatus.ONGOING) {
            actionList.add(actionProductManager);
            actionList.add(actionDisableEndLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.NOT_STARTED) {
            //未开始
            actionList.add(actionEditLive);
            actionList.add(actionProductManager);
            actionList.add(actionCloseLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.PAUSED) {
            //暂停
            actionList.add(actionProductManager);
            actionList.add(actionEndLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.READY) {
            actionList.add(actionProductManager);
            actionList.add(actionCloseLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.END_LIVE) {
            actionList.add(actionDeleteLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.FORCE_CLOSE
                || liveEntity.LiveStatus == LiveStreamStatus.CLOSE) {

            if (MimevioEnvironment.canCheckLiveData()) {
                actionList.add(actionLiveData);
            }
            actionList.add(actionProductManager);
            actionList.add(actionDeleteLive);
        } else if (liveEntity.LiveStatus == LiveStreamStatus.UNKNOW) {
            actionList.add(actionDeleteLive);
        }

        // The size is read once before padding, so the loop adds MAXCOLUM minus that many blanks:
        // ONGOING gives 2 actions and 2 blanks, and FORCE_CLOSE with live data allowed gives 3
        // actions and 1 blank.
        int actionSize = actionList.size();
        for (int index = 0; index < MAXCOLUM - actionSize; index++) {
            actionList.add(0, spaceAction);
        }
        mAdapter.setList(actionList);
        // A row the list keeps off screen is detached from the window, and then the grid hears no change of its adapter.
        requestLayout();
        // Columns equal the padded item count, 4 for every status handled above, so all cells fit
        // one row.
        setNumColumns(mAdapter.getCount());
        // Width is the screen width divided by MAXCOLUM, e.g. 1080 / 4 = 270 pixels per cell.
        setColumnWidth(DeviceUtil.getScreenWidth(mContext) / MAXCOLUM);
    }

    private class OperationAdapter extends BasicAdapter<InteractiveLiveAction> {

        public OperationAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InteractiveLiveAction action = getItem(position);
            // A fresh cell is inflated on every call; convertView is not reused.
            View view = inflate(R.layout.item_interactive_live_operation_layout);
            TextView op_name = (TextView) view.findViewById(R.id.op_name_view);
            // Types 4 and 6 (6 is actionDisableEndLive's) get the light grey color; every other
            // type gets c29.
            op_name.setTextColor(action.operationtype == 4 || action.operationtype == 6 ?
                    InteractiveLiveActionBar.this.getContext().getResources().getColor(R.color.text_color_light_gary) : InteractiveLiveActionBar.this.getContext().getResources().getColor(R.color.c29));
            op_name.setText(action.operationName);
            op_name.setGravity(Gravity.CENTER);
            View line_view = view.findViewById(R.id.line_view);
            // For [blank, blank, actionProductManager, actionDisableEndLive] the dividers show
            // only at positions 2 and 3, because position 0 and blank cells never get one.
            line_view.setVisibility((position != 0 && action.operationtype != -1) ? View.VISIBLE : View.GONE);
            return view;
        }
    }

}
