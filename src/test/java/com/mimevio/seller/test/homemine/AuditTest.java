package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.live.ui.UploadLiveVideoActivity;
import com.mimevio.seller.reconstract.workspace.model.AuditEntity;
import com.mimevio.seller.reconstract.workspace.ui.AuditActivity;
import com.mimevio.seller.reconstract.workspace.ui.AuditVideoActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Annual review: the recorded identity video is uploaded and submitted with its place (longitude
 * and latitude each under its own name) and completes the video step.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @Test
    public void identityVideoIsSubmittedWithItsPlace() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        byte[] bytes = HomeMineFlow.recordedClip("review.mp4", 60000);
        AuditVideoActivity video = Robolectric.buildActivity(AuditVideoActivity.class).setup().get();
        // The sample picture the environment names shows, and 播放视频 opens its clip, which the stub serves.
        ImageView cover = video.findViewById(R.id.simple_cover);
        byte[] picture = HomeMineFlow.served(MimevioEnvironment.getEnterpriseAuditDemoVideoCover());
        BitmapFactory.Options asShown = new BitmapFactory.Options();
        asShown.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap sample = BitmapFactory.decodeByteArray(picture, 0, picture.length, asShown);
        assertTrue(await(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0) == sample.getPixel(0, 0)));
        HomeMineFlow.tap(video.findViewById(R.id.play_video_layout));
        MediaMetadataRetriever clip = new MediaMetadataRetriever();
        clip.setDataSource(HomeMineFlow.awaitStarted(video).getStringExtra("VIDEO_URL"), new HashMap<String, String>());
        assertTrue(Integer.parseInt(clip.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) > 0);
        // Capture waits for the locator's fix (central Shanghai) and the place check.
        assertTrue(await(() -> !stub.requests("api/Announcement/CheckPlace").isEmpty()));
        assertTrue(await(() -> HomeMineFlow.get(video, "placeEntity") != null));
        video.findViewById(R.id.start_capture).performClick();
        HomeMineFlow.record(video);
        // The recorded clip goes up on the upload screen; its link comes back and is submitted.
        Intent toUpload = shadowOf(video).getNextStartedActivityForResult().intent;
        UploadLiveVideoActivity upload = Robolectric.buildActivity(UploadLiveVideoActivity.class, toUpload).setup().get();
        upload.findViewById(R.id.upload_button).performClick();
        assertTrue(await(upload::isFinishing));
        shadowOf(video).receiveResult(toUpload, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertTrue(await(video::isFinishing));
        JsonObject sent = stub.data("homeMine").getAsJsonObject("reviewVideos").getAsJsonObject(HomeMineFlow.SELLER);
        assertEquals(121.4737, sent.get("Longitude").getAsDouble(), 1e-9);
        assertEquals(31.2304, sent.get("Latitude").getAsDouble(), 1e-9);
        assertArrayEquals(bytes, HomeMineFlow.served(sent.get("VideoUrl").getAsString()));

        AuditActivity steps = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ListView list = (ListView) steps.findViewById(R.id.listView);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals(1, ((AuditEntity) list.getAdapter().getItem(1)).Status);
    }
}
