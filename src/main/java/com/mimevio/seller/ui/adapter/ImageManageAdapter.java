/*
 * Adapter for a product's pictures that shows one tile per picture plus a trailing add tile.
 * setImageModelList copies the given items and mirrors their URLs into the internal Product, and
 * the add tile sends that Product to CameraActivity. In normal mode, tapping a picture opens
 * ProductPicDetailActivity at that position. In edit mode, set by setAdapterMode(false), taps
 * toggle each item's isSelected flag, and UpdateTrashStatus sends a local broadcast saying whether
 * anything is selected. resetImageStatus clears every selection and sends the broadcast again.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.ProductPictureItem;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.ui.activity.CameraActivity;
import com.mimevio.seller.ui.activity.ProductPicDetailActivity;
import com.mimevio.seller.util.GlobalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageManageAdapter extends BaseAdapter {

    /**
     * true means normal mode, where taps open the detail screen and the add tile may show; false
     * means edit mode, where taps toggle selection and the add tile is hidden.
     */
    private boolean isNormalMode = true;
    Context mContext;
    boolean isShowTrash = false;

    /**
     * setImageModelList copies items into this list, but getImageModelList hands out the list
     * itself, so changes made through that reference do not call notifyDataSetChanged.
     */
    List<ProductPictureItem> imageModelList = new ArrayList<ProductPictureItem>();
    List<ProductPictureItem> selectedPics = new ArrayList<ProductPictureItem>();

    public Product getmProduct() {
        return mProduct;
    }

    /**
     * Carries only the copied id and the URL list written by parseListToArray; it is the object
     * passed to CameraActivity as curr_product.
     */
    Product mProduct = new Product();

    String add_pic_url = "drawable://2130838789";

    /**
     * Only the id is copied into a fresh Product; its picture list is filled later by
     * setImageModelList.
     */
    public ImageManageAdapter(Context context, Product p){
        mContext = context;
        mProduct.ProductId = p.ProductId;
    }

    /**
     * isShowTrash is only forwarded to ProductPicDetailActivity as BUNDLE_PRODUCT_TRASH.
     */
    public ImageManageAdapter(Context context, Product p, boolean isShowTrash){
        mContext = context;
        mProduct.ProductId = p.ProductId;
        this.isShowTrash = isShowTrash;
    }

    public List<ProductPictureItem> getImageModelList() {
        return imageModelList;
    }

    //通过传进去的List更新Adapter数据
    public void setImageModelList(List<ProductPictureItem> imageModelList) {
        // Clear then addAll copies the caller's items, so later changes to the caller's list do
        // not reach the adapter.
        this.imageModelList.clear();
        this.imageModelList.addAll(imageModelList);
        this.parseListToArray(imageModelList, mProduct);//更新图片路径数组 mImageList
        this.notifyDataSetChanged();
    }

    //释放图片状态
    public void resetImageStatus(){
        for(ProductPictureItem itemModel : imageModelList){
            itemModel.isSelected = false;
        }
        // The broadcast is sent before the redraw; with every flag now cleared it reports true,
        // meaning normal.
        this.UpdateTrashStatus();
        this.notifyDataSetChanged();
    }

    public List<ProductPictureItem> getSelectedPics(){
        // Recomputed from the isSelected flags on every call: null when there are no pictures, an
        // empty list when there are pictures but none is selected.
        return this.parseSelectedPics();
    }

    /**
     * 设置Adapter模式
     * @param mode true: 正常模式 false: 编辑模式
     */
    public void setAdapterMode(boolean mode) {
        this.isNormalMode = mode;
    }

    @Override
    public int getCount() {
        // The extra slot is the add tile, always at index imageModelList.size(); for example, 3
        // pictures give a count of 4 with the add tile at position 3.
        return imageModelList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageViewHolder viewHolder;

        // Recycled views carry their holder in the tag set below, and a recycled view may be a
        // hidden add tile, so every branch sets visibility explicitly.
        if(convertView!=null){
            viewHolder = (ImageViewHolder)convertView.getTag();
        }else{
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_manage,  null);
            viewHolder = new ImageViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        if (position ==imageModelList.size()) {

            //在正常模式下，如果图片未上满时显示“+”按钮
            if(isNormalMode && imageModelList.size() < MimevioEnvironment.getMaxUploadPicNum()){
                convertView.setVisibility(View.VISIBLE);
                viewHolder.selected_IV.setVisibility(View.GONE);
                YMTImageLoader.imageloader(add_pic_url, viewHolder.product_IV);
                viewHolder.product_IV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The limit is checked again at click time because the list can change
                        // after the tile was bound.
                        if (MimevioEnvironment.getMaxUploadPicNum() <= imageModelList.size()) {
                            GlobalUtil.shortToast(mContext, "已达到图片上传上限");
                        } else if (!mProduct.getPictures().isEmpty()) {
                            Intent intent = new Intent(mContext, CameraActivity.class);
                            intent.putExtra("curr_product", mProduct);
                            intent.putExtra("data://IS_CHECK_SIZE", true);
                            GlobalUtil.startActivity(mContext, intent);
                        }
                    }
                });
            }else {
                //在编辑模式下，隐藏“+”按钮
                convertView.setVisibility(View.GONE);
            }

        }else {
            //渲染图片
            convertView.setVisibility(View.VISIBLE);
            final ProductPictureItem model = imageModelList.get(position);
            // Final copy of the holder so the click listener can capture it.
            final ImageViewHolder finalViewHolder = viewHolder;
            // Holders are reused across positions, so the tick overlay is set from the model on
            // every bind.
            if (model.isSelected) {
                finalViewHolder.selected_IV.setVisibility(View.VISIBLE);
            } else {
                finalViewHolder.selected_IV.setVisibility(View.GONE);
            }

            YMTImageLoader.imageloader(model.productpicUrl, viewHolder.product_IV);

            viewHolder.product_IV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isNormalMode) {
                        // Toggling the model itself keeps the state across rebinds, while the
                        // overlay is updated in place without notifyDataSetChanged.
                        model.isSelected = !model.isSelected;
                        if (model.isSelected) {
                            finalViewHolder.selected_IV.setVisibility(View.VISIBLE);
                        } else {
                            finalViewHolder.selected_IV.setVisibility(View.GONE);
                        }
                        //更新垃圾筒状态
                        UpdateTrashStatus();
                    }else{
                        //跳转到放大查看界面
                        List<ProductPictureItem> productPics = new ArrayList<ProductPictureItem>();
                        // A copy is sent so the detail screen gets a serializable ArrayList that
                        // later adapter changes do not affect.
                        productPics.addAll(imageModelList);
                        Intent intent = new Intent(v.getContext(), ProductPicDetailActivity.class);
                        intent.putExtra("BUNDLE_PRODUCT_PICS", (Serializable)productPics);
                        intent.putExtra("BUNDLE_PRODUCT_PICS_POS", position);
                        intent.putExtra("BUNDLE_PRODUCT_PICS_PID", mProduct.ProductId);
                        intent.putExtra("BUNDLE_PRODUCT_TRASH", isShowTrash);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    /*------------parseFunction--------------*/
    /**
     * 将图片列表的地址写入 p 的图片列表
     * @param imageModelList
     * @param p
     */
    private void parseListToArray(List<ProductPictureItem> imageModelList,Product p){
        // A null list stores an empty URL list, so old URLs are never left behind.
        if(imageModelList!=null){
            List<String> urls = new ArrayList<String>();
            for(int i=0;i<imageModelList.size();i++){
                urls.add(imageModelList.get(i).productpicUrl);
            }
            p.setPictures(urls);
        }else{
            p.setPictures(new ArrayList<String>());
        }

    }

    /**
     * 从List中解析选中的图片
     * @return List<ProductPictureItem>，列表为空时返回 null
     */
    private List<ProductPictureItem> parseSelectedPics(){
        List<ProductPictureItem> selectedPics = new ArrayList<ProductPictureItem>();
        if(imageModelList!=null && imageModelList.size()>0){
            for(ProductPictureItem item : imageModelList){
                if(item.isSelected){
                    selectedPics.add(item);
                }
            }
        }else{
            selectedPics = null;
        }
        return selectedPics;
    }

    /**
     * Action name of the local broadcast and the key of its boolean extra, which is true when
     * nothing is selected.
     */
    public static final String UPDATE_TRASH_STATUS = "update_trash_status";
    public static final String TRASH_STATUS_NORMAL = "trash_status_normal";

    public void UpdateTrashStatus(){

        // false only when at least one picture is selected; no pictures at all (null) or no
        // selection both give true.
        boolean isNormal = (getSelectedPics() != null && !getSelectedPics().isEmpty())?false:true;
        Intent intent = new Intent(UPDATE_TRASH_STATUS);
        intent.putExtra(TRASH_STATUS_NORMAL, isNormal);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    /**
     * Fields are package-visible so the injector class in this package can assign them; one holder
     * is created per inflated view and kept in its tag.
     */
    static class ImageViewHolder {
        @InjectView(R.id.iv_item_image_manage)
        ImageView product_IV;
        @InjectView(R.id.iv_item_image_selected)
        ImageView selected_IV;

        public ImageViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }

}
