// Stand-in for Tencent live SDK's TXLog (SDK logger), writing to android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
