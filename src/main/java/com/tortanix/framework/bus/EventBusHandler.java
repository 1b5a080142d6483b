package com.tortanix.framework.bus;

/**
 * <p/>
 * 事件总线
 * <p/>
 */
public class EventBusHandler {

    /**
     * 取句柄
     *
     * @return 新的实例
     */
    public static EventBusHandler newInstance() {
        // Each call returns a fresh instance; nothing is shared or cached.
        return new EventBusHandler();
    }


}
