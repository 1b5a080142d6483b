/*
 * Screen that hosts a MineFragment in its fragment_mine container and, on first use, overlays a
 * guide image that goes away when tapped. onCreate sets the layout, binds guideView, then adds the
 * fragment and checks the guide flag, in that order.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.ui.fragment.MineFragment;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.utils.SharedUtil;

public class MineActivity extends BaseActivity {

    @InjectView(R.id.mine_guide_view)ImageView guideView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding must run before initGuide, which reads guideView.
        ButterKnife.inject(this);
        initView();
        initGuide();
    }

    public void initView(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_mine, new MineFragment());
        transaction.commit();
    }

    public void initGuide(){
        // The flag defaults to true, so the guide shows when nothing is stored yet; it is stored
        // as false as soon as the guide is shown, not when it is tapped, so it appears once even
        // if the screen closes before the tap.
        if(SharedUtil.newInstance(this).getBoolean("GUIDE_MINE",true)){
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });  SharedUtil.newInstance(this).set("GUIDE_MINE",false);
        }

    }

    public static void open(Context context){
        Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
    }
}
