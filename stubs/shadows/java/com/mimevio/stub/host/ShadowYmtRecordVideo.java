// Host stand-in for the Aliyun short-video SDK's native libraries (QuCore-ThirdParty, QuCore, openh264, encoder), which YmtRecordVideo loads when first used.
package com.mimevio.stub.host;

import com.mimevio.seller.reconstract.common.YmtRecordVideo;

import org.robolectric.annotation.Implements;

/**
 * Naming the class makes Robolectric instrument it, and in an instrumented class System.loadLibrary
 * loads nothing: the static start runs as written (QupaiHttpFinal's setup included) with no library to
 * load. Recording itself goes through the Aliyun recorder stand-in (com.aliyun.demo.recorder.AliyunVideoRecorder).
 */
@Implements(YmtRecordVideo.class)
public class ShadowYmtRecordVideo {
}
