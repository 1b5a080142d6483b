/*
 * Container for pages shown without bars: it hides the top bar, its holder and both bar containers
 * before loading.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.view.View;

public class DialogWebContainer extends AbstractWebContainer {


    public DialogWebContainer(ContainerAdapter adapter) {
        super(adapter);
    }

    @Override
    public AbstractWebContainer buildParams() {
        super.buildParams();

        return this;
    }


    @Override
    public AbstractWebContainer buildWeb() {
        // All four views must already be set on the adapter, or this throws before the page loads.
        adapter.topBar.setVisibility(View.GONE);
        adapter.topHolder.setVisibility(View.GONE);
        adapter.bottomContainer.setVisibility(View.GONE);
        adapter.topContainer.setVisibility(View.GONE);


        return super.buildWeb();
    }

    @Override
    public AbstractWebContainer onResume() {
        return super.onResume();
    }


}
