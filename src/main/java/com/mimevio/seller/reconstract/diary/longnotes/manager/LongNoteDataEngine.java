/*
 * Turns a long note between its stored Diary form and the adapter's list of title, text, picture
 * and product items. initLongNoteList either creates a new Diary or takes an existing one and
 * unpacks its detail entries into adapter items, recording linked products in selectProducts.
 * Before saving, createLongNoteDataOriginal collects the current items into
 * originalLongNoteEntity, which the emptiness and validation checks read and whose topic info and
 * note info are copied back onto the Diary. updateProductInfo swaps refreshed product objects into
 * matching product items.
 */
package com.mimevio.seller.reconstract.diary.longnotes.manager;

import com.mimevio.seller.reconstract.diary.longnotes.adapter.LongNoteAdapter;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteContentEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNotePicEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNotePublishEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteTitleEntity;
import com.mimevio.seller.reconstract.diary.longnotes.model.SpecialTopicInfo;
import com.mimevio.seller.reconstract.diary.manager.DiaryFactory;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 长笔记数据处理
 */

public class LongNoteDataEngine extends BaseDataEngine<LongNoteAdapter> {
    /**
     * Null until initLongNoteList runs; the packaging methods dereference it, so that call must
     * come first.
     */
    private Diary diary = null;
    private ArrayList<DiaryProductEntity> selectProducts = new ArrayList<>(); //关联的商品
    /**
     * Rebuilt from the adapter items by createLongNoteDataOriginal; the has-methods read whatever
     * the last rebuild left in it.
     */
    private LongNotePublishEntity originalLongNoteEntity = new LongNotePublishEntity();

