/*
 * Shows a bottom popup whose two seek bars tune the beauty and whitening levels of a streaming
 * TXLivePusher. The caller's BeautyParams is read to place the bars and is written on each bar
 * change. The full parameter set is then pushed through setBeautyFilter, once when the dialog is
 * built and again after every change.
 */
package com.mimevio.seller.reconstract.txlive;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.live.utils.TCUtils;
import com.tencent.rtmp.TXLivePusher;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.OnSimpleSeekBarChangeListener;

public class BeautyDialog {
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private View mRootView;
    private SeekBar mBeautySeekbar;
    private SeekBar mWhitenSeekbar;
    private BeautyParams mBeautyParams;
    private TXLivePusher pusher;

    public static void show(Activity context, BeautyParams mBeautyParams, TXLivePusher pusher) {
        new BeautyDialog(context, mBeautyParams, pusher).show();
    }

    private BeautyDialog(Activity context, BeautyParams params, TXLivePusher pusher) {
        this.mContext = context;
        this.mBeautyParams = params;
        this.pusher = pusher;
        // Inflated first because both initPopWindow and initView read mRootView.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_beauty_area, null);
        initPopWindow();
        initView();
        buildBeautyPusher();
    }

    private void show() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initView(){
        mBeautySeekbar = (SeekBar)mRootView.findViewById(R.id.beauty_seekbar);
        mBeautySeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Stored levels are scaled by max/9 with integer division, so with a max of 100 the
        // default level 3 gives 33. The listener is attached first, so this call can already fire
        // onProgressChanged, which reads mBeautySeekbar and needs it assigned above.
        mBeautySeekbar.setProgress(mBeautyParams.mBeautyProgress * mBeautySeekbar.getMax() / 9);
        mWhitenSeekbar = (SeekBar)mRootView.findViewById( R.id.whiten_seekbar);
        mWhitenSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        mWhitenSeekbar.setProgress(mBeautyParams.mWhiteProgress * mWhitenSeekbar.getMax() / 9);
    }

    public void initPopWindow() {
        mPopupWindow =  new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.anim_push_bottom);
        // Outside-touchable, focusable and a non-null background together let a tap outside the
        // popup close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * The field initializer builds this listener, so it exists before the constructor calls
     * initView. It passes the 9-level range, the bar's max and the raw progress to
     * TCUtils.filtNumber, stores the result in the matching level, then reapplies every parameter.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new OnSimpleSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();
            if (id == R.id.beauty_seekbar) {
                mBeautyParams.mBeautyProgress = TCUtils.filtNumber(9, mBeautySeekbar.getMax(), progress);
            } else if (id == R.id.whiten_seekbar) {
                mBeautyParams.mWhiteProgress = TCUtils.filtNumber(9, mWhitenSeekbar.getMax(), progress);
            }
            buildBeautyPusher();
        }

    };

    private void buildBeautyPusher() {
        // This dialog never changes the style or ruddy values, so they pass through as the caller
        // set them.
        pusher.setBeautyFilter(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyProgress,
                mBeautyParams.mWhiteProgress, mBeautyParams.mRuddyProgress);
    }

    /**
     * The caller owns these levels, so changes persist for as long as the caller keeps the
     * instance.
     */
    public static class BeautyParams {
        public int mBeautyProgress = 3;
        public int mWhiteProgress = 3;
        public int mRuddyProgress = 0;
        public int mBeautyStyle = 0;
    }


}
