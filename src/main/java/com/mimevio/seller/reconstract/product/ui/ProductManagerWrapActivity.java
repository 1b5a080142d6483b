/*
 * Hosts the product management fragment inside a single frame. onCreate inflates the wrapper
 * layout, binds the frame and places a new ProductManageFragment into it. Results that reach the
 * activity are passed on to that fragment. open starts this screen from a given context.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;

/**
 * 商品管理wrap 页面
 */
public class ProductManagerWrapActivity extends BaseActivity {


    @InjectView(R.id.content)
    FrameLayout contentView;

    Fragment orderFrament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrap);
        ButterKnife.inject(this);

        init();
    }


    public void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        orderFrament = new ProductManageFragment();
        // replace leaves only this fragment in the frame. orderFrament must be set here before any
        // result arrives, because onActivityResult uses it.
        transaction.replace(R.id.content, orderFrament);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the fragment also sees results
        // of requests started through the activity.
        orderFrament.onActivityResult(requestCode, resultCode, data);
    }

    public static void open(final Context context) {
        context.startActivity(new Intent(context, ProductManagerWrapActivity.class));
    }

}
