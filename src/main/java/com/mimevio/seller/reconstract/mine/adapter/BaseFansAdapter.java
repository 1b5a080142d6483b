/*
 * Gives fan-list adapters a shared row view: getView inflates or reuses a row, and subclasses fill
 * it through initItemView. A row is reused only when its tag is a ViewHolder, which the holder's
 * constructor sets.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.widgets.RoundImageView;

public abstract class BaseFansAdapter<T> extends BasicAdapter<T> {
    private LayoutInflater layoutInflater = null;
    private Activity context = null;

    public BaseFansAdapter(Activity context) {
        super();
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The tag check keeps a recycled view without a ViewHolder tag from being cast; such a
        // view is replaced by a freshly inflated row.
        if (convertView == null || !(convertView.getTag() instanceof BaseFansAdapter.ViewHolder)) {
            convertView = layoutInflater.inflate(R.layout.activity_fans_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            initItemView(holder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
            // If filling the row throws, a plain empty View is returned, so the position shows
            // blank. That view has no holder tag, so when recycled it is inflated again rather
            // than reused.
            convertView = new View(context);
        }
        return convertView;
    }

    public abstract void initItemView(ViewHolder holder, T item) throws Exception;

    /**
     * 粉丝子布局
     */
    public class ViewHolder {
        @InjectView(R.id.fans_avert_icon)
        RoundImageView fans_avert_icon; //头像

        @InjectView(R.id.fans_buyer_name)
        TextView fans_buyer_name;       //名字

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
            convertView.setTag(this);
        }
    }
}
