/*
 * Shows a bottom sheet for choosing how to start a note: resume a draft, pick photos, or write a
 * long note. The count of the current user's saved drafts, read through DiaryDao into size,
 * decides two things: show(Activity) opens the draft returned by DataHandler.getDraft instead of
 * showing the sheet when any exist, and onCreateView hides the draft option when there are none.
 * On creation any ActivityEntity in the arguments is posted as a sticky AttachInfo event so a
 * later screen can pick it up. Every option click goes through choiceMode, which dismisses the
 * sheet afterwards.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.mimevio.seller.reconstract.diary.model.AttachInfo;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryThemeActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.video.manager.YmtRecordHandler;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoteModeFragment extends DialogFragment {
    @InjectView(R.id.tv_draft)
    TextView   tvDraft;
    @InjectView(R.id.tv_pic)
    TextView   tvPic;
    @InjectView(R.id.tv_long_note)
    TextView   tvLongNote;
    @InjectView(R.id.tv_cancel)
    TextView   tvCancel;
    /**
     * The inflated root, kept so the show listener can resize it.
     */
    View       mainContent;
    Bundle     arguments;
    /**
     * Number of drafts stored for the current user, 0 when the query returns null; refreshed by
     * queryDiary in onCreate and in show.
     */
    private int size;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted before onCreateView runs, which reads size to decide whether tv_draft is
        // visible.
        queryDiary(getActivity());
        arguments = getArguments();
        // A fragment made by newInstance(null) has no arguments, so an empty Bundle is used
        // instead; the lookup below then yields null and no event is posted.
        if (arguments == null)
            arguments = new Bundle();
        ActivityEntity entity = (ActivityEntity) arguments.getSerializable("data://DIARY_ACTIVITY_OBJ");
        sendEvent(entity);
        // setStyle has to run before onCreateDialog builds the dialog for the theme to apply to
        // it.
        setStyle(STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    /**
     * Counts DraftModel rows whose UserId column equals the logged-in user's id; for example three
     * saved drafts give size 3, while no rows or a null result give 0.
     */
    private void queryDiary(Context context) {
        DiaryDao<DraftModel> dao = new DiaryDao<DraftModel>(context, DraftModel.class);
        String userId = AccountService.getInstance().getUserId();
        List<DraftModel> list = dao.queryForEq("UserId", userId);
        size = (list == null ? 0 : list.size());
    }

    private void sendEvent(ActivityEntity entity) {
        // Removing first means an AttachInfo left over from an earlier opening is not delivered
        // when this opening carries no entity.
        EventBus.getDefault().removeStickyEvent(AttachInfo.class);
        if (entity == null)
            return;
        if (entity != null) {
            AttachInfo attachInfo = new AttachInfo();
            attachInfo.type = 1;
            attachInfo.activityEntity = entity;

            // Posted as sticky, so a subscriber that registers later, such as a screen launched
            // from this sheet, still receives it.
            EventBus.getDefault().postSticky(attachInfo);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainContent = inflater.inflate(R.layout.fragment_note_mode, container, false);
        ButterKnife.inject(this, mainContent);
        // GONE rather than INVISIBLE, so the remaining options close up with no gap.
        if (size == 0)
            tvDraft.setVisibility(View.GONE);
        return mainContent;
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
        // Runs once the dialog is shown, when mainContent has been measured: the content keeps its
        // measured height and is stretched to the full screen width.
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

    /**
     * Makes the window a full-width sheet pinned to the bottom. requestFeature must be called
     * before the dialog's content is set, which is why this runs inside onCreateDialog; the empty
     * BitmapDrawable replaces the default dialog background.
     */
    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Entry point for callers: recounts drafts with the given activity, then either opens the
     * draft directly, in which case the sheet is never shown, or shows the sheet tagged with the
     * class's simple name. For example, one saved draft gives size 1 and goes straight to
     * openDraft.
     */
    public void show(Activity context) {
        queryDiary(context);
        if (size > 0)
            openDraft(context);
        else
            show(context.getFragmentManager(), getClass().getSimpleName());
    }

    /**
     * args may be null; then no arguments are set and onCreate falls back to an empty Bundle.
     */
    public static NoteModeFragment newInstance(Bundle args) {
        NoteModeFragment fragment = new NoteModeFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset so no bound view is used after the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * One handler for all four options. tv_cancel has no case of its own and only reaches the
     * dismiss at the end, which runs after every branch.
     */
    @OnClick({R.id.tv_draft, R.id.tv_pic, R.id.tv_long_note, R.id.tv_cancel})
    public void choiceMode(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_draft:
                openDraft(getActivity());
                break;
            case R.id.tv_pic:
                YLogNote.newLog().selectPhoto();
                intent.setClass(getActivity(), PhotoAlbumActivity.class);
                bundle.putInt("data://diary//mode", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_long_note:
                YLogNote.newLog().selectLongNote();
                // The guide is shown only once, and only when hosted by a BaseActivity
                boolean showGuide = getActivity() instanceof BaseActivity
                        && SharedUtil.newInstance(getActivity()).getBoolean("sp://show//note//guide", true);
                // When the guide is shown, the theme screen is not opened on this tap; the flag is
                // cleared first so the next long-note tap goes straight to DiaryThemeActivity.
                if (showGuide) {
                    SharedUtil.newInstance(getActivity()).set("sp://show//note//guide", false);
                    BaseActivity activity = (BaseActivity) getActivity();
                    // The guide is shown through the support FragmentManager, which only the
                    // BaseActivity cast provides here.
                    FragmentManager fm = activity.getSupportFragmentManager();
                    NoteGuideFragment guideFragment = new NoteGuideFragment();
                    guideFragment.show(fm, "NoteGuideFragment");
                }
                else{
                    startActivity(new Intent(getActivity(), DiaryThemeActivity.class));
                }
                break;
        }
        // Dismisses in every case, including after a draft or another screen was started.
        dismiss();
    }

    /**
     * Loads the draft from DataHandler.getDraft and opens its editor; nothing happens when no
     * draft is returned. The diary is flagged isDraft before it is attached, and NoteType 1 or 4
     * selects PublishDiaryActivity while 3 selects LongNoteActivity.
     */
    private void openDraft(Context context) {
        Intent intent = new Intent();
        Diary diaryEntity = null;
        DraftModel model = DataHandler.getDraft(context);
        if (model != null) {
            diaryEntity = model.getDiary();
            diaryEntity.isDraft = true;
            Class activity = null;
            intent.putExtra("data://DIARY_OBJ", diaryEntity);
            if (diaryEntity.NoteType == 1
                    || diaryEntity.NoteType == 4)
                activity = PublishDiaryActivity.class;
            else if (diaryEntity.NoteType == 3)
                activity = LongNoteActivity.class;
            intent.setClass(context, activity);
            // NEW_TASK lets the start succeed when context is not an Activity; CLEAR_TOP removes
            // the activities above an existing instance of the editor, so that instance is reused
            // rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, every result is also passed to YmtRecordHandler together
        // with the host activity.
        YmtRecordHandler.onActivityResult(getActivity(), requestCode, resultCode, data);
    }
}
