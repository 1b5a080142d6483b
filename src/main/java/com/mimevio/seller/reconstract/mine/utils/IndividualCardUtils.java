/*
 * Static helpers for a card screen. They cycle row backgrounds through a fixed drawable list, draw
 * all of a ScrollView's children into one bitmap, save that bitmap as a JPEG and tell the media
 * scanner about it, and fill a template string from an entity's declared fields. captureView calls
 * getBitmapByView and then saveTosdcard. The other helpers stand alone and share only the
 * background array.
 */
package com.mimevio.seller.reconstract.mine.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.model.UserCardEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.ImageUtils;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;
import java.lang.reflect.Field;

public class IndividualCardUtils {
    /**
     * 产地listview的背景色集合
     */
    static int brandbglist[] = {R.drawable.card_brand_color_one,
            R.drawable.card_brand_color_two, R.drawable.card_brand_color_three,
            R.drawable.card_brand_color_four, R.drawable.card_brand_color_five,
            R.drawable.card_brand_color_six};

    /**
     * @param postion 位置
     * @param view    设置的背景控件
     */
    public static void setItemBackGroud(int postion, TextView view) {
        if (view != null) {
            if (postion >= 0) {
                // Negative positions are skipped above because Java's % keeps the sign and would
                // give a negative index. For example, position 8 gives 8 % 6 = 2, the third
                // drawable.
                view.setBackgroundResource(brandbglist[(postion % brandbglist.length)]);
            }
        }
    }

    /**
     * get the bitmap of the view
     */

    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The height is the sum of all child heights, so the bitmap covers the whole scrollable
        // content and not just the visible part. The views must already be laid out: a zero total
        // height makes Bitmap.createBitmap throw.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Each child's background is set to white here and stays white after the capture.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // Drawing the ScrollView itself renders every child into the canvas, including content
        // outside the visible area.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * save the bitmap to sdcard
     */

    public static void saveTosdcard(Bitmap bitmap, Context context) {
        String mCropFilePath = FileUtil.getCropPath(context);
        String path = mCropFilePath;
        // Naming the file after the current millisecond count keeps successive saves from reusing
        // a name.
        String fileName = System.currentTimeMillis() + ".jpg";

        ImageUtils.saveImage(bitmap, path, fileName);
        File file = new File(path, fileName);
        // 通知媒体库扫描新保存的图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        GlobalUtil.shortToast("图片已保存到" + path);
    }

    /**
     * 功能:根据view生成一张图片保存到磁盘
     *
     * @param scrollView 需要生成图片的scrollview
     */
    public static void captureView(ScrollView scrollView, Context context) {
        Bitmap bitmap = getBitmapByView(scrollView);
        saveTosdcard(bitmap, context);
    }

    /**
     * 将产地介绍模版字符串里面的数据进行替换actualParas
     *
     * @param modified   模版字符串
     * @param paraEntity 待替换的数据源
     * @return 拼装后的特殊字符串
     */
    public static String generateDescription(String modified, UserCardEntity.UserDescParas paraEntity) {

        // Null input returns this empty string, and so does any exception thrown while reading a
        // field.
        String mFinalModified = "";
        if (modified == null || paraEntity == null) {
            return mFinalModified;
        }
        /*判断UserDescParas中的字段*/
        Field fieldlist[] = paraEntity.getClass().getDeclaredFields();

        String mTmpModified = modified;

        /*生成*/
        for (int i = 0; i < fieldlist.length; i++) {
            String value;
            Field field = fieldlist[i];
            // For each field whose name occurs in the template, every $name$ marker is replaced by
            // the value inside a red font tag. For example, a field city holding Paris turns "from
            // $city$" into "from <font color="#ff0000">Paris</font>". A null value prints as
            // "null".
            if (modified.contains(field.getName())) {
                try {
                    value = field.get(paraEntity) + "";
                    mFinalModified = mTmpModified.replace("$" + field.getName() + "$", "<font color=\"#ff0000\">" + value + "</font>");
                    mTmpModified = mFinalModified;
                } catch (Exception e) {
                    return "";
                }
            }
        }
        // If no field matches, the template comes back unchanged.
        return mTmpModified;
    }
}
