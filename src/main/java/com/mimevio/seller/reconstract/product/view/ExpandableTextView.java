/*
 * Text view that collapses long text to maxLineCount lines and toggles to the full text on click.
 * setText caches the text and registers a one-shot global layout listener. Once the view has a
 * width, onGlobalLayout builds a DynamicLayout of the text at the inner TextView's width and calls
 * changeExpand. changeExpand puts the lines before the shown last line into textView and that line
 * into lastTextView beside the arrow, then chooses side-by-side or stacked placement from the
 * remaining width.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

/**
 * 可展开的TextView, 文本框的布局：
 * |---------------------------------------------|
 * |                     TextView                |
 * |    |----------------------|  |--------|     |
 * |    |                      |  |        |     |
 * |    |       LastTextView   |  |  Butto |     |
 * |    |----------------------|  |--------|     |
 * |---------------------------------------------|
 */

public class ExpandableTextView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final int DEFAULT_MAX_LINE = 2;

    @InjectView(R.id.text_view) TextView textView;
    @InjectView(R.id.last_text_view) TextView lastTextView;
    @InjectView(R.id.orientation_view) ImageView orientationView;
    @InjectView(R.id.expand_layout) LinearLayout expandLayout;

    // 缓存文本值
    private CharSequence mText = null;

    // 默认两行
    private int maxLineCount = DEFAULT_MAX_LINE;

    // 当前是否展开
    private boolean mCurrentExpand = false;

    // TextView 的布局
    private Layout mLayout = null;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.expandable_text_view_layout, this);
        ButterKnife.inject(this, this);
        // Registered here and again in setText; onGlobalLayout removes itself each time, so it
        // runs once per registration.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeExpand();
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        final ViewTreeObserver obs = getViewTreeObserver();
        // removeOnGlobalLayoutListener exists from API 16; older releases only have the older
        // method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeOnGlobalLayoutListener(this);
        } else {
            obs.removeGlobalOnLayoutListener(this);
        }
        // Until text is set, mLayout stays null and changeExpand does nothing, so clicks have no
        // effect.
        if (mText != null) {
            // Line breaks are computed at textView's current width, which is only known after a
            // layout pass.
            DynamicLayout dl = new DynamicLayout(mText, textView.getPaint(), textView.getWidth(),
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            mLayout = dl;
            changeExpand();
        }
    }

    public void changeExpand() {
        // 文本尚未布局
        if (mLayout == null) {
            return;
        }
        int lineCount = mLayout.getLineCount();
        // Hidden unless the text is too long; short text stays in textView in full as set by
        // setText.
        expandLayout.setVisibility(GONE);
        // 文本展示
        if (lineCount > maxLineCount) {
            expandLayout.setVisibility(VISIBLE);
            int lastLineStart;
            int lastLineEnd;
            if (mCurrentExpand) {
                lastLineStart = mLayout.getLineStart(lineCount - 1);
                lastLineEnd = mLayout.getLineEnd(lineCount - 1);
            } else {
                lastLineStart = mLayout.getLineStart(maxLineCount - 1);
                lastLineEnd = mLayout.getLineEnd(maxLineCount - 1);
            }

            CharSequence lastLineText = mText.subSequence(lastLineStart, lastLineEnd);
            textView.setText(mText.subSequence(0, lastLineStart));

            // 计算最后一行的宽度，当最后一行字数太多时，超过换行的宽度时，LastTextView需要占满整个宽度
            Layout layout = new DynamicLayout(lastLineText, lastTextView.getPaint(),
                    (mLayout.getWidth() - orientationView.getWidth()), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (mCurrentExpand) {
                // 如果最后一行的字数太过小时，需要水平摆放TextView与Buttom
                expandLayout.setOrientation(layout.getLineCount() == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                // LinearLayout需要指定width
                lastTextView.getLayoutParams().width = layout.getLineCount() > 1 ? mLayout.getWidth() : layout.getWidth();
            } else {
                expandLayout.setOrientation(LinearLayout.HORIZONTAL);
                // When collapsed, the line always sits beside the arrow at its re-wrapped width.
                lastTextView.getLayoutParams().width = layout.getWidth();
            }
            // set Last Line Text
            lastTextView.setText(lastLineText);
            // Up arrow when expanded and down arrow when collapsed.
            orientationView.setBackgroundResource(mCurrentExpand ? R.drawable.arrow_up_icon_18x12
                    : R.drawable.arrow_down_icon_18x12);
        }
    }

    private void onChangeExpand() {
        // Only the flag flips; the cached mLayout is reused, so no new layout pass is needed.
        mCurrentExpand = !mCurrentExpand;
        changeExpand();
    }

    /**
     * mCurrentExpand is not reset, so new text keeps the previous expand state once it has been
     * laid out again.
     */
    public void setText(CharSequence text) {
        mText = text;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        textView.setText(text);
    }

    public void setMaxLines(int maxLineCount) {
        // Takes effect on the next changeExpand, which runs on the next click or after the next
        // text layout.
        this.maxLineCount = maxLineCount;
    }
}
