/*
 * Keeps a duplicate-free list of outlets alongside a separate plug list and returns both lists
 * directly. An outlet is added only if hasItem does not already find it, and removing an absent
 * outlet does nothing. The plug list is never filled by this class.
 */
package com.tortanix.framework.outlet;

import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.IDataList;

public class CompositePlugProvider implements ICompositePlugProvider {
    DataList<IOutlet> outlets = new DataList<IOutlet>();
    DataList<IPlug> plugs = new DataList<IPlug>();

    @Override
    public IDataList<IPlug> getPlugs() {
        return plugs;
    }

    @Override
    public void addOutlet(IOutlet outlet) {
        if (!outlets.hasItem(outlet)) outlets.addItem(outlet);
    }

    @Override
    public void removeOutlet(IOutlet outlet) {
        if (outlets.hasItem(outlet)) outlets.removeItem(outlet);
    }

    @Override
    public IDataList<IOutlet> getOutlets() {
        return outlets;
    }

}
