/*
 * Publishes a long note: uploads its local body pictures and local cover, then creates or updates
 * the diary, posting a PublishDiaryEvent on EventBus at each step. init, run from the constructor,
 * queues DType 1 details whose DValue is not an http or https URL. It sets coverCount to 1 for a
 * local cover, and totalCount to the sum of the two. start uploads each queued picture, then the
 * cover, each through its own callback. Success writes the remote URL back into the diary and
 * lowers the pending count, failure raises failedCount, and both call progress. progress creates
 * the diary once nothing is pending, or calls failed() once all uploads are done with some
 * failing.
 */
package com.mimevio.seller.reconstract.diary.longnotes.task;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.diary.longnotes.model.SpecialTopicInfo;
import com.mimevio.seller.reconstract.diary.manager.AutoClearTasker;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 长文发布任务
 */

public class UploadLongNoteTask implements ITask {
    private Diary diary = null;
    /**
     * Picture details still waiting for a successful upload; successes are removed.
     */
    private List<SpecialTopicInfo.SpecialDetail> mList = null; // 上传图片列表
    private PublishDiaryEvent event = null;

    /**
     * 1 while the cover is a local path still to upload, else 0; the cover callback lowers it on
     * success.
     */
    private int coverCount = 0; //封面图片数量
    /**
     * Cover plus local body pictures; init adds to it rather than assigning, so it relies on init
     * running once from the constructor.
     */
    private int totalCount = 0;
    private int failedCount = 0;
    private AutoClearTasker autoClearFailTasker;

    public int taskerState = -1;

    public UploadLongNoteTask(Diary diary){
        this.diary = diary;
        this.mList = new ArrayList<>();
        init();
    }

    @Override
    public int getTaskState() {
        return taskerState;
    }

    @Override
    public void init() {
        event = new PublishDiaryEvent(getTaskerId(), 1);
        event.timeStamp = diary.saveTime;
        // Only picture entries with a non-http path are queued; text and product entries pass
        // through unchanged.
        List<SpecialTopicInfo.SpecialDetail> arrayList = diary.SpecialTopicInfo.SpecialDetail;
        if (arrayList != null) {
            for (SpecialTopicInfo.SpecialDetail sd : arrayList) {
                if (sd.DType == 1) {//图片类型
                    String local = sd.DValue;
                    if (!local.startsWith("http://") && !local.startsWith("https://")) {
                        mList.add(sd);
                    }
                }
            }
        }
        String cover = diary.SpecialTopicInfo.CoverPic;
        // An empty or already-remote cover needs no upload.
        if (!TextUtils.isEmpty(cover) && !cover.startsWith("http://") && !cover.startsWith("https://")) {
            coverCount = 1;
        }
        totalCount += coverCount;
        totalCount += mList.size();
    }

    @Override
    public void progress() {
        // Pending cover and pictures are both subtracted: e.g. a local cover and 3 local pictures
        // give total 4; after the cover and one picture succeed, 4 - 2 - 0 = 2, so progress is 50.
        int sucessCount = totalCount - mList.size() - coverCount;
        event.progress = (int) (((sucessCount * 1.0)/(totalCount * 1.0)) * 100);
        // With nothing local to upload, the total is 0, so start creates the diary at once with
        // progress 100.
        if (sucessCount == totalCount) {
            event.progress = 100;// REMEMBER:总有进度计算不到100的时候
            createDiary();
        }

        // Reached once every upload has finished with at least one failure; a failed cover keeps
        // coverCount at 1, so success can no longer reach total.
        if ((failedCount > 0) && (failedCount + sucessCount == totalCount)) {
            failed();
        }

        EventBus.getDefault().post(event);
    }

    @Override
    public void start() {
        taskerState = 0;
        for (SpecialTopicInfo.SpecialDetail sd : mList){
            String local = sd.DValue;
            if (!local.startsWith("http://") && !local.startsWith("https://")) {
                DiaryManager.getInstance().uploadImage(local, new UploadImageCallBack(sd), getTaskerId());
            }
        }
        // The cover goes through its own callback, which updates CoverPic instead of a body
        // detail.
        if (coverCount > 0) {
            DiaryManager.getInstance().uploadImage(diary.SpecialTopicInfo.CoverPic, new UploadImageCallBack2(), getTaskerId());
        }

        progress();
    }

    @Override
    public void failed() {
        taskerState = -1;
        event.state = -1;
        EventBus.getDefault().post(event);
        if (autoClearFailTasker == null || autoClearFailTasker.isCancelled()) {
            autoClearFailTasker = new AutoClearTasker();
            autoClearFailTasker.startClear();
        }
    }

    @Override
    public void cancel() {
        event.state = 2;
        EventBus.getDefault().post(event);
        if (autoClearFailTasker != null && !autoClearFailTasker.isCancelled()) {
            autoClearFailTasker.cancelClear();
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void restart() {
        event.state = 1;
        EventBus.getDefault().post(event);
        // Finished uploads are not redone: mList and coverCount hold only what is still pending,
        // so start re-sends just those.
        failedCount = 0;
        start();
    }

    @Override
    public String getTaskerId() {
        return diary.NoteId;
    }

    private void createDiary(){
        DiaryManager.getInstance().createOrUpdateDiary(diary, new DataCallBack() {
            @Override
            public void onSuccess(Object obj) {
                event.state = 0;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailed(YMTAPIStatus apiStatus) {
                failed();
                if (apiStatus.Status == 100) {
                    // Status 100 follows the failure with a cancel, posting state 2 and stopping
                    // the auto-clear just started.
                    cancel();
                }
                GlobalUtil.shortToast(apiStatus.Msg);
            }
        });
    }

    private class UploadImageCallBack extends YMTApiCallback {
        private SpecialTopicInfo.SpecialDetail detail = null;

        public UploadImageCallBack(SpecialTopicInfo.SpecialDetail detail){
            this.detail = detail;
        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);

            UploadPictureEntity uploadImageModel = (UploadPictureEntity) obj;
            if (null != uploadImageModel) {
                detail.DValue = uploadImageModel.PicUrl;//上传成功，图片地址变为网络地址
                // The same detail object sits in diary.SpecialTopicInfo.SpecialDetail, so the new
                // URL is in the body that createDiary sends.
                mList.remove(detail);
                progress();
            }else{
                onFailure();
            }
        }

        @Override
        public void onFailed(YMTAPIStatus apiStatus) {
            super.onFailed(apiStatus);
            onFailure();
        }

        private void onFailure (){
            ++failedCount;
            progress();
        }
    }

    /**
     * Cover upload callback: on success it writes the remote URL into CoverPic and drops
     * coverCount to 0; a null result or error counts as one failure.
     */
    private class UploadImageCallBack2 extends YMTApiCallback {

        public UploadImageCallBack2() {

        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);

            UploadPictureEntity uploadImageModel = (UploadPictureEntity) obj;
            if (null != uploadImageModel) {
                diary.SpecialTopicInfo.CoverPic = uploadImageModel.PicUrl;//上传成功，图片地址变为网络地址
                --coverCount;
                progress();
            }else{
                onFailure();
            }
        }

        @Override
        public void onFailed(YMTAPIStatus apiStatus) {
            super.onFailed(apiStatus);
            onFailure();
        }

        private void onFailure (){
            ++failedCount;
            progress();
        }
    }
}
