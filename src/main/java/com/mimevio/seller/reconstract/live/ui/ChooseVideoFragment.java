/*
 * Shows a bottom dialog offering to record a video, upload a local one, or cancel, with the
 * recording flow chosen by an activity type passed in the arguments. newInstance stores the
 * caller's Bundle. onCreateView inflates and binds the content, then reads the type with
 * initParams. onCreateDialog makes the window full-width, bottom-anchored and without a title.
 * chooseView starts the matching recorder or SelectVideoActivity with that type, then dismisses.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.util.DeviceUtil;

public class ChooseVideoFragment extends DialogFragment {

    /**
     * Inflated root, kept so the show listener can resize it once its laid-out height is known.
     */
    View mainContent;

    /**
     * 0、1 直播, 2 商品, 3 互动直播
     */
    int mActivityType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is called here in onCreate
        // rather than in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainContent = inflater.inflate(R.layout.fragment_dialog_choose_video, container, false);
        ButterKnife.inject(this, mainContent);
        initParams();
        return mainContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);
        result.setCanceledOnTouchOutside(true);
        Window window = result.getWindow();
        setWindowStyle(window);
        result.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs once the dialog is shown and mainContent has been measured. It pins the
                // current height and sets the width to the screen width, so the content fills the
                // MATCH_PARENT window.
                ViewGroup.LayoutParams params = mainContent.getLayoutParams();
                params.height = mainContent.getHeight();
                params.width = DeviceUtil.getScreenWidth(getActivity());
                mainContent.setLayoutParams(params);
            }
        });
        return result;
    }

    public void initParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments or a missing key leave the type at 0. The key must match the one
            // callers put in the Bundle.
            mActivityType = arguments.getInt("data://ACTIVITY_TYPE", 0);
        }
    }

    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        // requestFeature must run before the dialog's content view is set. onCreateDialog runs
        // before the fragment's view is attached to the dialog.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable replaces the dialog's default window background, so only the
        // content's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(Activity activity) {
        // The class's simple name is used as the fragment tag.
        show(activity.getFragmentManager(), getClass().getSimpleName());
    }

    public static ChooseVideoFragment newInstance(Bundle bundle) {
        ChooseVideoFragment result = new ChooseVideoFragment();
        // A null bundle leaves the arguments unset, which initParams treats as type 0.
        if (bundle != null) {
            result.setArguments(bundle);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings when the view is torn down, since the fragment instance can outlive
        // its view.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.start_capture, R.id.local_upload, R.id.cancel_button})
    public void chooseView(View view) {
        switch (view.getId()) {
            case R.id.start_capture:
                // Types 0 and 1 both start a live recording, passing true only for 1. A value
                // outside 0 to 3 starts nothing, but the dialog still dismisses.
                if (mActivityType == 0 || mActivityType == 1) {
                    YmtRecordVideo.startLiveRecord(getActivity(), mActivityType == 1 ? true : false);
                } else if (mActivityType == 2) {
                    YmtRecordVideo.startProductRecord(getActivity());
                } else if (mActivityType == 3) {
                    YmtRecordVideo.startInteractiveLive(getActivity());
                }
                break;
            case R.id.local_upload:
                // The current type is passed on unchanged to the selection screen.
                SelectVideoActivity.open(getActivity(), mActivityType);
                break;
            case R.id.cancel_button:
                break;
        }
        // Reached for every button, cancel included, so the dialog closes after any choice.
        dismiss();
    }
}
