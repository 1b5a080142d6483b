/*
 * A list of product sort options that highlights and checks the current choice and reports taps to
 * a listener. The options are a fixed array of three subject-and-direction pairs. A tap makes the
 * tapped entry current and passes it on, while setCurrent picks an entry from outside by its pair.
 * currentSubject is shared state read by every row binding, so the rows show it only after the
 * list redraws.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.util.DeviceUtil;

import java.util.Arrays;

public class SortProductPicker extends FrameLayout {
    /**
     * These are the sort subjects. Only DEFAULT_TYPE and STOCK_TYPE appear among the listed
     * options.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int STOCK_TYPE = 1;
    public static final int SALE_PRICE_TYPE = 2;
    public static final int SALE_COUNT_TYPE = 3;
    /**
     * These are the sort directions, stored in sortType.
     */
    public static final int ASC = 1;
    public static final int DESC = 0;
    private ListView listView = null;
    private SortEntity defaultSubject = new SortEntity(DEFAULT_TYPE, ASC, "上架时间(默认)");
    /**
     * The array order is the display order. The first entry is also the fallback for unknown
     * pairs.
     */
    private SortEntity sortArray[] = { defaultSubject, new SortEntity(STOCK_TYPE, DESC, "库存:由高到低"), new SortEntity(STOCK_TYPE, ASC, "库存:由低到高") };
    private SortEntity currentSubject = defaultSubject;
    private OnInteractionListener<SortEntity> onInteractionListener = null;
    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    private BasicAdapter<SortEntity> adapter = new BasicAdapter<SortEntity>(getContext(), Arrays.asList(sortArray)) {
        @Override
        public View getView(int p, View convertView, ViewGroup parent) {
            // Each call inflates a new row and holder and binds the item at position p.
            View view = inflate(R.layout.item_manage_product_sort_layout);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.bindData((SortEntity) getItem(p));
            return view;
        }
    };

    public SortProductPicker(Context context, OnInteractionListener<SortEntity> l) {
        super(context);
        this.onInteractionListener = l;
        initView();
    }

    private void initView() {
        listView = new ListView(getContext());
        listView.setId(R.id.content_layout);
        listView.setBackgroundColor(Color.WHITE);
        int padding = DeviceUtil.dip2px(8);
        listView.setPadding(padding, 0, padding, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(listView, new FrameLayout.LayoutParams(-1, -2));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry becomes current before the listener is told of it.
                currentSubject = (SortEntity) adapter.getItem(position);
                onInteractionListener.onInteraction(currentSubject);
            }
        });
    }

    public void setCurrent(int subject, int type) {
        // Example: (STOCK_TYPE, DESC) selects the second entry. (SALE_PRICE_TYPE, ASC) has no
        // entry, so it falls back to the default. The redraw then moves the check mark.
        currentSubject = type2entity(subject, type);
        adapter.notifyDataSetChanged();
    }

    public SortEntity type2entity(int subject, int type) {
        // A linear search that matches on subject and direction only; the first match wins.
        for (SortEntity sort : sortArray) {
            if (sort.sortSubject == subject && sort.sortType == type) {
                return sort;
            }
        }
        return defaultSubject;
    }

    class ViewHolder {
        @InjectView(R.id.label_view)
        TextView labelView;
        @InjectView(R.id.sort_status_icon_view)
        ImageView sortIconView;
        @InjectView(R.id.checked_view)
        ImageView checkedView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindData(SortEntity data) {

            if (null != data) {
                labelView.setText(data.label);
                // Selection is decided by equals, which compares subject and direction, not label
                // or identity.
                labelView.setTextColor(getResources().getColor(data.equals(currentSubject) ? R.color.c9 : R.color.c5));
                // The default option hides the direction icon. Other options show a descending or
                // ascending icon according to sortType.
                sortIconView.setVisibility(data.sortSubject == DEFAULT_TYPE ? GONE : VISIBLE);
                sortIconView.setBackgroundResource(data.sortType == DESC ? R.drawable.gray_sort_desc_icon : R.drawable.gray_sort_asc_icon);
                checkedView.setVisibility(data.equals(currentSubject) ? VISIBLE : GONE);
            }
        }
    }

    public class SortEntity {

        public int sortSubject;
        public int sortType;
        public String label;

        public SortEntity(int sortSubject, int sortType, String label) {
            this.sortSubject = sortSubject;
            this.sortType = sortType;
            this.label = label;
        }

        /**
         * Two entries are equal when subject and direction match. The label plays no part.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            SortEntity that = (SortEntity) o;
            if (sortSubject != that.sortSubject) return false;
            if (sortType != that.sortType) return false;
            return true;
        }
    }
}
