package com.tortanix.framework.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortanix.framework.event.Event;
import com.tortanix.framework.event.IEventHandler;

/**
 * String properties kept across restarts in the SharedPreferences file of the given name. Each
 * change raises the data-changed event, or one event for a batch between beginBatchChange and
 * endBatchChange.
 */
public class Settings {

    private final SharedPreferences preferences;
    private final Event<DataChangedEventArgs> dataChangedEvent = new Event<DataChangedEventArgs>();
    private int batchDepth = 0;
    private boolean changedInBatch = false;

    public Settings(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringProperty(String key, String defValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defValue : value.toString();
    }

    /**
     * A null value removes the property.
     */
    public void setProperty(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
        onChanged();
    }

    public void addDataChangedHandler(IEventHandler<DataChangedEventArgs> handler) {
        dataChangedEvent.addEventHandler(handler);
    }

    public synchronized void beginBatchChange() {
        batchDepth++;
    }

    public void endBatchChange() {
        boolean fire;
        synchronized (this) {
            batchDepth = Math.max(0, batchDepth - 1);
            fire = batchDepth == 0 && changedInBatch;
            if (fire) {
                changedInBatch = false;
            }
        }
        if (fire) {
            dataChangedEvent.fireEvent(this, new DataChangedEventArgs());
        }
    }

    private void onChanged() {
        synchronized (this) {
            if (batchDepth > 0) {
                changedInBatch = true;
                return;
            }
        }
        dataChangedEvent.fireEvent(this, new DataChangedEventArgs());
    }
}
