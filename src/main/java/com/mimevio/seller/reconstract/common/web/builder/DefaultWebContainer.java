/*
 * Standard page container that, before the base load, hooks the top bar's first draw to make
 * topHolder visible.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.view.View;
import android.view.ViewTreeObserver;

public class DefaultWebContainer extends AbstractWebContainer {




    public DefaultWebContainer(ContainerAdapter adapter) {
        super(adapter);
    }

    @Override
    public AbstractWebContainer buildParams() {
        super.buildParams();

        return this;
    }


    @Override
    public AbstractWebContainer buildWeb() {
        // The listener removes itself on the first pre-draw, so it runs once, and returning true
        // lets that frame draw. adapter.topBar and topHolder must be set first, as createTopBar
        // does for the bar.
        adapter.topBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                adapter.topBar.getViewTreeObserver().removeOnPreDrawListener(this);
                adapter.topHolder.setVisibility(View.VISIBLE);

                return true;
            }
        });


        return super.buildWeb();
    }

    @Override
    public AbstractWebContainer onResume() {
        return super.onResume();
    }


}
