/*
 * Binds the icon image view of an empowerment row holder by resource ID, and nulls it on reset.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class EmpowermentAdapter$ViewHolder$$ViewInjector<T extends EmpowermentAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.icon_view, "field 'iconView'");
        // The found view is cast to ImageView; the quoted field name labels the field if the
        // lookup or cast fails.
        target.iconView = (ImageView) finder.castView(view, R.id.icon_view, "field 'iconView'");
    }

    @Override
    public void reset(T target) {
        target.iconView = null;
    }
}
