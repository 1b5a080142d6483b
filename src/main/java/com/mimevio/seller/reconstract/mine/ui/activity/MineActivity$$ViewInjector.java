/*
 * Binds MineActivity's guideView field to the image at mine_guide_view, failing if that id is
 * missing; reset sets the field back to null.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MineActivity$$ViewInjector<T extends MineActivity>
    implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.mine_guide_view, "field 'guideView'");
        target.guideView = ((ImageView)finder.castView(view, R.id.mine_guide_view, "field 'guideView'"));
    }

    @Override
    public void reset(T target)
    {
        target.guideView = null;
    }
}
