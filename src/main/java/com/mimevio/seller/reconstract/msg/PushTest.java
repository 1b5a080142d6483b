/*
 * Puts a draggable app-icon overlay on screen through the WindowManager. Each tap on it broadcasts
 * a fixed PushEntity, encoded as JSON with Gson and carried in an Intent. The static newPush()
 * replaces the instance held in sPushTest, calling onDestroy() on the old one first so its overlay
 * is removed before the constructor adds a new one. The same layoutParams object is used for the
 * first addView and is then changed in place by the touch listener, which calls updateViewLayout
 * on every event.
 */
package com.mimevio.seller.reconstract.msg;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.model.PushEntity;

public class PushTest {
    private WindowManager windowManager;// 窗口管理者
    private WindowManager.LayoutParams layoutParams;// 窗口的属性
    private View mFloatLayout;// 浮动窗口 布局
    private Application application = null;

    public PushTest() {
        application = MimevioApplication.instance();
        // Building the view in the constructor means creating a PushTest adds the overlay right
        // away.
        createFloatView();
    }

    /**
     * Each call replaces the previous floating icon; the instance is kept so its icon can be removed.
     */
    public static final void newPush() {
        if (sPushTest != null) {
            sPushTest.onDestroy();
        }
        sPushTest = new PushTest();
    }

    /**
     * The instance whose overlay is currently shown; newPush() reads and replaces it.
     */
    private static PushTest sPushTest;

    /**
     * 创建浮动窗口
     */
    private void createFloatView() {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        // 设置window type
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 调整悬浮窗口到左上角
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值
        layoutParams.x = 100;
        layoutParams.y = 100;
        // 设置悬浮窗口长宽数据
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 获取浮动窗口视图
        mFloatLayout = new ImageView(application);
        mFloatLayout.setBackgroundResource(R.drawable.app_icon);
        // The view is attached with layoutParams here, and the touch listener below changes this
        // same object to move the view.
        windowManager.addView(mFloatLayout, layoutParams);

        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
            // The touch point inside the view, recorded at ACTION_DOWN and kept for the rest of
            // the gesture, so the icon does not jump under the finger.
            float offsetX;
            float offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 更新浮动窗口位置参数
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    offsetX = event.getX();
                    // The status-bar height is added because raw coordinates count from the top of
                    // the screen. Example: a down at view-local (20,30) and raw (120,200) with a
                    // 24 px bar gives x=120-20=100 and y=200-54=146.
                    offsetY = event.getY() + CommonUtils.getStatusBarHeight(application);
                }

                layoutParams.x = (int) (event.getRawX() - offsetX);// 相对于屏幕左上角的x坐标值
                layoutParams.y = (int) (event.getRawY() - offsetY);// 相对于屏幕左上角的y坐标值
                // 手动更新View的LayoutParams
                windowManager.updateViewLayout(mFloatLayout, layoutParams);
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener fires on a tap.
                return false;
            }
        });

        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast();
            }
        });
    }

    /**
     * Every field is fixed except userId, which comes from AccountService. The entity is
     * serialized to JSON and stored as bytes in the platform default charset under "payload", next
     * to an int under "action".
     */
    private void sendBroadcast() {
        PushEntity entity = new PushEntity();
        entity.title = "测试通知";
        entity.pushType = 202;
        entity.qty = 1;
        entity.userId = AccountService.getInstance().getUserId();
        entity.toUserId = "4085";

        Gson gson = new Gson();
        String value = gson.toJson(entity);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10001);
        bundle.putByteArray("payload", value.getBytes());
        Intent intent = new Intent("com.igexin.sdk.action.YOUR_APP_ID");
        intent.putExtras(bundle);

        // Sent through the application context, so no Activity is needed.
        application.sendBroadcast(intent);
    }

    /**
     * Detaches the overlay window. newPush() relies on this before it drops the old instance,
     * otherwise the old icon would stay on screen.
     */
    public void onDestroy() {
        if (mFloatLayout != null) {
            // 移除悬浮窗口
            windowManager.removeView(mFloatLayout);
        }
    }
}
