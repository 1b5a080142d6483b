/*
 * Single accessor that exposes a data list of plugs.
 */
package com.tortanix.framework.outlet;

import com.tortanix.framework.data.IDataList;

public interface IPlugProvider {
    public IDataList<IPlug> getPlugs();
}
