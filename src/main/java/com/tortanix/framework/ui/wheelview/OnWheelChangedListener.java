package com.tortanix.framework.ui.wheelview;

/**
 * Told when the wheel's current item changes, with the old and new item indexes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
