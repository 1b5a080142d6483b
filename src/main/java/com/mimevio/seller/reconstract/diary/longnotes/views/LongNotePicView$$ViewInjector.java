/*
 * Binds the four child views of a LongNotePicView to its fields by ID and clears them again, as a
 * ButterKnife.Injector. Each inject step first finds the required view in source and then casts it
 * to the field's widget type. The quoted field name is used in the error message if the lookup or
 * cast fails.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNotePicView$$ViewInjector<T extends LongNotePicView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_long_note_list_pic, "field 'pic'");
        target.pic = (ImageView) finder.castView(view, R.id.iv_long_note_list_pic, "field 'pic'");
        view = (View) finder.findRequiredView(source, R.id.btn_long_note_list_delete, "field 'btnDelete'");
        target.btnDelete = (ImageView) finder.castView(view, R.id.btn_long_note_list_delete, "field 'btnDelete'");
        view = (View) finder.findRequiredView(source, R.id.iv_long_note_pic_describe,
                "field 'addDescribe'");
        target.addDescribe = (ImageView) finder.castView(view, R.id.iv_long_note_pic_describe,
                "field 'addDescribe'");
        view = (View) finder.findRequiredView(source, R.id.et_long_note_pic_describe,
                "field 'picDescribe'");
        target.picDescribe = (EditText) finder.castView(view, R.id.et_long_note_pic_describe,
                "field 'picDescribe'");
    }

    @Override
    public void reset(T target) {
        // Every field is cleared, so the target keeps no reference to the old view hierarchy.
        target.pic = null;
        target.btnDelete = null;
        target.addDescribe = null;
        target.picDescribe = null;
    }

}
