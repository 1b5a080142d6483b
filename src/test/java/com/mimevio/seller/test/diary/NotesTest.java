package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.diary.ui.activity.ChooseDiaryTypeActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.stub.Request;
import com.mimevio.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** New note / resume draft, publish a photo note, drafts, my notes, view, report, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private StubServer stub;

    @Before
    public void login() throws Exception {
        stub = DiaryFlow.loggedIn();
    }

    private static void type(PublishDiaryActivity screen, String title, String text) {
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.direction)).setText(text);
    }

    /** The shown text of the dialog shown last, once it is there; or null after ~15 s. */
    private static TextView inDialog(String text) throws InterruptedException {
        DiaryFlow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : DiaryFlow.findText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void publishedPhotoNoteIsInMyNotes() throws Exception {
        String photo = DiaryFlow.photo("n1.jpg");
        PublishDiaryActivity screen = DiaryFlow.publishScreen(photo);
        type(screen, "羊毛围巾", "手感很软，颜色正。");
        // Location is on by default: the fixed point is geocoded into "country,city".
        assertEquals("中国,上海市", ((TextView) screen.findViewById(R.id.location_label)).getText().toString());
        // The screen's own words; a new note has no delete.
        assertEquals("发布", ((TextView) screen.findViewById(R.id.confirm)).getText().toString());
        assertEquals("内容", ((EditText) screen.findViewById(R.id.direction)).getHint().toString());
        assertNull(DiaryFlow.findText(screen.getWindow().getDecorView(), "长笔记"));
        assertFalse(screen.findViewById(R.id.delete).isShown());
        // The picture and the add tile share a row of the picture grid.
        GridView pictures = screen.findViewById(R.id.pictures);
        assertEquals(pictures.getChildAt(0).getTop(), pictures.getChildAt(1).getTop());
        assertTrue(pictures.getChildAt(1).getLeft() >= pictures.getChildAt(0).getRight());
        DiaryFlow.tap(screen.findViewById(R.id.confirm));

        // The picture goes up first, then the note with the uploaded picture's URL.
        assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "手感很软，颜色正。") != null));
        JsonObject note = DiaryFlow.note(stub, "手感很软，颜色正。");
        assertEquals("羊毛围巾", note.getAsJsonObject("NoteInfo").get("Title").getAsString());
        assertEquals("中国,上海市", note.get("Position").getAsString());
        String pic = note.getAsJsonObject("NoteInfo").getAsJsonArray("TagImage").get(0)
                .getAsJsonObject().get("Pic").getAsString();
        assertNotNull(stub.storedFile(pic));
        assertNotNull(inDialog("笔记发布成功！"));
        // 去看看 opens the note list.
        DiaryFlow.tap(inDialog("去看看"));
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiaryActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // My notes list, newest first, 10 a page. With 14 notes (12 more, earlier on the seed note's day), a
        // finger's pull at the list's end brings the other 4, asked after the 10th row's time; the 11th row
        // continues the 10th's day, so it shows no date.
        JsonObject[] more = DiaryFlow.copies(stub, "notes", "NoteId", "5001", 5101, 12);
        for (int i = 0; i < more.length; i++) {
            more[i].addProperty("LongTime", String.valueOf(1796868000000L - (i + 1) * 60000L));
        }
        DiaryActivity list = Robolectric.buildActivity(DiaryActivity.class, mine).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.list_view);
        ListView rows = pull.getRefreshableView();
        assertTrue(DiaryFlow.await(() -> DiaryFlow.rows(rows) == 10));
        MineDiaryDataResult.DiaryItemEntity first =
                (MineDiaryDataResult.DiaryItemEntity) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("手感很软，颜色正。", first.Content);
        assertEquals(pic, first.Pics.get(0));
        DiaryFlow.pullUp(pull);
        assertTrue(DiaryFlow.await(() -> DiaryFlow.rows(rows) == 14));
        int eleventh = rows.getHeaderViewsCount() + 10;
        List<Request> asked = stub.requests("api/Feed/GetUserHomePageNoteList");
        assertEquals(((MineDiaryDataResult.DiaryItemEntity) rows.getAdapter().getItem(eleventh - 1)).LongTime,
                asked.get(asked.size() - 1).param("MinTime"));
        assertEquals("5109", ((MineDiaryDataResult.DiaryItemEntity) rows.getAdapter().getItem(eleventh)).NoteId);
        assertEquals(View.INVISIBLE, rows.getAdapter().getView(eleventh, null, rows)
                .findViewById(R.id.ll_item_mine_diary_time).getVisibility());
    }

    @Test
    public void publishRulesPictureTextAndRate() throws Exception {
        // No picture: refused before anything is sent.
        PublishDiaryActivity empty = DiaryFlow.publishScreen();
        type(empty, "", "只有文字的笔记");
        empty.findViewById(R.id.confirm).performClick();
        assertEquals("哈尼，至少上传一张照片哦~", ShadowToast.getTextOfLatestToast());
        // Under 3 characters: the publish button is off.
        PublishDiaryActivity shortText = DiaryFlow.publishScreen(DiaryFlow.photo("s.jpg"));
        type(shortText, "", "好");
        assertFalse(shortText.findViewById(R.id.confirm).isEnabled());

        // Three publishes within a minute block the fourth.
        for (int i = 0; i < 3; i++) {
            PublishDiaryActivity s = DiaryFlow.publishScreen(DiaryFlow.photo("r" + i + ".jpg"));
            type(s, "", "第" + i + "篇测试笔记");
            s.findViewById(R.id.confirm).performClick();
            final int n = i;
            assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "第" + n + "篇测试笔记") != null));
            if (i == 0) {
                // 回工作台 on the success dialog opens the main frame at the workspace tab.
                DiaryFlow.tap(inDialog("回工作台"));
                Intent frame = shadowOf(s).getNextStartedActivity();
                assertEquals(UIFrameActivity.class.getName(), frame.getComponent().getClassName());
                assertEquals(UIPager.WORKSPACE.getPagerIndex(), frame.getIntExtra("data://curr_frame_pager", -1));
            }
        }
        // The day's notes share one date, shown on the newest of them.
        DiaryActivity list = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(DiaryFlow.await(() -> DiaryFlow.rows(rows) >= 3));
        int at = rows.getHeaderViewsCount() - rows.getFirstVisiblePosition();
        assertTrue(rows.getChildAt(at).findViewById(R.id.tv_item_mine_diary_publish_day).isShown());
        assertFalse(rows.getChildAt(at + 1).findViewById(R.id.tv_item_mine_diary_publish_day).isShown());
        assertFalse(rows.getChildAt(at + 1).findViewById(R.id.tv_item_mine_diary_publish_month).isShown());
        PublishDiaryActivity fourth = DiaryFlow.publishScreen(DiaryFlow.photo("r3.jpg"));
        type(fourth, "", "第3篇测试笔记");
        fourth.findViewById(R.id.confirm).performClick();
        assertEquals("发布速度神一样啊，太累啦，休息一会儿吧~", ShadowToast.getTextOfLatestToast());
        DiaryFlow.settle();
        assertNull(DiaryFlow.note(stub, "第3篇测试笔记"));
    }

    @Test
    public void savedDraftResumesFromNewNote() throws Exception {
        // No draft: "new note" opens the photo picker in mode 0.
        ChooseDiaryTypeActivity choose = Robolectric.buildActivity(ChooseDiaryTypeActivity.class).setup().get();
        choose.findViewById(R.id.normal_note_layout).performClick();
        Intent picker = shadowOf(choose).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra("data://diary//mode", -1));

        // Cancel with text and a picture, then "save draft".
        PublishDiaryActivity screen = DiaryFlow.publishScreen(DiaryFlow.photo("d.jpg"));
        type(screen, "草稿标题", "还没写完的草稿");
        DiaryFlow.tap(screen.findViewById(R.id.cancel_view));
        DiaryFlow.await(() -> screen.getFragmentManager().findFragmentByTag("LongNoteDialog") != null);
        Dialog sheet = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("LongNoteDialog")).getDialog();
        DiaryFlow.tap(sheet.findViewById(R.id.tv_long_note_save_draft));
        assertTrue(screen.isFinishing());

        // With a draft, opening "new note" resumes it in the photo-note editor.
        ChooseDiaryTypeActivity again = Robolectric.buildActivity(ChooseDiaryTypeActivity.class).setup().get();
        Intent resumed = shadowOf(again).getNextStartedActivity();
        assertEquals(PublishDiaryActivity.class.getName(), resumed.getComponent().getClassName());
        Diary draft = (Diary) resumed.getSerializableExtra("data://DIARY_OBJ");
        assertTrue(draft.isDraft);
        assertEquals("还没写完的草稿", draft.NoteInfo.Content);

        // Discarding it from the resumed editor empties the draft box.
        PublishDiaryActivity open = DiaryFlow.publishScreen(resumed);
        assertEquals("草稿标题", ((EditText) open.findViewById(R.id.et_title)).getText().toString());
        DiaryFlow.tap(open.findViewById(R.id.cancel_view));
        DiaryFlow.await(() -> open.getFragmentManager().findFragmentByTag("LongNoteDialog") != null);
        DiaryFlow.tap(((DialogFragment) open.getFragmentManager().findFragmentByTag("LongNoteDialog")).getDialog()
                .findViewById(R.id.tv_long_note_delete));
        ChooseDiaryTypeActivity fresh = Robolectric.buildActivity(ChooseDiaryTypeActivity.class).setup().get();
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }

    @Test
    public void noteDetailReportEditAndDelete() throws Exception {
        // A note of the list opens its detail page, which reads that version of the note from the server.
        DiaryActivity list = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(DiaryFlow.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount()
                - rows.getHeaderViewsCount() - rows.getFooterViewsCount() >= 1));
        DiaryUtils.openDiaryDetail(list, "5001", "1");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
        assertTrue(DiaryFlow.await(() -> stub.requests("api/CompositeSocial/GetNoteDetailAsync").size() == 1));
        Request fetch = stub.requests("api/CompositeSocial/GetNoteDetailAsync").get(0);
        assertEquals("5001", fetch.param("NoteId"));
        assertEquals("1", fetch.param("NoteVersion"));
        DiaryFlow.settle();

        // The page's title bar has 举报 and 编辑 in its more menu.
        DiaryFlow.bridgeCall(page, "titleBar", "{\"visible\":1,\"reportIcon\":{\"visible\":1},\"editIcon\":{\"visible\":1}}");
        DiaryFlow.moreMenuItem(page, "举报");
        assertTrue(DiaryFlow.await(() -> stub.list("noteReports").size() == 1));
        assertEquals("5001", stub.list("noteReports").get(0).getAsJsonObject().get("NoteId").getAsString());
        assertTrue(DiaryFlow.await(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast())));

        // Edit opens the photo-note editor on it; delete there removes it at the server.
        DiaryFlow.moreMenuItem(page, "编辑");
        Intent edit = shadowOf(page).getNextStartedActivity();
        PublishDiaryActivity editor = DiaryFlow.publishScreen(edit);
        assertEquals("冬季护手霜小测评", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
        DiaryFlow.tap(editor.findViewById(R.id.delete));
        DiaryFlow.tap(inDialog("删除"));
        assertTrue(DiaryFlow.await(() -> stub.find("notes", "NoteId", "5001") == null));
    }
}
