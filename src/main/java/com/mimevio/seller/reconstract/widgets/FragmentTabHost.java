package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 主框架底部 tab，每个 tab 对应一个 Fragment
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
