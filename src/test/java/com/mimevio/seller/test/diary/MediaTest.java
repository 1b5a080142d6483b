package com.mimevio.seller.test.diary;

import static com.mimevio.seller.test.diary.DiaryFlow.findGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.MultiImageSelectorActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J14 browse pictures full screen, J15 pick gallery pictures for another screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void browsePicturesOpensAtTheTappedOne() throws Exception {
        DiaryFlow.loggedIn();
        Activity from = Robolectric.buildActivity(DiaryActivity.class).setup().get();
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
        Activity from = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        String kept = DiaryFlow.photo("kept.jpg");
        SelectPictureUtils.selectorMultiPicture(from, new ArrayList<>(Arrays.asList(kept)), 9);
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), open.getComponent().getClassName());
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, open).setup().get();
        // The grid starts with the camera tile; "完成(1/9)" hands the selection back.
        assertEquals(1, findGrid(picker.getWindow().getDecorView()).getAdapter().getCount());
        DiaryFlow.findText(picker.getWindow().getDecorView(), "完成(1/9)").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(kept), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
