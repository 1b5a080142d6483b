/*
 * Lists products in their shelf order and lets the user move them with a top button, a position
 * wheel or drag and drop, optionally narrowed by a title search. mBackData keeps the full ordered
 * list, while the adapter's own list holds what is shown: either the same items or a filtered
 * subset. Every move goes through sort, which reorders mBackData under its lock. It then either
 * repeats the move on the shown list or reruns the filter with the last keyword, and it notifies
 * the context if that is an OnInteractionListener.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.views.SortProductWheel;
import com.mimevio.seller.reconstract.product.model.SortProductEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;
import com.mimevio.seller.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品上下架列表视图adapter
 *
 */
public class ProductSortAdapter extends BasicAdapter<SortProductEntity> implements
        Filterable,SortProductWheel.OnSortProductListener,DragSortListView.DragSortListener {
    /**
     * Full ordered product list; it is seeded once by setList and reordered only by sort.
     */
    private List<SortProductEntity> mBackData = null;
    private SortProductWheel mSortWheel = null;
    private Filter mProductFilter = null;
    private CharSequence currentKeyWord;

    public ProductSortAdapter(Context context) {
        super(context);
        mBackData = new ArrayList<SortProductEntity>();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflate(R.layout.item_product_sort_layout, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        bindView(viewHolder, position);
        return view;
    }

    private void bindView(ViewHolder viewHolder, int position) {
        SortProductEntity data = getItem(position);
        if (viewHolder == null || data == null) {
            return;
        }
        YMTImageLoader.imageloader(data.ProductPic,viewHolder.imageView);
        viewHolder.titleTextView.setImageTexts(data.getWrappedTitles());
        viewHolder.priceTextView.setText(data.getWrappedPrice());
        viewHolder.saleCountTextView.setText("已售 " + data.SaleNum);
        viewHolder.stockTextView.setText("库存 " + data.StockNum);
        // position in the unfiltered source list
        final int index = mBackData.indexOf(data);
        // Numbering is one-based, so index 0 shows 序号:1. An item missing from mBackData gets -1,
        // shows 序号:0 and has its top button disabled.
        viewHolder.sortNumberView.setText("序号:" + (index + 1));
        viewHolder.topButton.setEnabled(index > 0);
        viewHolder.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort(index, 0);
            }
        });
        viewHolder.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSortWheel();
                mSortWheel.setCurrentItem(index).show();
            }
        });
    }

    /**
     * The wheel is built only on the first open, with the source size at that moment, and is
     * reused afterwards.
     */
    private void initSortWheel() {
        if (mSortWheel == null) {
            mSortWheel = new SortProductWheel((Activity) mContext, mBackData.size());
            mSortWheel.setOnSortProductListener(this);
        }
    }

    @Override
    public void onSortProduct(int sourcePosition, int targetPosition, int targetLine) {
        sort(sourcePosition, targetPosition);
    }

    /**
     * Both positions are source indexes. Nothing happens if the positions are equal or if either
     * one fails Utils.rangeCheck against the source size. With A, B, C, D, sort(3, 1) removes D
     * and inserts it at 1, giving A, D, B, C.
     */
    public void sort(int sourcePosition,int targetPosition){
        if (sourcePosition == targetPosition || !Utils.rangeCheck(mBackData.size(), sourcePosition)
                || !Utils.rangeCheck(mBackData.size(), targetPosition)) {
            return;
        }
        SortProductEntity data;
        // The filter copies mBackData under this same lock on its worker thread, so it never sees
        // the list between the remove and the add.
        synchronized (mBackData) {
            data = mBackData.get(sourcePosition);
            mBackData.remove(data);
            mBackData.add(targetPosition, data);
        }
        // Equal sizes are taken to mean the shown list is unfiltered, so the same move is applied
        // to it. Otherwise the filter reruns so the shown subset follows the new order.
        if (mBackData.size() == getCount()) {
            remove(sourcePosition);
            add(targetPosition, data);
        } else {
            Filter filter = getFilter();
            filter.filter(currentKeyWord);
        }
        if (mContext instanceof OnInteractionListener) {
            ((OnInteractionListener) mContext).onInteraction(null);
        }
    }


    /**
     * Nothing moves while dragging; drop does the reorder.
     */
    @Override
    public void drag(int from, int to) {

    }

    @Override
    public void drop(int from, int to) {
        int source = from;
        int target = to;
        // When a filter is active, from and to are positions in the shown subset and are mapped to
        // source indexes through their items. Showing B, D out of A, B, C, D, drop(1, 0) becomes
        // sort(3, 1).
        if (mBackData.size() != getCount()) {
            source = mBackData.indexOf(getItem(from));
            target = mBackData.indexOf(getItem(to));
        }
        sort(source, target);
    }

    /**
     * A list reaches mBackData only while mBackData is empty, so the first non-null list seeds it.
     * Later calls, including filter results, replace only the shown list.
     */
    @Override
    public void setList(List<SortProductEntity> list) {
        super.setList(list);
        if (mBackData.isEmpty() && list != null) {
            mBackData.addAll(list);
        }
    }

    @Override
    public Filter getFilter() {
        if (mProductFilter == null) {
            mProductFilter = new ProductFilter();
        }
        return mProductFilter;
    }

    /**
     * Returns the live source list, so the caller sees later reorders.
     */
    public List<SortProductEntity> getSourceData() {
        return mBackData;
    }

    public int getRealCount() {
        return getSourceData().size();
    }

    public SortProductEntity getRealItem(int position) {
        return getSourceData().get(position);
    }

    static class ViewHolder {

        @InjectView(R.id.imageView)
        ImageView imageView;

        @InjectView(R.id.title_text_view)
        ImageTextView titleTextView;

        @InjectView(R.id.sale_number_text_view)
        TextView saleCountTextView;

        @InjectView(R.id.stock_text_view)
        TextView stockTextView;

        @InjectView(R.id.price_text_view)
        TextView priceTextView;

        @InjectView(R.id.sort_number_view)
        TextView sortNumberView;

        @InjectView(R.id.sort_button)
        View sortButton;

        @InjectView(R.id.top_button)
        View topButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    private final class ProductFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Stored so that sort can rerun the same search after a move.
            currentKeyWord = constraint;
            FilterResults results = new FilterResults();
            final List<SortProductEntity> source;
            synchronized (mBackData) {
                source = new ArrayList<>(mBackData);
            }
            if (TextUtils.isEmpty(currentKeyWord)) {
                results.values = source;
                results.count = source.size();
            } else {
                // Matching is a case-insensitive substring test on Title after trimming the
                // keyword: " Bag " becomes "bag" and matches "Red BAG". A keyword of only spaces
                // trims to empty and matches every product.
                String filterString = currentKeyWord.toString().trim().toLowerCase();
                List<SortProductEntity> list = new ArrayList<>();
                for (SortProductEntity e : source) {
                    String productName = e.Title.toLowerCase();
                    if (productName.contains(filterString)) {
                        list.add(e);
                    }
                }
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. setList replaces only the shown list here, since mBackData is
            // empty only when the result is empty too.
            setList((List<SortProductEntity>) results.values);
        }
    }
}
