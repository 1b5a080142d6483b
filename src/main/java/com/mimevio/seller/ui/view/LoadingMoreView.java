/*
 * A footer view that switches between loading, finished and error displays while more items are
 * fetched. Each perform method sets the status field and the visibility of a text label, a
 * progress bar and an extra hack view. The constructors inflate the layout and start in the
 * finished state with the hack view hidden. isLoadError and isLoadFinish let callers check the
 * last state before asking for more.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimevio.seller.R;

public class LoadingMoreView extends FrameLayout {

    /**
     * Only one status is current at a time; STATUS_LOADING has no query method, so callers see it
     * as neither finished nor error.
     */
    private final static int STATUS_LOADING = 1;
    private final static int STATUS_LOAD_FINISH = 2;
    private final static int STATUS_LOAD_ERROR = 3;

    public interface OnLoadMoreListener {
        /**
         * 到达底部自动触发器
         */
        public void onLoadMore();
    }

    private int mLoadStatus;
    private TextView mLoadViewText;
    private ProgressBar mLoadViewProgressBar;
    private View mLoadHackView;

    public LoadingMoreView(Context context) {
        super(context);
        initLoadingMoreView();
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingMoreView();
    }

    private void initLoadingMoreView() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_loading_more_view, this);
        mLoadHackView = findViewById(R.id.load_more_hack);
        mLoadViewText = (TextView) findViewById(R.id.load_txt);
        mLoadViewProgressBar = (ProgressBar) findViewById(R.id.load_progressbar);
        // The initial state shows the no-more text, hides the spinner and, with true, hides the
        // hack view.
        performLoadFinish(true);
    }

    /**
     * containListview only decides the hack view: true hides it and false shows it, while the text
     * and spinner are set the same way either way.
     */
    public void performLoadFinish(boolean containListview) {
        mLoadStatus = STATUS_LOAD_FINISH;
        mLoadViewText.setText(R.string.load_more_no);
        mLoadViewText.setVisibility(VISIBLE);
        mLoadViewProgressBar.setVisibility(GONE);
        if (containListview) mLoadHackView.setVisibility(GONE);
        else mLoadHackView.setVisibility(VISIBLE);
    }

    /**
     * Equivalent to the finished state with the hack view visible.
     */
    public void performLoadFinish() {
        performLoadFinish(false);
    }

    public void performLoadError() {
        mLoadStatus = STATUS_LOAD_ERROR;
        mLoadViewText.setText(R.string.load_more_error);
        mLoadViewText.setVisibility(VISIBLE);
        mLoadViewProgressBar.setVisibility(GONE);
        // Unlike the finished state, which can hide it, the error and loading states always show
        // the hack view.
        mLoadHackView.setVisibility(VISIBLE);
    }

    public void performLoading() {
        mLoadStatus = STATUS_LOADING;
        mLoadViewProgressBar.setVisibility(VISIBLE);
        mLoadViewText.setText(R.string.load_more);
        mLoadViewText.setVisibility(VISIBLE);
        mLoadHackView.setVisibility(VISIBLE);
    }

    public boolean isLoadError() {
        return mLoadStatus == STATUS_LOAD_ERROR;
    }

    public boolean isLoadFinish() {
        return mLoadStatus == STATUS_LOAD_FINISH;
    }
}
