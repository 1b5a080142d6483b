/*
 * A brand search bar made of a text field and one button. Every text change, and the Enter key,
 * swaps the button icon between search and clear and passes the current text to the
 * SearchListener. The button clears non-empty text or reports an empty search. The hint and
 * maximum length come from XML attributes read once in init.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

/**
 * 搜索品牌控件
 */
public class SearchBrandView extends FrameLayout {

    @InjectView(R.id.op_button)
    ImageView opButton;

    @InjectView(R.id.input_text_view)
    FilterEditText inputTextView;

    /**
     * Consumes only the Enter key release and reruns the text watcher. The watcher ignores its
     * argument and reads the field itself, so passing null works. Other keys, including the Enter
     * press, return false and go on to default handling.
     */
    private View.OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean isHandle = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                isHandle = true;
                sampleTextWatcher.afterTextChanged(null);
            }
            return isHandle;
        }
    };

    private SearchListener mSearchListener = null;

    /**
     * Runs after every edit, so search is called once per change rather than once per submitted
     * query.
     */
    private SampleTextWatcher sampleTextWatcher = new SampleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String input = getText().toString();
            final boolean isEmpty = TextUtils.isEmpty(input);
            opButton
                    .setBackgroundResource(isEmpty ? R.drawable.ic_search_grey_34x34 : R.drawable.clear_text_icon);
            if (mSearchListener != null) {
                mSearchListener.search(input);
            }
        }
    };

    public SearchBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, -1);
    }

    public SearchBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.brand_search_bar_layout, this);
        ButterKnife.inject(this, this);

        // Reads the hint from styleable index 17 and the maximum length from index 18, with a
        // default of 1000. The array is recycled right after, so it must not be read later.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView, defStyle, 0);

        final String hint = a.getString(17);

        final int maxLength = a.getInt(18, 1000);

        a.recycle();

        inputTextView.setMaxLength(maxLength);
        inputTextView.setHint(hint);
        inputTextView.setOnKeyListener(onKeyListener);
        inputTextView.addTextChangedListener(sampleTextWatcher);
    }

    public void setSearchListener(SearchListener listener) {
        this.mSearchListener = listener;
    }

    public CharSequence getText() {
        return inputTextView.getText().toString();
    }

    @OnClick(R.id.op_button)
    public void op() {
        // Clearing non-empty text fires the watcher, which calls search("") and restores the
        // search icon. With the field already empty, search("") is called directly, so both
        // branches end in one empty search.
        String input = getText().toString();
        if (!TextUtils.isEmpty(input)) {
            inputTextView.setText("");
        } else {
            if (mSearchListener != null) {
                mSearchListener.search(input);
            }
        }
    }

    public static interface SearchListener {
        void search(String input);
    }

}
