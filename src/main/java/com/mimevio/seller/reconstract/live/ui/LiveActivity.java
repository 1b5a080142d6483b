/*
 * Shell activity whose only job is to put a new LiveFragment into the R.id.content container of
 * its layout; open starts it from any context.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;

public class LiveActivity extends BaseActivity {

    @InjectView(R.id.content)
    FrameLayout contentView;
    Fragment liveFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrap);
        ButterKnife.inject(this);
        init();
    }

    public void init(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =fragmentManager.beginTransaction();
        liveFrament=new LiveFragment();
        // replace swaps out any fragment already in the container, such as one the system restored
        // during super.onCreate, instead of stacking a second LiveFragment on top.
        fragmentTransaction.replace(R.id.content,liveFrament);
        fragmentTransaction.commit();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        context.startActivity(intent);
    }
}
