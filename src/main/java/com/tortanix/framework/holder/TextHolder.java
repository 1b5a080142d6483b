package com.tortanix.framework.holder;

import com.tortanix.framework.app.App;

/**
 * A text given directly or as a string resource (with format arguments), resolved when read.
 */
public class TextHolder implements IHolder {

    private final String text;
    private final int resId;
    private final Object[] args;

    private TextHolder(String text, int resId, Object[] args) {
        this.text = text;
        this.resId = resId;
        this.args = args;
    }

    public static TextHolder get(String text) {
        return new TextHolder(text, 0, null);
    }

    public static TextHolder get(int resId, Object... args) {
        return new TextHolder(null, resId, args);
    }

    public String getText() {
        if (resId == 0) {
            return text;
        }
        if (args == null || args.length == 0) {
            return App.get().getString(resId);
        }
        return App.get().getString(resId, args);
    }

    @Override
    public String toString() {
        return getText();
    }
}
