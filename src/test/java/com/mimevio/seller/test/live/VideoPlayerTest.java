package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveLiveAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveLiveActivity;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.test.Flow;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Interactive lives: a closed live's replay plays in the video player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void closedLivePlaysItsReplay() throws Exception {
        StubServer stub = Flow.loggedIn();
        // A live the stream closed (9), whose replay is ready.
        JsonObject closed = stub.find("interactiveLives", "Id", "7002").deepCopy();
        closed.addProperty("Id", "7003");
        closed.addProperty("LiveStatus", 9);
        closed.addProperty("LiveTitle", "上周的清仓直播");
        closed.addProperty("HistoryPlayUrl", "http://play.live.example/record/7003.mp4");
        stub.list("interactiveLives").add(closed);

        InteractiveLiveActivity page = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        InteractiveLiveAdapter adapter = Flow.get(page, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 3));
        int row = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("7003".equals(adapter.getItem(i).Id)) {
                row = i;
            }
        }
        adapter.getView(row, null, new ListView(page)).findViewById(R.id.live_action_button).performClick();
        ShadowActivity.IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PlayVideoActivity.class.getName(), open.intent.getComponent().getClassName());

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open.intent, open.options).setup().get();
        assertNotNull(Flow.findText(player.getWindow().getDecorView(), "上周的清仓直播"));
        StandardGSYVideoPlayer video = player.findViewById(R.id.video_view);
        assertTrue(Flow.await(video::isPlaying));
    }
}
