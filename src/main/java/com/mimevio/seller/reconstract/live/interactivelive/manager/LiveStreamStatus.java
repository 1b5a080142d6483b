/*
 * Integer state codes for a live stream, from -1 through 10, with no codes between 3 and 8.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

public class LiveStreamStatus {
    public static int UNKNOW = -1;
    public static int NOT_STARTED = 0;
    public static int READY = 1;
    public static int ONGOING = 2;
    public static int PAUSED = 3;
    public static int END_LIVE = 8;
    public static int CLOSE = 9;//stream 自动关闭
    public static int FORCE_CLOSE = 10;//stream 强制关闭

}
