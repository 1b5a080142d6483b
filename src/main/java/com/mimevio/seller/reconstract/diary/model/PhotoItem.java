package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;

/**
 * 相册里的一张照片：路径、拍摄时间、是否选中。
 */
public class PhotoItem implements Serializable {

    private String imageUri;
    private long date;
    private boolean checked;

    /** 是否作为封面；选中的时间，用来按选择顺序排序 */
    public boolean isCover;
    public long timeFlag;

    public PhotoItem(String imageUri) {
        this.imageUri = imageUri;
    }

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public long getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 同一路径的照片视为同一张，选中列表靠它查找和去重。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        String other = ((PhotoItem) o).imageUri;
        return imageUri == null ? other == null : imageUri.equals(other);
    }

    @Override
    public int hashCode() {
        return imageUri == null ? 0 : imageUri.hashCode();
    }
}
