/*
 * Collects a long note draft (cover, title, pictures, text blocks, tags and linked products) and
 * builds the upload payloads from it. Each addPicEntity, addContentEntity and addProductEntity
 * call stores the raw entity and may also append a SpecialTopicInfo.SpecialDetail (DType 1
 * picture, 0 text, 2 product) to one shared list. That list therefore records the note body in the
 * order items were added. The has* checks and calcContentNumber validate a draft before
 * publishing. getNoteInfo builds the tag and product part, and getSpecialTopicInfo builds the
 * title, cover and body part.
 */
package com.mimevio.seller.reconstract.diary.longnotes.model;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.NoteInfo;
import com.mimevio.seller.reconstract.diary.model.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 长文发布描述
 */

public class LongNotePublishEntity {

    /**
     * Creation time from System.currentTimeMillis as a decimal string, fixed in the constructor.
     */
    public String id;//时间戳
    public LongNoteCoverEntity coverEntity;//封面实体
    public LongNoteTitleEntity titleEntity;//标题
    private List<LongNotePicEntity> picEntity;//配图描述实体
    private List<LongNoteContentEntity> contentEntity;//文字描述实体
    /**
     * Ordered body for upload; pictures with no path and empty text blocks get no entry here.
     */
    private List<SpecialTopicInfo.SpecialDetail> SpecialDetail;//具体的内容,除去了封面、标题和标签
    public List<Tag> tagList;//标签实体
    private ArrayList<DiaryProductEntity> selectProduct;//关联商品

    /**
     * Every list starts empty and non-null so the add methods and checks can use them directly;
     * coverEntity and titleEntity stay null until assigned.
     */
    public LongNotePublishEntity() {
        this.id = System.currentTimeMillis() + "";
        this.picEntity = new ArrayList<>();
        this.contentEntity = new ArrayList<>();
        this.tagList = new ArrayList<>();
        this.SpecialDetail = new ArrayList<>();
        this.selectProduct = new ArrayList<>();
    }

    /**
     * A null entity is ignored; otherwise the picture is kept in picEntity even with an empty
     * path, but a body entry is added only when createPicDetail returns one.
     */
    public void addPicEntity(LongNotePicEntity entity) {
        if (entity == null) {
            return;
        }

        if (this.picEntity != null) {
            this.picEntity.add(entity);
        }

        //每添加一个配图数据到内存中，客户端添加一个json数据到SpecialDetail中
        SpecialTopicInfo.SpecialDetail specialDetail = createPicDetail(entity);
        if (specialDetail != null) {
            SpecialDetail.add(specialDetail);
        }
    }

    /**
     * Returns null for a missing entity or empty path; a null or empty description becomes the
     * empty string in DText.
     */
    private SpecialTopicInfo.SpecialDetail createPicDetail(LongNotePicEntity ne){
        if (ne == null || TextUtils.isEmpty(ne.pic)){
            return null;
        }

        //创建要上传的jsonObject图片数据
        SpecialTopicInfo.SpecialDetail picDetail = new SpecialTopicInfo.SpecialDetail();
        picDetail.DType = 1;
        picDetail.DValue = ne.pic;
        if (!TextUtils.isEmpty(ne.picDescribe)) {
            picDetail.DText = ne.picDescribe;
        }else{
            picDetail.DText = "";
        }
        return picDetail;
    }

    /**
     * Same pattern as addPicEntity: empty text is still kept in contentEntity, and so counted by
     * calcContentNumber, but adds no body entry.
     */
    public void addContentEntity(LongNoteContentEntity entity) {
        if (entity == null) {
            return;
        }

        if (this.contentEntity != null) {
            this.contentEntity.add(entity);
        }

        //每添加一个文字数据到内存中，客户端添加一个json数据到SpecialDetail中
        SpecialTopicInfo.SpecialDetail contentDetail = createContentDetail(entity);
        if (contentDetail != null) {
            SpecialDetail.add(contentDetail);
        }
    }

    /**
     * A product already in selectProduct (by equals) is not stored twice, yet a DType 2 body entry
     * with its ProductId is appended on every call.
     */
    public void addProductEntity(DiaryProductEntity entity) {
        if (entity == null) {
            return;
        }

        if (null != selectProduct && !selectProduct.contains(entity)) {
            this.selectProduct.add(entity);
        }

        SpecialTopicInfo.SpecialDetail contentDetail = createProductDetail(entity);
        if (contentDetail != null) {
            SpecialDetail.add(contentDetail);
        }
    }

    private SpecialTopicInfo.SpecialDetail createContentDetail(LongNoteContentEntity ne){
        if (ne == null || TextUtils.isEmpty(ne.content)){
            return null;
        }

        //创建要上传的jsonObject文字数据
        SpecialTopicInfo.SpecialDetail picDetail = new SpecialTopicInfo.SpecialDetail();
        picDetail.DType = 0;
        picDetail.DValue = ne.content;
        return picDetail;
    }

