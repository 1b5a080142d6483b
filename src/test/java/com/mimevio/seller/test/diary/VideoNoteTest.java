package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.builder.ContainerAdapter;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.ChooseDiaryTypeActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.video.ui.FullScreenVideoActivity;
import com.mimevio.seller.reconstract.diary.video.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.diary.video.views.ScalableVideoView;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Record, preview and publish a short video note (type 4); 编辑 on it brings its clip back from the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoNoteTest {

    /** The clip, as the player of this screen shows it, stands in its box at its own shape, the box's full width or height. */
    private static ScalableVideoView assertShape(Activity screen, int viewId, int width, int height) {
        ScalableVideoView box = screen.findViewById(viewId).findViewById(R.id.videoView);
        float[] m = new float[9];
        box.getTransform(new Matrix()).getValues(m);
        float shownWidth = box.getWidth() * m[Matrix.MSCALE_X];
        float shownHeight = box.getHeight() * m[Matrix.MSCALE_Y];
        String at = box.getWidth() + "x" + box.getHeight() + " shows " + shownWidth + "x" + shownHeight;
        assertTrue(at, box.getWidth() > 0 && box.getHeight() > 0);
        assertEquals(at, (float) width / height, shownWidth / shownHeight, 0.01f);
        assertTrue(at, Math.abs(shownWidth - box.getWidth()) < 1 || Math.abs(shownHeight - box.getHeight()) < 1);
        return box;
    }

    /** The publish screen's preview: the screen's width, the clip's height at that width, the clip filling it. */
    private static void assertPreview(Activity screen, int width, int height) {
        ScalableVideoView preview = assertShape(screen, R.id.pre_video_view, width, height);
        assertEquals(screen.getWindow().getDecorView().getWidth(), preview.getWidth());
        assertEquals(preview.getWidth() * height / width, preview.getHeight());
    }

    @Test
    public void videoNoteShowsItsClipAtItsShapeIsPublishedAndEdited() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        DiaryFlow.mediaStore(DiaryFlow.photo("gallery.jpg", 1600, 1200));
        File clip = null;
        PublishDiaryActivity screen = null;
        for (int[] size : new int[][] {{360, 640}, {640, 360}}) {
            // + → 普通笔记 → 录制视频: the recorder hands back a clip of this size, and the upload screen plays it.
            clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note-" + size[0] + "x" + size[1] + ".mp4");
            DiaryFlow.clip(clip, size[0], size[1], 20000);
            System.setProperty(AliyunVideoRecorder.PROPERTY, clip.getAbsolutePath());
            ChooseDiaryTypeActivity choose = Robolectric.buildActivity(ChooseDiaryTypeActivity.class).setup().get();
            DiaryFlow.tap(choose.findViewById(R.id.normal_note_layout));
            PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class,
                    DiaryFlow.awaitStarted(choose)).setup().get();
            GridView grid = album.findViewById(R.id.album_gird);
            assertTrue(DiaryFlow.await(() -> grid.getChildCount() == 3));
            DiaryFlow.tap(grid.getChildAt(1));
            DiaryFlow.record(album);
            Intent toUpload = DiaryFlow.awaitStarted(album);
            // The host keeps the recorder's start in its list of started screens too; take it off there.
            shadowOf(album).clearNextStartedActivities();
            UploadLiveVideoActivity upload = Robolectric.buildActivity(UploadLiveVideoActivity.class, toUpload).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertShape(upload, R.id.videoPlayView, size[0], size[1]);

            // 上传: the publish screen previews the clip at the screen's width, the box of the clip's own shape.
            DiaryFlow.tap(upload.findViewById(R.id.upload_button));
            screen = DiaryFlow.publishScreen(DiaryFlow.awaitStarted(upload));
            assertPreview(screen, size[0], size[1]);

            // A tap opens it full screen, at its shape there too; a tap anywhere closes it.
            DiaryFlow.tap(screen.findViewById(R.id.vpv_pre_publish_video));
            FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class,
                    DiaryFlow.awaitStarted(screen)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertShape(full, R.id.vpv_full_screen_video, size[0], size[1]);
            DiaryFlow.tap(full.findViewById(R.id.vpv_full_screen_video));
            assertTrue(full.isFinishing());
        }

        // The landscape note goes out: its cover is uploaded, then the note with the video's URL.
        ((EditText) screen.findViewById(R.id.direction)).setText("开箱视频，顺便试了一下");
        DiaryFlow.tap(screen.findViewById(R.id.confirm));
        assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "开箱视频，顺便试了一下") != null));
        JsonObject note = DiaryFlow.note(stub, "开箱视频，顺便试了一下");
        assertEquals(4, note.get("NoteType").getAsInt());
        JsonObject media = note.getAsJsonObject("MediaInfo");
        String url = media.get("MediaUrl").getAsString();
        byte[] bytes = Files.readAllBytes(clip.toPath());
        assertArrayEquals(bytes, DiaryFlow.served(url));
        assertNotNull(stub.storedFile(media.get("CoverPicUrl").getAsString()));

        // 我的笔记 → the note → 编辑: the form downloads the clip and previews it.
        DiaryActivity notes = DiaryFlow.myNotes();
        ListView rows = ((PullToRefreshListView) notes.findViewById(R.id.list_view)).getRefreshableView();
        DiaryFlow.tap(rows.getChildAt(rows.getHeaderViewsCount()));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, DiaryFlow.awaitStarted(notes)).setup().get();
        ContainerAdapter detail = DiaryFlow.get(page, "adapter");
        assertTrue(DiaryFlow.await(() -> detail.diaryDetail.Result != null));
        DiaryFlow.bridgeCall(page, "titleBar", "{\"visible\":1,\"editIcon\":{\"visible\":1}}");
        DiaryFlow.moreMenuItem(page, "编辑");
        PublishDiaryActivity editor = DiaryFlow.publishScreen(DiaryFlow.awaitStarted(page));
        ScalableVideoView edited = editor.findViewById(R.id.pre_video_view).findViewById(R.id.videoView);
        assertTrue(DiaryFlow.await(edited::isPlaying));
        shadowOf(Looper.getMainLooper()).idle();
        assertPreview(editor, 640, 360);
        assertArrayEquals(bytes, Files.readAllBytes(new File(editor.getCacheDir(), "video/" + Uri.parse(url).getLastPathSegment()).toPath()));
    }
}
