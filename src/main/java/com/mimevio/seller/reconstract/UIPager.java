package com.mimevio.seller.reconstract;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.ui.LiveFragment;
import com.mimevio.seller.ui.setting.fragment.SetttingFragment;
import com.mimevio.seller.reconstract.msg.fragment.MsgFragment;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderFragment;
import com.mimevio.seller.reconstract.workspace.ui.HomeFragment;

/**
 * 主框架的 tab：顺序即 tab 的位置，name() 即 tab 与 Fragment 的 tag
 */
public enum UIPager {
    WORKSPACE("工作台", HomeFragment.class),
    LIVE("直播", LiveFragment.class),
    MSG("消息", MsgFragment.class),
    ORDER("订单", OrderFragment.class),
    MINE("我的", SetttingFragment.class);

    private final String title;
    private final Class<?> pager;

    UIPager(String title, Class<?> pager) {
        this.title = title;
        this.pager = pager;
    }

    /**
     * tab 的位置，作为 "data://curr_frame_pager" 传给 UIFrameActivity
     */
    public int getPagerIndex() {
        return ordinal();
    }

    public Class<?> getPager() {
        return pager;
    }

    /**
     * tab 标签：标题与右上角的未读数（id 为 count 的 CountView）
     */
    public View getTabView(Context context) {
        FrameLayout tabView = new FrameLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(context.getResources().getColorStateList(R.color.frame_tab_text_color));
        tabView.addView(titleView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        CountView countView = new CountView(context);
        countView.setId(R.id.count);
        countView.setVisibility(View.GONE);
        tabView.addView(countView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return tabView;
    }

    /**
     * tag 对应的 tab，没有时为 null
     */
    public static UIPager getType(String tag) {
        for (UIPager pager : values()) {
            if (pager.name().equals(tag)) {
                return pager;
            }
        }
        return null;
    }
}
