/*
 * Plug provider that holds plugs, tracks one active plug, has a settable plug provider of its own
 * and receives activation callbacks for plugs.
 */
package com.tortanix.framework.outlet;

public interface IOutlet extends IPlugProvider {
    IPlug addPlug(IPlug plug);

    IPlug getActivePlug();

    int getIndexOf(IPlug plug);

    IPlugProvider getPlugProvider();

    void onActivate(IPlug plug);

    void onDeactivate(IPlug plug);

    void removePlug(IPlug plug);

    void setActivePlug(IPlug plug);

    void setPlugProvider(IPlugProvider provider);
}
