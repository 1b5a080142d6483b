package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的字母索引条：竖排各分组字母，按住或滑动时通知适配器（IIndexBarFilter）跳到那个分组。
 */
public class IndexBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> sections = new ArrayList<String>();
    private PinnedHeaderListView listView;
    private boolean touching;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28f);
    }

    public void setData(PinnedHeaderListView listView, List<String> items, List<Integer> sectionPos) {
        this.listView = listView;
        sections.clear();
        for (Integer pos : sectionPos) {
            sections.add(items.get(pos));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (paint.getTextSize() * 2), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.isEmpty()) {
            return;
        }
        float step = (float) getHeight() / sections.size();
        for (int i = 0; i < sections.size(); i++) {
            canvas.drawText(sections.get(i), getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    private boolean contains(float x, float y) {
        return listView != null && x >= listView.getWidth() - getMeasuredWidth() && y >= 0 && y <= getHeight();
    }

    private void filter(float y) {
        if (sections.isEmpty() || listView == null) {
            return;
        }
        float percent = Math.max(0f, Math.min(0.9999f, y / Math.max(1, getHeight())));
        int index = (int) (percent * sections.size());
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof IIndexBarFilter) {
            ((IIndexBarFilter) adapter).filterList(percent, index, sections.get(index));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (contains(ev.getX(), ev.getY())) {
                    touching = true;
                    filter(ev.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    filter(ev.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
