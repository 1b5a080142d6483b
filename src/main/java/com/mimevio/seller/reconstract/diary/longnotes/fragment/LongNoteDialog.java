/*
 * Shows a bottom-anchored, full-width sheet with save-draft, delete and cancel options for a long
 * note and reports the first two to a registered listener. onCreate applies the style,
 * onCreateDialog shapes the window and installs a show hook, onCreateView inflates the layout and
 * binds the views through ButterKnife, and onDestroyView unbinds them. A click on any option
 * dismisses the dialog and then calls onSaveClicked or onDeleteClicked on the listener, if one was
 * set with addLongNoteClickListener.
 */
package com.mimevio.seller.reconstract.diary.longnotes.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 长笔记 取消 、保存、删除
 */

public class LongNoteDialog extends DialogFragment {

    @InjectView(R.id.tv_long_note_save_draft)
    TextView tvDraft;    // 保存草稿
    @InjectView(R.id.tv_long_note_delete)
    TextView tvDelete;  // 删除草稿
    @InjectView(R.id.tv_long_note_cancel)
    TextView tvCancel;  // 取消

    /**
     * Root of the inflated layout; set in onCreateView and read by the show listener installed in
     * onCreateDialog, which fires only after the view exists.
     */
    View container;

    private ILongNoteItemClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = inflater.inflate(R.layout.fragment_long_note, container, false);
        ButterKnife.inject(this, this.container);
        return this.container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // The window is shaped here, before the fragment's content view is attached, because
        // requestFeature throws once content has been set.
        setWindowStyle(window);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 首次打开设置宽高
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // Pins the root to the height it was laid out with and stretches it to the screen
                // width so the sheet spans edge to edge.
                layoutParams.height = container.getHeight();
                layoutParams.width = DeviceUtil.getScreenWidth(getActivity());
                container.setLayoutParams(layoutParams);
            }
        });
        return dialog;
    }

    /**
     * 设置window样式，宽高
     **/
    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // An empty drawable replaces the default dialog background, leaving only the layout's own
        // background visible.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(Activity context) {
        // The simple class name serves as the fragment tag.
        this.show(context.getFragmentManager(), getClass().getSimpleName());
    }

    public static LongNoteDialog newInstance(Bundle args) {
        LongNoteDialog fragment = new LongNoteDialog();
        // A null bundle leaves the fragment with no arguments.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public void addLongNoteClickListener(ILongNoteItemClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({
            R.id.tv_long_note_delete,
            R.id.tv_long_note_save_draft,
            R.id.tv_long_note_cancel,
    })
    public void choiceMode(View view) {
        // Dismissing first means every option, including cancel in the default branch, closes the
        // dialog; the listener is told only about delete and save, and a missing listener is
        // skipped.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_long_note_delete:
                if(null != listener){
                    listener.onDeleteClicked();
                }
                break;
            case R.id.tv_long_note_save_draft:
                if(null != listener){
                    listener.onSaveClicked();
                }
                break;
            default:
                break;
        }
    }

    public interface ILongNoteItemClickListener {
        void onDeleteClicked();

        void onSaveClicked();
    }
}
