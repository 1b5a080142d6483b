/*
 * Callbacks that a plug receives when it is activated or deactivated.
 */
package com.tortanix.framework.outlet;

public interface IPlug {
    public void onActivate();

    public void onDeactivate();
}
