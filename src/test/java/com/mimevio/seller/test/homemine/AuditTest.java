package com.mimevio.seller.test.homemine;

import static com.mimevio.seller.test.homemine.HomeMineFlow.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.workspace.model.AuditEntity;
import com.mimevio.seller.reconstract.workspace.ui.AuditActivity;
import com.mimevio.seller.reconstract.workspace.ui.AuditVideoActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * J24 annual review: the uploaded identity video is submitted with its place (longitude and
 * latitude each under its own name) and completes the video step.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @Test
    public void identityVideoIsSubmittedWithItsPlace() throws Exception {
        StubServer stub = HomeMineFlow.loggedIn();
        AuditVideoActivity video = Robolectric.buildActivity(AuditVideoActivity.class).setup().get();
        // The fix a location service would deliver: Shanghai.
        set(video, "latitude", 31.23);
        set(video, "longitude", 121.47);
        video.onActivityResult(1929, Activity.RESULT_OK, new Intent().putExtra("data://VIDEO_PATH", "http://video.example/v1.mp4"));
        assertTrue(await(video::isFinishing));
        JsonObject sent = stub.data("homeMine").getAsJsonObject("reviewVideos").getAsJsonObject(HomeMineFlow.SELLER);
        assertEquals(121.47, sent.get("Longitude").getAsDouble(), 1e-9);
        assertEquals(31.23, sent.get("Latitude").getAsDouble(), 1e-9);
        assertEquals("http://video.example/v1.mp4", sent.get("VideoUrl").getAsString());

        AuditActivity steps = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ListView list = (ListView) steps.findViewById(R.id.listView);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals(1, ((AuditEntity) list.getAdapter().getItem(1)).Status);
    }

    private static void set(Object target, String name, double value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.setDouble(target, value);
    }
}
