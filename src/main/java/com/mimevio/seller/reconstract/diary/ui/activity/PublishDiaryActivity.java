/*
 * Screen for writing and publishing a seller note, either a photo note (NoteType 1) or a video
 * note (NoteType 4). onCreate binds the views, then init builds or restores the Diary from the
 * intent, fills the widgets from it and applies the stored location switch. The diary field is the
 * shared model that saveDiary refreshes from the widgets before a publish, a draft save or an
 * image tap. Publishing queues an upload task on DiaryController and waits for a PublishDiaryEvent
 * on the EventBus to hide the loading wheel and show the result. The screen also reacts to
 * location broadcasts, sticky AttachInfo events and Observer updates that delete an image or pick
 * the cover.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.adapter.DiaryProductAdapter;
import com.mimevio.seller.reconstract.diary.adapter.PublishDiaryPicturesAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.diaryutils.InputCalculator;
import com.mimevio.seller.reconstract.diary.diaryutils.ListCheck;
import com.mimevio.seller.reconstract.diary.diaryutils.LocationUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.YmtDownload;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.longnotes.FilterProdActivity;
import com.mimevio.seller.reconstract.diary.longnotes.fragment.LongNoteDialog;
import com.mimevio.seller.reconstract.diary.longnotes.model.DiaryProductsResult;
import com.mimevio.seller.reconstract.diary.longnotes.task.UploadDiaryTask;
import com.mimevio.seller.reconstract.diary.longnotes.task.UploadVideoTask;
import com.mimevio.seller.reconstract.diary.manager.DiaryController;
import com.mimevio.seller.reconstract.diary.manager.DiaryFactory;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.manager.ProhibitPublishDiary;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.mimevio.seller.reconstract.diary.model.AttachInfo;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.DeleteItem;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.ObservableModel;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.fragment.NoteSettingFragment;
import com.mimevio.seller.reconstract.diary.video.model.MediaInfo;
import com.mimevio.seller.reconstract.diary.video.views.PrePublishVideoView;
import com.mimevio.seller.reconstract.diary.view.CommonDiaryActionBar;
import com.mimevio.seller.reconstract.diary.view.ScrollEditText;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.UnScrollGridView;
import com.tortanix.framework.ui.ProgressWheel;
import com.tortanix.framework.utils.ActivityUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 发布日记界面。
 */
public class PublishDiaryActivity extends BaseActivity  implements Observer{

    //标题输入栏
    @InjectView(R.id.et_title)
    EditText etTitle;

    /**
     * Result dialog shown after a new note publishes. Its listener, set in initDialog, decides
     * what each button does by view id.
     */
    private MimevioDialog alertDialog;

    //文字计算器
    @InjectView(R.id.tv_calculator)
    TextView tvCalculator;

    //直接返回
    @InjectView(R.id.cancel_view)
    TextView cancelButton;

    //发布按钮
    @InjectView(R.id.confirm)
    TextView confirmButton;

    //加载发布的loading
    @InjectView(R.id.upload_loading)
    ProgressWheel uploadLoading;


    //图片布局
    @InjectView(R.id.pictures)
    UnScrollGridView pictures;

    //描述文字
    @InjectView(R.id.direction)
    ScrollEditText directionTxt;

    //定位文字
    @InjectView(R.id.location_label)
    TextView locationLabel;

    //删除笔记入口
    @InjectView(R.id.delete)
    TextView deleteDiary;

    //日记特殊化的actionBar
    @InjectView(R.id.action_bar)
    CommonDiaryActionBar actionBar;

    //删除布局
    @InjectView(R.id.delete_layout)
    LinearLayout deleteLayout;

    /**
     * Location icon. Together with locationLabel it toggles the location switch, and both show the
     * switch's on state as selected.
     */
    @InjectView(R.id.iv_location)
    ImageView ivLocation;

    /**
     * Video preview shown in place of the picture grid when the diary carries a video URL. It is
     * resumed and paused together with the activity.
     */
    @InjectView(R.id.pre_video_view)
    PrePublishVideoView preVideoView;

    //图片适配器
    private PublishDiaryPicturesAdapter picturesAdapter = null;

    //订单商品
    private DiaryProductEntity product = null;

    //日记基本数据类
    private Diary diary = null;

    @InjectView(R.id.bottom_layout)
    RelativeLayout bottomLayout;


