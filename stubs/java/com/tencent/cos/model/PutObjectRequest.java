// Stand-in for Tencent COS SDK's PutObjectRequest (a file upload to a bucket path).
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;

public class PutObjectRequest extends COSRequest {

    private String srcPath;
    private String insertOnly = "1";
    private boolean sliceFlag;
    private int sliceSize = 1048576;
    private String sha;
    private IUploadTaskListener listener;

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    /** "0" lets the upload replace an existing object, "1" does not. */
    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    public void setSliceFlag(boolean sliceFlag) {
        this.sliceFlag = sliceFlag;
    }

    public boolean getSliceFlag() {
        return sliceFlag;
    }

    public void setSliceSize(int sliceSize) {
        this.sliceSize = sliceSize;
    }

    public int getSliceSize() {
        return sliceSize;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getSha() {
        return sha;
    }

    /** Size in bytes of the source file (0 when it is missing). */
    public long getFilesize() {
        return srcPath == null ? 0 : new File(srcPath).length();
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }
}
