package com.mimevio.seller.reconstract.diary.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.TagInfo;
import com.mimevio.seller.reconstract.diary.ui.activity.EditTagActivity;

/**
 * 图片上的一个标签点：按 TagInfo 的相对位置（XPoint、YPoint 为图片宽高的比例）放在容器里，
 * 显示它的标签文字；点它可以编辑或删除这个标签。
 */
public class TagView extends FrameLayout {

    private TagInfo tagInfo;
    private final TextView label;

    public TagView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x99000000);
        label.setPadding(12, 6, 12, 6);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity && tagInfo != null) {
                    Intent intent = new Intent(getContext(), EditTagActivity.class);
                    intent.putExtra("is_edit", true);
                    intent.putExtra("extra_data", tagInfo);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * @param editable 为 false 时只显示，不重排
     */
    public void setTagInfo(TagInfo info, boolean editable) {
        this.tagInfo = info;
        StringBuilder text = new StringBuilder();
        if (info != null && info.Tags != null) {
            for (Tag tag : info.Tags) {
                if (!TextUtils.isEmpty(tag.TagVal)) {
                    if (text.length() > 0) {
                        text.append(" | ");
                    }
                    text.append(tag.TagVal);
                }
            }
        }
        label.setText(text);
        requestLayout();
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (tagInfo != null && label.getMeasuredWidth() > 0) {
            int x = (int) (tagInfo.XPoint * (right - left));
            int y = (int) (tagInfo.YPoint * (bottom - top));
            x = Math.max(0, Math.min(x, right - left - label.getMeasuredWidth()));
            y = Math.max(0, Math.min(y, bottom - top - label.getMeasuredHeight()));
            label.layout(x, y, x + label.getMeasuredWidth(), y + label.getMeasuredHeight());
        }
    }
}
