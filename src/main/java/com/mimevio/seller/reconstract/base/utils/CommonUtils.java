package com.mimevio.seller.reconstract.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * 应用已在运行时从桌面图标再次启动：关闭这个新的启动页，回到原来的任务
     *
     * @return true 表示已关闭启动页
     */
    public static boolean fixRestartApp(Activity activity) {
        if (!activity.isTaskRoot()) {
            Intent intent = activity.getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    /**
     * 取出 context 所属的 Activity，没有时为 null
     */
    public static Activity canForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 点 (x, y)（parent 坐标）是否落在 child 内
     */
    public static boolean isPointInChildBounds(ViewGroup parent, View child, int x, int y) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        parent.offsetDescendantRectToMyCoords(child, rect);
        return rect.contains(x, y);
    }

    /**
     * 把 WebView 当前显示的内容存为 JPEG，成功返回 true
     */
    public static boolean webView2Bitmap(WebView webView, String path) {
        if (webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return BitmapUtils.saveBitmap(bitmap, new File(path));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 从 list 中移除 sub 的元素（sub 可以是 list 的视图）
     */
    public static <T> void remove(List<T> list, List<T> sub) {
        List<T> items = new ArrayList<>(sub);
        list.removeAll(items);
    }
}
