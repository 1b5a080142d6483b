package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.manager.DiaryFactory;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.ui.activity.DraftBoxActivity;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.longnotes.model.SpecialTopicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Draft box (reached by nothing): lists the drafts newest first, opens one, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxTest {

    @Test
    public void draftBoxListsOpensAndDeletes() throws Exception {
        DiaryFlow.loggedIn();
        DraftBoxActivity probe = Robolectric.buildActivity(DraftBoxActivity.class).get();
        Diary older = DiaryFactory.getDiary(1);
        older.NoteInfo.Content = "早一点的草稿";
        older.saveTime = 1000L;
        DataHandler.saveDiary(probe, older);
        Diary newer = DiaryFactory.getDiary(3);
        newer.SpecialTopicInfo = new SpecialTopicInfo();
        newer.SpecialTopicInfo.Title = "长笔记草稿";
        newer.saveTime = 2000L;
        DataHandler.saveDiary(probe, newer);

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        ListView list = box.findViewById(R.id.draft_list);
        assertTrue(DiaryFlow.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals(2000L, ((Diary) list.getAdapter().getItem(0)).saveTime);

        // The newest is a long note: it opens in the long-note editor as a draft.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(box).getNextStartedActivity();
        assertEquals(LongNoteActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(((Diary) open.getSerializableExtra("data://DIARY_OBJ")).isDraft);

        // Long-press, confirm: the draft is gone from the list and from the box.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(2000L, DataHandler.getDraft(box).timeStamp);
    }
}
