/*
 * Shows one diary photo for beautifying with a GPU filter, a single watermark sticker and a set of
 * tags. The image comes from the image loader's disk cache for http or https URLs, or is decoded
 * from a local path; otherwise it is loaded asynchronously once the view exists. The container is
 * then sized from the image's height-to-width ratio. The tag and sticker lists are shared by
 * reference with the BeautyModel, so edits made through addTag, addSticker and deleteTag show up
 * in the model without copying. After each change, the page index is passed to a DiaryObserver
 * whose one added observer is the hosting BeautifyActivity. That observer exists only between
 * onViewCreated and onDestroyView, so the public editing methods can be called only in that
 * window.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.MarkDownload;
import com.mimevio.seller.reconstract.diary.diaryutils.ViewSize;
import com.mimevio.seller.reconstract.diary.manager.DiaryObserver;
import com.mimevio.seller.reconstract.diary.model.BeautyModel;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.model.TagInfo;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.seller.reconstract.diary.ui.activity.BeautifyActivity;
import com.mimevio.seller.reconstract.diary.view.StickerView;
import com.mimevio.seller.reconstract.diary.view.TagView;
import com.mimevio.seller.reconstract.diary.view.TouchFrame;
import com.mimevio.seller.util.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Description 发日记的美化fragment
 */
public class GpuFragment extends Fragment{
    @InjectView(R.id.iv_gpu)
    GPUImageView ivGpu;
    @InjectView(R.id.main_content)
    RelativeLayout mainContent;
    @InjectView(R.id.drawable_overlay)
    TouchFrame drawableOverlay;
    @InjectView(R.id.tag_container)
    FrameLayout tagContainer;

    private DiaryObserver observable;
    private Bitmap mBitmap;
    private BeautyModel beautyModel;

    public TagImage tagImage;
    /**
     * Height divided by width of the current image, as the load callback computes it: 800 wide and
     * 1200 high gives 1.5. It stays 0 until an image has been read.
     */
    float rate;
    private int screenW;
    private int screenH;
    /**
     * 传进来的图片url
     */
    String url;
    /**
     * Index of the applied filter, handed to DiaryUtils.getFilter and kept in the model so
     * restoreState can apply it again.
     */
    int filterPosition;

    /**
     * 图片上的水印信息
     */
    List<StickerView> stickerViews = new ArrayList<>();
    /**
     * 图片上的标签信息
     */
    List<TagView> tagViews = new ArrayList<>();

    /**
     * Page index of this image within the diary, sent with every observer notification so the
     * activity knows which page changed.
     */
    private int pagePos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // All four arguments are read without checks; a missing URL leaves url null, and
        // onCreateView then fails on startsWith.
        url = bundle.getString("data://gpu//url");
        filterPosition = bundle.getInt("data://filter//position");
        pagePos = bundle.getInt("data://diary//page//pos");
        tagImage= (TagImage) bundle.getSerializable("data://diary//tag//image");
        // The model holds the same list objects as the fragment, not copies, so later additions
        // and removals are seen through getBeautyModel.
        beautyModel = new BeautyModel();
        beautyModel.tags = tagViews;
        beautyModel.stickerViews = stickerViews;
        beautyModel.filterPosition = filterPosition;
        beautyModel.imageUrl = url;
        beautyModel.created = true;

