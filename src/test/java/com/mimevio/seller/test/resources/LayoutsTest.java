package com.mimevio.seller.test.resources;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimevio.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;

/**
 * Resources: every layout of src/main/res inflates, and every view injector binds all its views,
 * of the classes its fields name, on the layout its class sets (injector_layouts.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Injectors that cannot bind on the layout they share with another generation of the screen:
     * one view id, two unrelated view classes. The layout holds the classes of the screen the
     * program opens.
     */
    private static final Set<String> SETTLED = new HashSet<>(Arrays.asList(
            // input_text is InputDialog's FilterEditText.
            "com.mimevio.seller.reconstract.widgets.InputWindow input_window_layout",
            // The web views are those of common/web (WebPageLoader's screen).
            "com.mimevio.seller.reconstract.web.WebViewActivity activity_web_view",
            "com.mimevio.seller.reconstract.web.YmtRefreshWebView view_refresh_web",
            // The player is live.ui.EditLiveVideoActivity's StandardGSYVideoPlayer.
            "com.mimevio.seller.reconstract.diary.video.ui.EditLiveVideoActivity activity_edit_live_video_layout"));

    private static Context themedActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    private static View inflate(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no layout " + name);
        }
        FrameLayout parent = new FrameLayout(context);
        try {
            return LayoutInflater.from(context).inflate(id, parent, false);
        } catch (android.view.InflateException e) {
            // A <merge> root can only be inflated into a parent.
            if (String.valueOf(e.getMessage()).contains("merge")) {
                return LayoutInflater.from(context).inflate(id, parent, true);
            }
            throw e;
        }
    }

    private static String describe(Throwable t) {
        StringBuilder sb = new StringBuilder(String.valueOf(t));
        for (Throwable c = t.getCause(); c != null && c != t; c = c.getCause()) {
            sb.append(" <- ").append(c);
            t = c;
        }
        return sb.toString();
    }

    /** A class that the pom still leaves out of the build (README) is printed. */
    private static boolean leftOut(Throwable t, String what) {
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            if (c instanceof ClassNotFoundException) {
                System.out.println("class left out of the build: " + what + ": " + c.getMessage());
                return true;
            }
        }
        return false;
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * The injector of a class left out of the build can't run: each view it requires must still
     * be in the layout, of the class its field declares (the same simple name where that class is
     * left out too).
     */
    private static void checkLeftOut(Context context, String[] parts, List<String> failures) throws Exception {
        String path = "src/main/java/" + parts[0].replace('.', '/');
        String source = read(path + ".java");
        String pkg = parts[0].substring(0, parts[0].lastIndexOf('.'));
        View root = inflate(context, parts[1]);
        Matcher required = Pattern.compile("findRequiredView\\(source, R\\.id\\.(\\w+)")
                .matcher(read(path + "$$ViewInjector.java"));
        while (required.find()) {
            String id = required.group(1);
            View view = root.findViewById(R.id.class.getField(id).getInt(null));
            Matcher field = Pattern.compile("@InjectView\\(R\\.id\\." + id
                    + "\\)\\s*(?:(?:public|protected|private|static|final)\\s+)*([\\w.]+)").matcher(source);
            if (view == null) {
                failures.add(parts[0] + " " + parts[1] + ": no view " + id);
                continue;
            } else if (!field.find()) {
                continue; // a click target only
            }
            String type = field.group(1);
            Matcher imported = Pattern.compile("import ([\\w.]+\\." + type + ");").matcher(source);
            String[] names = imported.find() ? new String[] {imported.group(1)}
                    : new String[] {"android.widget." + type, "android.view." + type, pkg + "." + type};
            Class<?> declared = null;
            for (String name : names) {
                try {
                    declared = Class.forName(name);
                    break;
                } catch (ClassNotFoundException notBuilt) {
                    // the next candidate
                }
            }
            String simple = type.substring(type.lastIndexOf('.') + 1);
            if (declared != null ? !declared.isInstance(view) : !view.getClass().getSimpleName().equals(simple)) {
                failures.add(parts[0] + " " + parts[1] + ": " + id + " is a " + view.getClass().getName()
                        + ", the field a " + type);
            }
        }
    }

    @Test
    public void everyLayoutInflates() {
        Context context = themedActivity();
        String[] files = new File("src/main/res/layout").list();
        assertTrue("layouts found", files != null && files.length > 500);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.lastIndexOf('.'));
            try {
                inflate(context, name);
            } catch (Throwable t) {
                if (!leftOut(t, name)) {
                    failures.add(name + ": " + describe(t));
                }
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyInjectorBindsOnItsLayout() throws Exception {
        Context context = themedActivity();
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LayoutsTest.class.getResourceAsStream("injector_layouts.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(" ");
                if (SETTLED.contains(parts[0] + " " + parts[1])) {
                    continue;
                }
                try {
                    // An abstract class is checked through the concrete subclass in the third column.
                    Class<?> target = Class.forName(parts.length > 2 ? parts[2] : parts[0]);
                    if (java.lang.reflect.Modifier.isAbstract(target.getModifiers())) {
                        System.out.println("not checked (abstract, no subclass): " + line);
                        continue;
                    }
                    ButterKnife.Injector injector =
                            (ButterKnife.Injector) Class.forName(parts[0] + "$$ViewInjector").newInstance();
                    // The target is only a holder for the bound fields: no constructor runs.
                    Object holder = unsafe.allocateInstance(target);
                    injector.inject(ButterKnife.Finder.VIEW, holder, inflate(context, parts[1]));
                    checked++;
                } catch (Throwable t) {
                    if (leftOut(t, line)) {
                        checkLeftOut(context, parts, failures);
                    } else {
                        failures.add(line + ": " + describe(t));
                    }
                }
            }
        }
        assertTrue("injectors checked", checked + failures.size() > 400);
        assertTrue(failures.size() + " injectors fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
