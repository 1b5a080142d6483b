// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (playback events of the player view).
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {

    void onPrepared(String url);

    void onAutoComplete(String url);
}
