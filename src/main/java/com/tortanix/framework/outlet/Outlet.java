package com.tortanix.framework.outlet;

import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.holder.ViewHolder;

/**
 * Base of the outlets: holds the plugs (its own, or a provider's) and the active one. Making a
 * plug active deactivates the earlier one first. Plugs are told apart by identity, since plugs
 * that are data maps with the same content are equal.
 */
public abstract class Outlet implements IOutlet {

    private final DataList<IPlug> plugs = new DataList<IPlug>();
    private IPlugProvider plugProvider;
    private IPlug activePlug;

    /**
     * Shows the plugs in a view; outlets that use a view override it.
     */
    public void attach(ViewHolder target) {
    }

    @Override
    public IDataList<IPlug> getPlugs() {
        return plugProvider != null ? plugProvider.getPlugs() : plugs;
    }

    @Override
    public IPlug addPlug(IPlug plug) {
        if (indexIn(plugs, plug) < 0) {
            plugs.addItem(plug);
        }
        return plug;
    }

    @Override
    public void removePlug(IPlug plug) {
        if (activePlug == plug) {
            setActivePlug(null);
        }
        int index = indexIn(plugs, plug);
        if (index >= 0) {
            plugs.removeItemAt(index);
        }
    }

    @Override
    public int getIndexOf(IPlug plug) {
        return indexIn(getPlugs(), plug);
    }

    private static int indexIn(IDataList<IPlug> list, IPlug plug) {
        for (int i = 0; i < list.getItemCount(); i++) {
            if (list.getItem(i) == plug) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public IPlug getActivePlug() {
        return activePlug;
    }

    @Override
    public void setActivePlug(IPlug plug) {
        if (plug == activePlug) {
            return;
        }
        IPlug old = activePlug;
        if (old != null) {
            old.onDeactivate();
            onDeactivate(old);
        }
        activePlug = plug;
        if (plug != null) {
            plug.onActivate();
            onActivate(plug);
        }
    }

    @Override
    public IPlugProvider getPlugProvider() {
        return plugProvider;
    }

    @Override
    public void setPlugProvider(IPlugProvider provider) {
        plugProvider = provider;
    }

    @Override
    public void onActivate(IPlug plug) {
    }

    @Override
    public void onDeactivate(IPlug plug) {
    }
}
