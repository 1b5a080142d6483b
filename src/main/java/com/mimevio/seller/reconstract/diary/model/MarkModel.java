/*
 * Raw response wrapper with a version string and a list of label picture names.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class MarkModel extends BaseResult {
    public String Version;
    public List<PicModel> LabelPics;

    public static class PicModel {
       public String PicName;
    }
}
