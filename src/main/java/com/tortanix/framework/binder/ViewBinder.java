package com.tortanix.framework.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortanix.framework.app.App;
import com.tortanix.framework.service.IImageService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Puts one value of a data object into one view. The value under key is read from a map, a
 * "get{key}" method or a field named key. The setters are asked first, in the order added; when
 * none sets the view, a text view shows the value's text and an image view loads the value as an
 * image uri.
 */
public class ViewBinder {

    /**
     * Sets the view itself; returns true when it did.
     */
    public interface Setter {
        boolean onSet(View view, String viewProp, Object obj, String key, Object val, View parent,
                IContainerBinder container);
    }

    private final List<Setter> setters = new ArrayList<Setter>();

    public void addSetter(Setter setter) {
        setters.add(setter);
    }

    /**
     * Sets view from obj's value under key.
     */
    public void bindView(View view, String viewProp, Object obj, String key, View parent, IContainerBinder container) {
        if (view == null) {
            return;
        }
        Object val = valueOf(obj, key);
        for (Setter setter : setters) {
            if (setter.onSet(view, viewProp, obj, key, val, parent, container)) {
                return;
            }
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(val == null ? "" : val.toString());
        } else if (view instanceof ImageView && val == null) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ImageView) {
            IImageService imageService = App.get().getService(IImageService.class);
            if (imageService != null) {
                imageService.bind(val.toString(), (ImageView) view);
            }
        }
    }

    /**
     * obj's value under key, or null.
     */
    public static Object valueOf(Object obj, String key) {
        if (obj == null || key == null) {
            return null;
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).get(key);
        }
        String getter = "get" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        try {
            Method method = obj.getClass().getMethod(getter);
            return method.invoke(obj);
        } catch (Exception e) {
            // no such getter; try a field
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(obj);
            } catch (Exception e) {
                // try the superclass
            }
        }
        return null;
    }
}
