/*
 * Fills View-typed fields annotated with InjectView by reflection. Each view is looked up through
 * ViewHolder using the annotation's value, against a fragment, an activity or a parent view. Only
 * fields declared on the object's own class are scanned, except by injectParentView, which scans
 * only the immediate superclass. A field whose lookup or assignment throws is logged and skipped,
 * so the remaining fields are still filled. A null argument makes a method return without doing
 * anything.
 */
package com.tortanix.framework.inject;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.log.Logger;

import java.lang.reflect.Field;

public class ViewInjector {
    public static void injectView(Fragment fragment, Object object) {
        if (fragment == null || object == null)
            return;

        Class<?> klass = object.getClass();
        Field[] fields = klass.getDeclaredFields();

        for (Field field : fields) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            // The type check skips annotated fields that cannot hold a View, so set is never
            // handed a field of the wrong type.
            if (injectView != null && View.class.isAssignableFrom(field.getType())) {
                // Lets set write private and package-private fields.
                field.setAccessible(true);
                try {
                    field.set(object, ViewHolder.get(fragment, injectView.value()).getView());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    public static void injectView(Activity activity, Object object) {
        if (activity == null || object == null)
            return;

        Class<?> klass = object.getClass();
        Field[] fields = klass.getDeclaredFields();

        for (Field field : fields) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView != null && View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {

                    field.set(object, ViewHolder.get(activity, injectView.value()).getView());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    public static void injectParentView(View parentView, Object object) {
        if (parentView == null || object == null)
            return;

        // Superclass only: fields declared on the object's own class, and on any further
        // ancestors, are not injected by this method.
        Class<?> klass = object.getClass().getSuperclass();
        Field[] fields = klass.getDeclaredFields();

        for (Field field : fields) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView != null && View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {

                    field.set(object, ViewHolder.get(parentView, injectView.value()).getView());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    public static void injectView(Activity activity) {
        // Overload in which the activity is both the source of the views and the object that
        // receives them.
        injectView(activity, activity);
    }
}
