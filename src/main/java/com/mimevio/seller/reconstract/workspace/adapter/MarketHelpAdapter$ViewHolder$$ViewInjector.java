/*
 * Binds the icon, title and description views of a market help row holder by resource ID, and
 * nulls all three on reset.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MarketHelpAdapter$ViewHolder$$ViewInjector<T extends MarketHelpAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required and each cast checks the view type; the quoted field name labels
        // whichever step fails.
        View view = (View) finder.findRequiredView(source, R.id.iconView, "field 'iconView'");
        target.iconView = (ImageView) finder.castView(view, R.id.iconView, "field 'iconView'");
        view = (View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.titleView, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.descView = (TextView) finder.castView(view, R.id.descView, "field 'descView'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.iconView = null;
        target.titleView = null;
        target.descView = null;
    }
}
