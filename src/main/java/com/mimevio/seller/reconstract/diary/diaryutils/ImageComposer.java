/*
 * Turns each BeautyModel into a TagImage on a background AsyncTask, then passes the list to
 * onResult on the main thread, which callers override as DiaryUtils.processDiary does. The image
 * path is chosen by case: the original path when there are no stickers and filter position 0, a
 * saved filtered copy when there is a filter but no stickers, and otherwise a saved copy with the
 * filter applied first and stickers drawn on top. One GPUImage is created per task and reused for
 * every image.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.reconstract.diary.model.BeautyModel;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.view.StickerView;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * 将图片、滤镜、贴纸合成为大图
 */
public class ImageComposer {

    private Context context;
    private final ArrayMap<Integer, BeautyModel> arrayMap;

    public ImageComposer(Context context, ArrayMap<Integer, BeautyModel> arrayMap) {
        this.context = context;
        this.arrayMap = arrayMap;
    }

    public void compose() {
        new ComposeTask().execute(arrayMap);
    }

    //处理回调函数
    public void onResult(List<TagImage> data) {}

    public class ComposeTask extends AsyncTask<ArrayMap<Integer, BeautyModel>, Void, List<TagImage>> {

        @Override
        protected List<TagImage> doInBackground(ArrayMap<Integer, BeautyModel>... params) {
            List<TagImage> array = new ArrayList<>();
            GPUImage gpuImage = new GPUImage(context);
            ArrayMap<Integer, BeautyModel> arrayMap = params[0];

            for (int i = 0; i < arrayMap.size(); i++) {
                // Entries are read by key i, so keys must run 0 to size − 1 with no gaps; a
                // missing key yields null and processing that model fails.
                BeautyModel beautyModel = arrayMap.get(i);
                //处理TagImage数据
                TagImage tagImage = composeImage(beautyModel, gpuImage);
                // Every model adds one TagImage in key order, even when saving failed and Pic is
                // null.
                array.add(tagImage);
            }
            return array;
        }

        @Override
        protected void onPostExecute(List<TagImage> result) {
            super.onPostExecute(result);
            onResult(result);
        }

        /**
         * {@link BeautyModel} 修饰模型
         */
        private TagImage composeImage(BeautyModel beautyModel, GPUImage gpuImage) {
            //合成后的图片名、路径
            String desPath = processImage(beautyModel, gpuImage);
            TagImage tagImage = new TagImage();
            tagImage.Pic = desPath;
            // Models marked created take tag info built from their current state; others keep the
            // info they were loaded with.
            if (beautyModel.created) {
                tagImage.TagInfo = beautyModel.getTagInfo();
            } else {
                tagImage.TagInfo = beautyModel.originalInfo;
            }
            tagImage.filterType = beautyModel.filterPosition;
            //原图路径
            tagImage.localPath = beautyModel.imageUrl;
            return tagImage;
        }

        @Nullable
        private String processImage(BeautyModel beautyModel, GPUImage gpuImage) {
            String desPath = null;
            String filePath = beautyModel.imageUrl;
            //无贴纸无滤镜 不用存本地 直接返回原图地址
            if (!ListCheck.noEmpty(beautyModel.stickerViews) && (beautyModel.filterPosition == 0)) {
                desPath = filePath;
            }
            //有滤镜无贴纸 直接拿到滤镜效果图 返回
            else if (!ListCheck.noEmpty(beautyModel.stickerViews) && (beautyModel.filterPosition != 0)) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                // The shared GPUImage still holds the previous iteration's image, so it is cleared
                // before the new filter and bitmap are set.
                gpuImage.deleteImage();
                gpuImage.setFilter(DiaryUtils.getFilter(context, beautyModel.filterPosition));
                gpuImage.setImage(bitmap);
                Bitmap filterBitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
                try {
                    // Saved at quality 95; on IOException desPath stays null, which becomes the
                    // TagImage's Pic.
                    desPath = ImageUtils.saveToFile(FileUtil.getCropPath(context), true,
                            filterBitmap, 95);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                    /*
                     * 先加滤镜 再加贴纸
                     */
            else {
                Bitmap source;
                //不是从本地选择的
                if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                    // The Universal Image Loader disk cache is looked up with the same full-path
                    // key it was loaded under; when it misses, the image is fetched again.
                    File file = ImageLoader.getInstance().getDiskCache().get(DiaryUtils.getFullPath(filePath));
                    source = file == null ? null : BitmapFactory.decodeFile(file.getPath());
                    if (source == null) {//磁盘缓存不可用，重新从网络加载
                        InputStream in = null;
                        Uri uri = Uri.parse(filePath);
                        try {
                            in = new URL(uri.toString()).openStream();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // If opening the stream failed, in is null and decodeStream returns null,
                        // which leads to the original-path return below.
                        source = BitmapFactory.decodeStream(in);
                        DataHandler.close(in);
                    }
                } else {//从本地选一张图片
                    source = BitmapFactory.decodeFile(filePath);
                }
                // An image that can't be read keeps its original path; a toast can't be shown
                // from this worker thread.
                if (source == null) {
                    return filePath;
                }
                if (beautyModel.filterPosition != 0) {
                    //源图应用滤镜
                    gpuImage.deleteImage();
                    gpuImage.setFilter(DiaryUtils.getFilter(context, beautyModel.filterPosition));
                    gpuImage.setImage(source);
                    // The filtered bitmap replaces source, so the stickers are drawn over the
                    // filtered image.
                    source = gpuImage.getBitmapWithFilterApplied(source);
                }
                int w = source.getWidth();
                int h = source.getHeight();
                // The output canvas has the source's own size, so the saved image keeps the source
                // resolution.
                Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                //以源图为基准 新建图
                Canvas cv = new Canvas(newBitmap);
                /*
                 * 后绘制的内容覆盖在先绘制的内容之上（不考虑透明），
                 * 即先绘制的在底层，后绘制的在顶层
                 */
                RectF dst = new RectF(0, 0, w, h);
                //源图画在底层
                cv.drawBitmap(source, null, dst, null);
                List<StickerView> mStickers = beautyModel.stickerViews;
                //每个的位置即为所在图中的位置
                for (StickerView stickerView : mStickers) {
                    // Each sticker renders itself into a full w×h bitmap that already holds its
                    // placement, so it is drawn at 0,0; list order sets stacking, with later
                    // stickers on top.
                    Bitmap bmSticker = stickerView.getBitmap(w, h);
                    cv.drawBitmap(bmSticker, 0, 0, null);
                }
                cv.save(Canvas.ALL_SAVE_FLAG);
                cv.restore();
                try {
                    desPath = ImageUtils.saveToFile(FileUtil.getCropPath(context), true, newBitmap,
                            95);
                    DataHandler.recycleBitmap(source);
                    DataHandler.recycleBitmap(newBitmap);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    GlobalUtil.shortToast("图片处理错误");
                }
            }
            // Null only when saving the composed image failed.
            return desPath;
        }
    }
}
