package com.mimevio.seller.test.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveLiveAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.ui.CreateOrEditInteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.ui.EditLiveVideoActivity;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.seller.test.Flow;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Interactive lives: a closed live's replay and a seeded trailer play in the video player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void closedLivePlaysItsReplay() throws Exception {
        Flow.loggedIn();
        // 7003: a live the stream closed (9), whose replay is ready.
        InteractiveLiveActivity page = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        InteractiveLiveAdapter adapter = Flow.get(page, "adapter");
        assertTrue(Flow.await(() -> adapter.getCount() == 5));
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
        assertNotNull(Flow.findText(player.getWindow().getDecorView(), "冬季皮草专场"));
        StandardGSYVideoPlayer video = player.findViewById(R.id.video_view);
        assertTrue(Flow.await(video::isPlaying));
    }

    @Test
    public void seededTrailerPlaysAtItsOwnSizeAndLength() throws Exception {
        Flow.loggedIn();
        InteractiveLiveActivity page = Robolectric.buildActivity(InteractiveLiveActivity.class).setup().get();
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.listView)).getRefreshableView();
        assertTrue(Flow.await(() -> list.getChildCount() > 0 && Flow.findText(list.getChildAt(0), "编辑直播") != null));
        // The upcoming live's 编辑直播 opens its form, where a tap on the trailer plays it.
        Flow.tap(Flow.findText(list.getChildAt(0), "编辑直播"));
        CreateOrEditInteractiveLiveActivity form = Robolectric.buildActivity(CreateOrEditInteractiveLiveActivity.class, Flow.awaitStarted(page)).setup().get();
        Flow.tap(form.findViewById(R.id.set_live_video));
        EditLiveVideoActivity player = Robolectric.buildActivity(EditLiveVideoActivity.class, Flow.awaitStarted(form)).setup().get();
        StandardGSYVideoPlayer video = player.findViewById(R.id.videoPlayView);
        assertTrue(Flow.await(video::isPlaying));
        // The clip is the one 7001 is stored with: 640x360, 90 s.
        android.media.MediaPlayer clip = Flow.get(video, "player");
        assertEquals(640, clip.getVideoWidth());
        assertEquals(360, clip.getVideoHeight());
        assertEquals(90000, clip.getDuration());
    }
}
