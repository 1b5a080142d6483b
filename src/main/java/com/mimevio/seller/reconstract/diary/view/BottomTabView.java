package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图片编辑页底部的工具栏：滤镜、标签、贴纸、裁剪四个按钮，点一个回调它的位置并标为选中
 * （裁剪只是一个动作，不改变选中）。
 */
public class BottomTabView extends LinearLayout {

    public interface PositionClick {
        void position(int position);
    }

    private static final String[] TABS = {"滤镜", "标签", "贴纸", "裁剪"};
    private static final int CROP = 3;

    private PositionClick positionClick;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TABS.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != CROP) {
                        select(position);
                    }
                    if (positionClick != null) {
                        positionClick.position(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnChoice(PositionClick click) {
        this.positionClick = click;
    }
}
