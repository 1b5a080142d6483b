/*
 * Shows a bottom sheet of actions for one photo of a diary: edit it, make it the cover, delete it,
 * or cancel. initData reads the photo's position and the Diary from the arguments and registers
 * the host PublishDiaryActivity on a DiaryObserver. Cover and delete choices are passed to that
 * observer as an ObservableModel carrying the position and a type, 2 for cover and 1 for delete.
 * Edit starts BeautifyActivity directly, and delete asks for confirmation first.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.mimevio.seller.reconstract.diary.manager.DiaryObserver;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.ObservableModel;
import com.mimevio.seller.reconstract.diary.ui.activity.BeautifyActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;

public class NoteSettingFragment extends DialogFragment {
    @InjectView(R.id.tv_edit)
    TextView       tvEdit;
    @InjectView(R.id.tv_cover)
    TextView       tvCover;
    @InjectView(R.id.tv_delete)
    TextView       tvDelete;
    @InjectView(R.id.tv_cancel)
    TextView       tvCancel;
    View           mainContent;
    /**
     * Created in initData with the host activity as its only observer; cleared and set to null in
     * onDestroyView.
     */
    DiaryObserver  observable;
    /**
     * Index of the photo the actions apply to; Bundle.getInt yields 0 when the key is absent.
     */
    int            position;
    private Diary  diary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainContent = inflater.inflate(R.layout.fragment_note_setting, container, false);
        ButterKnife.inject(this, mainContent);
        // Runs after the views are bound, so the arguments and host activity are read each time
        // the view is created.
        initData();
        return mainContent;
    }

    /**
     * Preconditions: arguments must have been set, since getArguments() is used without a null
     * check, and the host must be a PublishDiaryActivity, or the cast throws.
     */
    private void initData() {
        Bundle arguments = getArguments();
        position = arguments.getInt("data://diary//tag//pos");
        diary = (Diary) arguments.getSerializable("data://DIARY_OBJ");

        observable = new DiaryObserver();
        observable.addObserver((PublishDiaryActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        setWindowStyle(window);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ViewGroup.LayoutParams layoutParams = mainContent.getLayoutParams();
                layoutParams.height = mainContent.getHeight();
                layoutParams.width = DeviceUtil.getScreenWidth(getActivity());
            }
        });
        return dialog;
    }

    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Shows the sheet through the platform FragmentManager, tagged with the class's simple name.
     */
    public void show(Activity context) {
        show(context.getFragmentManager(), getClass().getSimpleName());
    }

    public static NoteSettingFragment newInstance(Bundle args) {
        NoteSettingFragment fragment = new NoteSettingFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Unregistering the observers here keeps the observer from holding the activity after the
        // sheet's view is gone.
        observable.deleteObservers();
        observable = null;
    }

    /**
     * Edit, cover and cancel dismiss at once; delete leaves the sheet open until the confirmation
     * is answered.
     */
    @OnClick({R.id.tv_edit, R.id.tv_cover, R.id.tv_delete, R.id.tv_cancel})
    public void choiceMode(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_edit:
                intent.setClass(getActivity(), BeautifyActivity.class);
                // BeautifyActivity receives both the photo position and the whole diary.
                intent.putExtra("data://diary//vp//current", position);
                intent.putExtra("data://DIARY_OBJ", diary);
                startActivity(intent);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_cover:
                // For example, a sheet opened with position 4 sends a model with position 4 and
                // type 2 to the observing activity.
                ObservableModel model = new ObservableModel();
                model.position = position;
                model.type = 2;
                observable.notifyObservers(model);
                dismiss();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    /**
     * Only the confirm click acts: it sends type 1 with the position and then dismisses. Any other
     * click type leaves this sheet open.
     */
    private void delete() {

        MimevioDialog.createBuilder(getActivity())
                .setSubmitName("删除照片")
                .setCancelName("不")
                .setMessage("确定删除照片吗？")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if(clickType == MimevioDialog.ClickType.CONFIRM) {
                            ObservableModel model = new ObservableModel();
                            model.position = position;
                            model.type = 1;
                            observable.notifyObservers(model);
                            dismiss();
                        }
                    }
                }).show();
    }
}
