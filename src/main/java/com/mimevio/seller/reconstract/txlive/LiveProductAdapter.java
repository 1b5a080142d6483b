/*
 * Feeds rows of live-stream products to a ListView and lets a row ask to be pinned to the top. It
 * also records when its list was last filled so callers can reuse the rows for ten seconds. A
 * row's pin tap calls the empty setTopProduct hook, which a subclass overrides; once the server
 * agrees, setTop reorders the inherited list.
 */
package com.mimevio.seller.reconstract.txlive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;

import java.util.Collections;
import java.util.List;

public class LiveProductAdapter extends BasicAdapter<InteractiveLiveProduct> {

    public long timestamp;
    private long maxCacheTime = 10 * 1000;

    public LiveProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled: a new row builds a holder, which tags itself onto the view, and a
        // recycled row reads that tag back.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_record_live_product_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final InteractiveLiveProduct data = getItem(position);

        YMTImageLoader.imageloader(data.MainPic, viewHolder.coverView);

        // Numbers below 10 get a leading zero, so 7 shows as 07 and 12 as 12; a value of 0 or less
        // hides the view.
        viewHolder.indexView.setText(data.ProductNo > 9 ? String.valueOf(data.ProductNo) : "0" + data.ProductNo);
        viewHolder.indexView.setVisibility(data.ProductNo > 0 ? View.VISIBLE : View.GONE);

        viewHolder.topLabelView.setVisibility(data.TopProduct ? View.VISIBLE : View.GONE);

        viewHolder.titleView.setText(data.ProductName);
        viewHolder.priceView.setText(data.getWrappedPrice());

        // The pin button and the top label are shown in opposite cases, so a pinned product cannot
        // be pinned again from its row.
        viewHolder.topButton.setVisibility(data.TopProduct ? View.GONE : View.VISIBLE);
        viewHolder.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTopProduct(data);
            }
        });

        return convertView;
    }

    /**
     * Marks only the given product as top. It is removed, every other product is cleared and
     * sorted by natural order, and it is then inserted at index 0.
     */
    public void setTop(InteractiveLiveProduct data) {

        data.TopProduct = true;
        mList.remove(data);

        for (InteractiveLiveProduct l : mList) {
            l.TopProduct = false;
        }

        Collections.sort(mList);
        mList.add(0, data);

        notifyDataSetChanged();
    }

    /**
     * Hook for row pin taps; it is empty here, so a tap does nothing unless a subclass overrides
     * it.
     */
    public void setTopProduct(InteractiveLiveProduct data) {

    }

    static class ViewHolder {

        @InjectView(R.id.product_cover_view)
        ImageView coverView;

        @InjectView(R.id.product_index_view)
        TextView indexView;

        @InjectView(R.id.top_label_view)
        TextView topLabelView;

        @InjectView(R.id.product_title_view)
        TextView titleView;

        @InjectView(R.id.product_price_view)
        TextView priceView;

        @InjectView(R.id.top_button)
        ImageView topButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    @Override
    public void setList(List<InteractiveLiveProduct> list) {
        super.setList(list);

        // Only a non-empty list refreshes the timestamp; an empty one leaves the cache age as it
        // was.
        if (list != null && !list.isEmpty()) {
            timestamp = System.currentTimeMillis();
        }
    }

    /**
     * list中会有一个缓存的集合,在连续调用时,可以优先拿集合里的数据
     * 小于10秒算连续调用,超过这个时间有一次新的网络请求
     */
    public boolean isExpiry() {

        // A timestamp of 0 means the list was never filled. Filled at t, a check at t+9000 ms
        // reuses the rows, and a check at t+10001 ms reports expiry.
        return timestamp == 0 || (System.currentTimeMillis() - timestamp) > maxCacheTime;
    }
}
