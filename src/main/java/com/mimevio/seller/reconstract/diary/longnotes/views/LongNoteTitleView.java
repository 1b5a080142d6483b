/*
 * Shows the editable title of a long note and keeps the bound LongNoteTitleEntity's title in step
 * with the text. While the field is empty it also shows a hint image, and it displays a count such
 * as 7/25. initViews inflates the layout, injects the child views, adds a TextLimitWatcher with
 * MyTextWatcher as its extra watcher, wires the focus and touch listeners, and appends a filter
 * that removes spaces. bindData then attaches an entity and position. Subclasses get
 * onViewInputTouch with that position whenever the title is pressed.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteTitleEntity;
import com.mimevio.seller.reconstract.diary.longnotes.util.TextLimitWatcher;

import java.util.Arrays;

public abstract class LongNoteTitleView extends LinearLayout {

    /**
     * Maximum title length, passed to the TextLimitWatcher and shown as the denominator of the
     * count hint.
     */
    private static final int TEXT_MAX = 25;
    @InjectView(R.id.tv_long_note_title_input)
    EditText title;
    @InjectView(R.id.tv_long_note_title_text_limit)
    TextView textLimitHint;
    @InjectView(R.id.iv_long_note_title_img)
    ImageView titleHintImg;

    private View contentView;

    private LongNoteTitleEntity entity;
    private int currentPosition;

    public LongNoteTitleView(Context context) {
        super(context);
        initViews();
    }

    public LongNoteTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected void initViews() {
        contentView = inflate(getContext(), R.layout.long_note_title_view, this);
        ButterKnife.inject(this);
        TextLimitWatcher textLimitWatcher = new TextLimitWatcher(TEXT_MAX, title);
        textLimitWatcher.addExtraTextWatcher(new MyTextWatcher());
        title.addTextChangedListener(textLimitWatcher);
        title.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (title != null) {
                    // Runs only on the first focus gain of this instance, because touchFlag starts
                    // true and is cleared here.
                    if (hasFocus && touchFlag) {
                        Editable text = title.getText();
                        title.setText(text);
                        showKeyboard(title);
                        touchFlag = false;
                    }
                }
            }

        });

        title.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onViewInputTouch(currentPosition);
                }
                // Not consuming the touch lets the EditText go on handling it for focus and cursor
                // placement.
                return false;
            }
        });

        InputFilter[] filter = getTitleFilter();
        if (filter != null) {
            title.setFilters(filter);
        }

    }

    private boolean touchFlag = true;

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean ret = super.requestFocus(direction, previouslyFocusedRect);
        if (title != null) {
            title.onWindowFocusChanged(ret);
        }
        return ret;
    }

    public void bindData(int position, LongNoteTitleEntity entity) {
        currentPosition = position;
        this.entity = entity;
        // entity is stored before setText, so any text-change callback this setText causes in
        // MyTextWatcher writes to the new entity. A null entity or an empty title clears the
        // field.
        if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
            title.setText(entity.getTitle());
        } else {
            title.setText("");
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on every change. For example, once seven characters are typed, the hint image
            // is hidden with INVISIBLE, so it keeps its layout space, and the count shows 7/25.
            if (s.length() == 0) {
                titleHintImg.setVisibility(View.VISIBLE);
            } else {
                titleHintImg.setVisibility(View.INVISIBLE);
            }
            textLimitHint.setText(s.length() + "/" + TEXT_MAX);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // entity stays null until bindData, so text typed before binding is not saved.
            if (entity != null) {
                entity.setTitle(s.toString());
            }
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Appends a filter that strips spaces to the title's existing filters.
     */
    private InputFilter[] getTitleFilter() {
        // Returns null only when title is null, and in that case initViews leaves the filters
        // unchanged.
        InputFilter[] filter = null;
        if (title != null) {
            InputFilter[] origin = title.getFilters();
            if (origin != null) {
                // The existing filters are kept in their order, and one slot is added at the end
                // for the space filter.
                filter = Arrays.copyOf(origin, origin.length + 1);
            } else {
                filter = new InputFilter[1];
            }
            InputFilter spaceFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                        int dstart, int dend) {
                    // Every inserted piece of text has its spaces removed, so typing or pasting "a
                    // b" inserts "ab". Only the plain space character is matched.
                    return source.toString().replaceAll(" ", "");
                }
            };
            filter[filter.length - 1] = spaceFilter;
        }
        return filter;
    }

    public abstract void onViewInputTouch(int position);
}
