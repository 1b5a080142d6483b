// Host stand-in for the Aliyun short-video SDK's native libraries (QuCore-ThirdParty, QuCore, openh264, encoder), which YmtRecordVideo loads when first used.
package com.mimevio.stub.host;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM has none of those libraries, so the recorder's static start does only the rest of its work;
 * recording itself goes through the Aliyun recorder stand-in (com.aliyun.demo.recorder.AliyunVideoRecorder).
 */
@Implements(YmtRecordVideo.class)
public class ShadowYmtRecordVideo {

    @Implementation
    protected static void __staticInitializer__() {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }
}
