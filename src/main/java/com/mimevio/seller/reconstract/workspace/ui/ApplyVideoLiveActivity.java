/*
 * Runs the live-streaming application flow in one fragment container and picks the first screen
 * from the AuditStatus of the VideoLivePermissionResult in the launch intent. Child fragments call
 * onInteraction with APPLY_LIVE or SUBMINT_APPLY_LIVE_SUCESS, and the activity swaps both the
 * fragment and the title in response. The launch intent also serves as shared state, because the
 * status fragment reads the same extra.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.model.VideoLivePermissionResult;

/**
 * 申请开通互动直播
 */
public class ApplyVideoLiveActivity extends BaseActivity implements OnInteractionListener<Integer> {
    /**申请开通*/
    public static final int APPLY_LIVE = 1;
    /**申请直播成功*/
    public static final int SUBMINT_APPLY_LIVE_SUCESS = 2;
    @InjectView(R.id.title_View)
    TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_video_live_layout);
        ButterKnife.inject(this);
        // Must run before initView, which reads mPermissionResult to choose the first screen.
        initParams();
        // After recreation the fragment manager has already restored the container's fragment, so
        // only a fresh start adds one. On a restore, the title is set from the type of the
        // restored fragment.
        mCurrentFragment = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentById(R.id.container);
        if (mCurrentFragment == null) {
            initView();
        } else {
            titleView.setText(mCurrentFragment instanceof IntroduceVideoLiveFragment ? "互动直播" : "申请开通互动直播");
        }
    }

    Fragment mCurrentFragment;
    VideoLivePermissionResult mPermissionResult;
    
    private void initParams(){
        mPermissionResult = (VideoLivePermissionResult) getIntent().getSerializableExtra("data://RESULT_DATA");
    }
    
    private void initView(){
        // AuditStatus 1 or 3 opens the status screen, which shows the pending state for 1 and its
        // reject branch for any other value. Every other status opens the intro screen.
        if(mPermissionResult.AuditStatus == 1 || mPermissionResult.AuditStatus == 3){
            titleView.setText("申请开通互动直播");
            mCurrentFragment = ApplyVideoLiveStatusFragment.newInstance();
        }else{
            titleView.setText("互动直播");
            mCurrentFragment = IntroduceVideoLiveFragment.newInstance();
        }
        replace(mCurrentFragment);
    }
    
    @Override
    public void onInteraction(Integer type) {
        titleView.setText("申请开通互动直播");
        if(type == APPLY_LIVE){
            mCurrentFragment = ApplyVideoLiveFragment.newInstance();
            replace(mCurrentFragment);
        }else if(type == SUBMINT_APPLY_LIVE_SUCESS){//申请直播成功
            // The status fragment reads this intent extra, so putting AuditStatus 1 back under the
            // same key makes it show the pending state.
            Intent intent = getIntent();
            mPermissionResult.AuditStatus = 1;//待审核
            intent.putExtra("data://RESULT_DATA", mPermissionResult);
            mCurrentFragment = ApplyVideoLiveStatusFragment.newInstance();
            replace(mCurrentFragment);
        }
    }

    private void replace(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // This may run from a network callback after state is saved, where a plain commit throws
        // IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Results delivered to the activity are forwarded here so the form fragment receives the
        // recording result.
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
        
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context ,VideoLivePermissionResult permissionResult) {
        Intent intent = new Intent(context, ApplyVideoLiveActivity.class);
        intent.putExtra("data://RESULT_DATA", permissionResult);
        context.startActivity(intent);
    }
}
