/*
 * Hosts four pages in a pager driven by a tab strip, each page a fragment built with a different
 * integer argument. onCreate sets the layout, binds the fields and only then builds the adapter,
 * so smartBar and viewPager are non-null when initView runs.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DepthPageTransformer;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.reconstract.workspace.adapter.SeverExponentAdapter;

/**
 * <P>
 * 服务指数页面
 * <P/>
 */
public class ServerExponentActivity extends BaseActivity {

    @InjectView(R.id.smart_bar)
    SmartTabLayout smartBar;
    @InjectView(R.id.viewPager)
    ViewPager        viewPager;

    private SeverExponentAdapter pageAdapter;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_exponent_layout);
        ButterKnife.inject(this);

        initView();
    }

    private void initView() {
        pageAdapter = new SeverExponentAdapter(getSupportFragmentManager());
        // The arguments 1, 2, 4 and 8 become each page's type, which that page sends with its data
        // request.
        pageAdapter.addFragments(SeverExponentFactory.newInstance(1),
                SeverExponentFactory.newInstance(2),
                SeverExponentFactory.newInstance(4),
                SeverExponentFactory.newInstance(8));
        viewPager.setAdapter(pageAdapter);
        // One page is kept alive on each side of the current one, so with four pages a far page
        // loses its views and requests its data again when its view is rebuilt.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        smartBar.setViewPager(viewPager);
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }
}
