package com.mimevio.seller.test.diary;

import static com.mimevio.seller.test.diary.DiaryFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.MultiImageSelectorActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.live.ui.CreateLiveActivity;
import com.mimevio.seller.ui.activity.DcimActivity;
import com.mimevio.stub.host.ShadowMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse pictures full screen, pick gallery pictures for another screen, crop a picture to a ratio. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void browsePicturesOpensAtTheTappedOne() throws Exception {
        DiaryFlow.loggedIn();
        Activity from = DiaryFlow.myNotes();
        List<String> pics = new ArrayList<>(Arrays.asList("http://img.shop.example/a.jpg",
                "http://img.shop.example/b.jpg", "http://img.shop.example/c.jpg"));
        BrowsePicturesActivity.open(from, pics, 1);
        Intent open = shadowOf(from).getNextStartedActivity();
        BrowsePicturesActivity screen = Robolectric.buildActivity(BrowsePicturesActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Tapping the picture closes the viewer.
        DiaryFlow.settle();
        pager.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedPicturesComeBackAsSelectResult() throws Exception {
        DiaryFlow.loggedIn();
        Activity from = DiaryFlow.myNotes();
        String kept = DiaryFlow.photo("kept.jpg");
        SelectPictureUtils.selectorMultiPicture(from, new ArrayList<>(Arrays.asList(kept)), 9);
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), open.getComponent().getClassName());
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, open).setup().get();
        // The grid starts with the camera tile; "完成(1/9)" hands the selection back.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(grid.getWidth() / 3, grid.getChildAt(0).getWidth());
        DiaryFlow.findText(picker.getWindow().getDecorView(), "完成(1/9)").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(kept), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void theCameraTileStaysBrightWhenItTakesAPickedPicturesCell() throws Exception {
        DiaryFlow.loggedIn();
        Activity from = DiaryFlow.myNotes();
        String[] photos = new String[20];
        ArrayList<String> picked = new ArrayList<>();
        File roll = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        for (int i = 0; i < photos.length; i++) {
            photos[i] = DiaryFlow.photo("roll" + i + ".jpg");
            if (i >= 11) {
                // The oldest nine, at the end of the roll, were picked before: they show dimmed.
                picked.add(new File(roll, i + "-roll" + i + ".jpg").getPath());
            }
        }
        DiaryFlow.mediaStore(photos);
        try {
            SelectPictureUtils.selectorMultiPicture(from, picked, 9);
            MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class,
                    shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
            GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
            // To the end of the roll and back: the camera tile comes back in a cell a picked picture had.
            for (int i = 0; i < 10 && grid.canScrollList(1); i++) {
                DiaryFlow.swipe(grid, 0.8f, 0.2f);
            }
            assertEquals(0.6f, grid.getChildAt(grid.getChildCount() - 1).getAlpha(), 0.01f);
            for (int i = 0; i < 10 && grid.canScrollList(-1); i++) {
                DiaryFlow.swipe(grid, 0.2f, 0.8f);
            }
            assertEquals(0, grid.getFirstVisiblePosition());
            assertEquals(1f, grid.getChildAt(0).getAlpha(), 0.01f);
        } finally {
            System.clearProperty(ShadowMediaStore.PROPERTY);
        }
    }

    @Test
    public void theGalleryLaysThreeTilesARow() throws Exception {
        DiaryFlow.loggedIn();
        DiaryFlow.mediaStore(DiaryFlow.photo("g1.jpg"), DiaryFlow.photo("g2.jpg"), DiaryFlow.photo("g3.jpg"), DiaryFlow.photo("g4.jpg"));
        Intent open = new Intent().putExtra(DcimActivity.EXTRAS_CAN_SELECTED_COUNT, 9);
        open.setClassName("com.mimevio.seller", DcimActivity.class.getName());
        DcimActivity gallery = Robolectric.buildActivity(DcimActivity.class, open).setup().get();
        GridView grid = gallery.findViewById(R.id.gvGallery);
        assertTrue(DiaryFlow.await(() -> grid.getChildCount() == 4));
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        // A tapped tile is counted and handed back.
        DiaryFlow.tap(grid.getChildAt(0));
        DiaryFlow.settle();
        DiaryFlow.tap(DiaryFlow.findText(gallery.getWindow().getDecorView(), "完成(1/9)"));
        // It comes back as the phone's copy of that picture.
        List<String> picked = shadowOf(gallery).getResultIntent().getStringArrayListExtra(DcimActivity.EXTRAS_SELECTED_PATH);
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).endsWith("-g1.jpg"));
    }

    @Test
    public void aLiveCoverIsCroppedSixteenByNine() throws Exception {
        DiaryFlow.loggedIn();
        // From the create-live screen: the picked cover goes through uCrop at 16:9 and comes back as the cover.
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        page.findViewById(R.id.live_photo_imageview).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(DiaryFlow.photo("cover.jpg", 1600, 1200)))));
        String cover = DiaryFlow.uCrop(page);
        int[] size = DiaryFlow.size(cover);
        assertEquals(16.0 / 9, (double) size[0] / size[1], 0.02);
        assertEquals(cover, ((LiveParams) DiaryFlow.get(page, "liveParams")).ActivityCover);
    }
}