        screenW =DeviceUtil.getScreenWidth(getActivity());
        screenH =DeviceUtil.getScreenHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gpu_vp, container, false);
        ButterKnife.inject(this, rootView);

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Only an image already in the disk cache is decoded here; on a cache miss mBitmap
            // stays null and onViewCreated starts an asynchronous load instead.
            File file = ImageLoader.getInstance().getDiskCache().get(url);
            if (file != null && file.exists()) {
               rate=ImageUtils.getRealRate(file.getPath());
                mBitmap = BitmapFactory.decodeFile(file.getPath());
            }
        } else {
             rate=ImageUtils.getRealRate(url);
            mBitmap = BitmapFactory.decodeFile(url);
        }

        if(mBitmap!=null) {
            resizeLayout();
        }

        return rootView;
    }

    /**
     * Sets the container size so the image fits its aspect ratio. Only mainContent's layout params
     * change; its children follow.
     */
    private void resizeLayout() {
        ViewGroup.LayoutParams params = mainContent.getLayoutParams();

        //控制在发布中展示原图最适比例
        if(rate>1) {
            // Portrait image: the available height is the screen height less 194dp, and the width
            // follows from it. For example, 1920 minus 582 (density 3) gives 1338; at rate 1.5 the
            // width is 892. The height is set to the available height.
            int ifh = screenH - DeviceUtil.dip2px(194);
            float resizeW = (ifh + 0.0f) / rate;
            params.width = Math.round(resizeW);
            params.height = ifh;
        } else if(rate<1){
                // Landscape image: full screen width and a proportional height, so 1080 wide at
                // rate 0.75 gives 810 high.
                params.width=screenW;
                params.height=Math.round(screenW*rate);
        } else {
                // A square image takes a full-width square.
                params.width = screenW;
                params.height = screenW;
        }
        mainContent.requestLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observable=new DiaryObserver();
        // The host must be a BeautifyActivity, or this cast throws.
        observable.addObserver((BeautifyActivity) getActivity());

        ivGpu.setScaleType( GPUImage.ScaleType.CENTER_INSIDE);//图片缩放模式
        ivGpu.setImage(mBitmap);
        if (mBitmap == null) {
            // Used only when nothing was decoded synchronously; the listener recomputes rate from
            // the loaded bitmap before resizing.
            ImageLoader.getInstance().loadImage(DiaryUtils.getFullPath(url), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The load can finish after onDestroyView has cleared the injected views;
                    // returning here avoids touching a destroyed layout.
                    if (mainContent == null) {
                        return;
                    }

                    mBitmap = loadedImage;
                    rate=(mBitmap.getHeight()+0.0f)/(mBitmap.getWidth()+0.0f);
                    resizeLayout();
                    ivGpu.setImage(loadedImage);
                }
            });
        } else {
            ivGpu.setImage(mBitmap);
        }
        // beautyModel is always set by onCreate, so this branch always runs: restoreState
        // re-attaches views and applies the filter (which notifies once), then the activity is
        // notified again.
        if (beautyModel != null) {
            restoreState(beautyModel);
            observable.notifyObservers(pagePos);
        }

        if(tagImage!=null&&tagImage.TagInfo!=null) {
            List<TagInfo> tagInfos= tagImage.TagInfo;
            for (TagInfo tagInfo : tagInfos) {
                addTag(tagInfo);
            }
            // Clearing the list after adding its tags means a later view recreation, which reuses
            // the same tagImage, does not add the tags a second time.
            tagInfos.clear();
        }

        initEvent();
    }

    private void initEvent(){
        // On each touch, every sticker loses focus, then the list is searched from the end (the
        // last added) down, and only the first sticker whose content rectangle, delete area or
        // control area contains the point gets focus again. Because of the break, at most one
        // sticker is focused.
        drawableOverlay.setTouchEvent(new TouchFrame.TouchEvent() {
            @Override
            public void dispatchEvent(MotionEvent ev) {
                for (StickerView view : stickerViews) {
                    view.setFocusable(false);
                }
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                for (int i = stickerViews.size() - 1; i >= 0; i--) {
                    StickerView view = stickerViews.get(i);
                    RectF rectF = new RectF(view.getContentRect());
                    boolean contains = rectF.contains(x, y);
                    boolean contains1 = view.isInDelete(x, y);
                    boolean contains2 = view.isInController(x, y);
                    if (contains || contains1 || contains2) {//当在内容区域、删除区域、控制区域时任意条件都获取焦点
                        view.setFocusable(true);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields; the observer is dropped and the bitmap is handed to
        // DataHandler, so no editing method may be called after this.
        ButterKnife.reset(this);
        observable.deleteObservers();
        observable=null;
        DataHandler.recycleBitmap(mBitmap);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Looks up the filter for the position, shows it, stores the position in the model and
     * notifies the activity.
     */
    public void setFilter(int position) {
        GPUImageFilter filter = DiaryUtils.getFilter(getActivity(), position);
        ivGpu.setFilter(filter);
        beautyModel.filterPosition = position;
        observable.notifyObservers(pagePos);
    }

    public void addSticker(int position) {
        StickerView stickerView = new StickerView(getActivity());
        stickerView.position = position;
        // loadImageSync blocks the calling thread until the watermark bitmap is loaded; the
        // position indexes MarkDownload's mark list.
        Bitmap logo =  ImageLoader.getInstance().loadImageSync(((WaterMark) MarkDownload.getMarks().get(position)).getUri());
        stickerView.setWaterMark(logo, drawableOverlay.getWidth(), drawableOverlay.getHeight());
        // Only one watermark is kept: the overlay and the list are emptied before the new sticker
        // is attached.
        drawableOverlay.removeAllViews();//删除其他的水印
        stickerViews.clear();//清空其他水印
        stickerView.addTo(drawableOverlay);
        stickerViews.add(stickerView);
        stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
            @Override
            public void onDelete(StickerView stickerView) {
                stickerViews.remove(stickerView);
                observable.notifyObservers(pagePos);
            }
        });
        observable.notifyObservers(pagePos);
    }

    public void addTag(TagInfo tagInfo) {
        //一个类型的标签只能打一个
        checkTag(tagInfo);
        TagView tagView = new TagView(getActivity());
        tagView.setTagInfo(tagInfo, false);
        tagContainer.addView(tagView);
        tagViews.add(tagView);
        observable.notifyObservers(pagePos);

    }

    /**
     * Keeps the first tag of each ImageTagType and removes every later duplicate.
     * For example, types 1,2,1,1 leave 1,2. Removal goes through the iterator, because removing
     * from the list while a for-each advances over it would throw
     * ConcurrentModificationException.
     */
    private void checkTag(TagInfo tagInfo){
        ArrayMap<Integer, Tag> arrayMap = new ArrayMap<>();
        List<Tag> tags=tagInfo.Tags;
        for(Iterator<Tag> it = tags.iterator(); it.hasNext(); ){//从头保留一个
            Tag tag = it.next();
            if(arrayMap.containsKey(tag.ImageTagType)){
               it.remove();
                continue;
            }
            arrayMap.put(tag.ImageTagType,tag);
        }

    }


    public List<StickerView> getStickers() {
        return stickerViews;
    }


    /**
     * Counts the children of the tag container rather than the tagViews list.
     */
    public int getTagSize() {
        return tagContainer.getChildCount();
    }

    /**
     * Adopts the given model's lists as the fragment's own, so later edits change that model. Both
     * containers are cleared first; only views that still have a parent at that point are detached
     * and moved into this fragment's containers. Ends by applying the stored filter through
     * setFilter, which also notifies.
     */
    public void restoreState(final BeautyModel state) {
        beautyModel = state;
        tagViews = state.tags;
        stickerViews = state.stickerViews;
        filterPosition = state.filterPosition;
        drawableOverlay.removeAllViews();
        tagContainer.removeAllViews();

        for (TagView view : tagViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                tagContainer.addView(view);
            }
        }
        for (StickerView view : stickerViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                view.addTo(drawableOverlay);
            }
        }
        setFilter(filterPosition);
    }

    /**
     * Tags are identified by the float firstPointX of their TagInfo, compared exactly; if several
     * match, the loop keeps the last one. With no match nothing is removed, but the activity is
     * still notified.
     */
    public void deleteTag(float id) {
        TagView deleteTag=null;
        for (TagView tagView : tagViews) {
            if (tagView.getTagInfo().firstPointX==id) {
               deleteTag=tagView;
            }
        }
        if(deleteTag!=null){
            ((ViewGroup) (deleteTag.getParent())).removeView(deleteTag);
           tagViews.remove(deleteTag);
        }
        observable.notifyObservers(pagePos);
    }


    /**
     * Replaces a tag: the tag with this id is removed and the new one is added, each step
     * notifying, and then one more notification follows.
     */
    public void saveTag(float id,TagInfo tagInfo) {
        deleteTag(id);//删除id相同的tag
        addTag(tagInfo);
        observable.notifyObservers(pagePos);

    }


    public BeautyModel getBeautyModel() {
        return beautyModel;
    }

    /**
     * Does nothing before the view exists or after it is reset. The URL is treated as a local file
     * path, since it is decoded directly. Views still attached to a parent are re-added with
     * params of -1, which is MATCH_PARENT in both directions. The previous GPU image is deleted
     * before the new bitmap is set.
     */
    public void updateImg(String url) {
        if(ivGpu!=null) {
            this.url=url;
            rate=ImageUtils.getRealRate(this.url);
            beautyModel.imageUrl = url;
            resizeLayout();
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(-1, -1);
            for (TagView view : tagViews) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    tagContainer.addView(view,params);
                }
            }
            for (StickerView view : stickerViews) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.addTo(drawableOverlay);
                }
            }
            ivGpu.getGPUImage().deleteImage();
            mBitmap = BitmapFactory.decodeFile(this.url);
            ivGpu.setImage(mBitmap);
        }

    }

    /**
     * Reports the container's laid-out size, which Android gives as 0 by 0 before the first layout
     * pass.
     */
    public ViewSize getViewSize() {
        ViewSize size = new ViewSize(mainContent.getWidth(), mainContent.getHeight());
        return size;
    }

    public String getUrl() {
        return url;
    }
}
