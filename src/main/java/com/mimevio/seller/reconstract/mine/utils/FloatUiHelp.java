/*
 * Starts or stops the floating button service according to the page being shown; stopService can
 * also be called directly, for example after the button is tapped.
 */
package com.mimevio.seller.reconstract.mine.utils;

import android.content.Context;
import android.content.Intent;

import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.mine.ui.service.FloatViewService;

public class FloatUiHelp {

    public static void frameEvent(Context context, UIPager type) {
        // Each of the five listed pages sets isStop, so the service stops there; any other UIPager
        // value falls to default and starts it.
        boolean isStop = false;
        switch (type) {
            case WORKSPACE:
                isStop = true;
                break;
            case LIVE:
                isStop = true;
                break;
            case MSG:
                isStop = true;
                break;
            case ORDER:
                isStop = true;
                break;
            case MINE:
                isStop = true;
                break;
            default:
                break;

        }
        if (isStop){
            Intent intent = new Intent(context, FloatViewService.class);
            context.stopService(intent);
        } else{
            Intent intent = new Intent(context,FloatViewService.class);
            context.startService(intent);
        }
    }

    /**
     * Stops the service unconditionally; stopping one that is not running has no effect.
     */
    public static void stopService(Context context){
        Intent intent = new Intent(context,FloatViewService.class);
        context.stopService(intent);
    }
}
