package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryImagesActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J2 checked photos go on ("继续" in the preview, mode 0): cropped square, composed, then the publish screen (J3). */
@RunWith(RobolectricTestRunner.class)
public class PickPhotosTest {

    @Test
    public void checkedPhotosOpenThePublishScreen() throws Exception {
        DiaryFlow.loggedIn();
        // The composer's GPUImage wants a device with OpenGL ES 2.0, as every phone the app runs on.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        ArrayList<PhotoItem> album = new ArrayList<>();
        album.add(new PhotoItem(DiaryFlow.photo("a.jpg"), 2L));
        album.add(new PhotoItem(DiaryFlow.photo("b.jpg"), 1L));
        ArrayList<PhotoItem> checked = new ArrayList<>(album);
        for (PhotoItem p : checked) {
            p.setChecked(true);
            p.timeFlag = System.nanoTime();
        }
        Intent open = new Intent()
                .putExtra("extra_url_array", album)
                .putExtra("check_images", checked)
                .putExtra("current_pos", 0)
                .putExtra("data://diary//max//count", 9)
                .putExtra("data://diary//mode", 0);
        open.setClassName("com.mimevio.seller", DiaryImagesActivity.class.getName());
        DiaryImagesActivity preview = Robolectric.buildActivity(DiaryImagesActivity.class, open).setup().get();
        // A tap on the unzoomed picture is a click: the check bar slides away at once.
        View picture = ((ViewPager) preview.findViewById(R.id.vp_image_preview)).getChildAt(0).findViewById(R.id.touch_view);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isShow);
        preview.findViewById(R.id.tv_edit).performClick();

        final Intent[] next = new Intent[1];
        assertTrue(DiaryFlow.await(() -> (next[0] = shadowOf(preview).getNextStartedActivity()) != null));
        assertEquals(PublishDiaryActivity.class.getName(), next[0].getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<TagImage> images = (List<TagImage>) next[0].getSerializableExtra("data://diary//image//list;");
        assertEquals(2, images.size());
        for (TagImage image : images) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.Pic, o);
            assertTrue(new File(image.Pic).exists());
            // 40x30 pictures come out square.
            assertEquals(o.outWidth, o.outHeight);
        }
    }
}
