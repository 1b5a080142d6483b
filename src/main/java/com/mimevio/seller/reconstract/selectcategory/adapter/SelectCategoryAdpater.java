/*
 * Fills a grid with category entries, one TextView cell per entry. A marked entry is drawn as a
 * rounded button and an unmarked one in plain colors. The adapter keeps the very list it is given.
 * So a caller that flips an entry's IsRecommend flag and then calls notifyDataSetChanged sees the
 * change on the next redraw. getView reuses recycled cells through the holder stored in each
 * cell's tag.
 */
package com.mimevio.seller.reconstract.selectcategory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;

import java.util.ArrayList;

/**
 * 选择品类Adapter
 */
public class SelectCategoryAdpater extends BaseAdapter {

    Context mContext;

    public ArrayList<CategoryDataItem> getCategoryDataItems() {
        return categoryDataItems;
    }

    public void setCategoryDataItems(ArrayList<CategoryDataItem> categoryDataItems) {
        this.categoryDataItems = categoryDataItems;
    }

    ArrayList<CategoryDataItem> categoryDataItems;

    public SelectCategoryAdpater(Context context,ArrayList<CategoryDataItem> categoryDataItems) {
        this.mContext = context;
        this.categoryDataItems = categoryDataItems;
    }

    @Override
    public int getCount() {
        return categoryDataItems.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryDataItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    private View itmeView;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryDataItem categoryDataItem = (CategoryDataItem)getItem(position);
        CategoryViewHolder viewHolder;
        // A recycled cell already carries its holder in its tag, set by the CategoryViewHolder
        // constructor; a new cell is inflated and gets a fresh holder.
        if (convertView != null) {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selectkind, null);
            viewHolder = new CategoryViewHolder(convertView);
        }

        bindSearchMatchingData(categoryDataItem,viewHolder);
        return convertView;
    }

    private void bindSearchMatchingData(CategoryDataItem categoryDataItem,CategoryViewHolder viewHolder){

        viewHolder.itemTitle_TV.setText(categoryDataItem.CategoryName);

        // Both branches set the text color and the background because cells are recycled; without
        // the else branch, a cell once drawn as marked would keep its white text and button
        // background.
        if(categoryDataItem.IsRecommend){
            viewHolder.itemTitle_TV.setTextColor(Color.WHITE);
            viewHolder.itemTitle_TV.setBackgroundResource(R.drawable.general_round_button_bg);
        }else{
            viewHolder.itemTitle_TV.setTextColor(mContext.getResources().getColor(R.color.c6));
            viewHolder.itemTitle_TV.setBackgroundColor(mContext.getResources().getColor(R.color.c1));
        }
    }

    /**
     * The constructor injects the title view and stores the holder as the view's tag, which
     * getView relies on for recycled cells.
     */
    public static class CategoryViewHolder {

        @InjectView(R.id.gridItem_TextView)
        TextView itemTitle_TV;

        public CategoryViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
