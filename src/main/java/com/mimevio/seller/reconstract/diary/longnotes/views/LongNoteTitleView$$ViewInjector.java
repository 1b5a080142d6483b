/*
 * Binds the title input, its character-count hint and the title hint image of a LongNoteTitleView
 * to its fields by ID, and clears them in reset, as a ButterKnife.Injector. For each field the
 * required view is found in source and then cast to the field's type. The quoted field name labels
 * any failure.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNoteTitleView$$ViewInjector<T extends LongNoteTitleView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_title_input, "field 'title'");
        target.title = (EditText) finder.castView(view, R.id.tv_long_note_title_input, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_title_text_limit,
                "field 'textLimitHint'");
        target.textLimitHint = (TextView) finder.castView(view, R.id.tv_long_note_title_text_limit,
                "field 'textLimitHint'");
        view = (View) finder.findRequiredView(source, R.id.iv_long_note_title_img, "field 'titleHintImg'");
        target.titleHintImg = (ImageView) finder
                .castView(view, R.id.iv_long_note_title_img, "field 'titleHintImg'");
    }

    @Override
    public void reset(T target) {
        // reset nulls all three fields that inject assigns.
        target.title = null;
        target.textLimitHint = null;
        target.titleHintImg = null;
    }

}
