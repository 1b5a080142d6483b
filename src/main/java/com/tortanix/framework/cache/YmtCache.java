package com.tortanix.framework.cache;

/**
 * <p/>
 * 数据缓存
 * <p/>
 */
public class YmtCache {




    /**
     * 取句柄
     *
     * @return 新的实例
     */
    public static YmtCache newInstance() {
        // Not a singleton: every call builds a separate instance.
        return new YmtCache();
    }


}
