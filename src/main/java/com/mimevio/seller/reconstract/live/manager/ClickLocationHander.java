/*
 * Click handler for a live item that starts a location check and reports its progress through the
 * listener it was built with. creater returns a handler only when ActivityState is 2 and null for
 * any other state. On click, a class-wide flag refuses a second check while one is running.
 * Otherwise the handler marks the entity locationState 1, calls the listener with null, and hands
 * off to ConfirmLiveLocation.confirm, whose callback receives the new entity or null. That
 * callback clears the flag, and reset() can also clear it from outside.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.view.View;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

public class ClickLocationHander implements View.OnClickListener {
    private LiveEntity mLiveEntity = null;
    private OnInteractionListener<LiveEntity> mOnInteractionListener = null;
    /**
     * Static, so all handlers share it: while any item's check is pending, a click on any other
     * item only shows a toast.
     */
    private static boolean hasOnlyLocationing = false;

    public ClickLocationHander(LiveEntity data, OnInteractionListener<LiveEntity> onInteractionListener) {
        mLiveEntity = data;
        this.mOnInteractionListener = onInteractionListener;
    }

    /**
     * 创建定位事件处理器
     */
    public static ClickLocationHander creater(LiveEntity data, OnInteractionListener<LiveEntity> onInteractionListener) {
        // Callers get null for any state other than 2, so they must check the result before using
        // it.
        if (data.ActivityState != 2) {
            return null;
        }
        return new ClickLocationHander(data, onInteractionListener);
    }


    @Override
    public void onClick(View v) {
        if (hasOnlyLocationing) {
            GlobalUtil.shortToast("已有直播在定位中");
        } else {
            hasOnlyLocationing = true;
            notifyDataSetChanged(1);//定位中
            //开始定位处理
            ConfirmLiveLocation.confirm(mLiveEntity.ActivityId, new OnInteractionListener<LiveEntity>() {//确定直播定位
                @Override
                public void onInteraction(LiveEntity liveEntity) {
                    // Cleared first, on both success and failure, so the next click can start a
                    // new check.
                    hasOnlyLocationing = false;
                    if (liveEntity == null) {//返回null表示定位失败
                        // On failure the held entity is kept, marked locationState 0, and the
                        // listener is called with null.
                        notifyDataSetChanged(0);//定位失败
                    } else {
                        mLiveEntity = liveEntity;
                        // On success the returned entity replaces the held one and is passed to
                        // the listener.
                        mOnInteractionListener.onInteraction(mLiveEntity);
                    }
                    // Posted on both paths, carrying the new entity on success or the old one
                    // marked 0 on failure.
                    EventBus.getDefault().post(new LiveEvent(7, mLiveEntity));
                }
            });
        }
    }


    private void notifyDataSetChanged(int locationState) {
        mLiveEntity.locationState = locationState;
        // Passes null rather than an entity; the change travels on the held entity object, whose
        // state was just set.
        mOnInteractionListener.onInteraction(null);
    }

    /**
     * Clears the shared flag without waiting for a callback, so a later click can start a check
     * again.
     */
    public static void reset() {
        hasOnlyLocationing = false;
    }

}
