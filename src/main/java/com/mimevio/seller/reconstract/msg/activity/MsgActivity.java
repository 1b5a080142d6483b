/*
 * Hosts a MsgFragment as the whole screen. onCreate sets the layout, binds the back button, then
 * puts a new fragment into the container view. openFixed starts the screen from any context.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.fragment.MsgFragment;
import com.mimevio.seller.reconstract.ui.BaseActivity;

/**
 * 聊天固定界面
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_layout);
        // Passing the activity as both target and source makes ButterKnife search the activity's
        // own view tree for the back button.
        ButterKnife.inject(this, this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new MsgFragment,
        // so the container holds only this one.
        fragmentTransaction.replace(R.id.container, new MsgFragment());
        fragmentTransaction.commit();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 打开界面
     * @param context
     */
    public static void openFixed(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }
}
