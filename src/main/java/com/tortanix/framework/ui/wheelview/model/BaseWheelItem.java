package com.tortanix.framework.ui.wheelview.model;

/**
 * One choice of a wheel: the name shown.
 */
public class BaseWheelItem {
    public String DataName;
}