    /**
     * Lists the products linked to the note. It is filled from the server for an existing
     * ProductIds list or from FilterProdActivity's result.
     */
    @InjectView(R.id.product_list)
    ListView productListView;

    private DiaryProductAdapter productAdapter;


    private String nextPagerId = "0";


    /**
     * Set only from a sticky AttachInfo of type 1 that carries a non-null activity.
     */
    private ActivityEntity activityEntity = null;

    /**
     * Passed to FilterProdActivity as the maximum number of products a note can link.
     */
    public static final int RELATIVE_PRODUCT_LIMIT = 1;
    /**
     * Shared-preferences key for the location switch. Every read here defaults to true, so
     * location is on until the user turns it off.
     */
    private static final String IS_OPEN_LOCATION = "IS_OPEN_LOCATION";
    /**
     * Request code matched in onActivityResult for the product picker.
     */
    public static final int REQUEST_PRODUCT_CODE = 8;
    //描述最少字数
    private static final int diaryLimitLength = 3;

    /**
     * Views must be injected before init touches them. The sticky registration comes last, so a
     * pending AttachInfo is delivered only once diary and the widgets exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_diary_layout);
        ButterKnife.inject(this);
        init();
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * initParams must run first because initView, the location state and the page name all read
     * diary.
     */
    private void init() {

        initParams();
        initView();
        initDialog();
        // Applies the stored location switch; with no stored value it is on.
        initstate(SharedUtil.newInstance(MimevioApplication.instance()).getBoolean(IS_OPEN_LOCATION, true));//默认打开定位功能

        //视频还是图文
        if(diary.NoteType == 1){
            // Type 1 is tracked as a photo page; every other type is tracked as a video page.
            createPage("seller_sq_publish_photo", "seller_sq_publish_photo");
        } else {
            createPage("seller_sq_publish_video", "seller_sq_publish_video");
        }
    }

    /**
     * 初始化页面要用的参数
     */
    private void initParams() {

        //常规初始化
        Intent intent = getIntent();
        // A diary passed in, such as a draft or a note being edited, is used as is. Otherwise a
        // fresh one is built from the other extras.
        diary = (Diary) intent.getSerializableExtra("data://DIARY_OBJ");
        if(diary == null){
            createDiary();
        }

        // Runs after diary is set, because it reads the draft and update flags.
        initVideParams(intent);

        initProduct();
    }

