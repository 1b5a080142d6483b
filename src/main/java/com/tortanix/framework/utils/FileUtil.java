package com.tortanix.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers. Names given as "relative to the SD card" (checkFileExists, deleteFile(String))
 * are joined to the external storage directory; every other path is used as given.
 */
public class FileUtil {

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSDPath() {
        return getSDCardPath();
    }

    public static boolean checkSaveLocationExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Whether the absolute path exists.
     */
    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Whether name, relative to the SD card, exists.
     */
    public static boolean checkFileExists(String name) {
        return name != null && new File(getSDCardPath() + name).exists();
    }

    /**
     * Creates the directory path (and its parents) when missing.
     */
    public static void checkPath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The directory for cropped images, created when missing.
     */
    public static String getCropPath(Context context) {
        File dir = context.getExternalFilesDir("crop");
        if (dir == null) {
            dir = new File(context.getCacheDir(), "crop");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The extension with its dot (".jpg"), lower case, or "" when there is none.
     */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot).toLowerCase() : "";
    }

    /**
     * The file name without directory and extension.
     */
    public static String getFileNameNoFormat(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The whole text of the file (lines joined by "\n"), or null when it cannot be read.
     */
    public static String readFileByLines(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return readText(file, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The whole text of the file (lines joined by "\n").
     */
    public static String readText(File file, String charset) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    sb.append('\n');
                }
                sb.append(line);
                first = false;
            }
            return sb.toString();
        } finally {
            close(reader);
        }
    }

    public static String inputStream2String(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Replaces the file's content with text (UTF-8).
     */
    public static void writeText(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, false);
        try {
            out.write(text == null ? new byte[0] : text.getBytes("UTF-8"));
        } finally {
            close(out);
        }
    }

    public static boolean writeFile(String text, String path, boolean append) {
        return writeFile(text == null ? new byte[0] : text.getBytes(), new File(path), append);
    }

    public static boolean writeFile(byte[] data, File file) {
        return writeFile(data, file, false);
    }

    private static boolean writeFile(byte[] data, File file, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean copy(File src, File dest) {
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return writeFile(out.toByteArray(), dest, false);
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Deletes fileName, relative to the SD card.
     */
    public static boolean deleteFile(String fileName) {
        return fileName != null && deleteFile(new File(getSDCardPath() + fileName));
    }

    /**
     * Empties the directory; removes the directory itself too when deleteSelf.
     */
    public static void deleteDir(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /**
     * The files directly in the directory, or an empty list.
     */
    public static List<File> listPathFiles(String path) {
        List<File> files = new ArrayList<File>();
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /**
     * Bytes of the file, or of every file under the directory.
     */
    public static long getFileTotalSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileTotalSize(child);
            }
        }
        return size;
    }

    /**
     * Size of everything under dir in megabytes.
     */
    public static double getDirMBSize(File dir) {
        return getDirMBSize(dir, null);
    }

    /**
     * Size of everything under dir in megabytes; each file found is added to fileList when given.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static double getDirMBSize(File dir, List fileList) {
        return collect(dir, fileList) / 1024d / 1024d;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static long collect(File file, List fileList) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            if (fileList != null) {
                fileList.add(file);
            }
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += collect(child, fileList);
            }
        }
        return size;
    }

    /**
     * "0B", "12.5KB", "3.2MB" or "1.1GB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.0");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        }
        return df.format(size / 1073741824d) + "GB";
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
