package com.mimevio.seller.test.diary;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.test.Flow;
import com.mimevio.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Log-in, picture, note and grid steps shared by the notes tests. */
final class DiaryFlow extends Flow {

    private DiaryFlow() {
    }

    /** Fresh stub data, an empty draft box, the splash screen's start, and the seed seller logged in. */
    public static StubServer loggedIn() throws InterruptedException {
        // The drafts database stays open across tests in one run; start each from an empty box.
        new DiaryDao<DraftModel>(RuntimeEnvironment.getApplication(), DraftModel.class).clear();
        return Flow.loggedIn();
    }

    /** A small JPEG on disk, as the photo picker hands it on. */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The seller's notes at the stub whose NoteInfo.Content is text. */
    static JsonObject note(StubServer stub, String text) {
        for (JsonElement e : stub.list("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("NoteInfo") && n.getAsJsonObject("NoteInfo").has("Content")
                    && text.equals(n.getAsJsonObject("NoteInfo").get("Content").getAsString())) {
                return n;
            }
        }
        return null;
    }

    /** The first GridView under v, or null. */
    static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView found = findGrid(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
