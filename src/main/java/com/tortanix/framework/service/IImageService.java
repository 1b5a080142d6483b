package com.tortanix.framework.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.cache.ICache;
import com.tortanix.framework.event.IEventHandler;

import java.io.File;

/**
 * Loads and caches images. A full uri is an image uri with an optional "#{width}x{height}"
 * suffix giving the size to load at.
 */
public interface IImageService extends IService {
    void addImageEventHandler(String fullUri, IEventHandler<ImageEventArgs> handler);

    void removeImageEventHandler(String fullUri, IEventHandler<ImageEventArgs> handler);

    boolean isRemote(String uri);

    String getFullUri(String uri, int width, int height);

    File getCacheOf(String fullUri);

    Bitmap loadBitmap(String fullUri);

    void clearCache();

    void bind(String fullUri, IEventHandler<ImageEventArgs> handler);

    void bind(String fullUri, ImageView view);

    void bind(String fullUri, IContainerBinder binder, Object item);

    ICache<String, Bitmap> getBitmapCache();
}
