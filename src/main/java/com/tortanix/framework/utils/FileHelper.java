package com.tortanix.framework.utils;

import java.io.InputStream;

/**
 * Reads whole streams as text.
 */
public class FileHelper {
    /**
     * The UTF-8 text of the stream, which is closed; null when it cannot be read.
     */
    public static String readText(InputStream in) {
        return FileUtil.inputStream2String(in);
    }
}
