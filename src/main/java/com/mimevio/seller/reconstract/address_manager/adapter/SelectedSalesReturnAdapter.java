/*
 * Feeds a list of seller return addresses into a list view, picking one of three row layouts per
 * position: an address row, an add-address prompt or a divider. getView asks the base adapter for
 * the position's view type and hands off to one builder per type, and each builder inflates only
 * when no recycled view is passed in. Address rows are filled from the AddressEntity carried in
 * the position's YMTAdapterDataItem, and the row whose Id equals the value given to setAddressId
 * shows a check mark.
 */
package com.mimevio.seller.reconstract.address_manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

/**
 * 卖家退货地址
 */
public class SelectedSalesReturnAdapter extends YMTBaseAdapter {

    /** 新增加地址 */
    public static final int VIEW_TYPE_ADD_ADDRESS_VIEW = 0;

    /** 分隔器 */
    public static final int VIEW_TYPE_DECOLLATOR_VIEW = 1;

    /** 地址列表 */
    public static final int VIEW_TYPE_GENERAL_ADDRESS_VIEW     = 2;
    /** 视图类型总数 */
    public static final int VIEW_TYPE_ADDRESS_COUNT           = 3;

    /**
     * Id of the address to mark as selected; while null or empty no row is checked, because the
     * check below also requires a non-empty value.
     */
    private String addressId = null;
    public SelectedSalesReturnAdapter(Context context) {
        super(context);
        // Tells the base adapter there are three row types (add, divider, address), matching the
        // constants above.
        VIEW_TYPE_COUNT = VIEW_TYPE_ADDRESS_COUNT;
    }

    public void setAddressId(String addressId){
        this.addressId = addressId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A type outside the three constants leaves convertView as passed in, possibly null.
        switch (type) {
            case VIEW_TYPE_GENERAL_ADDRESS_VIEW:
                convertView = getGeneralAddressView(position, convertView);
                break;
            case VIEW_TYPE_ADD_ADDRESS_VIEW:
                convertView = getAddAddressView(position, convertView);
                break;
            case VIEW_TYPE_DECOLLATOR_VIEW:
                convertView = getDecollatorView(position, convertView);
                break;
        }

        return convertView;
    }

    private View getGeneralAddressView(int position, View convertView){
        GeneralViewHolder generalViewHolder = null;
        // A fresh row gets a new holder, which stores itself as the view's tag; a recycled row
        // yields that holder back through getTag, so the cast relies on recycled views having come
        // from this same builder.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_return_address_entity_layout, null);
            generalViewHolder = new GeneralViewHolder(convertView);
        }else {
            generalViewHolder = (GeneralViewHolder) convertView.getTag();
        }
        YMTAdapterDataItem adapterDataItem = (YMTAdapterDataItem) getItem(position);
        AddressEntity addressEntity = (AddressEntity) adapterDataItem.getData();
        generalViewHolder.recipientName.setText(addressEntity.Receiver);
        generalViewHolder.recipientPhone.setText(addressEntity.Phone);
        generalViewHolder.recipientAddress.setImageTexts(addressEntity.getImageText());
        // Example: with addressId "12", only a row whose Id is "12" shows the mark. INVISIBLE
        // rather than GONE keeps the mark's space, so checked and unchecked rows line up.
        if (addressEntity.Id.equals(addressId) && !TextUtils.isEmpty(addressId)){
            generalViewHolder.isCheck.setVisibility(View.VISIBLE);
        }else {
            generalViewHolder.isCheck.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
    static class GeneralViewHolder{
        @InjectView(R.id.recipient_name)
        TextView    recipientName;

        @InjectView(R.id.recipient_phone)
        TextView    recipientPhone;

        @InjectView(R.id.recipient_address)
        ImageTextView recipientAddress;

        @InjectView(R.id.is_check)
        ImageView     isCheck;

        GeneralViewHolder(View view){
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
    private View getAddAddressView(int position, View convertView){
        // The prompt text is set only when the view is inflated; a recycled view already carries
        // it.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_add_return_adress, null);
            ((TextView)convertView.findViewById(R.id.tv_message_tip)).setText("暂无个人退货地址,点击添加新地址");
        }
        return convertView;
    }

    private View getDecollatorView(int position, View convertView){
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_decollator_return_adress,null);
        }
        return convertView;
    }

}
