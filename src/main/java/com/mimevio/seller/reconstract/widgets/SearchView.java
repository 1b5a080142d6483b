package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索栏：输入框与右侧的“取消”。
 * 键盘的搜索键，或（默认开启的）输入变化时，把关键字交给 SearchListener；
 * “取消”默认关闭所在页面，canClosePage(false) 时改为清空关键字。
 */
public class SearchView extends LinearLayout {

    public interface SearchListener {
        void search(String key);
    }

    private EditText contentView;
    private TextView operationView;
    private SearchListener searchListener;
    private boolean searchOnTextChanged = true;
    private boolean closePage = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        setPadding(padding, padding / 2, 0, padding / 2);

        contentView = new EditText(context);
        contentView.setSingleLine(true);
        contentView.setHint("搜索");
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        contentView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(4 * density);
        contentView.setBackgroundDrawable(background);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        operationView = new TextView(context);
        operationView.setText("取消");
        operationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        operationView.setPadding(padding, 0, padding, 0);
        addView(operationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        operationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closePage && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    clearFilterKey();
                }
            }
        });
        contentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchOnTextChanged) {
                    search();
                }
            }
        });
    }

    private void search() {
        if (searchListener != null) {
            searchListener.search(contentView.getText().toString().trim());
        }
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * 是否在输入变化时搜索；false 时只在按下搜索键时搜索
     */
    public void setTextWatcher(boolean searchOnTextChanged) {
        this.searchOnTextChanged = searchOnTextChanged;
    }

    /**
     * “取消”是否关闭所在页面
     */
    public void canClosePage(boolean closePage) {
        this.closePage = closePage;
    }

    public void hideOperationView() {
        operationView.setVisibility(View.GONE);
    }

    public void setInputFilters(InputFilter[] filters) {
        contentView.setFilters(filters);
    }

    public void clearFilterKey() {
        contentView.setText("");
    }

    public Editable getText() {
        return contentView.getText();
    }

    public EditText getContentEditView() {
        return contentView;
    }
}
