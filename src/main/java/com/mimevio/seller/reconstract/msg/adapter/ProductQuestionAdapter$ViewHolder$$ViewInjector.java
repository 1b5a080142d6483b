/*
 * Fills the view fields of a ProductQuestionAdapter.ViewHolder from a row layout and clears them
 * again; the holder constructor reaches it through ButterKnife.inject. inject looks up seven views
 * by id on the source, casts each to its field's type and stores it. reset sets the same seven
 * fields back to null so the holder no longer refers to those views.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductQuestionAdapter$ViewHolder$$ViewInjector<T extends ProductQuestionAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the id is absent from the source, or castView meets a view
        // of the wrong type, ButterKnife fails with the quoted field description. The layout must
        // therefore hold all seven ids with matching view types.
        view = (View) finder.findRequiredView(source, R.id.question, "field 'questionView'");
        target.questionView = (TextView) finder.castView(view, R.id.question, "field 'questionView'");
        view = (View) finder.findRequiredView(source, R.id.nick_name, "field 'nickNameView'");
        target.nickNameView = (TextView) finder.castView(view, R.id.nick_name, "field 'nickNameView'");
        view = (View) finder.findRequiredView(source, R.id.answer, "field 'answerView'");
        target.answerView = (TextView) finder.castView(view, R.id.answer, "field 'answerView'");
        view = (View) finder.findRequiredView(source, R.id.new_status, "field 'newStatusView'");
        target.newStatusView = (TextView) finder.castView(view, R.id.new_status, "field 'newStatusView'");
        view = (View) finder.findRequiredView(source, R.id.message_count, "field 'messageCountView'");
        target.messageCountView = (TextView) finder.castView(view, R.id.message_count, "field 'messageCountView'");
        view = (View) finder.findRequiredView(source, R.id.update_time, "field 'updateTimeView'");
        target.updateTimeView = (TextView) finder.castView(view, R.id.update_time, "field 'updateTimeView'");
        view = (View) finder.findRequiredView(source, R.id.answer_layout, "field 'answerLayout'");
        target.answerLayout = (LinearLayout) finder.castView(view, R.id.answer_layout, "field 'answerLayout'");
    }

    @Override
    public void reset(T target) {
        target.questionView = null;
        target.nickNameView = null;
        target.answerView = null;
        target.newStatusView = null;
        target.messageCountView = null;
        target.updateTimeView = null;
        target.answerLayout = null;
    }
}
