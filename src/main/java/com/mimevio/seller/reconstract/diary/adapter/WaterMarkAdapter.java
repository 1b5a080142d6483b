/*
 * Lists watermarks as image cells and highlights one selected position. Each bind loads the
 * watermark's uri into the cell image and paints the cell color_c9 if it is the selected position,
 * white otherwise.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.seller.reconstract.diary.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkAdapter extends BaseAdapter {


    private List<WaterMark> waterMarks = new ArrayList<>();

    /**
     * Index of the highlighted watermark; 0 until setSelect or setList changes it.
     */
    private int select = 0;

    private Context context;

    public WaterMarkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Starts as an empty list, so the adapter shows nothing until setList is called.
        return waterMarks.size();
    }

    @Override
    public WaterMark getItem(int position) {
        return waterMarks.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.adapter_water_layout, position);
        bindData(viewHolder, position);
        return viewHolder.getConvertView();
    }

    private void bindData(ViewHolder viewHolder, int position) {
        View view = viewHolder.getView(R.id.main_content);

        if (select == position) {
            view.setBackgroundColor(context.getResources().getColor(R.color.color_c9));
        } else
            view.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        ImageView mark_img = (ImageView) viewHolder.getView(R.id.mark_img);
        String url = waterMarks.get(position).getUri();
        YMTImageLoader.imageloader(url, mark_img);
    }

    public void setList(List<WaterMark> waterMarks) {
        // Resets the highlight to the first item before swapping lists, so a position from the old
        // list is not carried over; the new list is kept as given, not copied.
        setSelect(0);
        this.waterMarks = waterMarks;
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

}
