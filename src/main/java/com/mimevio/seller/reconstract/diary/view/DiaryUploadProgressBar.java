/*
 * Shows one progress row per diary being published, driven by PublishDiaryEvent posts on the
 * default EventBus. Each event is matched to an adapter row by diaryId: an unknown id adds a row,
 * and a known id has its image path and progress updated in place. Success refreshes web pages and
 * drops the row two seconds later, state 2 drops it at once, and state 3 is ignored. The view
 * registers when it is built and again on attach if needed, and it unregisters on detach.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mimevio.seller.reconstract.diary.adapter.PublishProgressBarAdapter;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.tortanix.framework.web.model.WebPageEvent;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

/**
 * Description: 日记上传时候的进度条
 */
public class DiaryUploadProgressBar extends LinearLayout {

    private ListView listView = null;

    private PublishProgressBarAdapter adapter = null;

    private EventBus eventBus = null;

    public DiaryUploadProgressBar(Context context) {
        super(context);
        init();
    }

    public DiaryUploadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        listView = new ListView(getContext());
        listView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setSelector(android.R.color.transparent);
        // The context is cast to Activity, so this view can only be inflated or built with an
        // Activity context.
        adapter = new PublishProgressBarAdapter((Activity)getContext());
        listView.setAdapter(adapter);
        addView(listView);
        eventBus = EventBus.getDefault();
        // Registering here as well as on attach means events posted before the view is attached
        // still reach the list.
        eventBus.register(this);
    }

    /**
     * EventBus calls onEventMainThread on the UI thread, where adapter changes have to happen.
     */
    public void onEventMainThread(PublishDiaryEvent event) {
        // Returns before createOrUpdate, so state 3 neither adds nor changes a row.
        if (event.state == 3) {
            return;
        }
        // This runs before the state checks, so a state 2 event for an unknown id first adds a row
        // and then removes it, leaving no net change.
        createOrUpdate(event);
        if (event.state == 0) {// 发表成功
            WebPageEvent.getInstance().refreshPageEvent("", 1);
            // The finished row stays visible for the timer's two seconds before it is removed.
            new DownTimer(event.diaryId).start();
        } else if (event.state == -1) {// 发表失败
            WebPageEvent.getInstance().refreshPageEvent("", 0);
        } else if (event.state == 2) {
            remove(event.diaryId);
        }
        // Needed because createOrUpdate may only change fields of an existing item, which the list
        // would not redraw on its own.
        adapter.notifyDataSetChanged();
    }

    private void remove(String diaryId) {
        PublishDiaryEvent dataItem = getDataItem(diaryId);
        if (dataItem != null) {
            adapter.remove(dataItem);
        }
    }

    private void createOrUpdate(PublishDiaryEvent event) {
        PublishDiaryEvent dataItem = getDataItem(event.diaryId);
        if (dataItem == null) {// 生成
            adapter.add(event);
        } else {//更新
            dataItem.imagePath = event.imagePath;
            dataItem.progress = event.progress;
        }
    }

    /**
     * A linear scan that returns the first row whose diaryId equals the given one, or null if no
     * row matches.
     */
    private PublishDiaryEvent getDataItem(String diaryId) {
        Iterator<PublishDiaryEvent> it = adapter.getList().iterator();
        while (it.hasNext()) {
            PublishDiaryEvent event = it.next();
            if (event.diaryId.equals(diaryId)) {
                return event;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already registered the view, and EventBus rejects registering the same
        // subscriber twice, so this only re-registers after a detach.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }

    private class DownTimer extends CountDownTimer {

        private String diaryId = null;

        public DownTimer(String diaryId) {
            // The timer runs 2000 ms with 1000 ms ticks; onTick does nothing, so only onFinish
            // matters.
            super(2000, 1000);
            this.diaryId = diaryId;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Does nothing if the row is already gone, for example after an earlier state 2 event.
            remove(diaryId);
        }
    }

}