    private SpecialTopicInfo.SpecialDetail createProductDetail(DiaryProductEntity product){
        if (product == null){
            return null;
        }

        //创建要上传的jsonObject商品数据
        SpecialTopicInfo.SpecialDetail productDetail = new SpecialTopicInfo.SpecialDetail();
        productDetail.DType = 2;
        productDetail.DValue = product.ProductId;
        return productDetail;
    }

    private SpecialTopicInfo.SpecialDetail createEmptyDetail(){
        SpecialTopicInfo.SpecialDetail empty = new SpecialTopicInfo.SpecialDetail();
        return empty;
    }
    /**
     * 判断用户草稿内是否有数据，当为空不存再草稿
     * @return
     */
    public boolean hasDataInside(){
        // True if any part exists, even a title or cover entity with empty text, since only
        // null-ness and list emptiness are checked.
        if (coverEntity != null || titleEntity != null || !picEntity.isEmpty() || !contentEntity.isEmpty() || (selectProduct != null && !selectProduct.isEmpty()) || !tagList.isEmpty()){
            return true;
        }

        return false;
    }

    public boolean hasCover(){
        return coverEntity != null && !TextUtils.isEmpty(coverEntity.cover);
    }

    public boolean hasTitle(){
        // getTitle removes all spaces first, so a title of only spaces counts as no title.
        return titleEntity != null && !TextUtils.isEmpty(titleEntity.getTitle());
    }

    public boolean hasContent(){
        return calcContentNumber() > 0;
    }

    /**
     * Limits apply to the total characters of all text blocks joined: e.g. blocks of 3 and 2
     * characters give 5, which is under 30, so hasLittleContent is true.
     */
    public boolean hasTooMuchConent(){
        return calcContentNumber() > 5000;
    }

    public boolean hasLittleContent(){
        return calcContentNumber() < 30;
    }

    public boolean hasPic(){
        if (picEntity != null && !picEntity.isEmpty()){
            if (!TextUtils.isEmpty(picEntity.get(0).pic)){//检测用户文章的第0张图,如果为空,判定用户未添加任何图片
                return true;
            }
        }

        return false;
    }

    public boolean hasProduct(){
        if (selectProduct != null && !selectProduct.isEmpty()){
            return true;
        }

        return false;
    }

    public boolean hasTags(){
        if (tagList != null && !tagList.isEmpty()){
            return true;
        }

        return false;
    }

    public String getCoverLocalPath(){
        return coverEntity != null ? coverEntity.cover : null;
    }

    /**
     * tagList goes in by reference; each product's id and cover are appended in the same order, so
     * ProductIds and ProductPics line up by index.
     */
    public NoteInfo getNoteInfo(){
        NoteInfo info = new NoteInfo();
        info.CustomTags = tagList;

        if (null != selectProduct){
            for (int i = 0; i < selectProduct.size(); i++) {
                info.ProductIds.add(selectProduct.get(i).ProductId);
                info.ProductPics.add(selectProduct.get(i).getProductCover());
            }
            // SellerId is taken from the signed-in account only inside this branch, so it stays
            // unset when selectProduct is null.
            info.SellerId = AccountService.getInstance().getUserId();
        }
        return info;
    }

    public SpecialTopicInfo getSpecialTopicInfo(){
        SpecialTopicInfo info = new SpecialTopicInfo();
        if (titleEntity != null) {
            info.Title = titleEntity.getTitle();
        }
        if (coverEntity != null) {
            info.CoverPic = coverEntity.cover;
        }

        if (SpecialDetail != null) {
            // The body list is shared, not copied, so later add calls or clear() change the
            // returned info's SpecialDetail as well.
            info.SpecialDetail = SpecialDetail;
        }

        return info;
    }

    /**
     * One entry per picture in order, including null or empty paths; an empty list when picEntity
     * is null.
     */
    public List<String> getAllPicLocalPath(){
        List<String> paths;
        if (picEntity != null){
            paths = new ArrayList<>(picEntity.size());
            for (int i = 0; i < picEntity.size(); i++) {
                String path = picEntity.get(i).pic;
                paths.add(path);
            }
        }else{
            paths = new ArrayList<>();
        }

        return paths;
    }

    /**
     * Empties pictures, text, tags and the body list but keeps coverEntity, titleEntity and
     * selectProduct, so hasDataInside can still be true afterwards.
     */
    public void clear(){
        if (picEntity != null) {
            picEntity.clear();
        }
        if (contentEntity != null) {
            contentEntity.clear();
        }
        if (tagList != null) {
            tagList.clear();
        }
        if (SpecialDetail != null) {
            SpecialDetail.clear();
        }
    }

    /**
     * Counts the characters of all text blocks concatenated; String.length counts UTF-16 units, so
     * a character outside the basic plane counts as 2.
     */
    private int calcContentNumber(){
        int contentNumber = 0;
        StringBuilder sb = new StringBuilder();
        if (contentEntity != null){
            for (int i = 0; i < contentEntity.size(); i++) {
                LongNoteContentEntity ne = contentEntity.get(i);
                sb.append(ne.content);
            }

            contentNumber = sb.toString().length();
        }

        return contentNumber;
    }
}
