/*
 * Background service that shows a small floating button over other apps and opens the
 * business-school web page when it is tapped. onCreate builds the window parameters in init, then
 * initView inflates the layout, binds floatView through Butter Knife and adds the view to the
 * window manager, so init must run first. A tap starts WebViewActivity and stops this service,
 * whose onDestroy removes the view again. Binding is not supported; FloatUiHelp starts and stops
 * it by Intent.
 */
package com.mimevio.seller.reconstract.mine.ui.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.mine.utils.FloatUiHelp;
import com.mimevio.seller.reconstract.ui.WebViewActivity;
import com.mimevio.seller.util.DeviceUtil;

public class FloatViewService extends Service {

    @InjectView(R.id.float_view)
    ImageView floatView;

    /**
     * Set in init and reused in onDestroy to remove the same view.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    /**
     * Root of the floating layout; non-null only once initView has run, which onDestroy checks
     * before removing it.
     */
    private View view;


    public FloatViewService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createFloatView();
    }

    /***
     * 创建悬浮框
     */
    private void createFloatView() {
        init();
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(getApplication()).inflate(R.layout.activity_mine_float, null);
        ButterKnife.inject(this, view);
        mWindowManager.addView(view, wmParams);
        // Measuring with UNSPECIFIED specs gives the view its natural, unconstrained size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
    }

    private void init() {
        // TYPE_PHONE places the window above other apps, and FLAG_NOT_FOCUSABLE lets key input
        // pass to the window below, so the button never takes focus.
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 设置window type
        wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明

        // 设置Window flag
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.gravity = Gravity.LEFT | Gravity.TOP;   // 调整悬浮窗口至左上角
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = DeviceUtil.dip2px(0);
        wmParams.y = DeviceUtil.dip2px(60);

        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT sizes the window to the inflated icon rather than the screen.
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @OnClick(R.id.float_view)
    void openClick(View view) {
        Bundle bundle = new Bundle();
        // These two extras pass the page address and title to WebViewActivity.
        bundle.putString("extra://curr_url",MimevioEnvironment.getBusinessUrl());
        bundle.putString("extra://curr_title","商学院");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(bundle);
        // A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Stopping the service triggers onDestroy, which removes the floating view while the page
        // is open.
        FloatUiHelp.stopService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != view) {
            mWindowManager.removeView(view);
        }
    }
}
