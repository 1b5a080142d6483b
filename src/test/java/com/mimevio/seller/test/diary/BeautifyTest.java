package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.TagInfo;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.stub.StubServer;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.activity.BeautifyActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.CategoryListActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.CountryListActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.CropActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.EditTagActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.view.BottomTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import it.sephiroth.android.library.widget.HListView;

/** Edit a note photo from the publish screen: filter, a tag, a crop, then back to publishing. */
@RunWith(RobolectricTestRunner.class)
public class BeautifyTest {

    /** The photo editor as the publish screen opens it: tap the photo, then "edit" in its sheet. */
    private static BeautifyActivity editorOf(String photo) throws InterruptedException {
        PublishDiaryActivity publish = DiaryFlow.publishScreen(photo);
        GridView pictures = publish.findViewById(R.id.pictures);
        DiaryFlow.tap(pictures.getChildAt(0));
        DialogFragment sheet = (DialogFragment) publish.getFragmentManager().findFragmentByTag("NoteSettingFragment");
        DiaryFlow.tap(sheet.getDialog().findViewById(R.id.tv_edit));
        Intent edit = shadowOf(publish).getNextStartedActivity();
        assertEquals(BeautifyActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(BeautifyActivity.class, edit).setup().get();
    }

    /**
     * A single tap across the middle of the picture pager at this fraction of its height, off the tags placed
     * before (the gesture detector confirms it after the double-tap wait).
     */
    private static void tapPicture(BeautifyActivity screen, float height) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.vp_gpu);
        float x = pager.getWidth() / 2f;
        float y = pager.getHeight() * height;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void editedPhotoGoesBackFilteredCroppedAndTagged() throws Exception {
        DiaryFlow.loggedIn();
        BeautifyActivity screen = editorOf(DiaryFlow.photo("edit.jpg"));
        DiaryFlow.settle();
        // The 4:3 photo spans the pager's width in the area between the top bar and the panels.
        View photo = screen.findViewById(R.id.iv_gpu);
        assertTrue(photo.isShown());
        assertEquals(screen.findViewById(R.id.vp_gpu).getWidth(), photo.getWidth());
        assertEquals(photo.getWidth() * 3 / 4, photo.getHeight());
        assertTrue(screen.findViewById(R.id.vp_gpu).getHeight() >= photo.getHeight());
        assertNull(DiaryFlow.findText(screen.getWindow().getDecorView(), "标签提示"));

        // A filter from the filter strip.
        HListView filters = screen.findViewById(R.id.list_filter);
        filters.performItemClick(null, 2, 2);

        // Tapping the picture opens the tag editor; a custom tag comes back and is placed there.
        tapPicture(screen, 0.5f);
        Intent tagOpen = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditTagActivity.class.getName(), tagOpen.getComponent().getClassName());
        EditTagActivity tags = Robolectric.buildActivity(EditTagActivity.class, tagOpen).setup().get();
        View root = tags.getWindow().getDecorView();
        editText(root).setText("小牛皮");
        DiaryFlow.findText(root, "添加").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DiaryFlow.findText(root, "完成").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        shadowOf(screen).receiveResult(tagOpen, Activity.RESULT_OK, shadowOf(tags).getResultIntent());

