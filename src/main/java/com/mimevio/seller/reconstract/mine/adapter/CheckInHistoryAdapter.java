/*
 * Lists check-in history entries, one row each showing the check time and the address. Rows are
 * reused through the ViewHolder kept in each view's tag, so getView looks up views only when it
 * inflates.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.mine.model.CheckInHistoryModel;

public class CheckInHistoryAdapter extends BasicAdapter<CheckInHistoryModel.CheckInHistoryEntity> {


    public CheckInHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            view = inflate(R.layout.item_check_in_history_layout);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CheckInHistoryModel.CheckInHistoryEntity item = getItem(position);
        // CheckTime passes through LiveUtils.beijin2localDate before display; the row shows
        // whatever string that returns.
        viewHolder.historyDate.setText(LiveUtils.beijin2localDate(item.CheckTime));
        // The address is shown as given; a null address leaves the text view empty.
        viewHolder.historyDateAddress.setText(item.Address);
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.check_in_history_data)
        TextView historyDate;
        @InjectView(R.id.check_in_history_address)
        TextView historyDateAddress;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
