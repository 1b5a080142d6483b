/*
 * Walks a view tree and disables input on every view that is not on a keep-list. forbidden creates
 * a one-off instance holding the live state and recurses from the root. An EditText loses its key
 * listener so it cannot be typed into, and other views are made non-clickable. Any state other
 * than 0 keeps every view, so only state 0 disables anything.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mimevio.seller.R;

/**
 * <h1>直播控件禁用配置类</h1>
 * <p>
 * <p>
 * <pre>
 *     禁用入口：布局的根节点，遍历所有控件，根据控件id和直播状态哪些控件保留可操作。，其它控件都禁用掉
 *      void prohibitWidget(View);//根节点
 *
 * <pre/>
 */
public class LiveForbiddenWidget {
    /**
     * -100 is only the initial value; the constructor always replaces it.
     */
    private int liveState = -100;//直播状态

    private LiveForbiddenWidget(int liveState) {
        this.liveState = liveState;

    }

    public static void forbidden(int liveState, View rootView) {
        LiveForbiddenWidget mLiveForbiddenWidget = new LiveForbiddenWidget(liveState);
        mLiveForbiddenWidget.prohibitWidget(rootView);
    }


    /**
     * 根节点的所某个子节点如果不用做限制，则过滤掉
     */
    public void prohibitWidget(View view) {
        // A null root or child is skipped.
        if (view == null) return;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Each child is checked itself and then recursed into, so nested ViewGroups are
            // disabled as well as leaves. The root ViewGroup itself is never passed to
            // forbiddenWidget.
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                //分析入口
                forbiddenWidget(childView);
                prohibitWidget(childView);
            }
        } else {
            forbiddenWidget(view);
        }
    }

    /**
     * 根据控件id和直播状态决定控件是否保留可操作。，其它控件都禁用掉
     */
    private void forbiddenWidget(View view) {
        // setKeyListener(null) stops typing but leaves the field focusable. setClickable(false) is
        // undone by any later setOnClickListener call, because that call makes a view clickable
        // again.
        if (!ignoreWidget(view)) {
            //可以放入禁用方案
            if (view instanceof EditText) {
                ((EditText) view).setKeyListener(null);
            } else {
                view.setClickable(false);
            }
        }
    }

    /**
     * 忽略控件：状态不为0时全部保留，为0时只保留提示控件和可编辑控件
     */
    public boolean ignoreWidget(View view) {
        // A view without an id returns View.NO_ID, which matches none of the keep cases and is
        // disabled in state 0.
        int id = view.getId();
        // Example: in state 0, live_title is kept by ignoreLiveing, close_live_view is kept by
        // ignoreTip, and any other id is disabled. In state 2, every view is kept.
        return ignoreTip(id) || liveState != 0 || ignoreLiveing(id);
    }


    //可操作的直播标题、图片、视频控件
    private boolean ignoreLiveing(int id) {
        // Title, photo and video views stay usable in state 0.
        boolean ignore = false;
        switch (id) {
            case R.id.live_title://直播标题
            case R.id.live_photo_imageview://直播图片
            case R.id.liveVideoLayout://直播视频点击
            case R.id.set_live_video://直播视频点击
                ignore = true;
                break;
        }
        return ignore;
    }

    //即将开始(用户可以编辑标题)
    private boolean ignoreUpcoming(int id) {
        return true;
    }


    //未生效(用户可以操作直播标题、图片、商城地址，时间，备注、直播选择商城地址)
    private boolean ignoreIneffective(int id) {
        boolean ignore = false;
        switch (id) {
            case R.id.address_textview://直播备注
            case R.id.live_title://直播标题
            case R.id.live_photo_imageview://直播图片
            case R.id.choose_shop_mall_textview://选择商城地址
            case R.id.liveVideoLayout://直播视频点击
                ignore = true;
                break;
        }
        return ignore;
    }


    //以下问题控件都需要保留
    private boolean ignoreTip(int id) {
        // These prompt and button ids are kept in every state, including 0.
        boolean ignore = false;
        switch (id) {
            case R.id.address_textview://直播备注
            case R.id.create_or_update_live_view://创建直播
            case R.id.live_title_tip_view://直播标题提示
            case R.id.close_live_view://关闭直播
            case R.id.live_date_tip_view://直播开始提示
            case R.id.live_video_tip://直播视频提示
                ignore = true;
                break;
        }
        return ignore;
    }
}
