/*
 * Shows a list of diary products as rows with a cover image, a title and a check mark, and tracks
 * which products the user has picked. getView reuses a row's ViewHolder through the view tag. Each
 * bind compares the row's product against the selection list by ProductId to show or hide the
 * overlay and the check state. The selection is seeded by setCurrentProductId, changed by
 * recordOrRemoveProductId and read back with getCurrentSelectOrderIds; every change calls
 * notifyDataSetChanged so visible rows redraw.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class RelevanceProductAdapter extends BasicAdapter<DiaryProductEntity> {

    private boolean isSingleMode = false;
    /**
     * Selected products, matched by ProductId rather than by object identity; the list object
     * itself is never replaced, only cleared and refilled.
     */
    private ArrayList<DiaryProductEntity> currentSelectProducts = new ArrayList<>();

    public RelevanceProductAdapter(Activity context) {
        super(context);
    }

    public void setSingleMode(boolean isSingle){
        this.isSingleMode = isSingle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_relevance_product_layout);
            viewHolder = new ViewHolder(convertView);
        }else{
            // Works because the ViewHolder constructor stores itself as the tag of the row it was
            // built for.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initItem(position, viewHolder);
        return convertView;
    }

    private void initItem(int position, ViewHolder viewHolder) {
        DiaryProductEntity productBean = getItem(position);
        if (productBean != null) {
            viewHolder.productContent.setImageTexts(productBean.getWrappedTitles());
            YMTImageLoader.imageloader(productBean.getProductCover(),viewHolder.productImage);
            checkState(productBean, viewHolder);
        }

    }


    private void checkState(DiaryProductEntity orderIds, ViewHolder viewHolder) {
        if(currentSelectProducts != null){
        	  boolean isSelect = false;
              for (int i = 0; i < currentSelectProducts.size(); i++) {
              	DiaryProductEntity currentProd = currentSelectProducts.get(i);
                  // TextUtils.equals treats two null ids as equal, so such products also count as
                  // a match.
                  if (currentProd != null && TextUtils.equals(currentProd.ProductId,orderIds.ProductId)) {
                      isSelect = true;
                      break;
                  }
              }

              viewHolder.bgView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
              viewHolder.ivCheck.setSelected(isSelect);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.product_image)
        ImageView productImage;
        @InjectView(R.id.product_content)
        ImageTextView productContent;
        @InjectView(R.id.cell_check_btn)
        ImageView ivCheck;
        @InjectView(R.id.forebg_view)
        View bgView;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    /**
     * Copies the given products into the internal list instead of keeping the caller's list, so
     * later edits to either list stay separate.
     */
    public void setCurrentProductId(List<DiaryProductEntity> selectOrderIds) {
    	this.currentSelectProducts.clear();
    	this.currentSelectProducts.addAll(selectOrderIds);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made through it change what the adapter shows as
     * selected.
     */
    public ArrayList<DiaryProductEntity> getCurrentSelectOrderIds() {
        return currentSelectProducts;
    }

    public void recordOrRemoveProductId(int position, boolean isSelect) {
        DiaryProductEntity prodBean = getItem(position);
        // In single mode the tapped item replaces the whole selection, whatever isSelect says.
        if(isSingleMode){
        	this.currentSelectProducts.clear();
        	this.currentSelectProducts.add(prodBean);
        	notifyDataSetChanged();
        	return;
        }
        
        if (prodBean == null)
            return;
        
        if (!isSelect) {
            // Walks backward so that removing index i does not shift the entries still to be
            // checked; every entry with the same ProductId is removed.
            for (int i = currentSelectProducts.size() - 1; i >= 0; i--) {
                DiaryProductEntity currentProd = currentSelectProducts.get(i);
                if (currentProd != null && TextUtils.equals(currentProd.ProductId, prodBean.ProductId)) {
                    currentSelectProducts.remove(i);
                }
            }
            notifyDataSetChanged();
            return;
        }

        // Caps the selection at 20: with 19 entries the item is added to make 20, and with 20 a
        // toast is shown and nothing changes.
        if(currentSelectProducts.size() < 20){
        	this.currentSelectProducts.add(prodBean);
        	notifyDataSetChanged();
        }else{
        	GlobalUtil.shortToast("最多只能关联20个商品哦~");
        }
        
    }
}
