package com.mimevio.seller.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.mimevio.seller.reconstract.widgets.FixedGridView;

/**
 * 显示全部行、自身不滚动的 GridView，与 FixedGridView 相同
 */
public class UnScrollGridView extends FixedGridView {

    public UnScrollGridView(Context context) {
        super(context);
    }

    public UnScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
