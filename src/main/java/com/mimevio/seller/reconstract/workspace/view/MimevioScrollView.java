package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that PullToRefreshMimevioScrollView pulls. StickyNoticeBar implements its
 * OnScrollChangedListener.
 */
public class MimevioScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public MimevioScrollView(Context context) {
        super(context);
    }

    public MimevioScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
