package com.mimevio.seller.reconstract.live;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 直播模块的小工具
 */
public class Utils {

    private static final AtomicInteger nextViewId = new AtomicInteger(1);

    /**
     * 生成一个不会与 aapt 生成的 id（0x7fxxxxxx）冲突的 View id，API 17 以下也可用
     */
    public static int generateViewId() {
        for (; ; ) {
            int id = nextViewId.get();
            // aapt ids have a non-zero top byte, so only 0x00000001-0x00FFFFFF is handed out.
            int next = id + 1 > 0x00FFFFFF ? 1 : id + 1;
            if (nextViewId.compareAndSet(id, next)) {
                return id;
            }
        }
    }
}
