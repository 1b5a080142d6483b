package com.mimevio.seller.test.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.ui.CreateLiveActivity;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.live.ui.SelectVideoActivity;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.live.views.LiveVideoLayout;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** A recorded video goes up (cover, then the video through the configured channel) and comes back as a link; a new live records its video; each kind's picker takes the lengths its tip names. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    @Test
    public void uploadsTheVideoAndHandsBackItsLink() throws Exception {
        StubServer stub = Flow.loggedIn();
        File video = File.createTempFile("trailer", ".mp4");
        byte[] bytes = Flow.clip(video, 360, 640, 90000);
        String path = video.getAbsolutePath();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), UploadLiveVideoActivity.class)
                .putExtra("data://VIDEO_PATH", path);
        UploadLiveVideoActivity page = Robolectric.buildActivity(UploadLiveVideoActivity.class, open).setup().get();
        assertEquals("录制", ((android.widget.TextView) page.findViewById(R.id.record_button)).getText().toString());
        // A portrait clip's box fills the screen; the buttons below it scroll into reach.
        assertTrue(Flow.await(() -> page.findViewById(R.id.surfaceView).getHeight() == 640));
        Flow.tap(page.findViewById(R.id.upload_button));
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), Flow.await(page::isFinishing));

        Intent result = shadowOf(page).getResultIntent();
        String url = result.getStringExtra("data://VIDEO_PATH");
        assertEquals(90000L, result.getLongExtra("data://VIDEO_TIME_LENGTH", 0));
        assertEquals(360, result.getIntExtra("data://VIDEO_WIDTH", 0));
        // The link serves the uploaded bytes back.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        byte[] served = new byte[bytes.length];
        new java.io.DataInputStream(c.getInputStream()).readFully(served);
        assertArrayEquals(bytes, served);
        assertTrue(stub.storedFile(result.getStringExtra("data://VIDEO_THUMBNAIL_PATH")) != null);
    }

    @Test
    public void previewTakesTheClipsShapeOrSaysItCannotPlay() throws Exception {
        Flow.loggedIn();
        // A portrait clip shows tall and a landscape one wide, across the screen's width.
        for (int[] size : new int[][] {{360, 640}, {480, 360}}) {
            File clip = File.createTempFile("shape", ".mp4");
            Flow.clip(clip, size[0], size[1], 40000);
            View box = preview(clip).findViewById(R.id.surfaceView);
            assertTrue(Flow.await(() -> box.getWidth() == 360 && Math.abs(box.getHeight() - 360 * size[1] / size[0]) <= 1));
        }
        // A .mp4 that is no clip: the player reports it and the buffering dialog goes.
        File broken = File.createTempFile("broken", ".mp4");
        Files.write(broken.toPath(), "not a clip".getBytes(StandardCharsets.UTF_8));
        UploadLiveVideoActivity page = preview(broken);
        assertTrue(Flow.await(() -> "播放视频出错哦！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(((Dialog) Flow.get(page.findViewById(R.id.videoPlayView), "mLoadingDialog")).isShowing());
        // A clip that is gone from the device: the same word, and the buffering dialog goes too.
        File gone = File.createTempFile("gone", ".mp4");
        assertTrue(gone.delete());
        ShadowToast.reset();
        UploadLiveVideoActivity missing = preview(gone);
        assertTrue(Flow.await(() -> "播放视频出错哦！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(((Dialog) Flow.get(missing.findViewById(R.id.videoPlayView), "mLoadingDialog")).isShowing());
    }

    private static UploadLiveVideoActivity preview(File clip) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UploadLiveVideoActivity.class)
                .putExtra("data://VIDEO_PATH", clip.getAbsolutePath());
        return Robolectric.buildActivity(UploadLiveVideoActivity.class, open).setup().get();
    }

    @Test
    public void recordedVideoJoinsTheNewLive() throws Exception {
        Flow.loggedIn();
        byte[] bytes = Flow.recordedClip("live.mp4", 90000);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.video_thumb_layout).getVisibility());
        android.widget.TextView address = page.findViewById(R.id.address_textview);
        assertTrue(Flow.await(() -> address.getText().length() > 0));
        page.findViewById(R.id.set_live_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_capture).performClick();
        Flow.record(page);

        // The recorded clip goes up on the upload screen and its link is the live's video.
        Intent toUpload = shadowOf(page).getNextStartedActivityForResult().intent;
        UploadLiveVideoActivity upload = Robolectric.buildActivity(UploadLiveVideoActivity.class, toUpload).setup().get();
        upload.findViewById(R.id.upload_button).performClick();
        assertTrue(Flow.await(upload::isFinishing));
        shadowOf(page).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        LiveVideoLayout video = page.findViewById(R.id.liveVideoLayout);
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_thumb_layout).getVisibility());
        assertArrayEquals(bytes, Flow.served(video.getVideoUrl()));

        // A tap on the video plays it, with 删除 in reach below the player; deleting empties the live's video.
        page.findViewById(R.id.set_live_video).performClick();
        Intent toEdit = shadowOf(page).getNextStartedActivityForResult().intent;
        EditLiveVideoActivity edit = Robolectric.buildActivity(EditLiveVideoActivity.class, toEdit).setup().get();
        Flow.tap(edit.findViewById(R.id.delete_button));
        assertTrue(Flow.clickInDialog("确定"));
        shadowOf(page).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("", video.getVideoUrl());
        assertTrue(page.findViewById(R.id.video_tip_view).isShown());
    }

    @Test
    public void videoPickedOnTheDeviceJoinsTheNewLive() throws Exception {
        Flow.loggedIn();
        File walk = File.createTempFile("walk", ".mp4");
        File shelf = File.createTempFile("shelf", ".mp4");
        Flow.clip(walk, 640, 360, 90000);
        byte[] bytes = Flow.clip(shelf, 640, 360, 20000);
        Flow.mediaStore(walk.getPath(), shelf.getPath());
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        Flow.tap(page.findViewById(R.id.set_live_video));
        assertTrue(Flow.await(() -> ShadowDialog.getLatestDialog() != null));
        Flow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.local_upload));

        // The device's two videos, newest first, side by side with their lengths; a tick and 确认 upload one.
        Intent toPick = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectVideoActivity pick = Robolectric.buildActivity(SelectVideoActivity.class, toPick).setup().get();
        GridView grid = pick.findViewById(R.id.grid);
        assertTrue(Flow.await(() -> grid.getChildCount() == 2));
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertEquals("01:30", ((TextView) grid.getChildAt(0).findViewById(R.id.video_duration)).getText().toString());
        assertEquals("00:20", ((TextView) grid.getChildAt(1).findViewById(R.id.video_duration)).getText().toString());
        View length = grid.getChildAt(0).findViewById(R.id.video_duration);
        assertTrue(length.getHeight() > 0 && length.getBottom() <= grid.getChildAt(0).getHeight());
        Flow.tap(grid.getChildAt(1).findViewById(R.id.video_check));
        Flow.tap(pick.findViewById(R.id.confirm));
        assertTrue(Flow.await(pick::isFinishing));
        shadowOf(page).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        LiveVideoLayout video = page.findViewById(R.id.liveVideoLayout);
        assertTrue(page.findViewById(R.id.video_thumb_layout).isShown());
        assertArrayEquals(bytes, Flow.served(video.getVideoUrl()));
    }

    @Test
    public void eachKindTakesTheLengthsItsTipNames() throws Exception {
        Flow.loggedIn();
        int[] seconds = {9, 20, 64, 150, 310};
        String[] clips = new String[seconds.length];
        for (int i = 0; i < seconds.length; i++) {
            File clip = File.createTempFile("clip" + seconds[i], ".mp4");
            Flow.clip(clip, 640, 360, seconds[i] * 1000);
            clips[i] = clip.getPath();
        }
        Flow.mediaStore(clips);
        // The kind as its form opens the picker, the range its tip names, the clips it refuses, the one it takes.
        Object[][] kinds = {
                {0, "15~300秒", new int[] {9, 310}, 64},   // a live
                {1, "120~300秒", new int[] {64, 310}, 150}, // a themed live
                {2, "10~60秒", new int[] {9, 64}, 20},      // a product
                {3, "60~300秒", new int[] {20, 310}, 64},   // an interactive live's trailer
        };
        for (Object[] kind : kinds) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)
                    .putExtra(SelectVideoActivity.ACTIVITY_TYPE, (int) kind[0]);
            SelectVideoActivity pick = Robolectric.buildActivity(SelectVideoActivity.class, open).setup().get();
            GridView grid = pick.findViewById(R.id.grid);
            assertTrue(Flow.await(() -> grid.getChildCount() == seconds.length));
            for (int refused : (int[]) kind[2]) {
                Flow.tap(grid.getChildAt(Arrays.binarySearch(seconds, refused)).findViewById(R.id.video_check));
                Flow.tap(pick.findViewById(R.id.confirm));
                assertTrue(refused + " s", Flow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        "请选择时长在" + kind[1] + "范围内的视频") != null);
                assertTrue(Flow.clickInDialog("我知道了"));
                assertFalse(pick.isFinishing());
            }
            Flow.tap(grid.getChildAt(Arrays.binarySearch(seconds, (int) kind[3])).findViewById(R.id.video_check));
            Flow.tap(pick.findViewById(R.id.confirm));
            assertTrue(Flow.await(pick::isFinishing));
            assertEquals((int) kind[3] * 1000L, shadowOf(pick).getResultIntent().getLongExtra("data://VIDEO_TIME_LENGTH", 0));
        }
    }
}
