package com.mimevio.seller.test.resources;

import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Resources: every layout of src/main/res inflates, and every view injector binds all its views,
 * of the classes its fields name, on the layout its class sets (injector_layouts.txt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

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
                failures.add(name + ": " + describe(t));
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
                try {
                    Class<?> target = Class.forName(parts[0]);
                    ButterKnife.Injector injector =
                            (ButterKnife.Injector) Class.forName(parts[0] + "$$ViewInjector").newInstance();
                    // The target is only a holder for the bound fields: no constructor runs.
                    Object holder = unsafe.allocateInstance(target);
                    injector.inject(ButterKnife.Finder.VIEW, holder, inflate(context, parts[1]));
                    checked++;
                } catch (Throwable t) {
                    failures.add(line + ": " + describe(t));
                }
            }
        }
        assertTrue("injectors checked", checked + failures.size() > 400);
        assertTrue(failures.size() + " injectors fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
