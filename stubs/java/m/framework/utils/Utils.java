// Stand-in for ShareSDK's m.framework.utils.Utils (screen metrics helper).
package m.framework.utils;

import android.content.Context;

public class Utils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
