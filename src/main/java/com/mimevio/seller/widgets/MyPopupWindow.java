package com.mimevio.seller.widgets;

import android.widget.PopupWindow;

/**
 * 持有页面上当前弹出的 PopupWindow，页面重置时关闭它
 */
public class MyPopupWindow {

    public PopupWindow popupWindow;
}
