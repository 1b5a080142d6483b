/*
 * Drives the screen that creates, edits or re-opens a draft of a long note made of a title, text
 * and photo blocks, related products and an optional location. onCreate binds the views, builds a
 * LongNoteAdapter and a LongNoteDataEngine that wraps it, and loads the Diary passed in the intent
 * into the engine. It then registers for sticky EventBus events and starts location lookup. Photos
 * come back as PhotoEvent, products through onActivityResult or a sticky AttachInfo, and both are
 * pushed into the adapter and the engine. Sending packages the engine's content into a Diary and
 * queues an upload, and a PublishDiaryEvent later re-enables the send button and shows the
 * outcome. A global layout listener estimates the keyboard height, and the delete area is shown or
 * hidden from that.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.diaryutils.LocationUtils;
import com.mimevio.seller.reconstract.diary.longnotes.adapter.LongNoteAdapter;
import com.mimevio.seller.reconstract.diary.longnotes.fragment.LongNoteDialog;
import com.mimevio.seller.reconstract.diary.longnotes.manager.LongNoteDataEngine;
import com.mimevio.seller.reconstract.diary.longnotes.task.UploadLongNoteTask;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNoteContentView;
import com.mimevio.seller.reconstract.diary.manager.DiaryController;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.manager.ProhibitPublishDiary;
import com.mimevio.seller.reconstract.diary.model.ActivityEntity;
import com.mimevio.seller.reconstract.diary.model.AttachInfo;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.diary.model.PhotoEvent;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.model.PublishDiaryEvent;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PhotoAlbumActivity;
import com.mimevio.seller.reconstract.live.models.LiveThemeEntity;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.LongNoteNativePoint;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.ui.ProgressWheel;
import com.tortanix.framework.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * (编辑|新增|编辑草稿)长图文详情页
 *
 */
public class LongNoteActivity extends BaseActivity {

    /**
     * Preference key read in onMessageReceive; a location broadcast updates the address only when
     * this flag is true, and it defaults to false.
     */
    private static final String IS_OPEN_LOCATION = "IS_OPEN_LOCATION";
    /**
     * Cap on related products. onRlAddProdClicked compares the adapter's count with it and passes
     * it to FilterProdActivity.
     */
    private static final int RELATIVE_PRODUCT_LIMIT = 20;
    public static final int REQUEST_PRODUCT_CODE = 8; // 商品
    public static final int REQUEST_TAGS_CODE = 4; // 标签
    public static final int REQUEST_CODE = 1;

    @InjectView(R.id.btn_long_diary_edit_cancel)
    TextView btnCancelEdit; // 取消
    @InjectView(R.id.btn_long_diary_edit_send)
    TextView btnSendNote; // 发布

    @InjectView(R.id.lv_long_diary_edit_list)
    ListView lvEditDiary;

    @InjectView(R.id.tv_long_note_edit_title)
    TextView tvEditTitle;
    @InjectView(R.id.tv_long_note_add_product)
    ImageView addProductTab;// 添加商品tab
    @InjectView(R.id.tv_long_note_choose_photo)
    ImageView addPhotoTab;// 添加图片tab

    @InjectView(R.id.cv_long_note_product_count)
    CountView productCount;// 商品数量统计

