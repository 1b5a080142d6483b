package com.tortanix.framework.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds a view: one found by id in a parent, an activity or a fragment, or one inflated from a
 * layout (handed to an OnViewCreatedHandler once inflated).
 */
public class ViewHolder implements IComponentHolder {

    /**
     * Called once with the view a layout was inflated into.
     */
    public interface OnViewCreatedHandler {
        void onViewCreated(View view);
    }

    private final View view;

    public ViewHolder(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView() {
        return (T) view;
    }

    public static ViewHolder get(View parent, int id) {
        return new ViewHolder(parent.findViewById(id));
    }

    public static ViewHolder get(Activity activity, int id) {
        return new ViewHolder(activity.findViewById(id));
    }

    public static ViewHolder get(Fragment fragment, int id) {
        return new ViewHolder(fragment.getView() == null ? null : fragment.getView().findViewById(id));
    }

    public static ViewHolder create(Context context, int layoutId) {
        return create(context, layoutId, null);
    }

    public static ViewHolder create(Context context, int layoutId, OnViewCreatedHandler handler) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (handler != null) {
            handler.onViewCreated(view);
        }
        return new ViewHolder(view);
    }
}
