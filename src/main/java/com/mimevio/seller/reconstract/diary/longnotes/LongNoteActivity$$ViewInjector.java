/*
 * Binds the views and click handlers that LongNoteActivity declares to its inflated layout. inject
 * looks up every view by id under source, casts it into the matching target field, and hooks click
 * listeners that call the activity's handler methods. reset nulls those fields again. The activity
 * calls ButterKnife.inject after setContentView, so every id here must already exist in the
 * inflated view tree.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.tortanix.framework.ui.ProgressWheel;

/**
 * The type parameter lets a subclass of LongNoteActivity reuse this binder, since only members
 * declared on LongNoteActivity are touched.
 */
public class LongNoteActivity$$ViewInjector<T extends LongNoteActivity> implements ButterKnife.Injector<T> {
    /**
     * In ButterKnife, findRequiredView throws with the quoted description when an id is missing,
     * so a layout change that drops any of these ids fails at inject time rather than later with a
     * null field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every id, so each listener must be attached before the next
        // lookup overwrites it.
        view = (View) finder.findRequiredView(source, R.id.btn_long_diary_edit_cancel, "field 'btnCancelEdit' and method 'cancelBtnClick'");
        // castView checks the view against the field's declared type, and a mismatched widget type
        // in the layout surfaces here with the field name.
        target.btnCancelEdit = (TextView) finder.castView(view, R.id.btn_long_diary_edit_cancel, "field 'btnCancelEdit'");
        // DebouncingOnClickListener drops a repeat click that lands before its re-enable has been
        // posted, so a double tap on cancel opens the dialog once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.cancelBtnClick();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.btn_long_diary_edit_send, "field 'btnSendNote' and method 'sendLongNote'");
        target.btnSendNote = (TextView) finder.castView(view, R.id.btn_long_diary_edit_send, "field 'btnSendNote'");
        // The send handler is debounced the same way, which keeps a fast double tap from packaging
        // and queuing the note twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.sendLongNote();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.lv_long_diary_edit_list, "field 'lvEditDiary'");
        target.lvEditDiary = (ListView) finder.castView(view, R.id.lv_long_diary_edit_list, "field 'lvEditDiary'");
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_edit_title, "field 'tvEditTitle'");
        target.tvEditTitle = (TextView) finder.castView(view, R.id.tv_long_note_edit_title, "field 'tvEditTitle'");
        // Both the add-product image and the rl_add_prod layout call onRlAddProdClicked and pass
        // the clicked view, so either entry opens the same product picker.
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_add_product, "field 'addProductTab' and method 'onRlAddProdClicked'");
        target.addProductTab = (ImageView) finder.castView(view, R.id.tv_long_note_add_product, "field 'addProductTab'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onRlAddProdClicked(p0);
                }
            });
        // The add-photo tab and ll_add_photo call two different activity methods, which run the
        // same album launch.
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_choose_photo, "field 'addPhotoTab' and method 'addPhotoClicked'");
        target.addPhotoTab = (ImageView) finder.castView(view, R.id.tv_long_note_choose_photo, "field 'addPhotoTab'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.addPhotoClicked();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.cv_long_note_product_count, "field 'productCount'");
        target.productCount = (CountView) finder.castView(view, R.id.cv_long_note_product_count, "field 'productCount'");
        view = (View) finder.findRequiredView(source, R.id.ll_long_note_delete_layout, "field 'deleteLayout'");
        target.deleteLayout = (LinearLayout) finder.castView(view, R.id.ll_long_note_delete_layout, "field 'deleteLayout'");
        // The location icon and the address text both route to onLocationClick, so a tap on either
        // toggles location on or off.
        view = (View) finder.findRequiredView(source, R.id.iv_long_note_loc_pic, "field 'locationImg' and method 'onLocationClick'");
        target.locationImg = (ImageView) finder.castView(view, R.id.iv_long_note_loc_pic, "field 'locationImg'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onLocationClick();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_loc_address, "field 'locAddress' and method 'onLocationClick'");
        target.locAddress = (TextView) finder.castView(view, R.id.tv_long_note_loc_address, "field 'locAddress'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onLocationClick();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.rl_long_note_loc_layout, "field 'locationLayout'");
        target.locationLayout = (RelativeLayout) finder.castView(view, R.id.rl_long_note_loc_layout, "field 'locationLayout'");
        view = (View) finder.findRequiredView(source, R.id.rl_long_note_edit_edit_layout, "field 'bottomLayout'");
        target.bottomLayout = (RelativeLayout) finder.castView(view, R.id.rl_long_note_edit_edit_layout, "field 'bottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.upload_loading, "field 'uploadLoading'");
        target.uploadLoading = (ProgressWheel) finder.castView(view, R.id.upload_loading, "field 'uploadLoading'");
        view = (View) finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
        target.tvTheme = (TextView) finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
        view = (View) finder.findRequiredView(source, R.id.layout_hint, "field 'layoutHint'");
        target.layoutHint = (RelativeLayout) finder.castView(view, R.id.layout_hint, "field 'layoutHint'");
        // Clicking ivDelete only hides the hint layout on the activity side.
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onIvDeleteClicked();
                }
            });
        view = (View) finder.findRequiredView(source, R.id.tv_prod, "field 'tvProd'");
        target.tvProd = (TextView) finder.castView(view, R.id.tv_prod, "field 'tvProd'");
        view = (View) finder.findRequiredView(source, R.id.rl_add_prod, "field 'rlAddProd' and method 'onRlAddProdClicked'");
        target.rlAddProd = (RelativeLayout) finder.castView(view, R.id.rl_add_prod, "field 'rlAddProd'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onRlAddProdClicked(p0);
                }
            });
        view = (View) finder.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto' and method 'onLlAddPhotoClicked'");
        target.llAddPhoto = (LinearLayout) finder.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onLlAddPhotoClicked();
                }
            });
        // This id is bound only for its click handler, with no field, so reset has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_long_note_delete, "method 'onDeleteDiaryClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onDeleteDiaryClick();
                }
            });
        // This one is also listener-only and opens the note tips page.
        view = (View) finder.findRequiredView(source, R.id.tv_note_tips, "method 'onTvNoteTipsClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onTvNoteTipsClicked();
                }
            });
    }

    /**
     * Only the fields are nulled, and the click listeners set in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.btnCancelEdit = null;
        target.btnSendNote = null;
        target.lvEditDiary = null;
        target.tvEditTitle = null;
        target.addProductTab = null;
        target.addPhotoTab = null;
        target.productCount = null;
        target.deleteLayout = null;
        target.locationImg = null;
        target.locAddress = null;
        target.locationLayout = null;
        target.bottomLayout = null;
        target.uploadLoading = null;
        target.tvTheme = null;
        target.layoutHint = null;
        target.ivDelete = null;
        target.tvProd = null;
        target.rlAddProd = null;
        target.llAddPhoto = null;
    }
}
