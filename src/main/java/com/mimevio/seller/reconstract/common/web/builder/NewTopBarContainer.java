/*
 * Builds a web container whose top bar fades with scrolling. buildWebEvent converts 250 dp to a
 * pixel threshold and installs a page event listener on the adapter's web view. At page start the
 * listener sets up a white top bar and the bottom bar. Over-scroll events map the scroll offset to
 * the bar's alpha, and scroll changes swap bar styles and shift the web view around the threshold.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.graphics.Color;

import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.web.manager.PageEventListener;

/**
 * 说明：页面有透明渐变标题栏
 */
@SuppressWarnings("unused")
public class NewTopBarContainer extends AbstractWebContainer {


    /**
     * Stays 0 until buildWebEvent sets it, so both scroll callbacks depend on that call having
     * run.
     */
    private int defaultScrollY ;

    public NewTopBarContainer(ContainerAdapter adapter) {
        super(adapter);
    }

    @Override
    public AbstractWebContainer buildParams() {
        return super.buildParams();
    }

    @Override
    public AbstractWebContainer buildWebEvent() {
        defaultScrollY = DeviceUtil.dip2px(260-10);
        adapter.webView.setPageEventListener(new PageEventListener() {

            @Override
            public void onPageStartEvent(Object data) {

                PageRequestParams params = (PageRequestParams) data;

                initTopBar(params);

                TopBar topBar = adapter.getDefaultTop();
                topBar.setWhiteStyle();

                adapter.bottomBar.init(context); // init bottomBar

            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                TopBar topBar = adapter.getDefaultTop();
                // Ratio of scroll to threshold, rounded to tenths. At 34% of the threshold,
                // round(3.4) gives 0.3 and alpha 0.7; at 96% it rounds to 1.0, giving alpha 0,
                // which is clamped to 0.1.
                float factor = (float) Math.round(((float) scrollY / defaultScrollY) * 10) * 0.1f;
                if ( factor <= 1) {
                    factor = 1 - factor;
                    if (factor <= 0.1) {
                        factor = 0.1f;
                    }

                    topBar.setAlpha(factor);
                }else{
                    // Above about 105% of the threshold the ratio rounds past 1 and the bar
                    // becomes opaque white.
                    topBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topBar.setAlpha(1.0f);
                }

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                TopBar topBar = adapter.getDefaultTop();
                if ( t > defaultScrollY ) {

                    topBar.setGrayStyle();
                    adapter.webView.animate().translationY(DeviceUtil.dip2px(56));
                }else {
                    adapter.webView.animate().translationY(0);
                    topBar.setWhiteStyle();
                }


            }
        });

        return this;
    }


}
