/*
 * Looks up the icon and name views of a toolkit row and stores them in ToolkitAdapter.ViewHolder,
 * casting them to ImageView and TextView. reset sets both fields back to null. A missing id or a
 * view of the wrong class fails with an error that names the field.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ToolkitAdapter$ViewHolder$$ViewInjector<T extends ToolkitAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon_view, "field 'iconView'");
        target.iconView = finder.castView(view, R.id.icon_view, "field 'iconView'");
        view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    }

    @Override public void reset(T target) {
        target.iconView = null;
        target.nameView = null;
    }
}
