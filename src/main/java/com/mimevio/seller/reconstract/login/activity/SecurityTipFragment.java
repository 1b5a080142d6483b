package com.mimevio.seller.reconstract.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shown by VerifySecurityActivity when the account has no phone number to send a code to: it only
 * shows the server's message from the login response (extra VERTIFY_TIP).
 */
public class SecurityTipFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tipView = new TextView(getActivity());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tipView.setText(getActivity().getIntent().getStringExtra(VerifySecurityActivity.VERTIFY_TIP));
        return tipView;
    }
}
