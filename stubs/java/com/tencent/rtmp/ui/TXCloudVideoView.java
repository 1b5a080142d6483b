// Stand-in for Tencent live SDK's TXCloudVideoView: an empty view where the camera preview would be drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private boolean hardwareDecode;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
    }

    /** Shows SDK debug text; the stand-in has no log overlay. */
    public void setLogText(Bundle status, Bundle event, int eventId) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
