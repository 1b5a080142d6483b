package com.mimevio.seller.test.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mimevio.seller.reconstract.live.models.VideoEntity;
import com.mimevio.seller.reconstract.live.ui.SelectVideoActivity;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/** A product video over 125 MB is compressed (the Aliyun cropper) before it goes up, then handed back as a link. */
@RunWith(RobolectricTestRunner.class)
public class VideoCropTest {

    @Test
    public void largeVideoIsCompressedThenUploaded() throws Exception {
        StubServer stub = Flow.loggedIn();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shoes.mp4");
        byte[] bytes = Flow.clip(video, 540, 540, 30000);
        File cropDir = new File(MsgUtils.getRootPath("crop_video"));

        // Product video (type 2), as the video tab opens the picker; the gallery reports 130 MB.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)
                .putExtra(SelectVideoActivity.ACTIVITY_TYPE, 2);
        SelectVideoActivity page = Robolectric.buildActivity(SelectVideoActivity.class, open).setup().get();
        // The picker has listed the device's videos before one is chosen.
        assertTrue(Flow.await(() -> Flow.settled(Flow.get(page, "loadingLayout"))));
        VideoEntity entity = new VideoEntity();
        entity.path = video.getAbsolutePath();
        entity.size = 130L * 1024 * 1024;
        entity.duration = 30000;
        entity.width = 540;
        entity.height = 540;
        page.uploadVideo(entity);

        // The cropper writes its output beside the app's files; the upload starts from that file.
        File[] out = new File[1];
        for (int i = 0; i < 100 && out[0] == null; i++) {
            Thread.sleep(50);
            File[] made = cropDir.listFiles((d, n) -> n.startsWith("crop_") && n.endsWith(".mp4"));
            if (made != null && made.length > 0 && made[0].length() == bytes.length) {
                out[0] = made[0];
            }
        }
        assertNotNull(out[0]);
        assertTrue(Flow.await(page::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(30000L, result.getLongExtra("data://VIDEO_TIME_LENGTH", 0));
        HttpURLConnection c = (HttpURLConnection) new URL(result.getStringExtra("data://VIDEO_PATH")).openConnection();
        byte[] served = new byte[bytes.length];
        new DataInputStream(c.getInputStream()).readFully(served);
        assertArrayEquals(bytes, served);
        assertNotNull(stub.storedFile(result.getStringExtra("data://VIDEO_THUMBNAIL_PATH")));
    }
}
