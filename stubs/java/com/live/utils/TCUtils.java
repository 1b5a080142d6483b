// Stand-in for the live-room kit's TCUtils (seek bar position to level conversion).
package com.live.utils;

public class TCUtils {

    /** Maps {@code progress} on 0..barMax to the nearest level on 0..maxLevel. */
    public static int filtNumber(int maxLevel, int barMax, int progress) {
        return barMax <= 0 ? 0 : Math.round(progress * (float) maxLevel / barMax);
    }
}
