package com.mimevio.seller.test.products;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Field reads and text lookups shared by the warehouse helper's tests (J2, J5, J16-J22). */
final class WarehouseFlow {

    private WarehouseFlow() {
    }

    /** The value of a declared field of the object's class or one of its superclasses. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) {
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
     * Lets butterknife take the next click. Its re-enabling runnable is posted to the clicked view,
     * and a row built outside a window (adapter.getView) never runs it.
     */
    static void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The first TextView under root whose text is exactly this, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView hit = findText(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last; false when there is none. */
    static boolean clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
        return button != null && button.performClick();
    }
}
