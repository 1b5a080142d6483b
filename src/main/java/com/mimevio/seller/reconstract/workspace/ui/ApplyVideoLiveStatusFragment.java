/*
 * Shows the outcome of an application from the VideoLivePermissionResult in the host activity's
 * intent. It shows a pending screen for AuditStatus 1 and a rejection screen with the reject
 * remark for any other value. On the rejection screen, the button uses OnInteractionListener to
 * ask the host to reopen the application form with APPLY_LIVE.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;

/**
 * 开通直播状态:待审核，被拒
 *
 */
public class ApplyVideoLiveStatusFragment extends Fragment {

    private OnInteractionListener<Integer> mListener;
    private VideoLivePermissionResult      mPermissionResult;

    @InjectView(R.id.status_icon_view)
    ImageView statusIconView;
    @InjectView(R.id.status_title_view)
    TextView  statusTitleView;
    @InjectView(R.id.status_desc_view)
    TextView  statusDescView;
    @InjectView(R.id.submint_button)
    TextView  submintButton;

    public static ApplyVideoLiveStatusFragment newInstance() {
        ApplyVideoLiveStatusFragment fragment = new ApplyVideoLiveStatusFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_apply_video_live_status_layout, container, false);
        ButterKnife.inject(this, contentView);
        // Must run before initView. It reads the host's intent, which the host rewrites to status
        // 1 right after a submission, so both ways of arriving here use the same source.
        initParams();
        initView();
        return contentView;
    }

    private void initParams() {
        Activity activity = getActivity();
        mPermissionResult = (VideoLivePermissionResult) activity.getIntent().getSerializableExtra("data://RESULT_DATA");
    }

    private void initView() {
        // With no result in the intent, the views keep their layout defaults.
        if (mPermissionResult != null) {
            if (mPermissionResult.AuditStatus == 1) {
                statusIconView.setBackgroundResource(R.drawable.green_submint_success_icon);
                statusTitleView.setText("提交申请成功！");
                statusTitleView.setTextColor(getResources().getColor(R.color.color_c22));
                statusDescView.setText("请耐心等待我们的审核结果，审核结束后，系统会给您推送一条消息告知结果，祝您顺利！");
                // A pending application offers no action, so the button is hidden.
                submintButton.setVisibility(View.GONE);
            } else {
                statusIconView.setBackgroundResource(R.drawable.red_deny_icon);
                statusTitleView.setText("申请开通互动直播被拒");
                statusTitleView.setTextColor(getResources().getColor(R.color.c9));
                // The reject remark is appended directly to a fixed lead-in phrase.
                statusDescView.setText("很遗憾，由于" + mPermissionResult.RejectRemark);
                submintButton.setText("再次申请");
                submintButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host answers APPLY_LIVE by replacing this fragment with
                        // ApplyVideoLiveFragment.
                        mListener.onInteraction(ApplyVideoLiveActivity.APPLY_LIVE);
                    }
                });
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than on the first click if the host does not implement
        // OnInteractionListener.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener<Integer>) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
