/*
 * Binds the bottom bar views of a TopicBottomView by id and attaches click listeners: the comment
 * text calls showCommentWidget, the comment row calls scrollToCommen and the like row calls
 * sendLikeEvent. The like row is looked up only for its listener and no field holds it, so reset
 * clears six fields.
 */
package com.mimevio.seller.reconstract.common.web.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class TopicBottomView$$ViewInjector<T extends TopicBottomView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_web_comment, "field 'tv_web_comment' and method 'showCommentWidget'");
        target.tv_web_comment = (TextView) finder.castView(view, R.id.tv_web_comment, "field 'tv_web_comment'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.showCommentWidget();
            }
        });
        // The view variable is reused, so each listener goes on the view fetched just before it.
        view = finder.findRequiredView(source, R.id.ll_web_comment, "field 'll_web_comment' and method 'scrollToCommen'");
        target.ll_web_comment = (LinearLayout) finder.castView(view, R.id.ll_web_comment, "field 'll_web_comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.scrollToCommen();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_web_comment, "field 'iv_web_comment'");
        target.iv_web_comment = (ImageView) finder.castView(view, R.id.iv_web_comment, "field 'iv_web_comment'");
        view = finder.findRequiredView(source, R.id.tv_web_commentNum, "field 'tv_web_commentNum'");
        target.tv_web_commentNum = (TextView) finder.castView(view, R.id.tv_web_commentNum, "field 'tv_web_commentNum'");
        view = finder.findRequiredView(source, R.id.iv_web_like, "field 'iv_web_like'");
        target.iv_web_like = (ImageView) finder.castView(view, R.id.iv_web_like, "field 'iv_web_like'");
        view = finder.findRequiredView(source, R.id.tv_web_likenNum, "field 'tv_web_likenNum'");
        target.tv_web_likenNum = (TextView) finder.castView(view, R.id.tv_web_likenNum, "field 'tv_web_likenNum'");
        // The description names only the method, since this view has no field.
        view = finder.findRequiredView(source, R.id.ll_web_like, "method 'sendLikeEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.sendLikeEvent();
            }
        });
    }

    @Override public void reset(T target) {
        // target is final so the listener classes above can capture it; reset nulls the fields but
        // leaves those listeners on the views.
        target.tv_web_comment = null;
        target.ll_web_comment = null;
        target.iv_web_comment = null;
        target.tv_web_commentNum = null;
        target.iv_web_like = null;
        target.tv_web_likenNum = null;
    }
}
