/*
 * Pages through a set of photos in a ViewPager and lets the user tick or untick each one, up to
 * maxCount, while a "(n/max)继续" label shows the running count. The selection lives in photoMap,
 * keyed by image URI and seeded from the intent's preselected list; items and productPics are
 * parallel lists, so pager position i is items entry i. Pressing continue rebuilds checkList from
 * the map in tick order, then crops or compresses the photos through ImageProcessor. The result
 * either goes to DiaryUtils.processDiary (mode 0) or is posted on EventBus with a CloseActivity
 * event (mode 1). The activity also closes itself whenever any CloseActivity event arrives.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.DiaryPreviewAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageProcessor;
import com.mimevio.seller.reconstract.diary.diaryutils.ListCheck;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PhotoEvent;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 笔记预览
 */
public class DiaryImagesActivity extends BaseActivity {

    /**
     * Intent extra keys: the page to open on, the preselected photos, and the full list of photos
     * to preview.
     */
    public static final String CURRENT_POS = "current_pos";
    public static final String CHECK_IMAGES = "check_images";
    public static final String EXTRA_URL_ARRAY = "extra_url_array";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.top_bar)
    RelativeLayout topBar;
    @InjectView(R.id.vp_image_preview)
    ViewPager vpImagePreview;
    @InjectView(R.id.iv_check)
    ImageView ivCheck;
    @InjectView(R.id.check_layout)
    RelativeLayout checkLayout;
    /**
     * Starting pager page, clamped in onCreate to a valid index.
     */
    int currentPos;
    List<PhotoItem> checkList;
    List<PhotoItem> items;
    public static final String EXTRA_URL_CURRENT_INDEX = "extra_url_current_index";
    //viewPager 图片地址
    private List<String> productPics = new ArrayList<>();
    private DiaryPreviewAdapter mAdapter = null;
    /**
     * Count of preselected photos, used only for the first label; later updates read photoMap's
     * size directly.
     */
    private int curIndex;
    /**
     * Chooses the result path in goEdit: 0 hands off to DiaryUtils, 1 posts events; any other
     * value gets no hand-off in onResult.
     */
    int mode;
    /**
     * Selection limit, 9 when the extra is absent.
     */
    int maxCount;
    /**
     * Current selection by image URI; two items with the same URI count as one selection.
     */
    ArrayMap<String, PhotoItem> photoMap = new ArrayMap<>();
    /**
     * When set, the earliest ticked photo is flagged as cover and the photos are cropped rather
     * than compressed.
     */
    public boolean isCover;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_image_layout);
        ButterKnife.inject(this);
        // Registration is needed for onEventMainThread to receive CloseActivity; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Extras may be absent, so the null defaults below must come after this call.
        initParams();
        if (checkList == null) {
            checkList = new ArrayList<>();
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // A start page past the end is clamped to the last page, and a negative one to 0.
        if (currentPos >= items.size()) {
            currentPos = items.size() - 1;
        }
        // With an empty items list the clamp above sets currentPos to -1, and this step resets it
        // to 0.
        if (currentPos < 0) {
            currentPos = 0;
        }

        for (PhotoItem model : checkList) {
            photoMap.put(model.getImageUri(), model);
        }

        // For example, three preselected photos with the default limit give the label "(3/9)继续"
        // and an enabled button.
        curIndex = photoMap.size();
        initUrls();
        initViewPager();
    }

    /**
     * Reads every launch extra into fields, clearing photoMap first so the seeding in onCreate
     * starts from an empty selection.
     */
    private void initParams() {
        photoMap.clear();
        diary = (Diary) getIntent().getSerializableExtra("data://DIARY_OBJ");
        mode = getIntent().getIntExtra("data://diary//mode", 0);
        maxCount = getIntent().getIntExtra("data://diary//max//count", 9);
        currentPos = getIntent().getIntExtra(CURRENT_POS, 0);
        checkList = (List<PhotoItem>) getIntent().getSerializableExtra(CHECK_IMAGES);
        items = (List<PhotoItem>) getIntent().getSerializableExtra(EXTRA_URL_ARRAY);
        isCover = getIntent().getBooleanExtra("data://diary//cover", false);
    }

    /**
     * Fills the pager's URL list in the same order as items, which keeps pager positions and item
     * indexes aligned.
     */
    private void initUrls() {
        if (ListCheck.noEmpty(items)) {
            for (PhotoItem item : items) {
                productPics.add(item.getImageUri());
            }
        }
    }

    /**
     * Any CloseActivity event finishes this screen, including the one goEdit posts in mode 1.
     */
    public void onEventMainThread(CloseActivity activity) {
        if (activity != null) {
            finish();
        }
    }

    /**
     * 初始化图片查看器
     */
    private void initViewPager() {
        String content = String.format(Locale.CHINA, "(%d/%d)继续", curIndex, maxCount);
        tvEdit.setText(content);
        // With nothing preselected, continue stays disabled until a photo is ticked.
        tvEdit.setEnabled(curIndex > 0);
        //设置初始状态
        if (currentPos < items.size()) {
            ivCheck.setSelected(items.get(currentPos).isChecked());
        }

        // The adapter receives onClickListener, so tapping a page toggles the check bar.
        mAdapter = new DiaryPreviewAdapter(this, productPics, onClickListener);
        vpImagePreview.setAdapter(mAdapter);
        vpImagePreview.setCurrentItem(currentPos);
        vpImagePreview.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Syncs the check mark with the new page; position indexes items because
                // productPics was built in the same order.
                ivCheck.setSelected(items.get(position).isChecked());
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.tv_edit)
    public void goEdit() {
        // Disabled so a second tap cannot start another processing run; onResult re-enables it.
        tvEdit.setEnabled(false);
        // Rebuilds checkList from the live selection in tick order, so the photo ticked first ends
        // up at index 0.
        sortList();
        // After the sort, index 0 is the earliest ticked photo, so that one becomes the cover.
        if (isCover && ListCheck.noEmpty(checkList)) {
            checkList.get(0).isCover = true;
        }
        mLoadingDialog.show();
        ImageProcessor processor = new ImageProcessor(this, checkList) {

            @Override
            public void onResult(List<PhotoItem> outPutSource) {
                super.onResult(outPutSource);
                // ButterKnife.reset in onDestroy nulls tvEdit, so a result that arrives after the
                // screen is gone skips all of this.
                if (tvEdit != null) {
                    tvEdit.setEnabled(true);
                    mLoadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("data://check//list", (Serializable) outPutSource);
                    // Mode 0 hands the processed photos and the diary, which may be null, to
                    // DiaryUtils.processDiary.
                    if (mode == 0) {
                        if (diary != null) {
                            intent.putExtra("data://DIARY_OBJ", diary);
                        }
                        DiaryUtils.processDiary(outPutSource, DiaryImagesActivity.this, diary);
                    } else if (mode == 1) {
                        PhotoEvent event = new PhotoEvent();
                        event.isCover = isCover;
                        event.checkList = outPutSource;
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new CloseActivity(0));
                        finish();
                    }
                }
            }
        };

        // Compression is used only when mode is non-zero and no cover is being picked; mode 0 or a
        // cover pick crops instead.
        if (mode != 0 && !isCover) {
            processor.compress(1080);
        } else {
            processor.crop(1080);
        }

    }

    //排序
    private void sortList() {
        // checkList is cleared and refilled, so its earlier contents, including the intent's
        // preselection, are replaced by photoMap's values.
        checkList.clear();
        checkList.addAll(photoMap.values());
        Collections.sort(checkList, new Comparator<PhotoItem>() {

            @Override
            public boolean equals(Object o) {
                return false;
            }

            @Override
            public int compare(PhotoItem lhs, PhotoItem rhs) {
                // Uses the sign of the difference rather than returning it, so a large gap between
                // two tick timestamps cannot overflow an int result; an earlier timeFlag sorts
                // first.
                return lhs.timeFlag - rhs.timeFlag > 0 ? 1 : (lhs.timeFlag - rhs.timeFlag < 0 ? -1 : 0);
            }
        });
    }

    @OnClick(R.id.iv_check)
    public void changeState() {
        // This local shadows the curIndex field and holds the page currently shown.
        int curIndex = vpImagePreview.getCurrentItem();
        PhotoItem item = items.get(curIndex);
        // At the limit only new ticks are refused: with maxCount 9 and nine selected, ticking a
        // tenth shows a toast, but unticking one of the nine still works.
        if (photoMap.size() >= maxCount && !item.isChecked()) {
            GlobalUtil.shortToast("最多选择" + maxCount + "张照片哦~");
            return;
        }
        if (item.isChecked()) {
            photoMap.remove(item.getImageUri());
        } else {
            // Stamps the tick time that sortList later orders by.
            item.timeFlag = System.currentTimeMillis();
            photoMap.put(item.getImageUri(), item);
        }

        // The flag is flipped only after the map update, because the branch above reads the old
        // state.
        item.setChecked(!item.isChecked());
        ivCheck.setSelected(item.isChecked());
        // The label is rebuilt from the map size, e.g. "(4/9)继续" after a fourth tick.
        String content = String.format(Locale.CHINA, "(%d/%d)继续", photoMap.size(), maxCount);
        tvEdit.setText(content);
        tvEdit.setEnabled(photoMap.size() > 0);
        //选择该项
        EventBus.getDefault().post(item);
    }

    /**
     * Whether the check bar is in its shown position; onClickListener flips it on each page tap.
     */
    public boolean isShow = true;
    public Diary diary = null;
    /**
     * translationYBy moves relative to the current offset, so hiding and showing must alternate;
     * isShow keeps them paired. Each tap slides the bar up or down by its own height over 150 ms.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isShow) {
                checkLayout.animate().setDuration(150).translationYBy(-checkLayout.getHeight());
                isShow = false;
            } else {
                checkLayout.animate().setDuration(150).translationYBy(checkLayout.getHeight());
                isShow = true;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and clears the bound views, which is what the tvEdit null
        // check in onResult relies on.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }
}
