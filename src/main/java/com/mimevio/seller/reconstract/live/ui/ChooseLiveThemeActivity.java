/*
 * Shows a grid of live-stream themes loaded from the server, and reports RESULT_OK to its caller
 * once a screen it launched succeeds. onCreate inflates the layout and binds views; init then
 * attaches the adapter, sets the retry handler and banner visibility, and calls requestData. The
 * request callback fills themeAdapter and switches loadingLayout between the content, empty and
 * failed pages. Callers start it through open with REQUEST_LIVE_THEME, and it finishes itself from
 * onActivityResult, passing its own starting intent back.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.adapter.LivesThemeAdapter;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import java.util.List;

/**
 * Description :选择直播主题
 */

public class ChooseLiveThemeActivity extends BaseActivity {
    /**
     * Request code that open passes to startActivityForResult; the calling activity gets it back
     * with this screen's result.
     */
    public static final int REQUEST_LIVE_THEME = 1654;
    @InjectView(R.id.live_topic_gridView)
    GridView liveTopicGridView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.tip_banner)
    AspectRatioImageView bannerView;
    LivesThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_live_topic_layout);
        // inject must follow setContentView so the required ids exist. init then relies on the
        // bound fields being set.
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        themeAdapter = new LivesThemeAdapter(this);
        liveTopicGridView.setAdapter(themeAdapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        // TextUtils.isEmpty is true for null or empty, so the banner, and with it openBanner, is
        // only reachable when a guide URL is configured.
        bannerView.setVisibility(TextUtils.isEmpty(MimevioEnvironment.getLiveGuideUrl()) ? View.GONE : View.VISIBLE);
        requestData();
    }

    public void requestData() {
        // The retry listener re-enters here, so each retry shows the loading state again and, on
        // success, replaces the adapter's list.
        loadingLayout.start();
        AboutLiveRequest.getLiveThemes(new ResultCallback<List<LiveThemeEntity>>() {
            @Override
            public void onSuccess(List<LiveThemeEntity> data) {
                themeAdapter.setList(data);
                // Reads the adapter after setList, so an empty result shows the empty page instead
                // of the grid.
                checkEmptyPager();
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK from a launched activity closes this
        // screen with success. Cancelled or other results leave it open.
        if (resultCode == RESULT_OK) {
            setResult();
        }
    }

    @OnClick(R.id.tip_banner)
    public void openBanner() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getLiveGuideUrl(), "发布技巧");
    }

    private void setResult() {
        // The caller receives the intent this activity was started with, carrying whatever extras
        // it already had.
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void checkEmptyPager() {
        if (themeAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    @OnClick(R.id.back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Activity context) {
        // A null context is ignored and nothing is started.
        if (context != null) {
            Intent intent = new Intent(context, ChooseLiveThemeActivity.class);
            context.startActivityForResult(intent, REQUEST_LIVE_THEME);
        }
    }
}
