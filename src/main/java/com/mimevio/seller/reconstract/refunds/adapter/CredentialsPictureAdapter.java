package com.mimevio.seller.reconstract.refunds.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.utils.UIUtil;

/**
 * 退款凭据图片适配器
 */
public class CredentialsPictureAdapter extends BasicAdapter<String> {

    // 图片布局的参数
    private LinearLayout.LayoutParams pictureLayoutParams = null;
    private Activity mContext = null;
    public final static int maxNum = 3;

    public CredentialsPictureAdapter(Activity context) {
        mContext = context;
        // Three equal square tiles share the screen width minus 80dp, and one more pixel is taken
        // off. For example, if dip2px(80) gives 240 on a 1080px screen, (1080 - 240) / 3 = 280,
        // which becomes 279.
        int wPic = (UIUtil.getScreenWidth(context) - DeviceUtil.dip2px(80)) / 3;
        wPic -= 1;
        pictureLayoutParams = new LinearLayout.LayoutParams(wPic, wPic);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_credentials_picture_layout, null);
            viewHolder = new ViewHolder(convertView);
        }
        else {
            // A reused row brings back the holder that the ViewHolder constructor stored as its
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initItemView(position, viewHolder);
        return convertView;

    }

    /**
     * 绑定数据源
     * 
     * @param position
     */
    private void initItemView(int position, ViewHolder viewHolder) {

        String pictureUrl = null;
        // Positions at or past the real count exist only because of the extra slot getCount adds.
        if (position >= getRealCount()) {
            // 如果是添加按钮
            pictureUrl = "drawable://" + R.drawable.btn_circle_add;
            viewHolder.delete.setVisibility(View.GONE);
        }
        else {             
        	pictureUrl = getItem(position);
            if(!pictureUrl.startsWith("http://") && !pictureUrl.startsWith("https://")){
            	pictureUrl = "file://" + getItem(position);
            }
            

            viewHolder.delete.setVisibility(View.VISIBLE);
            // The listener captures this bind's position, and rebinding a reused row replaces it.
            viewHolder.delete.setOnClickListener(new OnDeleteListener(position));
        }
        viewHolder.picture.setLayoutParams(pictureLayoutParams);

        YMTImageLoader.imageloader(pictureUrl, viewHolder.picture);
    }

    public int getRealCount() {
        return super.getCount();
    }

    @Override
    public int getCount() {
        // 0 items give 1 slot (add tile only), 2 items give 3, and 3 items give 3 with no add
        // tile, since maxNum caps the count.
        return getRealCount() < maxNum ? getRealCount() + 1 : maxNum;
    }

    static class ViewHolder {
        @InjectView(R.id.picture)
        ImageView picture;
        @InjectView(R.id.delete)
        ImageView delete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    /**
     * 删除
     */
    private class OnDeleteListener implements View.OnClickListener {

        private int position = 0;

        public OnDeleteListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {

            // Removes the captured position through the base adapter's remove.
            remove(position);
        }
    }

}
