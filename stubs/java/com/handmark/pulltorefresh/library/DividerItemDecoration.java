// Stand-in for a RecyclerView divider decoration beside the pull-to-refresh views (the served library has none).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Orientation 0 draws a line under each item of a vertical list, 1 one right of each item of a horizontal list. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL_LIST = 0;
    public static final int HORIZONTAL_LIST = 1;

    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint();
    private int size = 1;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setColor(0xffe5e5e5);
    }

    /** Colour resource and thickness in pixels of the line. */
    public void setDivider(int colorRes, int size) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL_LIST) {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
