package com.mimevio.seller.test.diary;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Start, log-in, waiting and picture steps shared by the notes tests. */
final class DiaryFlow {

    static final String SELLER = "20001";

    private DiaryFlow() {
    }

    /** Fresh stub data, an empty draft box, the splash screen's start, and the seed seller logged in. */
    static StubServer loggedIn() throws InterruptedException {
        StubServer stub = StubServer.start();
        stub.reset();
        // The drafts database stays open across tests in one run; start each from an empty box.
        new DiaryDao<DraftModel>(RuntimeEnvironment.getApplication(), DraftModel.class).clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        AccountService account = AccountService.getInstance();
        account.logout();
        account.login(SELLER, stub.issueToken(SELLER));
        account.saveUserinfo(new Gson().fromJson(stub.account(SELLER), UserInfoEntity.class));
        return stub;
    }

    /** Runs the main looper until the condition holds (the stub answers on other threads); false after ~15 s. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Lets queued work and replies land for about two seconds. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }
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

    /** The first shown TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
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
}
