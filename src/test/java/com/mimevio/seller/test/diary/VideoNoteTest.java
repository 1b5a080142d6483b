package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.video.ui.FullScreenVideoActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publish a short video note: the uploaded video's cover goes up, then the note (type 4). */
@RunWith(RobolectricTestRunner.class)
public class VideoNoteTest {

    @Test
    public void videoNoteIsPublished() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        // As the upload screen hands over: the video's URL after its cloud upload, the local file and its cover.
        String video = "http://video.shop.example/uploads/20261217/0a1b2c.mp4";
        Intent open = new Intent()
                .putExtra("video_server_path", video)
                .putExtra("video_local_path", DiaryFlow.photo("clip.mp4"))
                .putExtra("video_local_thumb_path", DiaryFlow.photo("clip.png"));
        open.setClassName("com.mimevio.seller", PublishDiaryActivity.class.getName());
        PublishDiaryActivity screen = DiaryFlow.publishScreen(open);
        // The video opens full screen, where a tap anywhere closes it.
        DiaryFlow.tap(screen.findViewById(R.id.vpv_pre_publish_video));
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        DiaryFlow.tap(full.findViewById(R.id.vpv_full_screen_video));
        assertTrue(full.isFinishing());

        ((EditText) screen.findViewById(R.id.direction)).setText("开箱视频，顺便试了一下");
        screen.findViewById(R.id.confirm).performClick();

        assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "开箱视频，顺便试了一下") != null));
        JsonObject note = DiaryFlow.note(stub, "开箱视频，顺便试了一下");
        assertEquals(4, note.get("NoteType").getAsInt());
        JsonObject media = note.getAsJsonObject("MediaInfo");
        assertEquals(video, media.get("MediaUrl").getAsString());
        assertNotNull(stub.storedFile(media.get("CoverPicUrl").getAsString()));
    }
}
