/*
 * Turns a cached resource's content URI into the object returned to callers. An api resource
 * becomes its whole text as a String, and an image becomes a Drawable decoded in RGB_565. Any
 * other type, or a missing context, request type or URI, gives back the URI itself. Both readers
 * open the stream through the content resolver, close it in finally, log failures and return null.
 */
package com.mimevio.seller.cache.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.mimevio.seller.cache.IDataTranslator;
import com.mimevio.seller.cache.RequestInfo;
import com.mimevio.seller.cache.ResType;
import com.tortanix.framework.log.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 功能：默认缓存数据转换
 */
public class DataTranslatorImpl implements IDataTranslator {
    /**
     * 读取图片
     *
     * @param context
     * @param uriLocation
     * @return
     */
    private Drawable getImageData(Context context, Uri uriLocation) {
        Drawable drawable = null;
        InputStream is = null;
        // RGB_565 stores 2 bytes per pixel instead of 4, which halves the memory a decoded image
        // needs.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            is = context.getContentResolver().openInputStream(uriLocation);
            // If BitmapFactory cannot decode the stream it returns null, and the BitmapDrawable is
            // then built around a null bitmap rather than left null.
            drawable = new BitmapDrawable(BitmapFactory.decodeStream(is, null, opts));
        } catch (FileNotFoundException fe) {
            Logger.error(fe);
            Logger.error("file not found error when create Drawable from URI=" + uriLocation);
        } catch (Throwable e) {
            /**
             * 未知错误，进行Retry一次
             */
            Logger.error(e);
            // Any other Throwable, including OutOfMemoryError, gets exactly one retry. The first
            // stream is closed, a new one is opened, and decoding runs again. If the retry fails
            // too, drawable stays null.
            Logger.error("Do retry, after unknow error when create Drawable from URI=" + uriLocation);
            try {
                if (null != is) {
                    is.close();
                }
                is = context.getContentResolver().openInputStream(uriLocation);
                drawable = new BitmapDrawable(BitmapFactory.decodeStream(is, null, opts));
            } catch (Throwable oomError) {
                Logger.error("retry load image failed");
                Logger.error(oomError);
            }
        } finally {
            // is refers to the retry stream whenever a retry happened, so this closes whichever
            // stream was opened last.
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        return drawable;
    }

    /**
     * json 或xml 数据文件返回
     *
     * @param context
     * @param uriLocation
     * @return
     */
    private String getAPIData(Context context, Uri uriLocation) {
        InputStream is = null;
        BufferedReader bufferedReader = null;
        try {
            // readLine drops line terminators, so the lines are joined with no separator. For
            // example, "{\n\"a\":1\n}" becomes "{\"a\":1}", which still parses as JSON but changes
            // text where line breaks matter.
            StringBuffer fileContent = new StringBuffer();
            is = context.getContentResolver().openInputStream(uriLocation);
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                fileContent.append(line);
            }
            return fileContent.toString();
        } catch (FileNotFoundException e) {
            Logger.error(uriLocation + "not found :" + e.getMessage());
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        // Reached only after an exception, so null means the file could not be read; an empty file
        // returns "".
        return null;
    }

    @Override
    public Object translator(Context context, RequestInfo requestInfo, Uri uriLocation) {
        // Starts as the URI so that guard failures and types without a case return the location
        // unchanged.
        Object value = uriLocation;
        ResType type = null;
        if (requestInfo != null) {
            type = requestInfo.mType;
        }
        if (context == null || type == null || uriLocation == null) {
            return value;
        }
        // raw and unknow have no case and leave value as the URI.
        switch (type) {
            case api:
                value = this.getAPIData(context, uriLocation);
                break;
            case image:
                value = this.getImageData(context, uriLocation);
                break;

        }
        return value;
    }
}
