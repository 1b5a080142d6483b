/*
 * Routes recorder results in the diary video flow. A successful record request opens the upload
 * page with the recorded file, and the re-record result code restarts recording.
 */
package com.mimevio.seller.reconstract.diary.video.manager;

import android.app.Activity;
import android.content.Intent;

import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.diary.video.ui.UploadLiveVideoActivity;

public class YmtRecordHandler {
    
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                // The recorder's output file path is read from the "output_path" extra and handed
                // to the upload page.
                String path = data.getStringExtra("output_path");
                UploadLiveVideoActivity.open(activity, path);
            }
        } else {
            // 上传页选择重新录制时返回此结果码
            if (resultCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                YmtRecordVideo.startDiaryRecord(activity);
            }
        }
    }
    
}