        // The crop tab opens the cropper; uCrop's square result replaces the picture.
        BottomTabView tabs = screen.findViewById(R.id.bottom_view);
        tabs.getChildAt(3).performClick();
        Intent cropOpen = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropOpen.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropOpen).setup().get();
        String cropped = DiaryFlow.uCrop(crop);
        int[] size = DiaryFlow.size(cropped);
        assertEquals(size[0], size[1]);
        assertEquals(cropped, shadowOf(crop).getResultIntent().getStringExtra("extra://crop//result"));
        shadowOf(screen).receiveResult(cropOpen, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // "Continue" composes the picture and reopens the publish screen with the edited note.
        DiaryFlow.tap(DiaryFlow.findText(screen.getWindow().getDecorView(), "继续"));
        final Intent[] back = new Intent[1];
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                DiaryFlow.await(() -> (back[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(PublishDiaryActivity.class.getName(), back[0].getComponent().getClassName());
        TagImage edited = ((Diary) back[0].getSerializableExtra("data://DIARY_OBJ")).NoteInfo.TagImages.get(0);
        assertEquals(2, edited.filterType);
        assertEquals(cropped, edited.localPath);
        assertTrue(new java.io.File(edited.Pic).exists());
        assertEquals("小牛皮", edited.TagInfo.get(0).Tags.get(0).TagVal);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPictureTakesAtMostThreeTags() throws Exception {
        DiaryFlow.loggedIn();
        BeautifyActivity screen = editorOf(DiaryFlow.photo("tags.jpg"));
        DiaryFlow.settle();
        String[] texts = {"法国", "护肤", "小样"};
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            tapPicture(screen, 0.3f + 0.2f * i);
            Intent tagOpen = shadowOf(screen).getNextStartedActivity();
            assertEquals(EditTagActivity.class.getName(), tagOpen.getComponent().getClassName());
            TagInfo info = (TagInfo) tagOpen.getSerializableExtra("extra_data");
            Tag tag = new Tag();
            tag.TagVal = text;
            tag.ImageTagType = 6;
            info.Tags.add(tag);
            shadowOf(screen).receiveResult(tagOpen, Activity.RESULT_OK, new Intent().putExtra("extra_data", info));
        }
        tapPicture(screen, 0.4f);
        assertEquals("哈尼，添加标签已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void newStickerPackIsDownloadedOnceADay() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        BeautifyActivity screen = editorOf(DiaryFlow.photo("sticker.jpg"));
        BottomTabView tabs = screen.findViewById(R.id.bottom_view);
        HListView stickers = screen.findViewById(R.id.list_water_mark);

        // The sticker tab asks the server; a newer pack is offered, downloaded with its progress into the app's
        // mark folder, unzipped there, and replaces the list.
        DiaryFlow.tap(tabs.getChildAt(2));
        assertTrue(DiaryFlow.await(() -> ShadowDialog.getLatestDialog() != null && DiaryFlow.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有新贴纸上架哦！") != null));
        DiaryFlow.tap(DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        assertTrue(DiaryFlow.await(() -> stickers.getAdapter().getCount() == 2));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        File pack = new File(screen.getDir("mark", Context.MODE_PRIVATE), "mark-2");
        assertTrue(new File(pack, "heart.png").isFile() && new File(pack, "sale.png").isFile());
        assertEquals("file://" + pack + "/heart.png", ((WaterMark) stickers.getAdapter().getItem(0)).getUri());
        assertTrue(DiaryFlow.await(() -> stickers.getChildCount() == 2 && stickers.getChildAt(1).isShown()));
        // The sticker strip takes the filter strip's place; the tag tab shows its hint alone.
        assertTrue(stickers.isShown());
        assertFalse(screen.findViewById(R.id.list_filter).isShown());
        assertNull(DiaryFlow.findText(stickers, "主内容"));
        DiaryFlow.tap(tabs.getChildAt(1));
        assertTrue(screen.findViewById(R.id.tv_tag_hint).isShown());
        assertFalse(stickers.isShown());

        // Within a day the tab does not ask again.
        DiaryFlow.tap(tabs.getChildAt(0));
        DiaryFlow.tap(tabs.getChildAt(2));
        DiaryFlow.settle();
        assertEquals(1, stub.requests("api/label/GetZipUrlByVersion").size());
        // Nothing was put on the picture: 取消 leaves at once.
        DiaryFlow.tap(screen.findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tagListsAreFetchedAgainADayAfterTheirLastFetch() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        BeautifyActivity screen = editorOf(DiaryFlow.photo("lists.jpg"));
        DiaryFlow.settle();
        tapPicture(screen, 0.5f);
        EditTagActivity tags = Robolectric.buildActivity(EditTagActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The category and country lists, opened now, 23 h later (from the cache) and 25 h after the first fetch.
        try {
            for (int hours : new int[] {0, 23, 2}) {
                DiaryFlow.later(hours);
                DiaryFlow.tap(tags.findViewById(R.id.btn_tag_category));
                ListView categories = Robolectric.buildActivity(CategoryListActivity.class,
                        shadowOf(tags).getNextStartedActivity()).setup().get().findViewById(R.id.list_category);
                DiaryFlow.tap(tags.findViewById(R.id.btn_tag_country));
                ListView countries = Robolectric.buildActivity(CountryListActivity.class,
                        shadowOf(tags).getNextStartedActivity()).setup().get().findViewById(R.id.country_list);
                assertTrue(DiaryFlow.await(() -> DiaryFlow.rows(categories) > 0 && DiaryFlow.rows(countries) == 3));
            }
        } finally {
            DiaryFlow.later(-25);
        }
        assertEquals(2, stub.requests("api/Social/GetCategoryInfoList").size());
        assertEquals(2, stub.requests("api/System/GetCountryList").size());
    }
}
