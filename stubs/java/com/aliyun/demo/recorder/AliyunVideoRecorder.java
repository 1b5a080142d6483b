// Stand-in for Aliyun short-video SDK's AliyunVideoRecorder screen: no camera; it returns, as "output_path", the video file named by the system property "stub.record.video".
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.struct.snap.AliyunSnapVideoParam;

import java.io.File;

/** The result is RESULT_OK with "output_path" when that file exists, RESULT_CANCELED otherwise. */
public class AliyunVideoRecorder extends Activity {

    public static final String PROPERTY = "stub.record.video";
    static final String EXTRA_PARAM = "video_param";

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(PROPERTY);
        if (path != null && new File(path).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("output_path", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
