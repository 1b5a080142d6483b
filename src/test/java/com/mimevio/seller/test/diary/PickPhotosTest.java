package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.activity.ChooseDiaryTypeActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryImagesActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Pick photos for a note (mode 0): checked ones are cropped square, composed, then the publish screen opens. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotosTest {

    /** The pictures come out of the composer on disk and square (the inputs are 4:3). */
    private static void assertSquarePictures(Intent publish, int count) {
        assertEquals(PublishDiaryActivity.class.getName(), publish.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<TagImage> images = (List<TagImage>) publish.getSerializableExtra("data://diary//image//list;");
        assertEquals(count, images.size());
        for (TagImage image : images) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.Pic, o);
            assertTrue(new File(image.Pic).exists());
            assertEquals(o.outWidth, o.outHeight);
        }
    }

    @Test
    public void theAlbumShowsMyPicturesAndCheckedOnesGoOn() throws Exception {
        DiaryFlow.loggedIn();
        // The picker lists the phone's pictures over 10000 bytes, as a camera's photos are.
        DiaryFlow.mediaStore(DiaryFlow.photo("p1.jpg", 1600, 1200), DiaryFlow.photo("p2.jpg", 1600, 1200));
        ChooseDiaryTypeActivity choose = Robolectric.buildActivity(ChooseDiaryTypeActivity.class).setup().get();
        choose.findViewById(R.id.normal_note_layout).performClick();
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();

        // Camera and video tiles, then the pictures, under the default album's name.
        GridView grid = album.findViewById(R.id.album_gird);
        assertTrue(DiaryFlow.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4));
        assertEquals("所有照片", ((TextView) album.findViewById(R.id.tv_select_album)).getText().toString());
        // Three tiles a row; the video tile is named and no placeholder word shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        // The camera tile is a tile as tall as a picture's, and a picture's check mark lies on it.
        View picture = grid.getChildAt(2).findViewById(R.id.grid_item_image);
        assertEquals(picture.getHeight(), grid.getChildAt(0).getHeight());
        assertTrue(grid.getChildAt(2).findViewById(R.id.iv_check).getRight() <= picture.getRight());
        assertNotNull(DiaryFlow.findText(grid, "录制视频"));
        assertNull(DiaryFlow.findText(album.getWindow().getDecorView(), "前景"));
        for (int i = 2; i < 4; i++) {
            DiaryFlow.tap(grid.getChildAt(i).findViewById(R.id.iv_check));
        }
        TextView go = album.findViewById(R.id.tv_go);
        assertEquals("(2/9)继续", go.getText().toString());
        go.performClick();
        assertSquarePictures(DiaryFlow.awaitStarted(album), 2);
    }

    @Test
    public void checkedPhotosOpenThePublishScreen() throws Exception {
        DiaryFlow.loggedIn();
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

        assertSquarePictures(DiaryFlow.awaitStarted(preview), 2);
    }
}
