/*
 * Binds the four view fields of a CreateRePlayActivity target to views found in a source by
 * resource id, and connects two of those views to click handler methods. inject looks up each view
 * with findRequiredView and casts it to the field's type. For the close and confirm buttons it
 * also installs a debouncing click listener that forwards to closeFinish or createReplayBtnClick.
 * reset nulls the same four fields so the target no longer holds the views.
 */
package com.mimevio.seller.reconstract.create_replay_live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CreateRePlayActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.create_replay_live.ui.CreateRePlayActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when no view with this id
        // exists in source, so every one of these views is mandatory in the layout.
        view = finder.findRequiredView(source, R.id.create_replay_products_listView, "field 'lvReplayPro'");
        target.lvReplayPro = (ListView) finder.castView(view, R.id.create_replay_products_listView, "field 'lvReplayPro'");
        view = finder.findRequiredView(source, R.id.titlebar_title_txt, "field 'tvCreateReplay'");
        target.tvCreateReplay = (TextView) finder.castView(view, R.id.titlebar_title_txt, "field 'tvCreateReplay'");
        view = finder.findRequiredView(source, R.id.titlebar_close_button, "field 'choiceBackProBtn' and method 'closeFinish'");
        target.choiceBackProBtn = (ImageButton) finder.castView(view, R.id.titlebar_close_button, "field 'choiceBackProBtn'");
        // The listener goes on the same view that was just stored in choiceBackProBtn;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // exit dialogs.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.closeFinish();
                    }
                }
                );
        // This one lookup fills the btnConfirmReplay field and also hooks createReplayBtnClick,
        // which is why the description names both.
        view = finder.findRequiredView(source, R.id.back_confirm_create_btn, "field 'btnConfirmReplay' and method 'createReplayBtnClick'");
        target.btnConfirmReplay = (Button) finder.castView(view, R.id.back_confirm_create_btn, "field 'btnConfirmReplay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.createReplayBtnClick();
                    }
                }
                );
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject filled, so the click listeners' captured target is
        // the only remaining link to the views.
        target.lvReplayPro = null;
        target.tvCreateReplay = null;
        target.choiceBackProBtn = null;
        target.btnConfirmReplay = null;
    }
}
