/*
 * Binds ExpandableTextView's four child views into the matching fields by id: the main text, the
 * last-line text, the arrow image, and the layout that holds those two. No click handlers are
 * attached here, and reset clears all four fields.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ExpandableTextView$$ViewInjector<T extends ExpandableTextView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup throws with its quoted description if the id is missing from the inflated
        // layout.
        view = (View) finder.findRequiredView(source, R.id.text_view, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.text_view, "field 'textView'");
        view = (View) finder.findRequiredView(source, R.id.last_text_view, "field 'lastTextView'");
        target.lastTextView = (TextView) finder.castView(view, R.id.last_text_view, "field 'lastTextView'");
        view = (View) finder.findRequiredView(source, R.id.orientation_view, "field 'orientationView'");
        target.orientationView = (ImageView) finder.castView(view, R.id.orientation_view, "field 'orientationView'");
        view = (View) finder.findRequiredView(source, R.id.expand_layout, "field 'expandLayout'");
        target.expandLayout = (LinearLayout) finder.castView(view, R.id.expand_layout, "field 'expandLayout'");
    }

    /**
     * Clears every injected field so the view's references are dropped.
     */
    @Override public void reset(T target) {
        target.textView = null;
        target.lastTextView = null;
        target.orientationView = null;
        target.expandLayout = null;
    }
}
