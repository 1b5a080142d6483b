/*
 * Holds a file reference with its size and an existence flag that starts true.
 */
package com.tortanix.framework.web.cache.model;

import java.io.File;

public class YmtFile implements Comparable<File> {
    public boolean exist = true;
    public File file;
    public long size;

    @Override
    public int compareTo(File another) {
        //TODO:实现排序
        return 0;
    }
}
