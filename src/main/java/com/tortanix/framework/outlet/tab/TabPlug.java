package com.tortanix.framework.outlet.tab;

import com.tortanix.framework.event.Event;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.outlet.Plug;

/**
 * Base of the tab plugs: the attached flag, the default order and the plug-changed event, fired
 * when the tab's look should be refreshed.
 */
public abstract class TabPlug extends Plug implements ITabPlug {

    private boolean attached = false;
    private final Event<PlugChangedEventArgs> plugChangedEvent = new Event<PlugChangedEventArgs>();

    @Override
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public int getOrder() {
        return DEFAULT_ORDER;
    }

    @Override
    public void addTabPlugDataChangedHandler(IEventHandler<PlugChangedEventArgs> eventHandler) {
        plugChangedEvent.addEventHandler(eventHandler);
    }

    @Override
    public void removeTabPlugDataChangedHandler(IEventHandler<PlugChangedEventArgs> eventHandler) {
        plugChangedEvent.removeEventHandler(eventHandler);
    }

    @Override
    public void fireTabPlugChangedEvent() {
        plugChangedEvent.fireEvent(this, new PlugChangedEventArgs());
    }
}
