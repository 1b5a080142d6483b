/*
 * Shows whether the user may apply for video live, based on a permission result read from the host
 * activity's intent. It enables the submit view only when that result allows it. A click is passed
 * to the host, which must implement OnInteractionListener, as the APPLY_LIVE code; the fragment
 * itself does nothing more with the request.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;

public class IntroduceVideoLiveFragment extends Fragment {
    @InjectView(R.id.permission_label_view)
    TextView permissionLabelView;
    @InjectView(R.id.submint_button)
    View submintButton;

    private OnInteractionListener<Integer>
            mListener;

    /**
     * Read from the host activity's intent in onCreateView. initView assumes it is non-null, so
     * the activity must be started with this extra.
     */
    VideoLivePermissionResult mPermissionResult;

    public IntroduceVideoLiveFragment() {
    }

    public static IntroduceVideoLiveFragment newInstance() {
        IntroduceVideoLiveFragment fragment = new IntroduceVideoLiveFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View content = inflater.inflate(R.layout.fragment_introduce_video_live_layout, container,
                false);
        ButterKnife.inject(this, content);

        // initParams must run first because initView reads mPermissionResult.
        initParams();
        initView();

        return content;
    }

    private void initParams() {
        Activity activity = getActivity();
        mPermissionResult = (VideoLivePermissionResult) activity.getIntent().getSerializableExtra
                ("data://RESULT_DATA");
    }

    private void initView() {
        // When the result is not standard, the label's text is replaced by a fixed message
        // followed by LiveAM; otherwise the layout's own text stays.
        if (!mPermissionResult.IsStandard) {
            permissionLabelView.setText("您还没有达到申请要求，暂无法申请。\n" +
                    "如有需求，可联系直播运营：" + mPermissionResult.LiveAM);
        }

        // Submit is enabled exactly when IsStandard is true.
        submintButton.setEnabled(mPermissionResult.IsStandard);
    }

    @OnClick(R.id.submint_button)
    public void applyLive() {
        // The listener is null after onDetach, so a click arriving then is ignored.
        if (mListener != null) {
            mListener.onInteraction(ApplyVideoLiveActivity.APPLY_LIVE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once rather than at
        // the first click.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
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
