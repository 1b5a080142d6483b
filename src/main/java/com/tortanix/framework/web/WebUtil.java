/*
 * Static file helpers. listYmtDirFiles walks a directory tree and collects a YmtFile for each
 * regular file, and getYmtDirSize adds up the sizes of entries flagged as existing. Also reads a
 * text file line by line, writes a string to a file after creating missing parent directories, and
 * provides that directory-creation step on its own.
 */
package com.tortanix.framework.web;

import com.tortanix.framework.log.Logger;
import com.tortanix.framework.web.cache.model.YmtFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class WebUtil {

    /**
     * Depth-first recursion: files are added with their current length, subdirectories are
     * descended into, and other entries are skipped.
     */
    private static void listYmtDirFiles(File f, List<YmtFile> files) {
        if(f == null || !f.isDirectory())
            return;
        File[] subFiles = f.listFiles();
        // listFiles returns null when the directory cannot be read; such directories add nothing.
        if (subFiles == null)
            return;

        File temp = null;
        for (int i = 0; i < subFiles.length; i++) {
            temp = subFiles[i];

            if (temp.isFile()) {
                long size = temp.length();
                YmtFile ymtFile = new YmtFile();
                ymtFile.file = temp;
                ymtFile.size = size;
                files.add(ymtFile);
            } else if (temp.isDirectory()) {
                listYmtDirFiles(temp, files);
            }
        }
    }

    /**获取目录下所有文件的大小总和
     * @param dir 目录
     * @param files 得到目录下所有文件对象
     * @return Byte 文件大小(字节)*/
    public static long getYmtDirSize(File dir, List<YmtFile> files) {
        // Appends to the caller's list without clearing it, so entries already present are summed
        // too.
        listYmtDirFiles(dir, files);
        return getYmtDirSize(files);
    }

    /**获取所有文件的大小总和
     * @param files 目录下所有文件对象
     * @return Byte 文件大小(字节)*/
    public static long getYmtDirSize(List<YmtFile> files) {
        if(files == null)
            return 0;

        long size = 0;
        for(YmtFile info : files) {
            // Only entries flagged as existing count; with sizes 10 and 20 where only the first
            // exists, the total is 10.
            if(info.exist)
                size += info.size;
        }

        return size;
    }

    public static double getYmtFileSize(YmtFile file) {
        return file.exist ? file.size : 0;
    }

    public static String readFileByLines(String fileName) {
        File file = new File(fileName);
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                // Every line, including the last, ends with "\r\n", so "a\nb" reads back as
                // "a\r\nb\r\n".
                sb.append(tempString + "\r\n");
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure, the text read so far is returned rather than an error.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return sb.toString();
    }

    public static void writeText(String file, String text) throws IOException {
        writeText(new File(file), text);
    }

    public static void writeText(File file, String text) throws IOException {
        writeText(file, text, null);
    }

    public static void writeText(File file, String text, String encode) throws IOException {

        // Any existing file is deleted first, so a null text leaves no file behind.
        if(file.exists())
            file.delete();

        if(text == null)
            return;

        try {
            createDirIfNotExist(file);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Falls back to UTF-8 when no encoding is given.
                fos.write(text.getBytes(encode != null ? encode : "UTF-8"));
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is logged and swallowed; other IOExceptions, including
            // one for an unknown encoding, reach the caller.
            Logger.error(e);
        }
    }

    /**
     * 根据文件路径创建文件目录, 如果文件存在则不创建，如果不存则判断文件的父目录存不存在
     * 不存在再创建对应的目录*/
    public static boolean createDirIfNotExist(File file) {
        // Returns true when the file already exists or its parent exists; false only for a null
        // file or a failed mkdirs.
        boolean ret = true;

        if(file == null)
            return false;

        if(!file.exists()) {
            File parent = file.getParentFile();
            if(parent != null && !parent.exists()) {
                ret = parent.mkdirs();
            }
        }

        return ret;
    }
}
