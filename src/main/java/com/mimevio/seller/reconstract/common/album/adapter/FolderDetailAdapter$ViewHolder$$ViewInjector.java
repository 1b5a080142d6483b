/*
 * Binds the three views of one picture cell to a FolderDetailAdapter.ViewHolder: inject looks up
 * each id in the source, casts the view to the field's type and stores it, and reset clears those
 * fields again.
 */
package com.mimevio.seller.reconstract.common.album.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class FolderDetailAdapter$ViewHolder$$ViewInjector<T extends FolderDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view must exist under this id; the quoted field name is used in the error raised
        // when it is missing.
        view = finder.findRequiredView(source, R.id.album_item_image, "field 'albumItemImage'");
        target.albumItemImage = finder.castView(view, R.id.album_item_image, "field 'albumItemImage'");
        // This follows the ViewHolder annotations: checkLayout is the select_tag frame, and
        // selectTag is the checkbox view.
        view = finder.findRequiredView(source, R.id.select_tag, "field 'checkLayout'");
        target.checkLayout = finder.castView(view, R.id.select_tag, "field 'checkLayout'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'selectTag'");
        target.selectTag = finder.castView(view, R.id.checkbox, "field 'selectTag'");
    }

    /**
     * Nulling the fields lets the holder stop holding the cell's views.
     */
    @Override public void reset(T target) {
        target.albumItemImage = null;
        target.checkLayout = null;
        target.selectTag = null;
    }
}
