package com.mimevio.seller.test.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.view.DiaryUploadProgressBar;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The background publish queue: a failed upload shows in the progress list, is retried or cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class PublishQueueTest {

    /** The progress list (the old web page mounted it) on the my-notes screen, then a note published whose picture file is still empty. */
    private static ListView publishWithEmptyPicture(String picture, String text) throws Exception {
        DiaryActivity host = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        DiaryUploadProgressBar bar = new DiaryUploadProgressBar(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(bar);
        PublishDiaryActivity publish = DiaryFlow.publishScreen(picture);
        ((EditText) publish.findViewById(R.id.direction)).setText(text);
        publish.findViewById(R.id.confirm).performClick();
        ListView rows = (ListView) bar.getChildAt(0);
        // The server refuses an empty picture: the task fails and its row offers retry and cancel.
        assertTrue(DiaryFlow.await(() -> rows.getAdapter().getCount() == 1
                && ((PublishDiaryEvent) rows.getAdapter().getItem(0)).state == -1));
        return rows;
    }

    private static File emptyFile(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[0]);
        return f;
    }

    @Test
    public void failedNoteIsRetriedFromTheProgressList() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        File picture = emptyFile("late.jpg");
        ListView rows = publishWithEmptyPicture(picture.getAbsolutePath(), "网络不好时发的笔记");
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("上传失败！", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.retry).getVisibility());
        assertNull(DiaryFlow.note(stub, "网络不好时发的笔记"));

        // The picture is readable now; retry sends it and then the note.
        Files.write(picture.toPath(), Files.readAllBytes(Paths.get(DiaryFlow.photo("ok.jpg"))));
        row.findViewById(R.id.retry).performClick();
        assertTrue(DiaryFlow.await(() -> DiaryFlow.note(stub, "网络不好时发的笔记") != null));
        assertTrue(DiaryFlow.await(() -> ((PublishDiaryEvent) rows.getAdapter().getItem(0)).state == 0));
        assertEquals("上传成功！", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void cancelledNoteLeavesTheListAndIsNotSent() throws Exception {
        StubServer stub = DiaryFlow.loggedIn();
        ListView rows = publishWithEmptyPicture(emptyFile("never.jpg").getAbsolutePath(), "不想发了的笔记");
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.cancel_upload).performClick();
        DiaryFlow.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消发布").performClick();
        boolean gone = DiaryFlow.await(() -> rows.getAdapter().getCount() == 0);
        StringBuilder left = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            PublishDiaryEvent e = (PublishDiaryEvent) rows.getAdapter().getItem(i);
            left.append(e.diaryId).append('/').append(e.state).append('/').append(e.progress).append(' ');
        }
        assertTrue(left.toString(), gone);
        DiaryFlow.settle();
        assertNull(DiaryFlow.note(stub, "不想发了的笔记"));
    }
}
