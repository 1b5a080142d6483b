/*
 * Hosts the photo editing screen: a ViewPager of GpuFragment pages, one per photo, plus a
 * BeautifyView strip, with per-page edit state kept in beautyMap keyed by page index. onCreate
 * reads the intent in initParams, which first builds pages for a diary's existing tag images, then
 * initFragment appends pages for picked photos, before initView attaches the adapter and initEvent
 * hooks page changes and taps. Taps inside the shown image open EditTagActivity and crop events
 * open CropActivity; both results come back through onActivityResult to the current fragment.
 * EventBus events and Observer updates keep the current page and beautyMap in step, and
 * continueClick composes all pages and opens publishing.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.GpuVpAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageComposer;
import com.mimevio.seller.reconstract.diary.diaryutils.ListCheck;
import com.mimevio.seller.reconstract.diary.diaryutils.ViewSize;
import com.mimevio.seller.reconstract.diary.model.BeautyModel;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.EventType;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.model.TagInfo;
import com.mimevio.seller.reconstract.diary.ui.fragment.GpuFragment;
import com.mimevio.seller.reconstract.diary.view.BeautifyView;
import com.mimevio.seller.reconstract.diary.view.StickerView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * @Description: 图片编辑
 * beauty activity
 */
public class BeautifyActivity extends BaseActivity implements Observer {

    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.tv_go_on)
    TextView tvGoOn;
    @InjectView(R.id.top_layout)
    RelativeLayout topLayout;

    @InjectView(R.id.vp_gpu)
    ViewPager vpGpu;
    @InjectView(R.id.drawing_view_container)
    RelativeLayout drawingViewContainer;
    @InjectView(R.id.tag_layout)
    RelativeLayout tagLayout;
    @InjectView(R.id.view_beauty)
    BeautifyView viewBeauty;


    private GpuVpAdapter vpAdapter;
    private List<GpuFragment> fragments;
    /**
     * Static, so its value is shared by every instance; initParams resets it to 0, and EventType
     * events with an empty tag and a position other than 3 overwrite it.
     */
    public static int current = 0;

    private List<PhotoItem> items;

    private int screenW;
    private GestureDetector detector;
    private PopupWindow tipsWindow;
    private GpuFragment currentFragment;

    private List<TagImage> tagImages;
    /**
     * Request code passed when EditTagActivity is opened for a new tag.
     */
    private final int TAG_REQUEST_CODE = 4;
    /**
     * Index of the page on screen; also the beautyMap key that update falls back to when no index
     * is passed.
     */
    private int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.flagBarTint(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_process_photo_layout);
        // Views must be injected before initView and initEvent touch vpGpu and tvCount.
        ButterKnife.inject(this);

        // Registration lets both onEventMainThread methods receive EventType and CloseActivity;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        createPage("seller_sq_edit_photo", "seller_sq_edit_photo");

        // Order matters: initParams creates fragments and may fill it from the diary, initFragment
        // appends photo pages, and initView needs the full list for the adapter and the page
        // counter.
        initParams();
        initFragment(items);
        initView();
        initEvent();


    }




    /**
     * Edit state per page, keyed in page order; each new entry takes size() as its key, so keys
     * stay contiguous and match the pos argument given to that page's fragment.
     */
    ArrayMap<Integer, BeautyModel> beautyMap = new ArrayMap<>();

    private Diary diary = null;

    private void initParams() {
        screenW = DeviceUtil.getScreenWidth(this);
        current = 0;
        Intent intent = getIntent();
        diary = (Diary) intent.getSerializableExtra("data://DIARY_OBJ");
        currentPage = intent.getIntExtra("data://diary//vp//current", 0);
        items = (List<PhotoItem>) intent.getSerializableExtra("data://check//list");

        fragments = new ArrayList<>();


        // A diary brings its existing tag images, which become the first pages, ahead of any
        // picked photos.
        if (diary != null) {
            tagImages = diary.NoteInfo.TagImages;
            restoreFragment();
        }

        // When ListCheck.noEmpty rejects the list, a fresh empty list replaces it, which addMore
        // and onActivityResult later append to or take the size of.
        if (!ListCheck.noEmpty(items)) {
            items = new ArrayList<>();
        }


    }


    /**
     * Builds one page per diary tag image, carrying the image and its existing TagInfo into the
     * model, with the filter starting at 0. With two images, the fragments get pos 0 and 1 and
     * beautyMap keys 0 and 1.
     */
    private void restoreFragment() {
        if (tagImages != null) {
            for (TagImage image : tagImages) {
                GpuFragment fragment = new GpuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data://gpu//url", image.Pic);
                bundle.putInt("data://filter//position", 0);
                bundle.putSerializable("data://diary//tag//image", image);
                bundle.putInt("data://diary//page//pos", beautyMap.size());
                fragment.setArguments(bundle);
                fragments.add(fragment);

                BeautyModel model = new BeautyModel();
                model.imageUrl = image.Pic;
                model.filterPosition = 0;
                model.originalInfo = image.TagInfo;
                beautyMap.put(beautyMap.size(), model);
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The tip is created the first time the window gains focus; later focus changes find
        // tipsWindow set and skip it.
        if (hasFocus) {
            if (tipsWindow == null) addPop();
        }
    }

    private void addPop() {
        final TextView contentView = new TextView(this);
        contentView.setTextColor(ContextCompat.getColor(this, R.color.color_c1));
        contentView.setText("点击添加标签，让图片说话");
        contentView.setTextSize(14);
        int px = DeviceUtil.dip2px(8);
        contentView.setPadding(px, px, px, px);

        tipsWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tipsWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#96383838")));

        // Posting defers the show until topLayout has been laid out and attached to the window.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                contentView.measure(0, 0);
                int widthMeasureSpec = contentView.getMeasuredWidth();
                int screen = DeviceUtil.getScreenWidth(BeautifyActivity.this);
                // Centres the tip horizontally: screen 1080 and tip width 400 give x = 340; y
                // drops it by half the container height below the anchor.
                int x = (screen - widthMeasureSpec) / 2;
                int y = drawingViewContainer.getHeight() / 2;
                PopupWindowCompat.showAsDropDown(tipsWindow, topLayout, x, y, Gravity.CENTER);
            }
        });

        tipsWindow.setOutsideTouchable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip itself closes it.
                if (null != tipsWindow) tipsWindow.dismiss();
            }
        });

    }

    /**
     * Appends one page per picked photo after any existing pages; it runs from onCreate and from
     * addMore, so each new pos continues from beautyMap.size(). Two restored pages plus three
     * photos give positions 2, 3 and 4.
     */
    private void initFragment(List<PhotoItem> items) {
        if (ListCheck.noEmpty(items)) {
            for (PhotoItem item : items) {

                GpuFragment fragment = new GpuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data://gpu//url", item.getImageUri());
                bundle.putInt("data://filter//position", 0);
                bundle.putInt("data://diary//page//pos", beautyMap.size());
                fragment.setArguments(bundle);
                fragments.add(fragment);

                BeautyModel model = new BeautyModel();
                model.imageUrl = item.getImageUri();
                model.filterPosition = 0;

                beautyMap.put(beautyMap.size(), model);

            }
        }
    }

    private void initView() {

        vpAdapter = new GpuVpAdapter(getSupportFragmentManager(), fragments);
        vpGpu.setAdapter(vpAdapter);
        vpGpu.setOffscreenPageLimit(0);

        // currentPage comes from the intent; the counter and the pager both use it before
        // currentFragment is read, so the first edits go to that page.
        setText(currentPage);
        vpGpu.setCurrentItem(currentPage);
        currentFragment = vpAdapter.getItem(vpGpu.getCurrentItem());
    }


    private void initEvent() {

        vpGpu.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage and currentFragment in step with the pager and scrolls the
                // BeautifyView strip to the filter stored for the new page, which relies on
                // beautyMap holding an entry for that position.
                super.onPageSelected(position);
                setText(position);
                currentPage = position;
                currentFragment = vpAdapter.getItem(vpGpu.getCurrentItem());
                BeautyModel beautyModel = beautyMap.get(currentPage);
                int filterPosition = beautyModel.filterPosition;
                viewBeauty.scrollPosition(filterPosition);
            }
        });

        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // Only a confirmed single tap, not a scroll or a double tap, starts adding a tag.
                editTag(e);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });


        vpGpu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result reports only the touches it consumes as handled.
                return detector.onTouchEvent(event);
            }
        });


    }


    /**
     * 设置编辑照片
     *
     * @param current
     */
    private void setText(int current) {
        // Shows the one-based page number over the adapter count, so page 0 of 4 reads (1/4).
        String format = String.format(Locale.CHINA, "编辑照片(%d/%d)", current + 1, vpAdapter.getCount());
        tvCount.setText(format);
    }


    public void onEventMainThread(EventType eventType) {
        if (eventType != null) {
            // A non-empty tag addresses the page on screen: del_tag deletes and save_tag saves a
            // tag there, and other tags are ignored. With an empty tag, position 3 starts
            // cropping, and any other position that differs from current becomes the new current
            // and refocuses stickers.
            if (!TextUtils.isEmpty(eventType.getTag())) {
                int currentItem = vpGpu.getCurrentItem();
                GpuFragment item = vpAdapter.getItem(currentItem);
                if (TextUtils.equals(eventType.getTag(), "del_tag")) {
                    item.deleteTag(eventType.getType());
                } else if (TextUtils.equals(eventType.getTag(), "save_tag")) {
                    item.saveTag(eventType.getType(), eventType.getItem());
                }
            } else {
                if (eventType.position == 3) {
                    cropImage();
                } else if (current != eventType.position) {
                    current = eventType.position;
                    resetStickersFocus();
                }
            }
        }
    }


    /**
     * 裁剪动作
     */
    private void cropImage() {
        String imageUrl = currentFragment.getBeautyModel().imageUrl;
        CropActivity.openCrop(this, imageUrl);
    }


    /**
     * 编辑标签
     *
     * @param event
     */
    private void editTag(MotionEvent event) {

        int tagSize = currentFragment.getTagSize();
        // A page holds at most three tags; a further tap only shows a toast.
        if (tagSize >= 3) {
            GlobalUtil.shortToast("哈尼，添加标签已达上限");
            return;
        }
        ViewSize viewSize = currentFragment.getViewSize();

        float rawX = event.getX();
        float rawY = event.getY();


        // The image's box is taken as centred in a screen-wide pager: screen 1080, image 900x800
        // and pager height 1200 give an offset of (90, 200), and taps outside that box are
        // ignored.
        int x = (screenW - viewSize.width) / 2;
        int y = (vpGpu.getHeight() - viewSize.height) / 2;

        RectF rectF = new RectF(0, 0, viewSize.width, viewSize.height);
        rectF.offset(x, y);

        if (rectF.contains(rawX, rawY)) {
            Intent intent = new Intent(this, EditTagActivity.class);
            TagInfo info = initTagInfo(event, viewSize);
            intent.putExtra("is_edit", false);//添加标签
            intent.putExtra("extra_data", info);
            // The result comes back through onActivityResult, which passes it to addTag.
            startActivityForResult(intent, TAG_REQUEST_CODE);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

    }

    /**
     * Turns the tap into fractions of the image size, repeating editTag's centring: a tap at (540,
     * 600) with the offsets above gives (450/900, 400/800) = (0.5, 0.5). firstPointX keeps the
     * starting X fraction.
     */
    @NonNull
    private TagInfo initTagInfo(MotionEvent event, ViewSize viewSize) {
        float rawX = event.getX();
        float rawY = event.getY();
        int x = (screenW - viewSize.width) / 2;
        int y = (vpGpu.getHeight() - viewSize.height) / 2;
        float pointX = rawX - x;
        float pointY = rawY - y;
        float percentX = pointX / viewSize.width;
        float percentY = pointY / viewSize.height;
        TagInfo info = new TagInfo();
        info.XPoint = percentX;
        info.YPoint = percentY;
        info.firstPointX = percentX;
        return info;
    }

    /**
     * 取消动作
     */
    @OnClick(R.id.tv_cancel)
    public void backClick() {
        showAlert();

    }

    public void showAlert() {
        // The screen counts as edited when any page has a positive filter, a tag or a sticker;
        // only then does it ask before finishing, otherwise it finishes at once.
        boolean isEdit = false;
        for (BeautyModel mode : beautyMap.values()) {
            if (mode.filterPosition > 0 || mode.tags.size() > 0 || mode.stickerViews.size() > 0) {
                isEdit = true;
                break;
            }
        }

        if (isEdit) {
            MimevioDialog.createBuilder(this).setMessage("哈尼，返回选择会失去所有编辑效果哦，你确定?").setSubmitName("确定").setCancelName("点错了").setListener(new MimevioDialog.Listener() {
                @Override
                public void onClick(View v, MimevioDialog.ClickType type) {
                    // Only the confirm choice leaves; the cancel choice keeps the screen open.
                    if (type == MimevioDialog.ClickType.CONFIRM) {
                        finish();
                    }
                }
            }).show();
        } else {
            finish();
        }
    }

    /**
     * 继续
     */
    @OnClick(R.id.tv_go_on)
    public void continueClick() {

        // The button stays disabled and the loading dialog shown until onResult, so the compose is
        // not started twice.
        tvGoOn.setEnabled(false);
        mLoadingDialog.show();
        new ImageComposer(this, beautyMap) {

            @Override
            public void onResult(List<TagImage> tagImages) {
                super.onResult(tagImages);
                BeautifyActivity.this.tvGoOn.setEnabled(true);
                BeautifyActivity.this.mLoadingDialog.dismiss();
                // A diary being edited gets its TagImages replaced by the composed ones and is
                // reopened for publishing; otherwise publishing starts from the images alone. The
                // screen then closes either way.
                if (BeautifyActivity.this.diary != null) {
                    BeautifyActivity.this.diary.NoteInfo.TagImages = tagImages;
                    DiaryUtils.openPublishDiary(BeautifyActivity.this, BeautifyActivity.this.diary, true);
                } else {
                    DiaryUtils.openPublishDiary(BeautifyActivity.this, tagImages);
                }
                BeautifyActivity.this.finish();
            }

        }.compose();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results carrying data are handled; request code 7 is a crop, and any other code
        // is read as a tag from EditTagActivity.
        if (resultCode == RESULT_OK && data != null)
            if (requestCode == 7) {
                String cropPath = data.getStringExtra("extra://crop//result");
                // Diary pages come first, so the photo index is the page minus their count: 2
                // diary pages, 3 photos and page 3 give 3 - (5 - 3) = 1. On a diary page the index
                // is negative, and only the fragment is updated.
                int itemIndex = currentPage - (fragments.size() - items.size());
                if (ListCheck.noEmpty(items) && itemIndex >= 0 && itemIndex < items.size())
                    items.get(itemIndex).setImageUri(cropPath);
                currentFragment.updateImg(cropPath);
            } else {
                TagInfo info = (TagInfo) data.getSerializableExtra("extra_data");
                addTag(info);
            }

    }

    /**
     * Any CloseActivity event closes this screen.
     */
    public void onEventMainThread(CloseActivity closeActivity) {
        if (closeActivity != null) {
            finish();
        }
    }


    /**
     * Clears focus on every sticker of the page on screen, then focuses the last one only when
     * current is 0.
     */
    private void resetStickersFocus() {
        int currentItem = vpGpu.getCurrentItem();
        GpuFragment item = vpAdapter.getItem(currentItem);
        List<StickerView> stickers = item.getStickers();
        for (StickerView stickerView : stickers) {
            stickerView.setFocusable(false);
        }

        if (ListCheck.noEmpty(stickers) && current == 0) {
            stickers.get(stickers.size() - 1).setFocusable(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can move to another page and bring more photos; addMore runs first, so the
        // target page exists before setCurrentItem and getItem use it.
        int currentItem = intent.getIntExtra("data://diary//vp//current", 0);
        diary = (Diary) intent.getSerializableExtra("data://DIARY_OBJ");
        currentPage = currentItem;
        addMore(intent);
        vpGpu.setCurrentItem(currentItem);
        currentFragment = vpAdapter.getItem(currentItem);
    }

    /**
     * New photos are appended to items and added as pages after the existing ones, then the
     * adapter is told to refresh; the counter is refreshed either way.
     */
    private void addMore(Intent intent) {
        List<PhotoItem> list = (List<PhotoItem>) intent.getSerializableExtra("data://check//list");
        if (ListCheck.noEmpty(list)) {
            items.addAll(list);

            initFragment(list);
            vpAdapter.notifyDataSetChanged();
        }
        setText(currentPage);

    }

    @Override
    public void update(Observable observable, Object o) {
        // An Integer argument names the page to refresh; anything else refreshes currentPage. That
        // page's fragment model replaces its beautyMap entry, which showAlert, onPageSelected and
        // ImageComposer read.
        int index = 0;
        if (o instanceof Integer) {
            index = (int) o;
        } else
            index = currentPage;
        GpuFragment fragment = vpAdapter.getItem(index);
        beautyMap.put(index, fragment.getBeautyModel());
    }

    /**
     * 取消全部订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        beautyMap.clear();


    }


    public void setFilter(int position) {
        // setFilter, addSticker and addTag all act on currentFragment, the page last selected;
        // addSticker always reports true.
        currentFragment.setFilter(position);
    }

    public boolean addSticker(int position) {
        currentFragment.addSticker(position);
        return true;
    }

    public void addTag(TagInfo info) {
        currentFragment.addTag(info);
    }

    @Override
    public void onBackPressed() {
        showAlert();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume calls checkMark(0) on the BeautifyView and logs the edit screen.
        viewBeauty.checkMark(0);

        YLogNote.newLog().showEdit();

    }
}
