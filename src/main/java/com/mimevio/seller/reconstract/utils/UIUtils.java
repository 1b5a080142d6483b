/*
 * View helpers for adapters, image views and scroll views. scrollTo maps a descendant's bounds
 * into its ScrollView's coordinates, then uses computeScrollDeltaToGetChildRectOnScreen to scroll
 * vertically by the smallest amount that brings the view on screen while staying within the
 * content. recyclerBitmap clears an ImageView's drawables and recycles its drawing cache.
 */
package com.mimevio.seller.reconstract.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

public class UIUtils {

    /**
     * 用于写Adapter的ViewHolder
     */
    public static <T extends View> T getView(View convertView, int ID) {
        // The cast is unchecked, so a view of another type fails with ClassCastException where the
        // result is assigned.
        return getT(convertView.findViewById(ID));
    }

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o) {
        return (T) o;
    }

    /**
     * Exceptions, including the one from a null view, are caught and printed rather than thrown.
     */
    public static void recyclerBitmap(ImageView ivw) {
        try {
            ivw.setBackgroundDrawable(null);
            ivw.setImageDrawable(null);
            ivw.setImageBitmap(null);
            Bitmap bitmap = ivw.getDrawingCache();
            // Skips a drawing-cache bitmap that is absent or already recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 布局里面有tagView，这里就让其显示在屏幕上
    public static void scrollTo(ScrollView parentScroll, View tagView) {
        if (parentScroll != null && tagView != null) {
            try {
                Rect offset = new Rect();
                tagView.getDrawingRect(offset);
                // Converts the view's own bounds into the scroll view's coordinates; this throws
                // if tagView is not a descendant, and the catch absorbs it.
                parentScroll.offsetDescendantRectToMyCoords(tagView, offset);
                int scrollBy = computeScrollDeltaToGetChildRectOnScreen(parentScroll, offset);
                if (scrollBy != 0) {
                    parentScroll.scrollBy(0, scrollBy);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 计算需要的scroll距离，来让tagView显示在屏幕上
    private static int computeScrollDeltaToGetChildRectOnScreen(ScrollView parentScroll,
            Rect rect) {
        int delta = 0;
        if (parentScroll.getChildCount() == 0) {
            return delta;
        }

        // The visible window runs from scrollY to scrollY + height in content coordinates, shrunk
        // by the fading edge except where the rect touches the very top or bottom of the content.
        int height = parentScroll.getHeight();
        int screenTop = parentScroll.getScrollY();
        int screenBottom = screenTop + height;

        int fadingEdge = parentScroll.getVerticalFadingEdgeLength();

        // leave room for top fading edge
        if (rect.top > 0) {
            screenTop += fadingEdge;
        }

        // leave room for bottom fading edge
        if (rect.bottom < parentScroll.getChildAt(0).getHeight()) {
            screenBottom -= fadingEdge;
        }

        // The target lies below the window: scroll down to show its bottom, or its top if it is
        // taller than the viewport, but never past the content bottom. Example: height 800,
        // scrollY 0, no fading edge, rect 900 to 1000 and content bottom 1100 give min(200, 300) =
        // 200.
        if (rect.bottom > screenBottom && rect.top > screenTop) {

            if (rect.height() > height) {
                delta += (rect.top - screenTop);
            } else {
                delta += (rect.bottom - screenBottom);
            }

            int bottom = parentScroll.getChildAt(0).getBottom();
            int distanceToBottom = bottom - screenBottom;
            delta = Math.min(delta, distanceToBottom);

        } else if (rect.top < screenTop && rect.bottom < screenBottom) {

            // The target lies above the window: a negative delta shows its top, or its bottom if
            // it is taller than the viewport, clamped at -scrollY so it never scrolls above the
            // top.
            if (rect.height() > height) {
                delta -= (screenBottom - rect.bottom);
            } else {
                delta -= (screenTop - rect.top);
            }

            delta = Math.max(delta, -parentScroll.getScrollY());
        }

        // Stays 0 when the rect is already fully visible or spans both edges of the window.
        return delta;
    }

}
