/*
 * Shows a line of text that can carry a small label in front of it. The label reads 包邮, 包税 or
 * 包邮包税, and the line wraps under the label. The constructor inflates a layout holding a label
 * container and a content text view. setTypeAndContent puts one label view into the container and
 * pads the content with whitespace strings wide enough to cover the label, so the first line of
 * text starts after it. The padding is measured from the label text width and the width of the
 * glyph "a".
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

public class HeaderTextView extends LinearLayout {

    @InjectView(R.id.label_content)
    TextView labelContent;

    @InjectView(R.id.label_container)
    LinearLayout labelContainer;

    private float scaleTextSize;
    private int scaleTextColor;

    private Context mContext;

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs, -1);
    }


    private void init(AttributeSet attrs, int defStyle) {
        initViews(mContext);
    }

    private void initdefStyle(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.mixTextView, defStyle, 0);

        scaleTextSize = a.getDimension(0, 16);
        scaleTextColor = a.getColor(1, getResources().getColor(R.color.c9));
        a.recycle();
    }

    private void initViews(Context c) {
        mContext = c;
        // With this view as the root, inflate attaches the layout to it and returns it, so
        // injecting v binds the two fields.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_label_textview, this);
        ButterKnife.inject(v);
    }

    /**
     * Only the content text is limited; the label sits in its own container.
     */
    public void setMaxLines(int line) {
        labelContent.setMaxLines(line);
    }


    public void setTypeAndContent(int labelType, String content) {
        // Clearing first stops labels from piling up when the method is called again.
        labelContainer.removeAllViews();
        if (labelType > 0) {
            TextView tv = new TextView(mContext);
            tv.setTextColor(getResources().getColor(R.color.c9));
            // The single-argument setTextSize uses scaled pixels.
            tv.setTextSize(12);
            switch (labelType) {
                case 1:
                    tv.setText("包邮");
                    break;
                case 2:
                    tv.setText("包税");
                    break;
                case 3:
                    tv.setText("包邮包税");
                    break;
            }

            // A labelType above 3 matches no case, but an empty styled label is still added and
            // the content is still padded.
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_white_rectangle_shape));
            tv.setPadding(DeviceUtil.dip2px(5), 0, DeviceUtil.dip2px(5), 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            labelContainer.addView(tv);

            TextPaint tp = tv.getPaint();
            float f = tp.measureText(tv.getText().toString());
            // The padding width is the rounded label text width plus 12 dp. For example, a label
            // of 48.4 px on a 3x screen gives 48 + 36 = 84 px.
            labelContent.setText(getWrappedContent(Math.round(f) + DeviceUtil.dip2px(3 * 4), content));
        } else {
            labelContent.setText(content);
        }
    }

    /***
     *   @brief: 内容包裹标签
     */
    private String getWrappedContent(int width, String content) {
        StringBuffer sb = new StringBuffer();
        Rect r = new Rect();
        labelContent.getPaint().getTextBounds("a", 0, 1, r);
        float w = r.width();
        // width / w is float division, and the loop appends one whitespace resource per "a" width.
        // Continuing the example, 84 px with an "a" 7 px wide appends Math.round(12.0) = 12 of
        // them before the content.
        for (int i = 0; i < Math.round(width / w); i++) {
            sb.append(getResources().getString(R.string.whitespace));
        }
        sb.append(content);
        return sb.toString();
    }
}
