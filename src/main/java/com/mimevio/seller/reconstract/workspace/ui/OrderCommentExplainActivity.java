/*
 * Shows a fixed layout with no data loading. ButterKnife.inject runs after setContentView so that
 * back_button can be found, and both that button and the back key go through onBackPressed to the
 * inherited back handling.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;

public class OrderCommentExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_comment_explain_layout);

        ButterKnife.inject(this);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
