package com.mimevio.seller.test.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.common.web.views.WebMoreView;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.test.Flow;
import com.mimevio.seller.util.MimevioTime;
import com.mimevio.stub.StubServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Log-in, picture, note, view and H5-page steps shared by the notes tests. */
final class DiaryFlow extends Flow {

    private DiaryFlow() {
    }

    /** Fresh stub data, an empty draft box, the splash screen's start, and the seed seller logged in. */
    public static StubServer loggedIn() throws InterruptedException {
        // The drafts database stays open across tests in one run; start each from an empty box.
        new DiaryDao<DraftModel>(RuntimeEnvironment.getApplication(), DraftModel.class).clear();
        return Flow.loggedIn();
    }

    /** Moves the app's clock (the server-calibrated time) on by this many hours. */
    static void later(int hours) {
        MimevioTime.buildServerTime(new SimpleDateFormat(MimevioTime.DEFAULT_PATTERN, Locale.getDefault())
                .format(new Date(MimevioTime.getCurrentTime() + hours * 3600_000L)));
    }

    /** A small JPEG on disk, as the photo picker hands it on. */
    static String photo(String name) throws Exception {
        return photo(name, 40, 30);
    }

    static String photo(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The seller's notes at the stub whose NoteInfo.Content is text. */
    static JsonObject note(StubServer stub, String text) {
        // The stub's handlers change its data while holding it.
        synchronized (stub) {
            for (JsonElement e : stub.list("notes")) {
                JsonObject n = e.getAsJsonObject();
                if (n.has("NoteInfo") && n.getAsJsonObject("NoteInfo").has("Content")
                        && text.equals(n.getAsJsonObject("NoteInfo").get("Content").getAsString())) {
                    return n;
                }
            }
        }
        return null;
    }

    /**
     * The publish screen as the photo picker opens it (or with this intent), once it shows its first answer:
     * the location label, filled by the geocoded fix ("中国,上海市" for the stand-in's fixed point).
     */
    static PublishDiaryActivity publishScreen(String... photos) throws InterruptedException {
        ArrayList<TagImage> images = new ArrayList<>();
        for (String p : photos) {
            TagImage image = new TagImage();
            image.Pic = p;
            images.add(image);
        }
        Intent intent = new Intent().putExtra("data://diary//image//list;", images);
        intent.setClassName("com.mimevio.seller", PublishDiaryActivity.class.getName());
        return publishScreen(intent);
    }

    static PublishDiaryActivity publishScreen(Intent intent) throws InterruptedException {
        PublishDiaryActivity screen = Robolectric.buildActivity(PublishDiaryActivity.class, intent).setup().get();
        TextView location = screen.findViewById(R.id.location_label);
        if (!await(() -> "中国,上海市".contentEquals(location.getText()))) {
            throw new AssertionError("no location: " + location.getText());
        }
        return screen;
    }

    /** My notes, once its list shows the seller's notes. */
    static DiaryActivity myNotes() throws InterruptedException {
        DiaryActivity notes = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) notes.findViewById(R.id.list_view)).getRefreshableView();
        if (!await(() -> rows(rows) > 0)) {
            throw new AssertionError("my notes never listed");
        }
        return notes;
    }

    /** Width and height of a picture file. */
    static int[] size(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new int[] {o.outWidth, o.outHeight};
    }

    /** Crops in the uCrop screen the activity started (its crop button) and hands its result back; the cropped file, or null. */
    static String uCrop(Activity from) throws InterruptedException {
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        // The host keeps that start in its plain list of started screens too; take it off there as well.
        shadowOf(from).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, open).setup().get();
        settle();
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        if (!await(crop::isFinishing)) {
            return null;
        }
        shadowOf(from).receiveResult(open, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Uri output = UCrop.getOutput(shadowOf(crop).getResultIntent());
        return output == null ? null : output.getPath();
    }

    /** Taps away the long-note editor's one-time guide, which lies over its whole window. */
    static void closeGuide(Activity editor) {
        ViewGroup decor = (ViewGroup) editor.getWindow().getDecorView();
        tap(decor.getChildAt(decor.getChildCount() - 1));
    }

    /** The first view of this class under v, or null. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's bridge hands over one call (handler, JSON data), as the page's queue does; the screen it starts, or null. */
    static Intent bridgeCall(WebViewActivity page, String handler, String data) {
        WebView web = ((YmtRefreshWebView) page.findViewById(R.id.rl_refresh_web_view)).getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ymtapi://return/_fetchQueue/[{\"handlerName\":\""
                + handler + "\",\"data\":" + data + ",\"callbackId\":\"cb_1\"}]");
        return shadowOf(page).getNextStartedActivity();
    }

    /** Taps the item with this label in the more menu the page's title bar shows. */
    static void moreMenuItem(WebViewActivity page, String label) {
        find(page.getWindow().getDecorView(), WebMoreView.class).performClick();
        View item = findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }
}
