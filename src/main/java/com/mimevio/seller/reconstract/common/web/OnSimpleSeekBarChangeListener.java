package com.mimevio.seller.reconstract.common.web;

import android.widget.SeekBar;

/**
 * 拖动条监听的空实现，子类只覆写关心的回调
 */
public class OnSimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
