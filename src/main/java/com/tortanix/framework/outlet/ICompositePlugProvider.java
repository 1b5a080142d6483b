/*
 * Plug provider that also manages a collection of outlets through add, remove and get methods.
 */
package com.tortanix.framework.outlet;

import com.tortanix.framework.data.IDataList;

public interface ICompositePlugProvider extends IPlugProvider {
    public void addOutlet(IOutlet outlet);

    public IDataList<IOutlet> getOutlets();

    public void removeOutlet(IOutlet outlet);
}
