package com.mimevio.seller.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameActivity;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.live.interactivelive.ui.InteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductActivity;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.stub.CoreApi;
import com.mimevio.stub.StubServer;
import com.mimevio.stub.host.ShadowMediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Start, log-in, waiting, lookup and clicking steps shared by the parts' tests (each part's Flow extends it). */
public class Flow {

    public static final String SELLER = "20001";

    protected Flow() {
    }

    /** Starts the stub with fresh seed data, lets the splash screen fetch the environment and logs the seed seller in. */
    public static StubServer loggedIn() throws InterruptedException {
        enableClicks();
        StubServer stub = StubServer.start();
        stub.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStarted(splash);
        AccountService account = AccountService.getInstance();
        account.logout();
        account.login(SELLER, stub.issueToken(SELLER));
        account.saveUserinfo(new Gson().fromJson(stub.account(SELLER), UserInfoEntity.class));
        return stub;
    }

    /**
     * Lets butterknife take the next click. Its re-enabling runnable is posted to the clicked view; a
     * previous test's looper, a new looper or a row built outside a window never runs it.
     */
    public static void enableClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the stub answers on other threads); false after ~15 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The next activity the given one starts, or null after ~15 s. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Runs the main looper until the screen shows what the seller waits for and none of the app's requests
     * is still waiting for its answer, then runs the answers that came; false after ~15 s.
     */
    public static boolean awaitAnswers(BooleanSupplier shown) throws InterruptedException {
        okhttp3.Dispatcher d = MimevioRequest.getClient().dispatcher();
        boolean done = await(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shown.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    /** Lets pending answers arrive and run (about 2 s). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    /** The page's loading layouts have put their loading page away (content, empty or failed page shown): their answer came. */
    public static boolean settled(View page) {
        if (page instanceof LoadingLayout) {
            return ((View) get(page, "loadingPager")).getVisibility() == View.GONE;
        }
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                if (!settled(((ViewGroup) page).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The first shown TextView under root whose text is exactly text, else the first whose text contains it; or null. */
    public static TextView findText(View root, String text) {
        TextView exact = findText(root, text, true);
        return exact != null ? exact : findText(root, text, false);
    }

    /** The row of a list under root that holds the text found by findText, or null. */
    public static View row(View root, String text) {
        View row = findText(root, text);
        while (row != null && !(row.getParent() instanceof AbsListView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row;
    }

    private static TextView findText(View root, String text, boolean exact) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && (exact
                ? text.contentEquals(((TextView) root).getText()) : ((TextView) root).getText().toString().contains(text))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text, exact);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * A finger's tap on the view, as a user gives it: the view must be shown and have an area; a scrolling
     * parent brings it on screen first, and the tap waits until the view stops moving; the touch goes through
     * its window at the view's centre, so whatever lies on top there, or a disabled view, takes it as on a
     * phone. Then the main looper runs until a list's click is due.
     */
    public static void tap(View view) {
        tap(view, 0.5f, 0.5f);
    }

    /** A tap as above at this fraction of the view's width and height (a number picker's next row, say). */
    public static void tap(View view, float across, float along) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("nothing to tap: " + view + " shown=" + view.isShown()
                    + " size=" + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = view.getRootView();
        int[] at = stillAt(view);
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() * along;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("out of reach at " + x + "," + y + " in a window of "
                    + root.getWidth() + "x" + root.getHeight() + ": " + view);
        }
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // A list takes the click once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
    }

    /**
     * The view's place in its window once the window stands still: as on a phone, the window is drawn each
     * frame (a scroll moves on as it is drawn) and the main looper runs frame by frame while the view moves
     * (a form scrolling to it, a fling) or, for up to half a second, while the picture changes (a spinner
     * snapping to its next row); up to ~3 s in all.
     */
    private static int[] stillAt(View view) {
        View root = view.getRootView();
        int[] was = new int[2];
        int[] at = new int[2];
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap before = frame(root);
        view.getLocationInWindow(was);
        for (int i = 0; i < 180; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Bitmap now = frame(root);
            view.getLocationInWindow(at);
            boolean still = was[0] == at[0] && was[1] == at[1] && (i >= 30 || now == null || now.sameAs(before));
            if (before != null) {
                before.recycle();
            }
            before = now;
            was[0] = at[0];
            was[1] = at[1];
            if (still) {
                break;
            }
        }
        if (before != null) {
            before.recycle();
        }
        return at;
    }

    /** The window drawn once, as a frame on a phone; null where this host can't draw it. */
    private static Bitmap frame(View root) {
        try {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            return b;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A finger held on the view's centre through its window past a list's long-press time (its tap time, then the
     * long press), then moved by dy pixels (0: not moved) and lifted, as a user holds a row for its menu or to drag it.
     */
    public static void hold(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = stillAt(view);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        long now = SystemClock.uptimeMillis();
        for (int i = 1; dy != 0 && i <= 12; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, now + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 12, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, now + 13 * 16, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
    }

    /** Taps 互动直播 on the main frame, then 商品管理 on the row of the live of this title; the screen it starts. */
    public static ManageInteractiveProductActivity liveProducts(String liveTitle) throws InterruptedException {
        UIFrameActivity frame = Robolectric.buildActivity(UIFrameActivity.class).setup().get();
        if (!await(() -> findText(frame.getWindow().getDecorView(), "互动直播") != null)) {
            throw new AssertionError("no 互动直播 on the main frame");
        }
        tap(findText(frame.getWindow().getDecorView(), "互动直播"));
        InteractiveLiveActivity lives = Robolectric.buildActivity(InteractiveLiveActivity.class, awaitStarted(frame)).setup().get();
        if (!await(() -> findText(lives.findViewById(R.id.listView), liveTitle) != null)) {
            throw new AssertionError("live never listed: " + liveTitle);
        }
        tap(findText(row(lives.findViewById(R.id.listView), liveTitle), "商品管理"));
        return Robolectric.buildActivity(ManageInteractiveProductActivity.class, awaitStarted(lives)).setup().get();
    }

    /** Adds n copies of the stub's row of this id to its list, each with an id of its own from first on; returns them. */
    public static JsonObject[] copies(StubServer stub, String key, String idField, String id, int first, int n) {
        JsonObject[] copies = new JsonObject[n];
        for (int i = 0; i < n; i++) {
            copies[i] = stub.find(key, idField, id).deepCopy();
            copies[i].addProperty(idField, String.valueOf(first + i));
            stub.list(key).add(copies[i]);
        }
        return copies;
    }

    /** A finger's swipe through the view's window from one fraction of its height to another, and the fling after it. */
    public static void swipe(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y0 = at[1] + view.getHeight() * from;
        float y1 = at[1] + view.getHeight() * to;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 12; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 12, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x, y1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A finger's pull from the list's end, as a user asks for the next page: swipes up to the end, then pulls once more. */
    public static void pullUp(PullToRefreshBase<?> pull) {
        View list = pull.getRefreshableView();
        // A list's scroll range is an estimate where rows differ in height; its last row's place is not.
        for (int i = 0; i < 30 && (list instanceof AbsListView ? ((AbsListView) list).canScrollList(1) : list.canScrollVertically(1)); i++) {
            swipe(pull, 0.8f, 0.2f);
        }
        swipe(pull, 0.8f, 0.2f);
    }

    /** Clicks the button with this text in the dialog shown last; false when there is none. */
    public static boolean clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
        return button != null && button.performClick();
    }

    /** The list's data rows (headers and footers left out); -1 before it has an adapter. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A field of the stub's record of array key whose idField is id, or null. */
    public static String field(StubServer stub, String key, String idField, String id, String field) {
        JsonObject o = stub.find(key, idField, id);
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    /** The value of a declared field of the object's class or one of its superclasses. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    /**
     * A real clip (640x360, this long) that the recorder stand-in hands back next (stub.record.video); its
     * bytes.
     */
    public static byte[] recordedClip(String name, int millis) throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = clip(video, 640, 360, millis);
        System.setProperty(AliyunVideoRecorder.PROPERTY, video.getAbsolutePath());
        return bytes;
    }

    /**
     * Writes a real MP4 clip (H.264, two frames, so tiny; its frame rate makes it this long) of this size to
     * the file; its bytes.
     */
    public static byte[] clip(File file, int width, int height, int millis) throws IOException {
        return CoreApi.clip(file, width, height, millis, 0xE05030, 0x3070C0);
    }

    /** Runs the recorder the activity started for a result and hands the recorder's result back to it. */
    public static void record(Activity from) {
        Intent record = shadowOf(from).getNextStartedActivityForResult().intent;
        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, record).setup().get();
        shadowOf(from).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    /**
     * Acts as the camera app for the photo request the activity started: writes a photo of this size and colour
     * to the media store's Uri the request carries and hands RESULT_OK back.
     */
    public static void takePhoto(Activity from, Intent take, int width, int height, int color) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (OutputStream out = from.getContentResolver().openOutputStream((Uri) take.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(from).receiveResult(take, Activity.RESULT_OK, null);
    }

    /** The bytes a URL serves. */
    public static byte[] served(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        byte[] body = new byte[c.getContentLength()];
        new DataInputStream(c.getInputStream()).readFully(body);
        return body;
    }

    /**
     * The device's photo folder (the host's media store lists the folder named by stub.media.dir) holding
     * copies of these pictures, the first the newest.
     */
    public static void mediaStore(String... pictures) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        long newest = System.currentTimeMillis() / 1000 * 1000;
        for (int i = 0; i < pictures.length; i++) {
            File copy = new File(folder, i + "-" + new File(pictures[i]).getName());
            Files.copy(new File(pictures[i]).toPath(), copy.toPath());
            copy.setLastModified(newest - i * 1000L);
        }
        System.setProperty(ShadowMediaStore.PROPERTY, folder.getPath());
    }
}
