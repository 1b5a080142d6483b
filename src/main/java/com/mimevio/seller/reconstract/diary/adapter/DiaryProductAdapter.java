/*
 * Lists the chosen products as LongNoteProductView rows, each of which can delete itself from the
 * adapter by index. getProductPic and getProductIds return pictures and ids in list order, so
 * their entries line up index by index.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.longnotes.views.LongNoteProductView;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择的商品适配器
 */
public class DiaryProductAdapter extends BasicAdapter<DiaryProductEntity> {

    public DiaryProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LongNoteProductView linkProductView;
        if (convertView == null) {
            // The override is made only for a new view; reused rows keep it, so every removal goes
            // through this adapter's remove with the index the view passes.
            linkProductView = new LongNoteProductView(mContext) {
                @Override
                public void deleteItem(int index) {
                    DiaryProductAdapter.this.remove(index);
                }
            };
            convertView = linkProductView;
        } else {
            linkProductView = (LongNoteProductView) convertView;
        }

        DiaryProductEntity selectProduct = getItem(position);
        linkProductView.bindData(position, selectProduct);

        return convertView;
    }


    /**
     * 获取商品的Pic集合
     */
    public List<String> getProductPic() {
        // An empty list gives an empty result. One entry per product, in getList order, so index i
        // matches getProductIds.
        List<String> list = new ArrayList<String>();
        for (DiaryProductEntity diaryProductEntity : getList()) {
            list.add(diaryProductEntity.ProductPic);
        }
        return list;
    }

    /**
     * 获取商品ID集合
     */
    public List<String> getProductIds() {
        List<String> idList = new ArrayList<String>();
        for (DiaryProductEntity diaryProductEntity : getList()) {
            idList.add(diaryProductEntity.ProductId);
        }
        return idList;
    }
}
