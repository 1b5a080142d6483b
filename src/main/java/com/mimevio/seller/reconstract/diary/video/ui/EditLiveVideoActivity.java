/*
 * Shows a recorded video with its thumbnail and lets the user delete it. open passes the file and
 * thumbnail paths as extras and starts the page for a result under UPDATE_VIDEO_CODE. onCreate
 * reads those extras and hands them to the player view. Confirming deletion finishes with
 * RESULT_OK. Going back finishes with the default RESULT_CANCELED, so the caller can tell the two
 * apart by the result code.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.video.views.PlayVideoView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class EditLiveVideoActivity extends BaseActivity {
    
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_THUMB_PATH = "VIDEO_THUMB_PATH";
    
    /**
     * Request code under which open starts this page.
     */
    public static final int UPDATE_VIDEO_CODE = 0X729;
    
    @InjectView(R.id.videoPlayView)
    PlayVideoView videoPlayView;
    
    private String videoPath = null;// 文件路径
    private String videoThumb = null;// 缩略图
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_live_video_layout);
        // Injection must come before initView, otherwise videoPlayView is still null when the
        // paths are applied.
        ButterKnife.inject(this);
        
        initParams();
        initView();
    }
    
    private void initParams() {
        Intent intent = this.getIntent();
        videoPath = intent.getStringExtra(VIDEO_PATH);
        videoThumb = intent.getStringExtra(VIDEO_THUMB_PATH);
    }
    
    private void initView() {
        videoPlayView.setVideoThumb(videoThumb);
        videoPlayView.initVideo(videoPath);
    }
    
    @OnClick(R.id.delete_button)
    public void deleteVideo() {
        // Nothing happens unless the user confirms. RESULT_OK is then set before finish so that it
        // reaches the caller.
        MimevioDialog.createBuilder(this).setTitle("确认删除短视频？").setListener(new MimevioDialog.Listener() {
            
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    EditLiveVideoActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }
        }).show();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        videoPlayView.pause();
    }
    
    /**
     * 打开编辑页，结果以 UPDATE_VIDEO_CODE 返回
     *
     * @param activity
     * @param filePath
     * @param thumbPath
     */
    public static void open(Activity activity, String filePath, String thumbPath) {
        Intent intent = new Intent(activity, EditLiveVideoActivity.class);
        intent.putExtra(EditLiveVideoActivity.VIDEO_PATH, filePath);
        intent.putExtra(EditLiveVideoActivity.VIDEO_THUMB_PATH, thumbPath);
        activity.startActivityForResult(intent, UPDATE_VIDEO_CODE);
    }
    
    /**
     * Also bound to the on-screen back button, so that button and the system back key both finish
     * with the default result.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
