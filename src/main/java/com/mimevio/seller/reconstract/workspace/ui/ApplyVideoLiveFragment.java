/*
 * Collects a recorded video and a description and submits them as a live-streaming application. A
 * recording result stores the local path, shows a thumbnail and starts a background upload; when
 * the upload finishes, its URL replaces the path. Submitting uses an existing URL directly or
 * uploads first, then calls WorkspaceRequest.applyVideoLive and reports success to the host
 * through OnInteractionListener.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class ApplyVideoLiveFragment extends Fragment {

	public static ApplyVideoLiveFragment newInstance() {
		ApplyVideoLiveFragment fragment = new ApplyVideoLiveFragment();
		return fragment;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater
                .inflate(R.layout.fragment_apply_video_live_layout, container, false);
        ButterKnife.inject(this,contentView);
        if (savedInstanceState != null) {
            // A recreated form keeps the video recorded (or uploaded) before.
            mVideoPath = savedInstanceState.getString("video_path");
        }
        initView();
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved whether it is still local or already the uploaded URL, since applyLive
        // handles both forms.
        outState.putString("video_path", mVideoPath);
    }

    private void initView(){
        editTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when there is both a description and a video. For
                // example, typing text before recording leaves it disabled until onActivityResult
                // sets a path.
                submintButton.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mVideoPath));
            }
        });
    }
    
    @OnClick(R.id.choose_video_button)
    public void chooseVideo(){
        // The host activity forwards its results here, and onActivityResult below picks out the
        // one for QUPAI_RECORD_REQUEST.
        YmtRecordVideo.startApplyVideoLiveRecord(getActivity());
    }
    
    @OnClick(R.id.submint_button)
    public void applyLive(){
        if(TextUtils.isEmpty(mVideoPath)){
            GlobalUtil.shortToast("请拍摄视频");
            return;
        }
        //已经上传
        if (mVideoPath.startsWith("http://") || mVideoPath.startsWith("https://")) {
            submintApply(mVideoPath);
            return;
        }
        //开始上传
        YmtVideoUploader.from(getActivity()).cosUploadVideo(mVideoPath, new ResultCallback<String>() {
            
            @Override
            public void onSuccess(String url) {
                // Storing the URL lets a later tap skip the upload. The null check skips
                // submitting once onDestroyView has reset the views.
                mVideoPath  = url;
                if (editTextView != null) {
                    submintApply(url);
                }
            }
        });

    }

    private void submintApply(String url){
        
        // The description is read when the request starts, so after an upload it is whatever the
        // field holds then.
        String desc = editTextView.getText().toString();
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        // Users cannot dismiss the dialog; only the callbacks below close it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        WorkspaceRequest.applyVideoLive(desc, url, new SimpleCallBack() {
            @Override
            public void onSuccess(Void data) {
                loadingDialog.dismiss();
                // The host then marks the application pending and swaps in the status screen.
                mListener.onInteraction(ApplyVideoLiveActivity.SUBMINT_APPLY_LIVE_SUCESS);
            }
            
            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(error);
            }
        });
    }
    
    @InjectView(R.id.submint_button)
    View  submintButton;
    @InjectView(R.id.video_cover_view)
    ImageView videoCoverView;
    @InjectView(R.id.video_upload_status_label_view)
    TextView uploadStatusLabelView;
    @InjectView(R.id.video_upload_status_icon_view)
    TextView uploadStatusIconView;
    @InjectView(R.id.desc_view)
    EditText editTextView;
    String   mVideoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && YmtRecordVideo.QUPAI_RECORD_REQUEST==requestCode) {
            mVideoPath = data.getStringExtra("output_path");
            // A new video enables submit only if a description was already typed; the text watcher
            // covers the other order.
            submintButton.setEnabled(!TextUtils.isEmpty(editTextView.getText().toString()));
            Bitmap bitmap =	LiveUtils.getVideoThumbnail(mVideoPath);
            videoCoverView.setImageBitmap(bitmap);
            // The path is captured so a slow upload can tell whether the user has recorded again
            // since it started.
            final String localPath = mVideoPath;
            YmtVideoUploader.from(getActivity()).cosUploadVideo(localPath, new ResultCallback<String>() {
                
                @Override
                public void onSuccess(String url) {
                    // If a newer recording replaced the path, or applyLive already swapped in a
                    // URL, this stale result is dropped so that mVideoPath stays on the latest
                    // video.
                    if (!localPath.equals(mVideoPath)) {
                        return;
                    }
                    mVideoPath = url;
                    // The view may already be gone; the URL is kept, but no label is updated.
                    if (uploadStatusLabelView == null) {
                        return;
                    }
                    uploadStatusLabelView.setText("上传成功！点击视频区域可以重新上传");
                    uploadStatusIconView.setVisibility(View.VISIBLE);
                }
            });
            
        }
    }

    private OnInteractionListener<Integer> mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnInteractionListener, and because the Integer cast is
        // unchecked, the host must also accept Integer codes.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener<Integer>) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