    @InjectView(R.id.ll_long_note_delete_layout)
    LinearLayout deleteLayout; // 删除笔记区域
    @InjectView(R.id.iv_long_note_loc_pic)
    ImageView locationImg;// 添加地点icon
    @InjectView(R.id.tv_long_note_loc_address)
    TextView locAddress;// 显示地点信息
    @InjectView(R.id.rl_long_note_loc_layout)
    RelativeLayout locationLayout;
    @InjectView(R.id.rl_long_note_edit_edit_layout)
    RelativeLayout bottomLayout;// 底部编辑区域
    @InjectView(R.id.upload_loading)
    ProgressWheel uploadLoading;
    @InjectView(R.id.tv_theme)
    TextView tvTheme;
    @InjectView(R.id.layout_hint)
    RelativeLayout layoutHint;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.tv_prod)
    TextView tvProd;
    @InjectView(R.id.rl_add_prod)
    RelativeLayout rlAddProd;
    @InjectView(R.id.ll_add_photo)
    LinearLayout llAddPhoto;


    /**
     * Null for a brand-new note. sendLongNote replaces it with the packaged diary, and the publish
     * handler and delete callback later read isUpdateDiary and NoteId from whatever it holds then.
     */
    private Diary diary = null;

    /**
     * -1 can never equal a measured height of 0 or more, so the first layout pass always reaches
     * the show/hide branch in doSomethingWhenKeyboardShowOrHide.
     */
    private int currentKeyBoardHeight = -1;// 当前键盘的高度
    /**
     * Starts at -1 so the first non-negative gap becomes the baseline. After that it only shrinks.
     */
    private int baseHeightDifference = -1;// smallest gap seen, such as a navigation bar

    private LongNoteAdapter adapter;
    private LongNoteDialog dialog; // 添加长图文时的dialog
    private MimevioDialog alertDialog;

    private LocationUtils locationUtils;
    private String country;
    private String city;

    /**
     * Starts true so the getLocation call in onCreate fills the address. onLocationClick flips it.
     */
    private boolean hasLocation = true;
    private boolean isKeyboardShow = false;// 键盘是否弹出
    /**
     * Set only in initParams for a diary that is not a draft. Both the scroll listener and the
     * keyboard handler check it before showing deleteLayout.
     */
    private boolean shouldShowDelete = false; // 是否显示删除按钮

    /**
     * Theme from the intent extra, overridden by the diary's own theme in initParams. When it is
     * null, initTopWarn hides the theme notice.
     */
    private LiveThemeEntity entity;
    private DiaryProductEntity product = null;
    private ActivityEntity activityEntity = null;

    /**
     * Reassigned from several places: the engine's list in initParams, the adapter's callback, the
     * picker result and a sticky AttachInfo. It is what the picker and the batch search receive.
     */
    private ArrayList<DiaryProductEntity> selectProducts = new ArrayList<DiaryProductEntity>();
    private String diaryId; // 当前编辑的日记的id
    /**
     * Created in initListView around the adapter, so initListView must run before initParams uses
     * it.
     */
    private LongNoteDataEngine longNoteDataEngine;
    /**
     * True only when an existing diary was passed in. It gates the product refresh in
     * batchSearchProduct.
     */
    private boolean canRequestProductList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_long_edit);
        ButterKnife.inject(this);

        // Order matters. ButterKnife.inject fills the fields that initListView uses, initListView
        // creates the engine that initParams fills, and initParams sets the theme that initTopWarn
        // reads.
        initDialog();
        initListView();
        initParams();
        // registerSticky also delivers any sticky event already posted, such as AttachInfo, at
        // once, so it follows initParams and the handlers see the loaded list.
        EventBus.getDefault().registerSticky(this);
        initTopWarn();
        initSendDialog();

        // The listener added here is removed again in onDestroy.
        monitorKeyboardShowOrHide();

        // 获取地理信息
        locationUtils = LocationUtils.newInstance().intParams();
        locationUtils.start();

        // Reads whatever LocationUtils already holds. If nation or city is still empty, the
        // address label keeps its current text until a later location broadcast or toggle.
        getLocation();
        createPage("seller_sq_publish_changtuwen", "seller_sq_publish_changtuwen");
    }

    /**
     * 初始化头部警告
     */
    private void initTopWarn() {
        // A null theme hides both the theme text and the hint layout.
        if (entity == null) {
            tvTheme.setVisibility(View.GONE);
            layoutHint.setVisibility(View.GONE);
        } else {
            // A ThemeId of -1 disables all three add-product entry points, so no products can be
            // attached under that theme.
            if (entity.ThemeId == -1) {
                tvTheme.setText("当前笔记选择了其他主题，该主题不可添加商品。");
                addProductTab.setEnabled(false);
                tvProd.setEnabled(false);
                rlAddProd.setEnabled(false);
            } else {
                // The theme name and category text are wrapped in colored HTML and rendered
                // through Html.fromHtml, with a line break between them.
                tvTheme.setText(Html.fromHtml("当前笔记选择了" + StringUtil.addColorHTML(entity.ThemeName, "#BE1E27") + " 主题，<br />对应的商品类目: " + StringUtil.addColorHTML(entity.CategoryText, "#BE1E27")));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LongNoteNativePoint.getInstance().showDiaryPoint();
        // Runs on every resume, but the overlay appears only while the shared flag is still unset.
        playGuide();
        // Refreshes the related products' details on each resume, and only when editing an
        // existing diary.
        batchSearchProduct();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (lvEditDiary != null) {
            hideKeyboard(lvEditDiary);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (lvEditDiary != null) {
            // removeOnGlobalLayoutListener exists from API 16. Older devices use the earlier
            // method name for the same removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                lvEditDiary.getViewTreeObserver().removeOnGlobalLayoutListener(myListener);
            } else {
                lvEditDiary.getViewTreeObserver().removeGlobalOnLayoutListener(myListener);
            }
        }
        super.onDestroy();
    }

    //============================== UI事件API ========================================//

    /**
     * 取消按钮
     */
    @OnClick(R.id.btn_long_diary_edit_cancel)
    public void cancelBtnClick() {
        if (lvEditDiary != null) {
            hideKeyboard(lvEditDiary);
        }

        // Hides the keyboard first, then shows the same save-or-discard dialog as the back button.
        dialog.show(LongNoteActivity.this);
    }

    /**
     * 发布长图文
     */
    @OnClick(R.id.btn_long_diary_edit_send)
    public void sendLongNote() {
        if (longNoteDataEngine != null) {
            // A null result means packaging did not produce a diary. In that case nothing below
            // runs and the send button stays enabled.
            Diary packaged = longNoteDataEngine.packageLongNoteData();

            if (packaged != null) {
                diary = packaged;
                uploadLoading.setVisibility(View.VISIBLE);
                // The button stays disabled until a PublishDiaryEvent with state 0 or -1 turns it
                // back on, which blocks a second upload meanwhile.
                btnSendNote.setEnabled(false);
                LongNoteNativePoint.getInstance().publishDiaryPoint(diary.NoteId);


                // 封装地址信息
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(city)) {
                    // Position is stored as "country,city", for example "A,B". It is left unset
                    // when location is off, because onLocationClick clears both fields to "".
                    diary.Position = country + "," + city;
                }
                // Copies the theme even when it is null, so the uploaded diary carries exactly
                // this screen's theme.
                diary.SpecialTopicInfo.ThemeEntity = entity;

                // The upload runs through DiaryController. Its result arrives later as a
                // PublishDiaryEvent handled on the main thread.
                DiaryController.getInstance().putTasker(new UploadLongNoteTask(diary));
                ProhibitPublishDiary.getInstance().append();
                // CloseActivity(0) is posted only for a new note, and only when activityEntity is
                // set.
                if (activityEntity != null) {
                    if (!diary.isUpdateDiary) {
                        EventBus.getDefault().post(new CloseActivity(0));
                    }
                }
            }
        }
    }

    /**
     * 删除笔记
     */
    @OnClick(R.id.tv_long_note_delete)
    public void onDeleteDiaryClick() {
        /*提示用户是否删除笔记*/
        deleteDiary();
    }


    /**
     * 添加图片
     */
    @OnClick(R.id.tv_long_note_choose_photo)
    public void addPhotoClicked() {
        LongNoteNativePoint.getInstance().addPhotoPoint(diaryId);

        // The album is opened only while the adapter still has room, and the remaining room is
        // passed as its maximum. Chosen photos come back through PhotoEvent, not onActivityResult.
        if(adapter!=null && adapter.getCurrentCanAddPicCount() > 0){
            Intent intent = new Intent();
            intent.setClass(this, PhotoAlbumActivity.class);
            intent.putExtra("data://diary//mode", 1);
            intent.putExtra("data://diary//max//count", adapter.getCurrentCanAddPicCount());
            intent.putExtra("data://diary//cover",false);
            startActivity(intent);
        } else {
            GlobalUtil.shortToast("哈尼，图片有点多，精选一下吧~");
        }
    }

    /**
     * 地址
     */
    @OnClick({R.id.iv_long_note_loc_pic, R.id.tv_long_note_loc_address})
    public void onLocationClick() {
        // Each tap flips the flag. Turning it on starts a fresh LocationUtils and reads it at
        // once. Turning it off blanks country and city, so a later send or save stores no
        // Position.
        hasLocation = !hasLocation;
        LongNoteNativePoint.getInstance().requestLocationPoint(diaryId);
        if (hasLocation) {
            locationUtils = LocationUtils.newInstance().intParams();
            locationUtils.start();

            getLocation();
        } else {
            country = "";
            city = "";

            locAddress.setTextColor(this.getResources().getColor(R.color.color_c5));
            locAddress.setText("国家-城市");
            locationImg.setSelected(false);
        }
    }

    //============================== 方法事件API ========================================//

    private void initDialog() {
        // The dialog's two choices lead either to saveToDB or to discarding the note and closing
        // the screen.
        dialog = LongNoteDialog.newInstance(null);
        dialog.addLongNoteClickListener(new LongNoteDialog.ILongNoteItemClickListener() {
            @Override
            public void onSaveClicked() {
                LongNoteActivity.this.saveToDB();
            }

            @Override
            public void onDeleteClicked() {
                if (longNoteDataEngine != null) {
                    // Discarding records a cancel point keyed by whether the engine is editing an
                    // existing diary. finish runs even when the engine is null.
                    DataHandler.deleteDiary(LongNoteActivity.this);
                    if (longNoteDataEngine.isEditDiary()) {
                        LongNoteNativePoint.getInstance().cancelEditDiaryPoint(longNoteDataEngine.getDiaryId());
                    } else {
                        LongNoteNativePoint.getInstance().cancelPublishDiaryPoint(longNoteDataEngine.getDiaryId());
                    }
                }
                LongNoteActivity.this.finish();
            }
        });
    }

    private void initListView() {
        // The anonymous adapter subclass reports product count changes. A positive count updates
        // the counter, and 0 makes it INVISIBLE.
        adapter = new LongNoteAdapter(this) {
            @Override
            public void onProductCountChange(int count, ArrayList<DiaryProductEntity> productEntitys) {
                if (count > 0) {
                    LongNoteActivity.this.productCount.setCount(count);
                } else {
                    LongNoteActivity.this.productCount.setVisibility(View.INVISIBLE);
                }
                // From here selectProducts points at the list the adapter handed over. That shared
                // reference is why the AttachInfo handler builds a new list.
                selectProducts = productEntitys;
            }
        };

        // The engine and the list view share this adapter, so the engine's edits show up in the
        // list.
        longNoteDataEngine = new LongNoteDataEngine(adapter);

        lvEditDiary.setAdapter(adapter);
        lvEditDiary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // A finger-driven scroll hides the keyboard and lets the list take focus ahead
                    // of its children, so a focused EditText inside a row lets go of it.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        adapter.cleanReclaimFocus();
                        hideKeyboard(view);
                        lvEditDiary.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        lvEditDiary.requestFocus();
                        break;
                    default:
                        lvEditDiary.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The delete area appears only with the keyboard hidden and the last row in view.
                // For example, first 5 plus 4 visible equals 9 total, with the footer counted.
                if (!isKeyboardShow) {
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        if (shouldShowDelete)
                            deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        deleteLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        /*设置点击listview下面区域，当前listview获得焦点*/
        FrameLayout blankView = new FrameLayout(this);
        blankView.setBackgroundColor(Color.WHITE);
        // The 200dp white footer gives a tap target below the last row.
        blankView.setMinimumHeight(DeviceUtil.dip2px(200));
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Children are scanned from the bottom up, so the lowest visible text block that
                // has an input gets focus and the keyboard. i is its index among the visible
                // children.
                for (int i = lvEditDiary.getChildCount() - 1; i >= 0; i--) {
                    View view = lvEditDiary.getChildAt(i);
                    if (view instanceof LongNoteContentView) {
                        view.requestFocus();
                        EditText inputView = ((LongNoteContentView) view).getInputView();

                        if (inputView != null) {
                            if (adapter != null) {
                                // An insert index of -1 tells the adapter to clear any pending
                                // insert position before the touch position is set.
                                adapter.setCurrentInsertIndex(-1);
                                adapter.setCurrentTouchPosition(i);
                            }
                            showKeyboard(inputView);
                            ((LongNoteContentView) view).requestEditFocus();
                            LongNoteNativePoint.getInstance().addContentDiaryPoint(diaryId);
                            break;
                        }
                    }
                }
            }
        });
        lvEditDiary.addFooterView(blankView);

        locationImg.setSelected(false);
    }

    private void getLocation() {
        // The fields are always overwritten while location is on. The label and icon change only
        // when both nation and city are non-empty.
        if (hasLocation) {
            country = locationUtils.getNation();
            city = locationUtils.getCity();

            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(city)) {
                locAddress.setTextColor(this.getResources().getColor(R.color.color_c9));
                locAddress.setText(String.format("%s-%s", country, city));

                locationImg.setSelected(true);
            }
        }
    }

    private void initSendDialog() {
        // Shown only after a new note is published. Both branches act only when v carries the send
        // button id, and the publish handler shows this dialog with btnSendNote.
        alertDialog = new MimevioDialog(this);
        alertDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                int id = v.getId();
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    if (id == R.id.btn_long_diary_edit_send) {
                        // Confirm opens the diary list and broadcasts publish success. Cancel
                        // returns to the workspace pager. Both finish this screen.
                        DiaryActivity.open(LongNoteActivity.this);
                        BroadcastManager.sendLocalBroadcast("ActionACTION_PUBLISH_SUCCESS");
                        LongNoteActivity.this.finish();
                    }
                } else {
                    if (id == R.id.btn_long_diary_edit_send) {
                        UIFrameHelper.openUIFramePager(LongNoteActivity.this, UIPager.WORKSPACE);
                        LongNoteActivity.this.finish();
                    }
                }
            }
        });
    }

    /**
     * 接收的广播
     */
    @Override
    protected String[] listReceiveActions() {
        // Only location updates are subscribed here, and onMessageReceive filters on the same
        // action.
        return new String[]{"ActionACTION_LOCATION"};
    }

    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        super.onMessageReceive(action, message, data);
        if ("ActionACTION_LOCATION".equals(action)) {
            if (SharedUtil.newInstance(MimevioApplication.instance()).getBoolean(IS_OPEN_LOCATION, false)) {
                getLocation();
            }
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
            // hideKeyboard on scroll, pause or back.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the view's window token, so any attached view of this window
            // will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only the product picker's result is handled, and a result other than RESULT_OK
            // leaves the current selection alone.
            if (requestCode == REQUEST_PRODUCT_CODE) {
                selectProducts = (ArrayList<DiaryProductEntity>) data.getSerializableExtra("data://long_note_relative_product");
                // The add-product entries stay enabled while fewer than 20 products are picked. At
                // 20 all three are disabled.
                addProductTab.setEnabled(selectProducts.size() < 20);
                tvProd.setEnabled(selectProducts.size() < 20);
                rlAddProd.setEnabled(selectProducts.size() < 20);

                if (selectProducts != null) {
                    for (int i = 0; i < selectProducts.size(); i++) {
                        // One tracking point is recorded for each picked product, with its product
                        // and user ids.
                        LongNoteNativePoint.getInstance().addProductsPoint(diaryId, selectProducts.get(i).ProductId, selectProducts.get(i).UserId);
                    }
                }

                // The adapter rows are updated first, then the engine's order ids from the same
                // list.
                updateNoteProduct(selectProducts);
                if (longNoteDataEngine != null) {
                    longNoteDataEngine.updateLongNoteOrderId(selectProducts);
                }
            }
        }
    }


    /**
     * 更新相册图片
     *
     * @param datas
     */
    private void updateListPhoto(List<PhotoItem> datas) {
        if (adapter != null) {
            adapter.addPicItems(datas);
        }
    }

    private void updateNoteProduct(ArrayList<DiaryProductEntity> datas) {
        if (adapter != null) {
            adapter.updateNoteProduct(datas);
        }
    }

    @Override
    public void onBackPressed() {
        if (lvEditDiary != null) {
            hideKeyboard(lvEditDiary);
        }

        // Back does not leave directly. It shows the save-or-discard dialog, as the cancel button
        // does.
        dialog.show(this);
    }

    /**
     * 通过eventbus接收相册选择的图片
     *
     * @param event
     */
    public void onEventMainThread(PhotoEvent event) {
        if (event != null) {
            // Cover picks are ignored. This screen opens the album with the cover extra set to
            // false.
            if(!event.isCover){
                updateListPhoto(event.checkList);
            }
        }
    }

    public void onEventMainThread(AttachInfo attachInfo) {
        if (attachInfo != null) {
            // Only type 2 carries a product. It replaces the whole selection with that single
            // product.
            if (attachInfo.type == 2) {
                product = attachInfo.orderProduct;
                if (selectProducts != null && product != null) {
                    // A new list, since selectProducts may be the adapter's own list.
                    selectProducts = new ArrayList<DiaryProductEntity>();
                    selectProducts.add(product);
                    productCount.setCount(selectProducts.size());
                    updateNoteProduct(selectProducts);
                    if(longNoteDataEngine !=null){
                        longNoteDataEngine.updateLongNoteOrderId(selectProducts);
                    }
                }
            }
        }
        // Removing the sticky event on every delivery stops it from being handed over again at the
        // next registerSticky.
        EventBus.getDefault().removeStickyEvent(AttachInfo.class);
    }

    public void onEventMainThread(PublishDiaryEvent event) {
        // State 0 means success and -1 means failure. Other states, such as the 3 posted by
        // deleteCallBack, are ignored.
        if (event.state == 0) {
            uploadLoading.setVisibility(View.GONE);
            btnSendNote.setEnabled(true);
            // diary here is the packaged one stored by sendLongNote. An update finishes at once,
            // and a new note gets the two-choice dialog.
            if (diary.isUpdateDiary) {
                GlobalUtil.shortToast(getString(R.string.operator_has_succ_tip));
                Intent intent = new Intent("ActionACTION_PUBLISH_SUCCESS");
                BroadcastManager.sendLocalBroadcast(intent);
                DiaryActivity.open(this);
                finish();
            } else {
                alertDialog.setSubmitName("去看看");
                alertDialog.setTitle("笔记发布成功！");
                alertDialog.setCancelName("回工作台");
                // The dialog cannot be dismissed without a choice, so one of the two navigation
                // branches in initSendDialog always runs.
                alertDialog.setCancelable(false);
                alertDialog.show(btnSendNote);
            }
        } else if (event.state == -1) {
            btnSendNote.setEnabled(true);
            uploadLoading.setVisibility(View.GONE);
            GlobalUtil.shortToast("发布失败");
        }
    }

    /**
     * 保存到本地数据库
     */
    private void saveToDB() {
        if (longNoteDataEngine != null) {
            hideKeyboard(lvEditDiary);
            // Packages without validation, so the title and photo checks below decide whether a
            // draft may be saved.
            final Diary diary = longNoteDataEngine.packageWithoutVerify();
            if (diary != null) {
                if (entity != null) {
                    diary.SpecialTopicInfo.ThemeEntity = entity;
                }
            }

            LongNoteNativePoint.getInstance().saveDraftPoint(diaryId);
            // Both a title and at least one photo are required. The missing title is reported
            // first when both are absent.
            if (!longNoteDataEngine.hasTitle() || !longNoteDataEngine.hasPics()) {
                if (!longNoteDataEngine.hasTitle()) {
                    GlobalUtil.shortToast("哈尼，你还没有设置标题呢~");
                } else if (!longNoteDataEngine.hasPics()) {
                    GlobalUtil.shortToast("哈尼，至少选择一张图片哦~");
                }
            } else {
                // 封装地址信息
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(city)) {
                    diary.Position = country + "," + city;
                }

                DiaryDao<DraftModel> diaryDao = new DiaryDao<DraftModel>(LongNoteActivity.this, DraftModel.class);
                List<DraftModel> lists = diaryDao.queryAll();
                // Drafts are counted over every stored DraftModel row. With 50 already saved the
                // save is refused, and 49 still allows one more.
                if (lists.size() >= 50) {
                    GlobalUtil.shortToast("保存失败，哈尼，你已经保存了太多的草稿了~");
                } else {
                    MimevioDialog.createBuilder(this).setMessage("确认保存草稿箱么？").setCancelName("取消").setSubmitName("确定").setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                // The draft is written only on confirm, then other screens are
                                // told to close and this one finishes. Cancel leaves the editor
                                // open.
                                DataHandler.saveDiary(LongNoteActivity.this, diary);
                                EventBus.getDefault().post(new CloseActivity(0));
                                LongNoteActivity.this.finish();
                            }
                        }
                    }).show();
                }
            }
        }
    }


    private void deleteDiary() {
        MimevioDialog.createBuilder(this).setMessage("确定删除这次笔记吗？").setCancelName("不，点错了").setSubmitName("删除").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    // The delete request completes through deleteCallBack, while the screen
                    // finishes right away. The toast and broadcasts therefore come after the
                    // editor is gone.
                    DiaryManager.getInstance().deleteDiary(diary, deleteCallBack);
                    EventBus.getDefault().post(new CloseActivity(733468763));
                    LongNoteActivity.this.finish();
                }
            }
        }).show();
    }

    private DataCallBack deleteCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            // On success the note id is broadcast locally and a PublishDiaryEvent with state 3 is
            // posted for listeners of deletions.
            Intent intent = new Intent("ACTION_DELETE_DIARY");
            intent.putExtra("bc_intent_data", diary.NoteId);
            LocalBroadcastManager.getInstance(LongNoteActivity.this).sendBroadcast(intent);
            PublishDiaryEvent diaryEvent = new PublishDiaryEvent(diary.NoteId, 3);
            EventBus.getDefault().post(diaryEvent);
            GlobalUtil.shortToast("删除笔记成功!");
        }

        @Override
        public void onFailed(String failMsg) {
            GlobalUtil.shortToast(failMsg);
        }
    };

    private void initParams() {
        Intent intent = getIntent();
        // A null diary means a new note. Otherwise the screen edits that diary or draft.
        diary = (Diary) intent.getSerializableExtra("data://DIARY_OBJ");
        entity = (LiveThemeEntity) intent.getSerializableExtra("data://CATEGORY");
        if (diary != null) {
            canRequestProductList = true;

            if (!diary.isDraft) {
                shouldShowDelete = true;
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

            // A theme stored on the diary takes precedence over the one passed in the intent.
            if (diary.SpecialTopicInfo.ThemeEntity != null) {
                entity = diary.SpecialTopicInfo.ThemeEntity;
            }
        }

        /*初始化列表*/
        diaryId = longNoteDataEngine.initLongNoteList(diary);

        /*关联的商品*/
        selectProducts = longNoteDataEngine.getSelectProducts();
        // The engine returns the diary id and the products it loaded from the diary, and those
        // products are handed to the adapter here.
        if (null != adapter && null != selectProducts) {
            adapter.updateNoteProductWithoutInsert(selectProducts);
        }

        if (adapter != null) {
            // The adapter gets the same id that the tracking points use.
            adapter.setCurrentDiaryId(diaryId);
        }
    }

    private void monitorKeyboardShowOrHide() {
        lvEditDiary.getViewTreeObserver().addOnGlobalLayoutListener(myListener);
    }

    /**
     * Takes the gap between the root view height and the visible frame bottom, less the smallest
     * such gap seen so far, as the keyboard height. With root 1920 and visible bottom 1140 the gap
     * is 780 (shown); with bottom 1920 it
     * is 0 (hidden). Negative gaps are ignored.
     */
    private ViewTreeObserver.OnGlobalLayoutListener myListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //get Decor's rect
            Rect r = new Rect();
            View decorView = getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);

            //get screen height
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference >= 0) {
                // The baseline only ever decreases. Gaps of 120 and then 0 leave a baseline of 0,
                // so a later gap of 780 reports 780.
                if (baseHeightDifference < 0 || heightDifference < baseHeightDifference) {
                    baseHeightDifference = heightDifference;
                }
                doSomethingWhenKeyboardShowOrHide(heightDifference - baseHeightDifference);
            }
        }
    };

    private void doSomethingWhenKeyboardShowOrHide(int marginbottom) {
        // Layout passes that report the same height do nothing, so only real show or hide changes
        // run below.
        if (currentKeyBoardHeight == marginbottom) {
            return;
        }

        currentKeyBoardHeight = marginbottom;

        // 隐藏键盘
        if (marginbottom == 0) {
            // When the keyboard closes, the delete area comes back only for a published diary.
            if (shouldShowDelete) {
                deleteLayout.requestLayout();
                deleteLayout.setVisibility(View.VISIBLE);
            }
            isKeyboardShow = false;
        } else {
            deleteLayout.setVisibility(View.GONE);
            isKeyboardShow = true;
        }
    }

    /**
     * 第一次进入时显示引导图
     */
    private void playGuide() {
        // The flag is set only when the overlay is tapped. Until then each resume checks it again.
        final boolean hasShown = SharedUtil.newInstance(MimevioApplication.instance()).getBoolean("has_shown_long_note_guide", false);
        if (!hasShown) {
            final RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
            relativeLayout.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.long_note_guide_mask_seller);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.addView(imageView, lp);
            ((FrameLayout) getWindow().getDecorView()).addView(relativeLayout);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FrameLayout) getWindow().getDecorView()).removeView(relativeLayout);
                    SharedUtil.newInstance(MimevioApplication.instance()).set("has_shown_long_note_guide", true);
                }
            });
        }
    }

    /*===================ButterKnife事件===============*/
    @OnClick(R.id.iv_delete)
    public void onIvDeleteClicked() {
        // Hiding is not stored, so the hint comes back the next time the screen is created.
        layoutHint.setVisibility(View.GONE);
    }

    //批量获取商品信息
    private void batchSearchProduct() {
        // When editing, the engine's product entries are refreshed from the server. A failure only
        // shows the message.
        if (canRequestProductList) {
            ProductHttpManager.batchSearchDiaryProducts(selectProducts, new ResultCallback<List<DiaryProductEntity>>() {
                @Override
                public void onSuccess(List<DiaryProductEntity> data) {
                    longNoteDataEngine.updateProductInfo(data);
                }

                @Override
                public void onError(String msg) {
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    @OnClick(R.id.tv_note_tips)
    public void onTvNoteTipsClicked() {
        String noteTips = "http://m.seller.example/note/detail?NoteId=100543921";
        Bundle bundle = new Bundle();
        bundle.putString("data://curr_web_app_url", noteTips);
        bundle.putInt("data://curr_page_type", 12);
        // The page URL and type are passed in a bundle to DialogActivity.
        ActivityHelper.startActivity(this, DialogActivity.class, bundle);
    }

    @OnClick({R.id.rl_add_prod,R.id.tv_long_note_add_product})
    public void onRlAddProdClicked(View view) {
        // For example, 19 related products opens the picker and 20 shows the limit toast. The
        // current selection and the limit go along, and the result returns in onActivityResult.
        if (adapter.getCurrentProductCount() < RELATIVE_PRODUCT_LIMIT) {
            Intent intent = new Intent();
            intent.setClass(LongNoteActivity.this, FilterProdActivity.class);
            intent.putExtra("data://long_note_relative_product", selectProducts);
            intent.putExtra("long_note_relative_product_count", RELATIVE_PRODUCT_LIMIT);
            if (entity != null) {
                intent.putExtra("data://long_note_relative_theme", entity);
            }

            startActivityForResult(intent, this.REQUEST_PRODUCT_CODE);
        } else {
            GlobalUtil.shortToast("最多只能关联20个商品哦~");
        }
    }

    @OnClick(R.id.ll_add_photo)
    public void onLlAddPhotoClicked() {
        LongNoteNativePoint.getInstance().addPhotoPoint(diaryId);
        // Same album launch as addPhotoClicked, and picks also return through PhotoEvent.
        if(adapter!=null && adapter.getCurrentCanAddPicCount() > 0){
            Intent intent = new Intent();
            intent.setClass(this, PhotoAlbumActivity.class);
            intent.putExtra("data://diary//mode", 1);
            intent.putExtra("data://diary//max//count", adapter.getCurrentCanAddPicCount());
            intent.putExtra("data://diary//cover",false);
            startActivity(intent);
        } else {
            GlobalUtil.shortToast("哈尼，图片有点多，精选一下吧~");
        }
    }

}
