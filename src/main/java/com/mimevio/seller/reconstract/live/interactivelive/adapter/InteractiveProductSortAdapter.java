/*
 * Lists live products for reordering, with an optional name filter. mBackData holds the full
 * order, and the displayed list inherited from BasicAdapter may be a filtered subset of it. The
 * top button, the sort wheel and drag-and-drop all end in sort. sort moves the item inside
 * mBackData, then repeats the same move on the displayed list when nothing is filtered, or runs
 * the filter again otherwise. After each move, a Context that implements OnInteractionListener is
 * told with a null argument.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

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
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.live.views.SortProductWheel;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;
import com.mimevio.seller.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播管理商品适配器
 */
public class InteractiveProductSortAdapter extends BasicAdapter<InteractiveLiveProduct> implements Filterable, SortProductWheel.OnSortProductListener, DragSortListView.DragSortListener {

    /**
     * The full product order, which sequence numbers and moves are based on. It is seeded only by
     * the first setList call that finds it empty.
     */
    private List<InteractiveLiveProduct> mBackData = null;
    /**
     * Built on first use and then kept, with its item count taken from the size of mBackData at
     * that moment.
     */
    private SortProductWheel mSortWheel = null;
    private Filter mProductFilter = null;
    /**
     * The last filter constraint, which sort reuses to rebuild the filtered view after a move.
     */
    private CharSequence currentKeyWord;

    public InteractiveProductSortAdapter(Context context) {
        super(context);
        mBackData = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Assumes any reused view was inflated here and therefore tagged with its ViewHolder.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.item_interactive_product_sort_layout, parent, false);
            holder = new ViewHolder(convertView);
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(ViewHolder holder, final int position) {
        final InteractiveLiveProduct product = getItem(position);
        if (holder == null || product == null) {
            return;
        }

        //商品主图
        YMTImageLoader.imageloader(product.MainPic, holder.imageView);
        //商品标题
        holder.titleTextView.setImageTexts(product.getWrappedTitles());
        //商品价格
        holder.priceTextView.setText(product.getWrappedPrice());
        //销量
        holder.saleCountTextView.setText("已售 " + product.PaidNum);
        //库存
        holder.stockTextView.setText("库存 " + product.StockNum);
        //顺序号
        final int sortIndex = mBackData.indexOf(product);
        // sortIndex is the product's position in mBackData, not on screen, so numbering stays the
        // same while a filter is active. For example, a product third in the full list but first
        // on screen shows 序号:3.
        holder.sortNumberView.setText("序号:" + (sortIndex + 1));
        //置顶
        holder.topButton.setEnabled(sortIndex > 0);
        // The top button is enabled only when sortIndex is above 0, and a click moves the product
        // to index 0 of the full list.
        holder.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort(sortIndex, 0);
            }
        });

        //排序
        holder.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wheel at the product's position in the full list.
                initSortWheel();
                mSortWheel.setCurrentItem(sortIndex).show();
            }
        });

    }

    private void initSortWheel() {
        if (null == mSortWheel) {
            mSortWheel = new SortProductWheel((Activity) mContext, mBackData.size());
            mSortWheel.setOnSortProductListener(this);
        }
    }


    @Override
    public void onSortProduct(int from, int to, int position) {
        // The wheel's from and to are passed straight to sort.
        sort(from, to);
    }

    /**
     * 排序
     */
    public void sort(int from, int to) {
        // A move to the same index, or with either index failing Utils.rangeCheck against the
        // mBackData size, changes nothing and sends no notification.
        if (from == to) {
            return;
        }

        if (!Utils.rangeCheck(mBackData.size(), from) || !Utils.rangeCheck(mBackData.size(), to))
            return;

        final InteractiveLiveProduct product;
        // The move runs under the same lock that performFiltering copies under, so the filter
        // never copies a half-done move. For example, moving from 3 to 0 turns [A, B, C, D] into
        // [D, A, B, C].
        synchronized (mBackData) {
            product = mBackData.get(from);
            mBackData.remove(product);
            mBackData.add(to, product);
        }

        // Equal sizes are taken to mean no filter is active, so the displayed list gets the same
        // move. Otherwise the filter runs again with currentKeyWord to rebuild the subset in the
        // new order.
        if (mBackData.size() == getCount()) {
            remove(from);
            add(to, product);
        } else {
            final Filter filter = getFilter();
            filter.filter(currentKeyWord);
        }
        //拖动排序 或 位置调换 或 置顶
        if (mContext instanceof OnInteractionListener) {
            ((OnInteractionListener) mContext).onInteraction(null);
        }
    }

    @Override
    public void drag(int from, int to) {

    }

    @Override
    public void drop(int from, int to) {
        // Drop positions are screen positions. Under a filter they are mapped to full-list indices
        // through indexOf before sorting.
        if (mBackData.size() != getCount()) {
            from = mBackData.indexOf(getItem(from));
            to = mBackData.indexOf(getItem(to));
        }
        sort(from, to);
    }

    @Override
    public void setList(final List<InteractiveLiveProduct> list) {
        // Every call replaces the displayed list, but mBackData is filled only while empty, so
        // filter results published through setList never overwrite the full order.
        super.setList(list);
        if (mBackData.isEmpty() && list != null) {
            mBackData.addAll(list);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused after that, so sort and callers share one filter.
        if (mProductFilter == null) {
            mProductFilter = new ProductFilter();
        }
        return mProductFilter;
    }


    /**
     * Returns the full-order list itself, and getRealCount and getRealItem read from it.
     */
    public List<InteractiveLiveProduct> getSourceData() {
        return mBackData;
    }

    public int getRealCount() {
        return getSourceData().size();
    }

    public InteractiveLiveProduct getRealItem(int position) {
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
        protected FilterResults performFiltering(final CharSequence constraint) {
            // The constraint is stored here, and performFiltering runs on the filter's worker
            // thread.
            currentKeyWord = constraint;
            FilterResults results = new FilterResults();
            final List<InteractiveLiveProduct> source;
            synchronized (mBackData) {
                // Filters a copy taken under the lock, so a concurrent sort cannot change the list
                // mid-loop.
                source = new ArrayList<InteractiveLiveProduct>(mBackData);
            }
            //没有过滤字符串
            if (TextUtils.isEmpty(currentKeyWord)) {
                results.values = source;
                results.count = source.size();
            } else {
                // Matching is a case-insensitive substring test against the trimmed keyword. For
                // example, "Tea" matches "Green tea". A keyword of only spaces trims to "", which
                // matches every product.
                final String filterString = currentKeyWord.toString().trim().toLowerCase();
                final List<InteractiveLiveProduct> filterList = new ArrayList<>();
                for (InteractiveLiveProduct entity : source) {
                    final String title = entity.ProductName.toLowerCase();
                    if (title.contains(filterString)) {
                        filterList.add(entity);
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Publishes through the setList override. Because mBackData is already filled, only
            // the displayed list changes.
            setList((List<InteractiveLiveProduct>) results.values);
        }
    }

}
