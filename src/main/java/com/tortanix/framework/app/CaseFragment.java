package com.tortanix.framework.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that shows a layout and attaches its case while its view exists.
 */
public class CaseFragment extends Fragment {

    private static final String ARG_LAYOUT = "layout_id";

    private Case<Fragment> kase;

    public static CaseFragment newInstance(int layoutId, Case<Fragment> kase) {
        CaseFragment fragment = new CaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutId);
        fragment.setArguments(args);
        fragment.kase = kase;
        return fragment;
    }

    public Case<Fragment> getCase() {
        return kase;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (kase != null) {
            kase.attach(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (kase != null) {
            kase.detach();
        }
        super.onDestroyView();
    }
}
