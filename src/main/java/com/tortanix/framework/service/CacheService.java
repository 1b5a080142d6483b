package com.tortanix.framework.service;

import android.content.Context;

import com.tortanix.framework.security.Encrypter;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;

/**
 * Cache files under the app's cache directory, one folder per cache type. A cached file is kept
 * as the MD5 of its name, and is valid while its modification time (set to its expiry by the
 * writer) is still ahead.
 */
public class CacheService implements ICacheService {

    private final Context context;

    public CacheService(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir(String type) {
        File dir = new File(context.getCacheDir(), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getCacheOf(String type, String filename) {
        File file = new File(getCacheDir(type), getFilenameOf(filename));
        return file.exists() && System.currentTimeMillis() < file.lastModified() ? file : null;
    }

    @Override
    public void clear(String type) {
        FileUtil.deleteDir(getCacheDir(type).getAbsolutePath(), false);
    }

    @Override
    public void clearSpecPath(String path) {
        FileUtil.deleteDir(path, false);
    }

    @Override
    public String getFilenameOf(String filename) {
        return Encrypter.encryptMD5(filename);
    }

    /**
     * Hands the total size, in bytes, of every cache type to the listener.
     */
    @Override
    public void calculateCacheSize(CalculateListener l) {
        long size = FileUtil.getFileTotalSize(context.getCacheDir());
        l.onCompleted((int) Math.min(Integer.MAX_VALUE, size));
    }

    @Override
    public boolean canStop() {
        return true;
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
