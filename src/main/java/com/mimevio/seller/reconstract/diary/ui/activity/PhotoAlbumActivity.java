/*
 * Lets the user pick up to maxCount photos from albums loaded by PictureLoadMgr, then crops or
 * compresses them and hands them on. onCreate reads the launch extras (limit, mode, cover flag,
 * diary, earlier selection), then loads the albums and fills the grid from the first one. In the
 * grid, the first two cells launch the camera or video recording, and the remaining cells open a
 * preview. The selection lives in checkedList: update rewrites it when the observed selection
 * changes, and other screens and goNext read it. goNext processes the selection and then,
 * depending on mode, either runs diary processing or posts a PhotoEvent and finishes.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.diary.adapter.GirdAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageProcessor;
import com.mimevio.seller.reconstract.diary.diaryutils.ListCheck;
import com.mimevio.seller.reconstract.diary.manager.PictureLoadMgr;
import com.mimevio.seller.reconstract.diary.model.Album;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.PhotoEvent;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.video.manager.YmtRecordHandler;
import com.mimevio.seller.reconstract.diary.view.DiaryDialogFragment;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PhotoAlbumActivity extends BaseActivity implements Observer {

    /**
     * 相册展示
     */
    @InjectView(R.id.album_gird)
    GridView album_gird;
    /**
     * 选择相册
     */
    @InjectView(R.id.tv_select_album)
    TextView tv_select_album;
    /**
     * 取消
     */
    @InjectView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * 拍照
     */
    @InjectView(R.id.take_pic)
    ImageView take_pic;
    /**
     * 去完成
     */
    @InjectView(R.id.tv_go)
    TextView tvGo;

    /**
     * Built once, on the first album result, and null until then.
     */
    private GirdAdapter girdAdapter;
    /**
     * Upper bound on selected photos; stays 9 unless the launch extras give another value.
     */
    private int maxCount = 9;
    //筛选模式
    int mode;
    //是否选中封面
    boolean isCover;
    //日记对象
    public Diary diary = null;
    //是否从相机跳过来
    boolean fromCamera;
    //数据源
    private List<Album> albumList = new ArrayList<Album>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        // Must come before initParam, whose setTextState writes to tvGo.
        ButterKnife.inject(this);

        // Lets onEventMainThread receive CloseActivity; undone in onDestroy.
        EventBus.getDefault().register(this);

        createPage("seller_sq_select_photo", "seller_sq_select_photo");

        //初始化参数数据
        initParam();

        initData();

    }

    /**
     * 初始化参数数据
     */
    private void initParam() {
        // Without extras every field keeps its default: limit 9, mode 0, no cover, no diary and an
        // empty selection.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            maxCount = bundle.getInt("data://diary//max//count", 9);
            //是否选择封面
            isCover = bundle.getBoolean("data://diary//cover", false);
            mode = bundle.getInt("data://diary//mode");
            diary = (Diary) bundle.getSerializable("data://DIARY_OBJ");
            fromCamera = bundle.getBoolean("data://from//camera", false);
            // The earlier selection replaces the empty list only when present, so checkedList is
            // not set to null here.
            if (bundle.getSerializable("data://check//list") != null)
                checkedList = (List<PhotoItem>) bundle.getSerializable("data://check//list");
        }
        // Also runs without extras, so a fresh launch shows a count of 0 and a disabled button.
        setTextState();
    }

    /**
     * Re-reads the diary from the launch extras on each call, and overwrites the field whenever
     * extras exist.
     */
    public Diary getDiary() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            diary = (Diary) bundle.getSerializable("data://DIARY_OBJ");

        return diary;
    }

    /**
     * 数据初始化
     */
    private void initData() {
        PictureLoadMgr loadMgr = new PictureLoadMgr(this);
        // Every result replaces albumList, which feeds the album picker, but the grid adapter is
        // built only for the first result.
        loadMgr.setLoadCallback(new PictureLoadMgr.OnLoadResult() {
            @Override
            public void albumResult(List<Album> data) {
                albumList = data;

                if (girdAdapter == null) {
                    // Only the first album's photos seed the grid.
                    List<PhotoItem> photoItemList = data.get(0).getPhotos();
                    //从相机跳过来，将选中列表的最后一张加到相册首位
                    if (ListCheck.noEmpty(checkedList) && ListCheck.noEmpty(photoItemList)) {
                        //获取选择图片的最后一张的内容
                        PhotoItem newPhoto = checkedList.get(checkedList.size() - 1);
                        //获取相册第一张图片的内容
                        PhotoItem oldPhoto = photoItemList.get(0);
                        // When coming from the camera, the last selected photo goes to the front
                        // unless the first album already begins with an item of the same URI. For
                        // example, a new shot not yet listed becomes the first photo, while a shot
                        // already listed first is not added twice.
                        if (fromCamera && newPhoto != null && oldPhoto != null && (!TextUtils.equals(oldPhoto.getImageUri(), newPhoto.getImageUri())))
                            photoItemList.add(0, newPhoto);
                    }

                    girdAdapter = new GirdAdapter(PhotoAlbumActivity.this, photoItemList, maxCount, mode);
                    album_gird.setAdapter(girdAdapter);
                    tv_select_album.setText(data.get(0).getTitle());
                    girdAdapter.setCheckList(checkedList);
                }
            }
        });

        // Loading starts only after the callback is attached, so no result is missed.
        loadMgr.startLoad();
    }

    /**
     * EventBus calls this on the main thread for each posted CloseActivity, which closes this
     * page.
     */
    public void onEventMainThread(CloseActivity message) {
        if (message != null) {
            finish();
        }
    }

    /**
     * 显示相册
     */
    @OnClick(R.id.tv_select_album)
    public void showAlbumPop() {
        Bundle bundle = new Bundle();
        // The whole album list is passed to the dialog as a single Serializable extra.
        bundle.putSerializable("extra_data", (Serializable) albumList);
        DiaryDialogFragment dialogFragment = DiaryDialogFragment.newInstance(bundle);
        dialogFragment.setOnSelect(new DiaryDialogFragment.OnSelectListener() {
            @Override
            public void onSelect(Album album) {
                // Picking an album swaps the grid's photos and the title shown above it.
                girdAdapter.setList(album.getPhotos());
                tv_select_album.setText(album.getTitle());
            }
        });

        dialogFragment.onDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Restores the downward arrow when the picker closes, undoing the upward arrow set
                // before it opened.
                tv_select_album.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expanded_arrow, 0);
            }
        });

        // The arrow points up while the picker is open.
        tv_select_album.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expanded_arrow_up, 0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dialogFragment.show(fragmentTransaction, "dialogFragment");
    }

    /**
     * 结束当前页
     */
    @OnClick(R.id.iv_cancel)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the first album result, so it may still be null here.
        if (girdAdapter != null)
            girdAdapter.unRegister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 图片选择
     */
    @OnItemClick(R.id.album_gird)
    public void choiceImage(AdapterView<?> parent, View view, int position, long id) {
        //拍照
        if (position == 0) {
            // Another shot is refused once the limit is reached; for example, with 9 of 9
            // selected, a toast names the limit and the camera is not opened.
            if (checkedList.size() >= maxCount) {
                GlobalUtil.shortToast("\u54c8\u5c3c\uff0c\u4e00\u6b21\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxCount + "\u5f20\u7167\u7247\u54e6~");
                return;
            }

            YLogNote.newLog().takePic();

            Intent intent = new Intent(this, CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle b = new Bundle();
            // Sends the selection, mode, limit, diary and cover flag under the same keys that
            // initParam reads.
            b.putSerializable("data://check//list", (Serializable) checkedList);
            b.putInt("data://diary//mode", mode);
            b.putInt("data://diary//max//count", maxCount);
            b.putSerializable("data://DIARY_OBJ", diary);
            // isCover is stored as a serializable Boolean, which getBoolean still reads back under
            // this key.
            b.putSerializable("data://diary//cover", isCover);
            intent.putExtras(b);

            // The scale-up animation starts from a zero-size rectangle at the centre of the tapped
            // cell.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth() / 2, view.getHeight() / 2);

            ActivityCompat.startActivity(this, intent, options.toBundle());
            // This page closes right after the camera is launched.
            finish();
        } else if (position == 1) {
            View forebgView = view.findViewById(R.id.forebg_view);
            // Recording starts only in mode 0, and only when the cell has a forebg_view that is
            // not visible.
            if (forebgView != null && forebgView.getVisibility() != View.VISIBLE && mode == 0) {
                YLogNote.newLog().selectVideo();
                YmtRecordVideo.startDiaryRecord(this);
            }
        } else {
            // All other cells are photos. The preview gets the grid's current list and index
            // position - 2, because cells 0 and 1 are the camera and video entries; for example,
            // tapping cell 5 opens photo 3.
            Intent intent = new Intent(this, DiaryImagesActivity.class);
            intent.putExtra("data://diary//max//count", maxCount);
            intent.putExtra("extra_url_array", (Serializable) girdAdapter.getList());
            intent.putExtra("current_pos", position - 2);
            intent.putExtra("check_images", (Serializable) checkedList);
            intent.putExtra("data://diary//mode", mode);
            intent.putExtra("data://diary//cover", isCover);
            // The diary extra is added only when a diary exists.
            if (diary != null) {
                intent.putExtra("data://DIARY_OBJ", diary);
            }

            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth() / 2, view.getHeight() / 2);
            ActivityCompat.startActivity(this, intent, options.toBundle());
        }
    }

    //选择的图片列表
    private List<PhotoItem> checkedList = new ArrayList<PhotoItem>();

    /**
     * 开始处理选中的图片
     */
    @OnClick(R.id.tv_go)
    public void goNext() {
        // The button stays disabled and the loading dialog stays up until onResult re-enables and
        // dismisses them.
        tvGo.setEnabled(false);
        mLoadingDialog.show();
        if (isCover && ListCheck.noEmpty(checkedList)) {
            // In cover mode only the first selected photo is flagged as the cover.
            checkedList.get(0).isCover = true;
        }
        ImageProcessor processor = new ImageProcessor(this, checkedList) {
            @Override
            public void onResult(List<PhotoItem> outPutSource) {
                super.onResult(outPutSource);
                // If reset has nulled tvGo, the whole result is dropped, and the button and dialog
                // are left as they are.
                if (tvGo != null) {
                    tvGo.setEnabled(true);
                    mLoadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("data://check//list", (Serializable) outPutSource);
                    // Mode 0 hands the processed list to DiaryUtils.processDiary without finishing
                    // here; mode 1 posts the list with the cover flag as a PhotoEvent and closes;
                    // any other mode only re-enables the button.
                    if (mode == 0) {
                        DiaryUtils.processDiary(outPutSource, PhotoAlbumActivity.this, diary);
                    } else if (mode == 1) {
                        PhotoEvent event = new PhotoEvent();
                        event.isCover = isCover;
                        event.checkList = outPutSource;
                        EventBus.getDefault().post(event);
                        finish();
                    }
                }
            }
        };

        //日记或封面图片裁剪，其余压缩
        if (mode == 0 || isCover)
            processor.crop(1080);
        else
            processor.compress(1080);
    }

    /**
     * A non-null value must be an ArrayMap of PhotoItem, and its values replace checkedList. A
     * null value keeps the current list and only re-sorts it and refreshes the button.
     */
    @Override
    public void update(Observable observable, Object data) {
        //如果不为空，
        if (data != null) {
            ArrayMap<String, PhotoItem> result = (ArrayMap<String, PhotoItem>) data;
            checkedList.clear();
            checkedList.addAll(result.values());
        }

        //按选择时间排序
        Collections.sort(checkedList, new Comparator<PhotoItem>() {
            @Override
            public int compare(PhotoItem lhs, PhotoItem rhs) {
                // Returns only -1, 0 or 1, so the smaller timeFlag comes first; for example, 5
                // against 3 gives 1.
                return lhs.timeFlag - rhs.timeFlag > 0 ? 1 : lhs.timeFlag - rhs.timeFlag < 0 ? -1 : 0;
            }

            @Override
            public boolean equals(Object object) {
                return false;
            }
        });
        setTextState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to YmtRecordHandler, after the base class has handled it.
        YmtRecordHandler.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 设置按钮状态
     */
    private void setTextState() {
        // For example, 3 of 9 gives "(3/9)" followed by the fixed label; Locale.CHINA still
        // formats the digits as ASCII.
        String go = String.format(Locale.CHINA, "(%d/%d)\u7ee7\u7eed", checkedList.size(), maxCount);
        tvGo.setText(go);
        // Continue is enabled only when at least one photo is selected.
        tvGo.setEnabled(checkedList.size() > 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the album view on every resume, not only the first time it is shown.
        YLogNote.newLog().showAlbum();
    }
}
