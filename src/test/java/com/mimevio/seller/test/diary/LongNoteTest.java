package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.longnotes.model.SpecialTopicInfo;
import com.mimevio.seller.reconstract.diary.manager.DiaryFactory;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Publish a long note (opened as a resumed draft): its pictures go up, then the note, which lists in my notes and opens. */
@RunWith(RobolectricTestRunner.class)
public class LongNoteTest {

    private static SpecialTopicInfo.SpecialDetail detail(int type, String value) {
        SpecialTopicInfo.SpecialDetail d = new SpecialTopicInfo.SpecialDetail();
        d.DType = type;
        d.DValue = value;
        d.DText = type == 1 ? "" : null;
        return d;
    }

    @Test
    public void longNoteIsPublished() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        Diary draft = DiaryFactory.getDiary(3);
        draft.isDraft = true;
        draft.SpecialTopicInfo = new SpecialTopicInfo();
        draft.SpecialTopicInfo.Title = "东京药妆店逛街清单";
        draft.SpecialTopicInfo.SpecialDetail = new ArrayList<>();
        String text = "这次去了三家药妆店，把值得买的和不值得买的都记下来了，给大家参考一下。";
        draft.SpecialTopicInfo.SpecialDetail.add(detail(0, text));
        draft.SpecialTopicInfo.SpecialDetail.add(detail(1, DiaryFlow.photo("p1.jpg")));
        Intent open = new Intent().putExtra("data://DIARY_OBJ", draft);
        open.setClassName("com.mimevio.seller", LongNoteActivity.class.getName());
        LongNoteActivity screen = Robolectric.buildActivity(LongNoteActivity.class, open).setup().get();
        DiaryFlow.settle();
        DiaryFlow.closeGuide(screen);

        // Its own words, and a picture is added by a tap on 添加图片.
        View root = screen.getWindow().getDecorView();
        assertNull(DiaryFlow.findText(root, "长笔记编辑"));
        DiaryFlow.tap(DiaryFlow.findText(root, "添加图片"));
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("data://diary//mode", -1));

        DiaryFlow.tap(DiaryFlow.findText(root, "发布"));
        assertTrue(DiaryFlow.await(() -> stub.list("notes").size() == 2));
        JsonObject note = stub.list("notes").get(1).getAsJsonObject();
        assertEquals(3, note.get("NoteType").getAsInt());
        JsonObject topic = note.getAsJsonObject("SpecialTopicInfo");
        assertEquals("东京药妆店逛街清单", topic.get("Title").getAsString());
        JsonArray details = topic.getAsJsonArray("SpecialDetail");
        boolean picUploaded = false;
        for (int i = 0; i < details.size(); i++) {
            JsonObject d = details.get(i).getAsJsonObject();
            if (d.get("DType").getAsInt() == 1) {
                picUploaded = stub.storedFile(d.get("DValue").getAsString()) != null;
            }
        }
        assertTrue(picUploaded);

        // 去看看 opens my notes: the long note lists first with its first picture, and a tap opens it.
        assertTrue(DiaryFlow.await(() -> ShadowDialog.getLatestDialog() != null
                && DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看看") != null));
        DiaryFlow.tap(DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看看"));
        DiaryActivity list = Robolectric.buildActivity(DiaryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(DiaryFlow.await(() -> DiaryFlow.rows(rows) == 2));
        MineDiaryDataResult.DiaryItemEntity first =
                (MineDiaryDataResult.DiaryItemEntity) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals(note.get("NoteId").getAsString(), first.NoteId);
        assertEquals(details.get(1).getAsJsonObject().get("DValue").getAsString(), first.Pics.get(0));
        DiaryFlow.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
        assertTrue(DiaryFlow.await(() -> stub.requests("api/CompositeSocial/GetNoteDetailAsync").size() == 1));
        assertEquals(first.NoteId, stub.requests("api/CompositeSocial/GetNoteDetailAsync").get(0).param("NoteId"));
        DiaryFlow.settle();
    }

    @Test
    public void publishedNoteDeletesAfterASendItsChecksRefuse() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        // A long note of the seller's at the server, opened for editing; its text is too short to send.
        JsonObject stored = stub.find("notes", "NoteId", "5001").deepCopy();
        stored.addProperty("NoteId", "5002");
        stored.addProperty("NoteType", 3);
        JsonObject topic = new JsonObject();
        topic.addProperty("Title", "春季防晒");
        JsonArray details = new JsonArray();
        details.add(new Gson().toJsonTree(detail(0, "防晒要涂够量。")));
        details.add(new Gson().toJsonTree(detail(1, "http://img.shop.example/note/5001-1.jpg")));
        topic.add("SpecialDetail", details);
        stored.add("SpecialTopicInfo", topic);
        stub.list("notes").add(stored);
        Diary note = new Gson().fromJson(stored, Diary.class);
        note.isUpdateDiary = true;
        Intent open = new Intent().putExtra("data://DIARY_OBJ", note);
        open.setClassName("com.mimevio.seller", LongNoteActivity.class.getName());
        LongNoteActivity screen = Robolectric.buildActivity(LongNoteActivity.class, open).setup().get();
        DiaryFlow.settle();
        DiaryFlow.closeGuide(screen);

        // 发布 is refused; 删除 at the list's end then still removes the note at the server.
        View root = screen.getWindow().getDecorView();
        DiaryFlow.tap(DiaryFlow.findText(root, "发布"));
        ListView list = screen.findViewById(R.id.lv_long_diary_edit_list);
        for (int i = 0; i < 10 && list.canScrollList(1); i++) {
            DiaryFlow.swipe(list, 0.8f, 0.2f);
        }
        DiaryFlow.tap(screen.findViewById(R.id.tv_long_note_delete));
        assertTrue(DiaryFlow.await(() -> ShadowDialog.getLatestDialog() != null
                && DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除") != null));
        DiaryFlow.tap(DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertTrue(DiaryFlow.await(() -> stub.find("notes", "NoteId", "5002") == null));
    }
}
