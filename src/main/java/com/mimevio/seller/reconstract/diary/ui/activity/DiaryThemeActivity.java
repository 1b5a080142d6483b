/*
 * Shows a grid of themes for a new note, loaded through AboutLiveRequest. A local "其他" entry with
 * ThemeId -1 is appended after the fetched list. LoadingLayout switches between loading, failed,
 * empty and content states, and its retry button reruns the same request. A theme chosen through
 * notifyChange is stored and enables the button. The button opens LongNoteActivity in mode 1 with
 * the chosen theme as an extra.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.adapter.LivesThemeAdapter;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import java.util.List;

/**
 * 笔记选择话题
 */

public class DiaryThemeActivity extends BaseActivity {

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.live_topic_gridView)
    GridView liveTopicGridView;
    LivesThemeAdapter themeAdapter;
    @InjectView(R.id.btn)
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        themeAdapter = new LivesThemeAdapter(this);
        liveTopicGridView.setAdapter(themeAdapter);
        // Retry from the failed page reruns the full request, including the loading state.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        // The first load starts right away, so the grid begins in the loading state.
        requestData();
    }

    public void requestData() {
        loadingLayout.start();
        AboutLiveRequest.getLiveThemes(new ResultCallback<List<LiveThemeEntity>>() {

            @Override
            public void onSuccess(List<LiveThemeEntity> data) {
                // Appended after the server's themes, so "其他" always shows last.
                data.add(getOtherType());
                themeAdapter.setList(data);
                checkEmptyPager();
            }

            @Override
            public void onError(String errorInfo) {
                // The error text from the callback is shown on the failed page.
                loadingLayout.showFailedPager(errorInfo);
            }
        });
    }

    private LiveThemeEntity getOtherType() {
        LiveThemeEntity entity = new LiveThemeEntity();
        entity.ThemeName = "其他";
        entity.ThemeDesc = "选择其他无法关联商品了哦";
        // ThemeId -1 marks this local entry as distinct from server themes; per its description,
        // choosing it leaves the note unlinked to products.
        entity.ThemeId = -1;
        return entity;
    }


    private void checkEmptyPager() {
        if (themeAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, LongNoteActivity.class);
        // Mode 1 is the same mode value that DiaryImagesActivity reads to post events instead of
        // calling DiaryUtils.
        intent.putExtra("data://diary//mode",1);
        // When no theme has been chosen, the CATEGORY extra is left out entirely.
        if (data != null) {
            intent.putExtra("data://CATEGORY", data);
        }
        startActivity(intent);
    }

    /**
     * The last theme passed to notifyChange, or null.
     */
    private LiveThemeEntity data;

    /**
     * A null entity clears the choice and disables the button, so it is enabled only while a theme
     * is chosen.
     */
    public void notifyChange(LiveThemeEntity entity) {
        data = entity;
        btn.setEnabled(entity != null);
    }


}
