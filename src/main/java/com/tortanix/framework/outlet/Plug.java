/*
 * Plug that is also a string-keyed data map, with empty activate and deactivate callbacks.
 */
package com.tortanix.framework.outlet;

import com.tortanix.framework.data.DataMap;

public class Plug extends DataMap<String, Object> implements IPlug {
    @Override
    public void onActivate() {

    }

    @Override
    public void onDeactivate() {

    }
}
