/*
 * Uploads a diary's local tag images, then creates or updates the diary on the server, posting a
 * PublishDiaryEvent on EventBus at each step. The constructor runs init, which queues each
 * TagImage whose Pic is not an http or https URL and sets totalCount. start sends one upload per
 * queued image. Each callback either swaps Pic for the returned remote URL and drops the image
 * from mList, or counts a failure, and then calls progress. progress recomputes the percentage,
 * calls createDiary once nothing is pending, or calls failed() once all uploads have finished with
 * some failing.
 */
package com.mimevio.seller.reconstract.diary.longnotes.task;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.diary.manager.AutoClearTasker;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.msg.model.UploadPictureEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UploadDiaryTask implements ITask {
    private Diary diary = null;
    /**
     * Images still waiting for a successful upload; successes are removed, so its size is the
     * remaining count.
     */
    private List<TagImage> mList = null;
    private PublishDiaryEvent event = null;

    /**
     * Number of local images found by init and the denominator for progress.
     */
    private int totalCount = 0;
    /**
     * Failed uploads in the current round; restart resets it to 0.
     */
    private int failedCount = 0;
    private AutoClearTasker autoClearFailTasker;

    /**
     * Set to -1 at creation and on failure, 0 when start runs.
     */
    public int taskerState = -1;

    public UploadDiaryTask(Diary diary){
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
        // The event is created here and reused, its fields updated and reposted for every state
        // change.
        event = new PublishDiaryEvent(getTaskerId(), 1);
        event.timeStamp = diary.saveTime;
        List<TagImage> arrayList = diary.NoteInfo.TagImages;
        if (arrayList != null) {
            for (TagImage sd : arrayList) {
                String local = sd.Pic;
                // Already-remote images need no upload and are not counted.
                if (!local.startsWith("http://") && !local.startsWith("https://")) {
                    mList.add(sd);
                }
            }
            if (!arrayList.isEmpty()) {
                // The preview path is the first image, whether local or remote.
                event.imagePath = arrayList.get(0).Pic;
            }
        }

        totalCount = mList.size();
    }

    @Override
    public void progress() {
        // Example: 3 local images with 1 done gives 1/3 of 100, truncated to 33.
        int sucessCount = totalCount - mList.size();
        event.progress = (int) (((sucessCount * 1.0)/(totalCount * 1.0)) * 100);
        // With no local images totalCount is 0: the ratio is NaN, which casts to 0, but success
        // equals total, so progress becomes 100 and the diary is created at once.
        if (sucessCount == totalCount) {
            event.progress = 100;// REMEMBER:总有进度计算不到100的时候
            createDiary();
        }

        // Fires once every image has succeeded or failed and at least one failed, e.g. 3 images, 2
        // done, 1 failed; success then stays below total, so createDiary is not reached.
        if ((failedCount > 0) && (failedCount + sucessCount == totalCount)) {
            failed();
        }

        EventBus.getDefault().post(event);
    }

    @Override
    public void start() {
        taskerState = 0;
        for (TagImage sd : mList){
            String local = sd.Pic;
            if (!local.startsWith("http://") && !local.startsWith("https://")) {
                DiaryManager.getInstance().uploadImage(local, new UploadImageCallBack(sd), getTaskerId());
            }
        }

        // Called directly so the initial percentage, and the no-image case, are posted even when
        // no upload is sent.
        progress();
    }

    @Override
    public void failed() {
        taskerState = -1;
        event.state = -1;
        EventBus.getDefault().post(event);
        // A new auto-clear tasker is started only if none is running.
        if (autoClearFailTasker == null || autoClearFailTasker.isCancelled()) {
            autoClearFailTasker = new AutoClearTasker();
            autoClearFailTasker.startClear();
        }
    }

    @Override
    public void cancel() {
        event.state = 2;
        EventBus.getDefault().post(event);
        // Stops a running auto-clear tasker, including one just started by failed().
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
        // Only failures are reset; uploaded images were already removed from mList, so start
        // re-sends just the rest, or creates the diary at once if none remain.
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
                // State 0 is posted only after the server accepts the diary.
                event.state = 0;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailed(YMTAPIStatus apiStatus) {
                failed();
                // Status 100 turns the failure into a cancel: state 2 is posted after -1 and the
                // auto-clear just started is stopped.
                if (apiStatus.Status == 100) {
                    cancel();
                }
                GlobalUtil.shortToast(apiStatus.Msg);
            }
        });
    }

    private class UploadImageCallBack extends YMTApiCallback {
        private TagImage tagImage = null;

        public UploadImageCallBack(TagImage tagImage){
            this.tagImage = tagImage;
        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);

            UploadPictureEntity uploadImageModel = (UploadPictureEntity) obj;
            if (null != uploadImageModel) {
                tagImage.Pic = uploadImageModel.PicUrl;//上传成功，图片地址变为网络地址
                // The same object is in diary.NoteInfo.TagImages, so the remote URL ends up in the
                // diary that createDiary sends.
                mList.remove(tagImage);
                progress();
            }else{
                // A null result counts as a failure, like an error response.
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
