/*
 * Lists team members with their name, a status text with an optional left icon, and how many
 * customers each is serving. getView reuses the ViewHolder that the holder constructor stores as
 * the row tag, or inflates and injects a new row. bindData then sets each field from the
 * MemberStatusEntity.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.model.MemberStatusEntity;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.Utils;

public class TeamOnLineStatusAdapter extends BasicAdapter<MemberStatusEntity> {

    public TeamOnLineStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_team_online_stauts_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, getItem(position));
        return convertView;
    }

    public void bindData(ViewHolder viewHolder, MemberStatusEntity item) {
        viewHolder.name.setText(item.Name);
        viewHolder.settingStatus.setText(item.StatusText);
        int imgSettingId = item.getStatusResource();
        // -1 means no status icon, and the left drawable is cleared in that case.
        if (imgSettingId != -1) {
            Utils.setDrawableLeft(viewHolder.settingStatus, imgSettingId);
        } else {
            // Only the left drawable is cleared. The top, right and bottom drawables are kept by
            // passing them back from getCompoundDrawables, whose array is ordered left, top,
            // right, bottom.
            Drawable[] drawables = viewHolder.settingStatus.getCompoundDrawables();
            viewHolder.settingStatus.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
        }
        // The number is given colour #cc3333 and the label colour #383838, and Html.fromHtml
        // parses the two parts joined together. An item with Number 4 therefore shows 4 in the
        // first colour, followed by the label in the second.
        viewHolder.workStatus.setText(Html.fromHtml(StringUtil.addColorHTML(String.valueOf(item.Number), "#cc3333")
                + StringUtil.addColorHTML("位客户接待中", "#383838")));
    }

    public class ViewHolder {
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.setting_status)
        public TextView settingStatus;
        @InjectView(R.id.work_status)
        public TextView workStatus;

        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
            parent.setTag(this);
        }
    }

}