    private void initView() {
        //初始化适配器
        picturesAdapter = new PublishDiaryPicturesAdapter(this);
        pictures.setAdapter(picturesAdapter);

        // The grid's adapter works on the diary's TagImages list.
        picturesAdapter.setList(diary.NoteInfo.TagImages);

        locationLabel.setText(diary.Position);

        // 标题过滤
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted chunk that is empty or only whitespace is replaced by "", so typing
                // a lone space is dropped, while pasting "a b" is kept whole. Deletions pass
                // through, because their source is already empty.
                return StringUtil.isEmptyOrWhitespace(source.toString()) ? "" : source;
            }
        };
        // This replaces any filters already set on etTitle. The 25-character title limit is
        // enforced through checkEnable, not by a length filter.
        etTitle.setFilters(new InputFilter[]{filter});
        // Every change to the description re-evaluates whether publishing is allowed.
        directionTxt.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                checkEnable();
            }
        });

        // Setting the text fires the watcher above, so checkEnable runs with the stored content.
        directionTxt.setText(diary.NoteInfo.Content);

        //修改笔记 UI有变化
        if(diary.isUpdateDiary){

            // In edit mode the bar is relabelled, the location cannot be changed by tapping, and
            // the delete entry becomes visible.
            actionBar.setTitle("修改笔记");

            actionBar.setCancelName("取消修改");
            actionBar.setConfirmName("保存");

            //定位不能修改
            ivLocation.setClickable(false);
            locationLabel.setClickable(false);

            deleteLayout.setVisibility(View.VISIBLE);
        }

        // InputCalculator gets tvCalculator and 25, the same title limit that checkEnable uses.
        // The override adds the enable check after its own handling.
        etTitle.addTextChangedListener(new InputCalculator(tvCalculator, 25){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                checkEnable();
            }
        });

        // Runs after the text listeners are attached, because it may set the description again.
        initVideoView();

        productAdapter = new DiaryProductAdapter(this);
        productListView.setAdapter(productAdapter);
    }

    /**
     * Builds a new diary through DiaryFactory. mediaInfo is still null at this point, because only
     * initVideParams assigns it later.
     */
    private void createDiary() {
        diary = DiaryFactory.getDiary(1);
        diary.MediaInfo = mediaInfo;
        //额外参数传递
        Intent intent = getIntent();
        // An order product passed in is kept in product; it is not copied into the diary here.
        product = (DiaryProductEntity) intent.getSerializableExtra("data://DIARY_ORDER_OBJ");

        //图片集合传递
        List<TagImage> tagList = (List<TagImage>) intent.getSerializableExtra("data://diary//image//list;");
        // Images passed in replace the factory's list only when the list is non-null and
        // non-empty.
        if(ListCheck.noEmpty(tagList)){
            diary.NoteInfo.TagImages = tagList;
        }
    }

    /**
     * Video data read from the intent; it is assigned only in initVideParams.
     */
    MediaInfo mediaInfo;

    private void initVideParams(Intent intent) {
        // Only new diaries read the video extras; drafts and edits keep the MediaInfo they already
        // carry.
        if(!diary.isDraft && !diary.isUpdateDiary){
            String serverPath = intent.getStringExtra("video_server_path");
            String localPath = intent.getStringExtra("video_local_path");
            String thunbUrl = intent.getStringExtra("video_local_thumb_path");

            // A non-empty server path switches the diary to video type 4. Without it mediaInfo
            // stays null, and the assignment that follows sets diary.MediaInfo to null.
            if(!TextUtils.isEmpty(serverPath)){
                mediaInfo = new MediaInfo();
                mediaInfo.CoverPicUrl = thunbUrl;
                mediaInfo.MediaUrl = serverPath;
                mediaInfo.localPath = localPath;
                diary.NoteType = 4;
            }
            diary.MediaInfo = mediaInfo;
        }
    }


    /**
     * 初始化视频播放页要处理的UI效果
     */
    private void initVideoView() {
        // Video mode needs both a MediaInfo and a non-empty MediaUrl; otherwise the picture grid
        // is shown and the preview hidden.
        if(diary.MediaInfo != null && !TextUtils.isEmpty(diary.MediaInfo.MediaUrl)){
            pictures.setVisibility(View.GONE);
            preVideoView.setVisibility(View.VISIBLE);
            //默认占位图
            preVideoView.setTumb(diary.MediaInfo.CoverPicUrl);
            //修改笔记时下载视频, 否则使用本地文件
            if(diary.isUpdateDiary){
                // An edited note only has a remote URL, so the video is downloaded first and then
                // bound asynchronously from the returned path.
                new YmtDownload(this) {
                    @Override
                    public void onResult(String filePath) {
                        super.onResult(filePath);
                        //load预览视频
                        preVideoView.bindDataAsync(filePath);
                    }
                }.download(diary.MediaInfo.MediaUrl);
            } else {
                // A new note plays the local recording. If that file no longer exists, only the
                // cover set above remains and dismissDot is called.
                File file = new File(diary.MediaInfo.localPath);
                if(file.exists()){
                    preVideoView.bindData(diary.MediaInfo.localPath);
                } else {
                    preVideoView.dismissDot();
                }
            }
            // Sets the description again for video notes, which re-runs the enable check.
            directionTxt.setText(diary.NoteInfo.Content);
        } else {
            pictures.setVisibility(View.VISIBLE);
            preVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * 有关联商品时请求商品信息
     */
    public void initProduct(){
        // Products are requested only when the diary already lists ProductIds. The response fills
        // productAdapter.
        if(diary != null && diary.NoteInfo != null){
            if(diary.NoteInfo.ProductIds != null && !diary.NoteInfo.ProductIds.isEmpty()){
                requestDiaryProduct();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result from the product picker is handled. The returned list replaces
        // everything the adapter held before.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_PRODUCT_CODE){

            List<DiaryProductEntity> selectProducts = (ArrayList<DiaryProductEntity>) data.getSerializableExtra("data://long_note_relative_product");

            productAdapter.clear();
            productAdapter.setList(selectProducts);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkEnable();
        // Reapplies the title stored in diary, so a title that saveDiary copied in reappears when
        // the screen resumes. An empty stored title leaves the field as it is.
        if(!StringUtil.isEmpty(diary.NoteInfo.Title)){
            etTitle.setText(diary.NoteInfo.Title);
        }
        YLogNote.newLog().showPublish(diary.NoteType); //埋点
        // The preview is resumed here and paused in onPause, together with the activity.
        if(preVideoView != null){
            preVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(preVideoView != null){
            preVideoView.onPause();
        }
    }

    /**
     * Opens FilterProdActivity in single-selection mode, with the current products as the
     * preselection and RELATIVE_PRODUCT_LIMIT as the cap. The pick comes back through
     * onActivityResult with REQUEST_PRODUCT_CODE.
     */
    @OnClick(R.id.select_product)
    public void selectProduct(){
        Intent intent = new Intent();
        intent.setClass(this, FilterProdActivity.class);
        intent.putExtra("data://long_note_relative_product",
                (Serializable) productAdapter.getList());//选择结果数据
        intent.putExtra("long_note_relative_product_count",
                RELATIVE_PRODUCT_LIMIT);//最大只能填写几个商品id

        //单选模式
        intent.putExtra("data://single_mode", true);
        startActivityForResult(intent, REQUEST_PRODUCT_CODE);
    }

    /**
     * 发布 分为 视频和图文两种
     */
    @OnClick(R.id.confirm)
    public void publish(){

        // Logs the attempt before any check, so blocked or rejected attempts are logged too.
        YLogNote.newLog().publish(diary.NoteType); //埋点

        // When ProhibitPublishDiary reports a block, the method returns before anything is saved
        // or uploaded.
        if(ProhibitPublishDiary.getInstance().isProhibit()){
            GlobalUtil.longToast("发布速度神一样啊，太累啦，休息一会儿吧~");
            return;
        }

        //保存
        saveDiary();

        // saveDiary has just copied the widgets into diary before any check, so even a rejected
        // attempt updates it; for video type 4 this also emptied TagImages.
        if(diary.NoteType == 4){
            //用于判断是否过短
            if (directionTxt.getText().toString().trim().length() < diaryLimitLength) {
                GlobalUtil.shortToast(String.format("笔记需要%s字才能发布哟~", diaryLimitLength));
                return;
            }

            // Video notes need only the minimum description length. While the task runs, the wheel
            // is shown and confirm stays disabled until a PublishDiaryEvent arrives.
            uploadLoading.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            DiaryController.getInstance().putTasker(new UploadVideoTask(diary));
        } else {

            //限制至少上传一张照片
            if(diary.NoteInfo.TagImages.size() < 1){
                GlobalUtil.shortToast("哈尼，至少上传一张照片哦~");
                return;
            }

            //用于判断是否过短
            if (directionTxt.getText().toString().trim().length() < diaryLimitLength) {
                GlobalUtil.shortToast(String.format("笔记需要%s字才能发布哟~", diaryLimitLength));
                return;
            }

            // Photo notes need at least one image and three trimmed characters; for example, "ab "
            // trims to 2 characters and is rejected.
            uploadLoading.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            DiaryController.getInstance().putTasker(new UploadDiaryTask(diary));
        }

        // Reached only after a task was queued, so rejected attempts do not count toward the
        // publish-rate block.
        ProhibitPublishDiary.getInstance().append();
    }

    /**
     * Handles upload results on the main thread. State 0 means success and -1 means failure. Any
     * other state, such as the 3 posted after a delete, is ignored.
     */
    public void onEventMainThread(PublishDiaryEvent event){
        if(event.state == 0){
            uploadLoading.setVisibility(View.GONE);
            confirmButton.setEnabled(true);

            // An edited note broadcasts success and returns straight to DiaryActivity.
            if(diary.isUpdateDiary){
                GlobalUtil.shortToast(getString(R.string.operator_has_succ_tip));

                Intent intent = new Intent("ActionACTION_PUBLISH_SUCCESS");
                BroadcastManager.sendLocalBroadcast(intent);

                DiaryActivity.open(PublishDiaryActivity.this);
                this.finish();
            } else {
                // For a new note, the local draft is removed and the result dialog is shown with
                // confirmButton, matching the R.id.confirm branches in initDialog.
                DataHandler.deleteDiary(this);//删除草稿箱
                alertDialog.setSubmitName("去看看");
                alertDialog.setTitle("笔记发布成功！");
                alertDialog.setCancelName("回工作台");
                alertDialog.setCancelable(false);
                alertDialog.show(confirmButton);
            }
        } else if(event.state == -1){
            confirmButton.setEnabled(true);

            uploadLoading.setVisibility(View.GONE);
            GlobalUtil.shortToast("发布失败");
        }
    }

    /**
     * On the success dialog, confirm opens DiaryActivity and broadcasts success, while cancel
     * opens the workspace pager; both finish the screen. The cancel_view branch also cancels the
     * queued upload for this NoteId before closing.
     */
    private void initDialog() {
        alertDialog = new MimevioDialog(this);
        alertDialog.setListener(new MimevioDialog.Listener(){
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                int id = v.getId();
                if(type == MimevioDialog.ClickType.CONFIRM){
                    if(id == R.id.cancel_view){
                        EventBus.getDefault().post(new CloseActivity(0));
                        DiaryController.getInstance().cancelTasker(diary.NoteId);
                        finish();
                    } else if(id == R.id.delete){
                        DiaryManager.getInstance().deleteDiary(diary, deleteCallBack);
                        EventBus.getDefault().post(new CloseActivity(733468763));
                        finish();
                    } else if(id == R.id.confirm){
                        DiaryActivity.open(PublishDiaryActivity.this);
                        BroadcastManager.sendLocalBroadcast("ActionACTION_PUBLISH_SUCCESS");
                        finish();
                    }
                } else {
                    if(id == R.id.confirm){
                        UIFrameHelper.openUIFramePager(PublishDiaryActivity.this, UIPager.WORKSPACE);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Copies the widgets into diary. It is called before a publish, before a draft save and before
     * each image tap, so the diary handed on is current.
     */
    private void saveDiary() {
        //组装发布信息
        if(diary.NoteType == 4){
            diary.NoteInfo.TagImages.clear();
        }

        diary.NoteInfo.Content = directionTxt.getText().toString();
        diary.NoteInfo.Title = etTitle.getText().toString().trim();
        diary.Position =  locationLabel.getText().toString();

        //商品id用于关联
        diary.NoteInfo.ProductIds.clear();
        // Product ids and pictures are replaced with what productAdapter now holds, not merged
        // with the old values.
        diary.NoteInfo.ProductIds.addAll(productAdapter.getProductIds());
        diary.NoteInfo.ProductPics.clear();
        diary.NoteInfo.ProductPics.addAll(productAdapter.getProductPic());

        //防止越界
        if(diary.NoteInfo.CoverCursor > diary.NoteInfo.TagImages.size() -1 || diary.NoteInfo.CoverCursor <= 0){
            // A cover index outside 0..size-1 falls back to 0. With 3 images a cursor of 5 becomes
            // 0 and a cursor of 2 stays. With no images size-1 is -1, so any cursor becomes 0.
            diary.NoteInfo.CoverCursor = 0;
        }
    }

    /**
     * Asks for confirmation, then starts the delete and finishes at once; deleteCallBack reports
     * the outcome afterwards.
     */
    @OnClick(R.id.delete)
    public void deleteDiary(){
        MimevioDialog.createBuilder(this)
                .setMessage("确定删除这次笔记吗")
                .setCancelName("点错了")
                .setSubmitName("删除")
                .setListener(new MimevioDialog.Listener(){
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if(type == MimevioDialog.ClickType.CONFIRM){
                            DiaryManager.getInstance().deleteDiary(diary, deleteCallBack);
                            EventBus.getDefault().post(new CloseActivity(733468763));
                            finish();
                        }
                    }
                }).show();
    }

    /**
     * On success it sends a local broadcast carrying NoteId so the note list can refresh, posts a
     * PublishDiaryEvent with state 3 and shows a toast. On failure it shows the message it
     * received.
     */
    private DataCallBack deleteCallBack = new DataCallBack(){
        @Override
        public void onSuccess(Object data) {
            //回调通知笔记列表界面刷新
            Intent intent = new Intent("ACTION_DELETE_DIARY");
            intent.putExtra("bc_intent_data", diary.NoteId);
            LocalBroadcastManager.getInstance(PublishDiaryActivity.this).sendBroadcast(intent);

            PublishDiaryEvent event = new PublishDiaryEvent(diary.NoteId, 3);
            EventBus.getDefault().post(event);
            GlobalUtil.shortToast("删除笔记成功!");
        }

        @Override
        public void onFailed(String failMsg) {
            GlobalUtil.shortToast(failMsg);
        }
    };

    /**
     * A photo note with no title, no description and no images closes without asking. Anything
     * else opens LongNoteDialog to save or discard a draft.
     */
    @OnClick(R.id.cancel_view)
    public void cancel(){
        YLogNote.newLog().cancel(diary.NoteType, diary.isUpdateDiary);
        if(diary.NoteType == 1 && StringUtil.isEmpty(etTitle.getText().toString().trim()) && StringUtil.isEmpty(directionTxt.getText().toString()) && diary.NoteInfo.TagImages.size() == 0){
            EventBus.getDefault().post(new CloseActivity(0));
            finish();
            return;
        }
        // Save copies the widgets into diary and stores the local draft only when checkSave
        // passes; otherwise the screen stays open. Discard deletes the draft. Both paths post
        // CloseActivity(0) before finishing.
        LongNoteDialog dialog = LongNoteDialog.newInstance(null);
        dialog.addLongNoteClickListener(new LongNoteDialog.ILongNoteItemClickListener() {
            @Override
            public void onSaveClicked() {
                //保存草稿
                saveDiary();
                //该保存的信息
                if(checkSave()){
                    DataHandler.saveDiary(PublishDiaryActivity.this, diary);//存储到本地 - 草稿箱
                    EventBus.getDefault().post(new CloseActivity(0));
                    finish();
                }
            }

            @Override
            public void onDeleteClicked() {
                //删除草稿
                DataHandler.deleteDiary(PublishDiaryActivity.this);
                EventBus.getDefault().post(new CloseActivity(0));
                finish();
            }
        });
        dialog.show(this);
    }

    /**
     * Counts taps on the description so that only the first one is logged.
     */
    int touchFlg = 0;

    @OnClick(R.id.direction)
    public void addDirection(){
        //只在第一次点击时埋点
        touchFlg++;
        if(touchFlg == 1){
            YLogNote.newLog().addTxt(diary.NoteType); //埋点
        }
    }

    /**
     * Saves first so the diary passed on carries the current text. The last cell opens the album
     * while fewer than 9 images exist, with 9 minus the count as the limit: with 4 images the
     * adapter has 5 cells, and tapping position 4 allows 5 more. Any other cell opens
     * NoteSettingFragment for that image.
     */
    @OnItemClick(R.id.pictures)
    public void addOrUpdateImage(AdapterView<?> parent, View view, int position, long id){
        //先保存一下
        saveDiary();
        //添加图片
        if(position == picturesAdapter.getCount() - 1 && picturesAdapter.getRealCount() < 9){  //-1 代表去掉最后一个加号
            Bundle bundle = new Bundle();
            bundle.putInt("data://diary//max//count", 9 - picturesAdapter.getRealCount());
            bundle.putSerializable("data://DIARY_OBJ", diary);
            //发布页面 最多9张
            ActivityUtil.startActivity(this, PhotoAlbumActivity.class, bundle);

            YLogNote.newLog().addPic(); //埋点
        } else {
            //已经存在图片
            TagImage tagImage = picturesAdapter.getItem(position);

            // Images that only have an http or https URL get that URL copied into localPath.
            if(tagImage.Pic.startsWith("http://") || tagImage.Pic.startsWith("https://")){
                tagImage.localPath = tagImage.Pic;
            }

            //编辑标签操作
            Bundle bundle = new Bundle();
            bundle.putInt("data://diary//tag//pos", position);
            bundle.putSerializable("data://diary//tag//image", tagImage);
            bundle.putInt("data://diary//max//count", 9 - picturesAdapter.getRealCount());
            bundle.putSerializable("data://DIARY_OBJ", diary);
            NoteSettingFragment f =  NoteSettingFragment.newInstance(bundle);
            f.show(this);
        }
    }

    /**
     * Both the label and the icon flip the stored switch and apply the new state immediately.
     */
    @OnClick({R.id.location_label, R.id.iv_location})
    public void switchLocation(){
        YLogNote.newLog().positionClick(diary.NoteType); //埋点
        boolean lastChecked = SharedUtil.newInstance(MimevioApplication.instance()).getBoolean(IS_OPEN_LOCATION, true);

        //存储定位开关
        SharedUtil.newInstance(MimevioApplication.instance()).set(IS_OPEN_LOCATION, !lastChecked);

        //初始化定位状态
        initstate(!lastChecked);
    }

    /**
     * When on, both views are marked selected and locating starts. When off, the label is emptied
     * so the hint shows. It changes only the UI, not the stored preference.
     */
    private void initstate(boolean state){
        ivLocation.setSelected(state);
        locationLabel.setSelected(state);
        if(state){
            initLocation();
        } else {
            locationLabel.setText("");
            locationLabel.setHint("国家-城市");
            locationLabel.setTextColor(getResources().getColor(R.color.color_c5));
        }
    }

    @SuppressLint("SetTextI18n")
    private void initLocation() {
        // Country and city are read right after start. onMessageReceive calls this again when a
        // location broadcast arrives, which refreshes the label.
        LocationUtils locationUtils = LocationUtils.newInstance().intParams();
        locationUtils.start();

        String country = locationUtils.getNation();
        String city = locationUtils.getCity();

        locationLabel.setText(country + "," + city);

        locationLabel.setTextColor(getResources().getColor(R.color.color_c9));
        //初始定位
        if(!diary.isUpdateDiary){
            diary.Position = locationLabel.getText().toString();
        }
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{"ActionACTION_LOCATION"}; //接收定位的消息
    }

    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        super.onMessageReceive(action, message, data);
        // The broadcast is ignored while the location switch is off.
        if("ActionACTION_LOCATION".equals(action)
                && SharedUtil.newInstance(MimevioApplication.instance()).getBoolean(IS_OPEN_LOCATION, true)){
            initLocation();
        }
    }

    /**
     * 接收附加信息：活动或订单商品
     */
    public void onEventMainThread(AttachInfo attachInfo) {
        // Sticky attachment event: type 1 stores an activity and type 2 an order product. A type 1
        // event with no activity returns before the sticky event is removed. In every other case
        // it is removed, so it is not delivered again.
        if(attachInfo != null){
            if(attachInfo.type == 1){
                if(attachInfo.activityEntity == null){
                    return;
                } else {
                    activityEntity = attachInfo.activityEntity;
                }
            } else if(attachInfo.type == 2){

                product = attachInfo.orderProduct;
            }
        }
        EventBus.getDefault().removeStickyEvent(AttachInfo.class);
    }

    /**
     * 请求关联商品信息
     */
    public void requestDiaryProduct(){
        // Only a non-empty product list replaces the adapter's contents; an empty or missing
        // response leaves them unchanged.
        ProductHttpManager.batchSearchDiaryProducts(diary.NoteInfo.ProductIds, new ResultCallback<DiaryProductsResult>() {
            @Override
            public void onSuccess(DiaryProductsResult data) {
                if(data != null && data.Products != null && !data.Products.isEmpty()){
                    productAdapter.setList(data.Products);
                }
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast("获取商品失败");
            }
        });
    }

    /**
     * Back runs the same save-or-discard flow as the cancel button.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the EventBus, matching registerSticky in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only photo notes are checked: they need at least one image to be saved as a draft. Video
     * notes always pass.
     */
    private boolean checkSave(){
        boolean ret = true;
        if(diary.NoteType == 1 && diary.NoteInfo.TagImages.size() <= 0){ //针对图文编辑
            //限制至少上传一张照片
            GlobalUtil.shortToast("哈尼，至少上传一张照片哦~");
            ret = false;
        }
        return ret;
    }

    /**
     * 描述足够长且标题不超长时才允许提交
     */
    private void checkEnable(){

        // Uses the same 3-character minimum as diaryLimitLength. The title is measured untrimmed
        // against 25, so 26 characters disables confirm.
        boolean isEnable = true;

        if(directionTxt.getText().toString().trim().length() < 3){
            isEnable = false;
        }
        if(etTitle.getText().toString().length() > 25){
            isEnable = false;
        }

        actionBar.setConfirmEnable(isEnable);
    }

    /**
     * Observer callback for image-cell actions. Type 1 removes the image at position and posts a
     * DeleteItem with its localPath. Any other type makes that position the cover, which saveDiary
     * later checks against the image count.
     */
    @Override
    public void update(Observable observable, Object data) {
        if(data instanceof ObservableModel){
            ObservableModel observableModel = (ObservableModel) data;
            TagImage tagImage = picturesAdapter.getItem(observableModel.position);
            if(observableModel.type == 1){
                DeleteItem deleteItem = new DeleteItem();
                deleteItem.localPath = tagImage.localPath;
                //通知删除
                EventBus.getDefault().post(deleteItem);
                //UI改变
                picturesAdapter.remove(tagImage);
                checkEnable();
            } else {
                //封面设置
                diary.NoteInfo.CoverCursor = observableModel.position;
                GlobalUtil.shortToast("设置成功~");
            }
        }
    }
}
