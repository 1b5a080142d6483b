package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ToggleButton;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.video.ui.UploadLiveVideoActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Upload a recorded note video to cloud storage (COS first, UpYun as the other line). */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    /** A recorded clip (a real one, 20 s long) the (stand-in) recorder hands back. */
    private static File clip(String name) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        DiaryFlow.clip(video, 640, 360, 20000);
        return video;
    }

    /**
     * An empty recorded file, no clip the device can read: its cover lies beside it, where the upload screen
     * looks first.
     */
    private static File emptyClip(String name) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(video.toPath(), new byte[0]);
        try (FileOutputStream cover = new FileOutputStream(video.getPath() + ".png")) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, cover);
        }
        return video;
    }

    /** The upload screen as the photo picker's video tile opens it: record, then the handler's hand-over. */
    private static UploadLiveVideoActivity recordFromPicker(File video) {
        System.setProperty(AliyunVideoRecorder.PROPERTY, video.getAbsolutePath());
        Intent open = new Intent().putExtra("data://diary//mode", 0);
        open.setClassName("com.mimevio.seller", PhotoAlbumActivity.class.getName());
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, open).setup().get();
        // The video tile (grid position 1) does this; the grid shows once the device gallery has a picture.
        YmtRecordVideo.startDiaryRecord(album);
        Intent record = shadowOf(album).getNextStartedActivity();
        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, record).setup().get();
        shadowOf(album).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Intent upload = shadowOf(album).getNextStartedActivity();
        assertEquals(UploadLiveVideoActivity.class.getName(), upload.getComponent().getClassName());
        return Robolectric.buildActivity(UploadLiveVideoActivity.class, upload).setup().get();
    }

    /** Taps upload and returns the publish screen's intent once the video is stored. */
    private static Intent upload(UploadLiveVideoActivity page) throws InterruptedException {
        DiaryFlow.tap(page.findViewById(R.id.upload_button));
        final Intent[] next = new Intent[1];
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                DiaryFlow.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(PublishDiaryActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static byte[] served(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        byte[] body = new byte[c.getContentLength()];
        new DataInputStream(c.getInputStream()).readFully(body);
        return body;
    }

    @Test
    public void recordedVideoGoesToCosAndOnToThePublishScreen() throws Exception {
        DiaryFlow.loggedIn();
        File video = clip("note-clip.mp4");
        byte[] bytes = Files.readAllBytes(video.toPath());
        UploadLiveVideoActivity page = recordFromPicker(video);
        // The screen's words: 录制, and the player's toggle names what a tap does.
        assertNotNull(DiaryFlow.findText(page.getWindow().getDecorView(), "录制"));
        ToggleButton toggle = page.findViewById(R.id.playOrPauseButton);
        assertEquals(toggle.isChecked() ? "暂停" : "播放", toggle.getText().toString());
        Intent publish = upload(page);

        // The seeded rules upload through COS first; its URL serves the clip back.
        String url = publish.getStringExtra("video_server_path");
        assertTrue(url, url.matches("http://v2\\.example/uploads/\\d{8}/[0-9a-f]{32}\\.mp4"));
        assertArrayEquals(bytes, served(url));
        assertEquals(video.getAbsolutePath(), publish.getStringExtra("video_local_path"));
        assertTrue(new File(publish.getStringExtra("video_local_thumb_path")).exists());
    }

    @Test
    public void upyunLineAndSwitchingLinesOnFailure() throws Exception {
        DiaryFlow.loggedIn();
        EnvironmentEntity.VideoRules rules = MimevioEnvironment.getVideoRules();
        // UpYun first: the URL is under the video domain.
        rules.FirstUploadType = 0;
        rules.SwitchUploadType = 1;
        File clip = clip("up-clip.mp4");
        String url = upload(recordFromPicker(clip)).getStringExtra("video_server_path");
        assertTrue(url, url.matches("http://video\\.shop\\.example/uploads/\\d{8}/[0-9a-f]{32}\\.mp4"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), served(url));

        // COS first, and COS refuses an empty body: the other line (UpYun) is tried once and takes it.
        rules.FirstUploadType = 1;
        rules.SwitchUploadType = 0;
        UploadLiveVideoActivity page = recordFromPicker(emptyClip("empty-clip.mp4"));
        String switched = upload(page).getStringExtra("video_server_path");
        assertTrue(switched, switched.startsWith("http://video.shop.example/uploads/"));
        assertTrue(ShadowToast.showedToast("已切换上传渠道"));
    }
}
