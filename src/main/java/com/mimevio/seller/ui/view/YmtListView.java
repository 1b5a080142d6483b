package com.mimevio.seller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 页面中的列表
 */
public class YmtListView extends ListView {

    public YmtListView(Context context) {
        super(context);
    }

    public YmtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
