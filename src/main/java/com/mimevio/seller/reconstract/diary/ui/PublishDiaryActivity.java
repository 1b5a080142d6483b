/*
 * Screen for writing a new diary note or editing an existing one. initParams either loads a Diary
 * from the intent (edit mode, isUpdateDiry) or builds a fresh one from order, image and activity
 * extras, and initView fills the UI from it. publish validates the form, copies it into the diary
 * and hands it to DiaryController. The result comes back as a PublishDiaryEvent on the EventBus.
 * One shared MimevioDialog serves the cancel, delete and publish-success prompts, and its listener
 * picks the action by the id of the view that opened it.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.adapter.PublishDiaryPicturesAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.LocationUtils;
import com.mimevio.seller.reconstract.diary.manager.DiaryController;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.manager.ProhibitPublishDiary;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.view.CommonDiaryActionBar;
import com.mimevio.seller.reconstract.diary.view.ScrollEditText;
import com.mimevio.seller.reconstract.order.model.OrderDataItem;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FixedGridView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.LocalBroadcasts;
import com.tortanix.framework.app.App;
import com.tortanix.framework.ui.ProgressWheel;
import com.tortanix.framework.utils.ActivityUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 发布笔记
 */
public class PublishDiaryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @InjectView(R.id.cancel)
    TextView cancelButton;
    @InjectView(R.id.confirm)
    TextView confirmButton;
    @InjectView(R.id.pictures)
    FixedGridView pictures;
    @InjectView(R.id.direction)
    ScrollEditText directionTxt;
    @InjectView(R.id.location_label)
    TextView locationLabel;
    @InjectView(R.id.location_switch)
    CheckBox locationSwitch;
    @InjectView(R.id.delete)
    TextView deleteDiary;
    @InjectView(R.id.action_bar)
    CommonDiaryActionBar actionBar;
    @InjectView(R.id.delete_layout)
    LinearLayout deleteLayout;
    @InjectView(R.id.note_location)
    TextView noteLocation;
    @InjectView(R.id.iv_location)
    ImageView ivLocation;
    @InjectView(R.id.upload_loading)
    ProgressWheel uploadLoading;

    private MimevioDialog alertDialog;
    private Activity mContext;

    private static final String IS_OPEN_LOCATION = "IS_OPEN_LOCATION";

    /**
     * Shows diary.TagImages. Methods below change that list in place and then call
     * notifyDataSetChanged.
     */
    private PublishDiaryPicturesAdapter picturesAdapter = null;

    /**
     * Set only in createDiary. When it stays null, publish blanks OrderId and SellerId.
     */
    private OrderDataItem product = null;
    private Diary diary = null;


    /**
     * Tags saved as diary.CustomTags on publish, including an activity tag (ImageTagType 4) added
     * by initParams or createDiary.
     */
    private List<Tag> resultList = new ArrayList<>();
    private ActivityEntity activityEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_diary_layout);
        // The fields must be injected before init(), because initView uses them straight away.
        ButterKnife.inject(this);
        mContext = this;
        init();
    }

    private void init() {
        UmentEventUtil.onEvent(this, "s_pg_write_note");
        // initParams must run before initView, which reads diary fields and would fail while diary
        // is null.
        initParams();
        initView();
        // This registration is undone in finish(), or in onDestroy if finish() was not called.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        picturesAdapter = new PublishDiaryPicturesAdapter(this);
        pictures.setAdapter(picturesAdapter);
        // The adapter gets the diary's own list, not a copy. Later inserts only need a notify.
        picturesAdapter.setList(diary.TagImages);
        locationSwitch.setOnCheckedChangeListener(this);
        // The stored switch state defaults to true, so location is on the first time this screen
        // opens.
        boolean isOpenLocation = SharedUtil.newInstance(this).getBoolean(IS_OPEN_LOCATION, true);
        locationSwitch.setChecked(isOpenLocation);
        initLocation(isOpenLocation);
        directionTxt.setText(diary.Content);

        if (diary.isUpdateDiry) {
            // Runs after initLocation, so in edit mode the saved Position replaces the freshly
            // looked-up place. Disabling clicks on the switch keeps it that way.
            locationLabel.setText(diary.Position);
            actionBar.setTitle("修改笔记");
            actionBar.setCancelName("取消修改");
            actionBar.setConfirmName("保存");
            locationSwitch.setClickable(false);
            deleteLayout.setVisibility(View.VISIBLE);
        }

        alertDialog = new MimevioDialog(this);
        alertDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType btnType) {
                // The branches match the views passed to show(): cancelButton in cancel(),
                // deleteDiary in deleteDiary(), and confirmButton after a successful publish. So
                // each id stands for one prompt.
                int id = v.getId();
                if (btnType == MimevioDialog.ClickType.CONFIRM) {
                    if (id == R.id.cancel) {
                        EventBus.getDefault().post(new CloseActivity(0));
                        DiaryController.getInstance().cancelTasker(diary.NoteId);
                        // Cancelling also drops any pending upload for this NoteId before the
                        // screen closes.
                        finish();
                    } else if (id == R.id.delete) {
                        // The delete request is only started here. The screen finishes at once,
                        // and deleteCallBack reports the result later.
                        DiaryManager.getInstance().deleteDiary(diary, deleteCallBack);
                        EventBus.getDefault().post(new CloseActivity(733468763));
                        finish();
                    } else if (id == R.id.confirm) {
                        UIFrameHelper.openUIFramePager(PublishDiaryActivity.this, UIPager.MINE);
                        LocalBroadcasts.sendLocalBroadcast("ActionACTION_PUBLISH_SUCCESS");
                        finish();
                    }
                } else {
                    // On the success prompt, the non-confirm button ("回工作台") leads to the
                    // workspace page. For the cancel and delete prompts, that button does nothing
                    // here.
                    if (id == R.id.confirm) {
                        UIFrameHelper.openUIFramePager(PublishDiaryActivity.this, UIPager.WORKSPACE);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Runs after the screen may already have finished. So it uses the application context for
     * toasts and only reads diary.NoteId.
     */
    private DataCallBack deleteCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            Intent intent = new Intent("ACTION_DELETE_DIARY");
            intent.putExtra("bc_intent_data", diary.NoteId);
            LocalBroadcasts.sendLocalBroadcast(intent);
            // State 3 is not handled by this class's PublishDiaryEvent handler. Only other
            // subscribers react to it.
            PublishDiaryEvent event = new PublishDiaryEvent(diary.NoteId, 3);
            EventBus.getDefault().post(event);
            GlobalUtil.shortToast(App.get(), "删除笔记成功!");
        }

        @Override
        public void onFailed(String failMsg) {
            GlobalUtil.shortToast(App.get(), failMsg);
        }
    };

    private void initParams() {
        // If this extra is present the screen edits an existing diary. If not, createDiary builds
        // a new one.
        diary = (Diary) getIntent().getSerializableExtra("data://DIARY_OBJ");
        if (diary == null) {
            createDiary();
        } else {
            if (diary.CustomTags != null) {
                resultList.clear();
                resultList.addAll(diary.CustomTags);
            }
            // A literal "null" string is treated like an empty id, so no activity tag is added for
            // it.
            if (!TextUtils.isEmpty(diary.ActivityId) && !"null".equalsIgnoreCase(diary.ActivityId)) {
                Tag tag = new Tag();
                tag.ImageTagType = 4;
                tag.TagVal = diary.ActivityName;
                tag.TagValId = diary.ActivityId;
                resultList.add(tag);
            }
            diary.isUpdateDiry = true;
        }
    }

    /**
     * 创建一篇日记
     */
    private void createDiary() {
        diary = new Diary();
        Intent intent = getIntent();
        product = (OrderDataItem) intent
                .getSerializableExtra("data://DIARY_ORDER_OBJ");
        TagImage tagImage = (TagImage) intent
                .getSerializableExtra("data://DIARY_IMAGE_OBJ");
        if (tagImage != null) {
            insertOrUpdateTagImage(tagImage);
        }

        activityEntity = (ActivityEntity) intent
                .getSerializableExtra("data://DIARY_ACTIVITY_OBJ");

        if (activityEntity != null) {
            // The activity reaches the server only through the tag added below. publish blanks
            // ActivityId and ActivityName in both modes.
            diary.ActivityId = "";
            diary.ActivityName = "";
            Tag tag = new Tag();
            tag.ImageTagType = 4;
            tag.TagValId = activityEntity.activityId;
            tag.TagVal = activityEntity.activityName;
            resultList.add(tag);
        }

        diary.Imei = DeviceUtil.getDeviceId(this);
        diary.Ip = DeviceUtil.getLocalIpAddress(this);
        // Taken from app settings and may be null when the property is absent.
        diary.CkId = App.get().getSettings().getStringProperty("GETUI_PUSH_CLIENT_ID", null);
        diary.UserId = AccountService.getInstance().getUserId();
        diary.UserName = AccountService.getInstance().getName();
    }

    /**
     * EventBus calls this on the main thread for each posted TagImage. That lets a picture
     * returned from another screen be merged and the grid refreshed safely.
     */
    public void onEventMainThread(TagImage data) {
        insertOrUpdateTagImage(data);
        picturesAdapter.notifyDataSetChanged();
    }

    /**
     * 获取发送笔记结果
     */
    public void onEventMainThread(PublishDiaryEvent event) {
        // State 0 is success and -1 is failure, and both clear the busy state. Any other state,
        // such as 3 after a delete, leaves the spinner and button as they are.
        if (event.state == 0) {
            uploadLoading.setVisibility(View.GONE);
            confirmButton.setEnabled(true);
            // An edit closes straight away. A new note instead shows the shared dialog opened from
            // confirmButton, so its listener takes the R.id.confirm branch.
            if (diary.isUpdateDiry) {
                GlobalUtil.shortToast(App.get(), "操作成功");
                Intent intent = new Intent("ActionACTION_PUBLISH_SUCCESS");
                LocalBroadcasts.sendLocalBroadcast(intent);
                UIFrameHelper.openUIFramePager(mContext, UIPager.MINE);
                finish();
            } else {
                alertDialog.setSubmitName("去看看");
                alertDialog.setTitle("笔记发布成功！");
                alertDialog.setCancelName("回工作台");
                alertDialog.setCancelable(false);
                alertDialog.show(confirmButton);
            }

        } else if (event.state == -1) {
            confirmButton.setEnabled(true);
            uploadLoading.setVisibility(View.GONE);
            GlobalUtil.shortToast(App.get(), "发布失败");
        }
    }

    /**
     * Matches an existing entry by equal Pic or equal localPath and overwrites its fields in
     * place, so edited images keep their slot. With no match the image is appended. A list already
     * larger than six is left unchanged, and newTagImage is dropped.
     */
    private void insertOrUpdateTagImage(TagImage newTagImage) {
        if (diary.TagImages == null) {
            diary.TagImages = new LinkedList<>();
            diary.TagImages.add(newTagImage);
        } else if (diary.TagImages.size() <= 6) {
            for (TagImage tagImage : diary.TagImages) {
                if (newTagImage.Pic.equals(tagImage.Pic)
                        || newTagImage.localPath.equals(tagImage.localPath)) {
                    // 更新编辑过的图片信息
                    tagImage.Pic = newTagImage.Pic;
                    tagImage.localPath = newTagImage.localPath;
                    tagImage.TagInfo = newTagImage.TagInfo;
                    tagImage.filterType = newTagImage.filterType;
                    return;
                }
            }
            diary.TagImages.add(newTagImage);
        }
    }

    @OnClick(R.id.confirm)
    public void publish() {
        UmentEventUtil.onEvent(this, "s_btn_confirm_f_w_n_click");
        // The minimum length is counted on the trimmed text. With a limit of 10, "   hello   " (5
        // chars trimmed) is rejected, but the untrimmed text is what gets saved.
        int diaryLimitLength = MimevioEnvironment.getDiaryLimit();
        if (ProhibitPublishDiary.getInstance().isProhibit()) {
            GlobalUtil.longToast(this, "发布速度神一样啊，太累啦，休息一会儿吧~");
            return;
        }
        // Assumes TagImages is non-null. It is set by the intent image or the edited diary.
        if (diary.TagImages.size() < 1) {
            GlobalUtil.shortToast(this, "哈尼，至少上传一张照片哦~");
            return;
        }

        if (directionTxt.getText().toString().trim().length() < diaryLimitLength) {
            GlobalUtil.shortToast(this, String.format("笔记需要%s字才能发布哟~", diaryLimitLength));
            return;
        }
        diary.Content = directionTxt.getText().toString();
        diary.Position = locationLabel.getText().toString();
        diary.UserId = AccountService.getInstance().getUserId();
        // The shared list is assigned, not copied, so later changes to resultList also show up in
        // diary.CustomTags.
        diary.CustomTags = resultList;
        diary.ActivityName = "";
        diary.ActivityId = "";
        if (product == null) {
            diary.OrderId = "";
            diary.SellerId = "";
        }
        // The busy state set here is cleared only by the state 0 or -1 event.
        uploadLoading.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
        // Queues the upload. The result comes back asynchronously through
        // onEventMainThread(PublishDiaryEvent).
        DiaryController.getInstance().putTasker(diary);
    }

    @OnClick(R.id.delete)
    public void deleteDiary() {
        alertDialog.setTitle("确定删除这次笔记吗？");
        alertDialog.setSubmitName("删除");
        alertDialog.setCancelName("不，点错了");
        // Passing deleteDiary makes the dialog listener take its R.id.delete branch.
        alertDialog.show(deleteDiary);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        UmentEventUtil.onEvent(this, "s_btn_close_f_w_n_click");
        // The title and confirm label differ between edit mode and a new note. Both paths end in
        // the same R.id.cancel dialog branch.
        if (diary.isUpdateDiry) {
            alertDialog.setTitle("确定放弃这次笔记修改吗？");
            alertDialog.setSubmitName("放弃修改");
        } else {
            alertDialog.setTitle("确定放弃这次笔记发布吗？");
            alertDialog.setSubmitName("放弃发布");
        }
        alertDialog.setCancelName("不，点错了");
        alertDialog.show(cancelButton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmentEventUtil.onEvent(this, "s_pg_write_note");
    }

    @OnItemClick(R.id.pictures)
    public void addOrUpdateImage(AdapterView<?> parent, View view, int position, long id) {
        // The last grid cell is taken as the add cell only while fewer than six real pictures
        // exist. In that case the album opens with the current list. Any other cell opens the
        // editor for that picture.
        if (position == picturesAdapter.getCount() - 1 && picturesAdapter.getRealCount() < 6) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_edit", true);
            bundle.putSerializable("extra_data", (Serializable) diary.TagImages);
            ActivityUtil.startActivity(this, PhotoAlbumActivity.class, bundle);
        } else {
            TagImage tagImage = picturesAdapter.getItem(position);

            // A remote picture has its URL copied into localPath, so the editor gets a path to
            // load from. The change is made on the shared object.
            if (tagImage.Pic.startsWith("http://") || tagImage.Pic.startsWith("https://")) {
                tagImage.localPath = tagImage.Pic;
            }
            Intent intent = new Intent(this, ProcessPhotoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_data", (Serializable) tagImage);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        initLocation(isChecked);
        SharedUtil.newInstance(this).set(IS_OPEN_LOCATION, isChecked);
    }

    @SuppressLint("SetTextI18n")
    private void initLocation(boolean isOpenLocation) {
        if (isOpenLocation) {
            // The label is built from the values currently held. start() then asks for a fresh
            // fix, whose arrival is handled through ActionACTION_LOCATION in onMessageReceive.
            LocationUtils locationUtils = LocationUtils.newInstance().intParams();
            String city = locationUtils.getCity();
            String nation = locationUtils.getNation();
            locationLabel.setText(nation + "-" + city);
            locationUtils.start();
        } else {
            locationLabel.setText("");
        }
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{
                "ActionACTION_LOCATION"
        };
    }

    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        // Location updates refresh the label only when the switch is on and the screen is not
        // editing. This keeps the stored Position of an edited diary.
        if ("ActionACTION_LOCATION".equals(action) && locationSwitch.isChecked() && !diary.isUpdateDiry) {
            initLocation(locationSwitch.isChecked());
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the cancel button instead of closing
        // directly.
        cancel();
    }

    @Override
    public void finish() {
        // Unregistering here stops event delivery as soon as the screen starts closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The check skips a second unregister when finish() has already run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
