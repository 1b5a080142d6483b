package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.mimevio.seller.reconstract.base.BasicAdapter;

import java.util.List;

/**
 * 可拖动排序的网格：长按一项后拖到另一项上松手，数据中的该项移到新位置。
 * 只在 BasicAdapter 的数据范围内移动（数据之外的格子，如“添加”，不参与）。
 */
public class DragGridView extends GridView {

    public interface OnMoveListener {
        void startMove();

        void cancleMove();

        void finishMove();
    }

    private OnMoveListener onMoveListener;
    private int dragFrom = INVALID_POSITION;
    private View dragView;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                List<?> list = getDataList();
                if (list == null || position >= list.size()) {
                    return false;
                }
                dragFrom = position;
                dragView = view;
                dragView.setAlpha(0.5f);
                if (onMoveListener != null) {
                    onMoveListener.startMove();
                }
                return true;
            }
        });
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.onMoveListener = listener;
    }

    private List getDataList() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof BasicAdapter ? ((BasicAdapter) adapter).getList() : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragFrom != INVALID_POSITION) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int to = action == MotionEvent.ACTION_UP ? pointToPosition((int) ev.getX(), (int) ev.getY())
                    : INVALID_POSITION;
            int from = dragFrom;
            dragView.setAlpha(1f);
            dragView = null;
            dragFrom = INVALID_POSITION;
            List list = getDataList();
            if (to != INVALID_POSITION && to != from && list != null && to < list.size()) {
                list.add(to, list.remove(from));
                ((BasicAdapter) getAdapter()).notifyDataSetChanged();
                if (onMoveListener != null) {
                    onMoveListener.finishMove();
                }
            } else if (onMoveListener != null) {
                onMoveListener.cancleMove();
            }
        }
        return true;
    }
}
