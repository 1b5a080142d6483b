package com.mimevio.seller.test.diary;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The recorder's class loads the Aliyun SDK's native libraries (QuCore, openh264, encoder) when first
 * used; a JVM has none of them, so under this shadow its static start does only the rest of its work.
 */
@Implements(YmtRecordVideo.class)
public class ShadowYmtRecordVideo {

    @Implementation
    protected static void __staticInitializer__() {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }
}
