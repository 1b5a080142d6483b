package com.tortanix.framework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives into a directory.
 */
public class ZipUtil {

    public static boolean UnZipFile(String zipPath, String outPath) {
        try {
            return UnZipFile(new FileInputStream(zipPath), outPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes every entry of the stream under outPath; entries that would land outside it are
     * refused. The stream is closed. False when anything fails.
     */
    public static boolean UnZipFile(InputStream zipStream, String outPath) {
        ZipInputStream zis = new ZipInputStream(zipStream);
        try {
            File root = new File(outPath);
            root.mkdirs();
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    while ((n = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                zis.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