    public LongNoteDataEngine(LongNoteAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean parseData(Object obj, boolean isUpdate) {
        return false;
    }

    /**
     * 初始化长笔记
     *
     * @param diaryParcelabl 传递过来的笔记
     */
    public String initLongNoteList(Diary diaryParcelabl) {
        // Either branch leaves a Diary in place, and its NoteId is returned.
        if (diaryParcelabl == null) {
            createDiary(); //初始化一个笔记
        } else {
            // 有笔记，走修改笔记的流程
            this.diary = diaryParcelabl;
            // Cleared before unpacking because unpackageDiaryData appends each product detail to
            // this list.
            selectProducts.clear();
            // 解析数据
            unpackageDiaryData();

        }
        return diary.NoteId;
    }

    /**
     * 获取选择的产品
     *
     * @return 返回选择产品的列表
     */
    public ArrayList<DiaryProductEntity> getSelectProducts() {
        return selectProducts;
    }

    /**
     * 更新关联的商品
     */
    public void updateLongNoteOrderId(List<DiaryProductEntity> orderIds) {
        // Replaces the whole selection with the given products.
        selectProducts.clear();
        selectProducts.addAll(orderIds);
    }

    /**
     * 验证通过后，用最新的数据更新笔记
     */
    public Diary packageLongNoteData() {
        // On failure the validation has already shown a toast, except when there is no data at
        // all, and null is returned with the Diary unchanged.
        if (verifyDataCanbePackage()) {
            diary.SpecialTopicInfo = originalLongNoteEntity.getSpecialTopicInfo();
            diary.NoteInfo = originalLongNoteEntity.getNoteInfo();
            return diary;
        }
        return null;
    }

      /**
     * 直接返回目前的笔记 数据，不进行有效性的验证
     */
    public Diary packageWithoutVerify(){
        // Rebuilds the entity from the current items first, so the Diary gets the latest edits
        // even when they would fail validation.
        createLongNoteDataOriginal();
        diary.SpecialTopicInfo = originalLongNoteEntity.getSpecialTopicInfo();
        diary.NoteInfo = originalLongNoteEntity.getNoteInfo();
        return diary;

    }

    /**
     * hasTitle and hasPics read the entity as last rebuilt, without rebuilding it, so they can lag
     * behind the adapter's current items.
     */
    public boolean hasTitle(){
        if(originalLongNoteEntity!=null){
            return originalLongNoteEntity.hasTitle();
        }
        return false;
    }

    public boolean hasPics(){
        if(originalLongNoteEntity!=null){
            return originalLongNoteEntity.hasPic();
        }
        return false;
    }

    /**
     *
     将最新的数据 解析 + 验证是否为空的笔记
     */
    public boolean isLongNoteEmpty(){
        // Empty means none of cover, title, text, picture, product or tags is present after the
        // rebuild.
        createLongNoteDataOriginal();
        if(originalLongNoteEntity==null
                || (!originalLongNoteEntity.hasCover()
                && !originalLongNoteEntity.hasTitle()
                && !originalLongNoteEntity.hasContent()
                && !originalLongNoteEntity.hasPic()
                && !originalLongNoteEntity.hasProduct()
                && !originalLongNoteEntity.hasTags())){
            return true;
        }
        return false;
    }

    /**
     * 根据diary，解析数据
     */
    public void unpackageDiaryData() {
        if (diary == null) {
            return;
        }
        if (diary.SpecialTopicInfo == null) {
            return;
        }
        // Clears adapter items, position index and dependent values before rebuilding, so
        // unpacking never adds to an old list. A Diary with no SpecialTopicInfo returns earlier
        // and leaves the adapter as it was.
        cleanData();

        SpecialTopicInfo topicInfo = diary.SpecialTopicInfo;
        String title = topicInfo.Title;
        LongNoteTitleEntity titleEntity = new LongNoteTitleEntity();
        titleEntity.setTitle(title);
        YMTAdapterDataItem itemDateTitle = new YMTAdapterDataItem(LongNoteAdapter.LONG_NOTE_TITLE, titleEntity);
        // The title item is inserted first whatever the title value is.
        insertData(itemDateTitle);

        List<SpecialTopicInfo.SpecialDetail> details = topicInfo.SpecialDetail;
        if (details != null && !details.isEmpty()) {
            // Text items are requested from the adapter around non-text entries: before a first
            // entry that is not text, after a picture or product followed by another non-text
            // entry, and after a picture or product that ends the list. For details picture,
            // product, text, the calls run title, extra text, picture, extra text, product, text.
            for (int i = 0; i < details.size(); i++) {
                SpecialTopicInfo.SpecialDetail detail = details.get(i);
                if (i == 0 && detail.DType != 0){
                    adapter.addNewContentDataItem(); // 第一项不是文本时，先补一个文本项
                }
                if (detail.DType == 0) { // 内容
                    LongNoteContentEntity contentEntity = new LongNoteContentEntity();
                    // For text entries DValue carries the text.
                    contentEntity.content = detail.DValue;
                    YMTAdapterDataItem itemDate = new YMTAdapterDataItem(LongNoteAdapter.LONG_NOTE_CONTENT, contentEntity);
                    insertData(itemDate);
                } else if (detail.DType == 1) { // 图片
                    LongNotePicEntity picEntity = new LongNotePicEntity();
                    // For pictures DValue holds the picture value and DText its caption.
                    picEntity.pic = detail.DValue;
                    picEntity.picDescribe = detail.DText;
                    YMTAdapterDataItem itemDate = new YMTAdapterDataItem(LongNoteAdapter.LONG_NOTE_PIC, picEntity);
                    insertData(itemDate);

                    // 后面不是文本时，补一个文本项
                    if (i + 1 < details.size()) {
                        SpecialTopicInfo.SpecialDetail nextDetail = details.get(i + 1);
                        if (nextDetail.DType != 0) {
                            adapter.addNewContentDataItem();
                        }
                    }else{
                        adapter.addNewContentDataItem();
                    }
                } else if (detail.DType == 2) { // 商品
                    DiaryProductEntity product = new DiaryProductEntity();
                    // Only the product id comes from the detail; updateProductInfo can later swap
                    // in a fuller product object with the same id.
                    product.ProductId = detail.DValue;
                    selectProducts.add(product);

                    YMTAdapterDataItem itemDate = new YMTAdapterDataItem(LongNoteAdapter.LONG_NOTE_PRODUCT, product);
                    insertData(itemDate);

                    // 后面不是文本时，补一个文本项
                    if (i + 1 < details.size()) {
                        SpecialTopicInfo.SpecialDetail nextDetail = details.get(i + 1);
                        if (nextDetail.DType != 0) {
                            adapter.addNewContentDataItem();
                        }
                    }else{
                        adapter.addNewContentDataItem();
                    }
                } else if (detail.DType == 3) {

                } else if (detail.DType == 4) {

                } else if (detail.DType == 5) {

                }

            }
        }else{
            adapter.addNewContentDataItem(); // 没有明细时补一个空文本项
        }

    }

    public void updateProductInfo(List<DiaryProductEntity> productEntities){
        List<YMTAdapterDataItem> datas = adapter.getmAdapterDataItemList();

        // Does nothing when either list is null or empty.
        if (datas != null && !datas.isEmpty() && productEntities!=null && !productEntities.isEmpty()) {
            boolean hasUpdateProduct = false;
            for (int i = 0; i < datas.size(); i++) {
                YMTAdapterDataItem dataItem = datas.get(i);
                if (dataItem != null) {
                    if(dataItem.getViewType() == LongNoteAdapter.LONG_NOTE_PRODUCT){
                        DiaryProductEntity selectProduct = (DiaryProductEntity) dataItem.getData();
                        if (selectProduct != null) {
                            for(int j=0;j<productEntities.size();j++){
                                DiaryProductEntity updateProduct = productEntities.get(j);
                                if(updateProduct!=null
                                        && updateProduct.ProductId!=null
                                        && selectProduct.ProductId!=null
                                        && updateProduct.ProductId.equalsIgnoreCase(selectProduct.ProductId)){
                                    hasUpdateProduct = true;
                                    dataItem.setData(updateProduct);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // The adapter is refreshed only when at least one item was replaced.
            if(adapter!=null && hasUpdateProduct){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 是否是重新编辑日记
     */
    public boolean isEditDiary() {
        // False when no Diary has been set.
        return diary != null ? diary.isUpdateDiary : false;
    }

    /**
     * 获取日记Id
     */
    public String getDiaryId() {
        // Empty string when no Diary has been set.
        return diary != null ? diary.NoteId : "";
    }

    /**
     * 新建一个日记本身
     */
    private void createDiary() {
        diary = DiaryFactory.getDiary(3);// 新建日记，类型为长笔记
    }

    private boolean verifyDataCanbePackage() {
        boolean result = false;

        createLongNoteDataOriginal();

        // Checks run in order and only the first failure is toasted: no title, too little text, no
        // picture, then too much text. When the entity holds no data at all the result is false
        // with no toast.
        if (originalLongNoteEntity != null && originalLongNoteEntity.hasDataInside()) {
            if (!originalLongNoteEntity.hasTitle()) {
                GlobalUtil.shortToast("哈尼，你还没有设置标题呢~");
            } else if (originalLongNoteEntity.hasLittleContent()) {
                GlobalUtil.shortToast("哈尼，内容有点少啊，再说点什么吧~");
            } else if (!originalLongNoteEntity.hasPic()) {
                GlobalUtil.shortToast("哈尼，内容没有图片哦~");
            }else if(originalLongNoteEntity.hasTooMuchConent()){
                GlobalUtil.shortToast("哈尼，内容最多5000字哦~");
            }else{
                result = true;
            }
        }
        return result;
    }

    /**
     * 解析长笔记的源数据
     */
    private void createLongNoteDataOriginal() {
        List<YMTAdapterDataItem> datas = adapter.getmAdapterDataItemList();

        if (datas != null && !datas.isEmpty()) {
            // The entity is cleared only when there are items; with an empty or null list it keeps
            // what the previous rebuild collected.
            originalLongNoteEntity.clear();
            for (int i = 0; i < datas.size(); i++) {
                YMTAdapterDataItem dataItem = datas.get(i);
                // Each item is cast by its view type, so its data must be the entity class
                // matching that type; other types are ignored.
                switch (dataItem.getViewType()) {
                    case LongNoteAdapter.LONG_NOTE_TITLE: // 标题
                        LongNoteTitleEntity title = (LongNoteTitleEntity) dataItem.getData();
                        // A later title item replaces an earlier one, while pictures, texts and
                        // products are passed on in list order.
                        originalLongNoteEntity.titleEntity = title;
                        break;
                    case LongNoteAdapter.LONG_NOTE_PIC: // 图片
                        LongNotePicEntity picEntity = (LongNotePicEntity) dataItem.getData();
                        originalLongNoteEntity.addPicEntity(picEntity);
                        break;
                    case LongNoteAdapter.LONG_NOTE_CONTENT: // 文本内容
                        LongNoteContentEntity contentEntity = (LongNoteContentEntity) dataItem.getData();
                        originalLongNoteEntity.addContentEntity(contentEntity);
                        break;
                    case LongNoteAdapter.LONG_NOTE_PRODUCT: // 商品
                        DiaryProductEntity selectProduct = (DiaryProductEntity) dataItem.getData();
                        originalLongNoteEntity.addProductEntity(selectProduct);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
