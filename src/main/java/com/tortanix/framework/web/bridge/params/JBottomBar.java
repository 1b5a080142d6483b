/*
 * Bottom bar settings. visible defaults to 1, which getVisible reports as true.
 */
package com.tortanix.framework.web.bridge.params;

public class JBottomBar {
    public int type;
    public int visible=1;
    public JShare shareIcon;
    public boolean getVisible() {
        return visible == 1;
    }
}
