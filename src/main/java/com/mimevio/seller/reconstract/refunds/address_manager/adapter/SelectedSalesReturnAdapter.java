/*
 * Supplies list rows for choosing a return address, in three kinds picked per position by
 * getItemViewType: a fixed add-address prompt, a divider, and an address row. getView dispatches
 * on that type, and address rows reuse a tagged GeneralViewHolder filled from the item's
 * AddressEntity. setAddressId stores the id of the chosen address, and an address row shows its
 * check mark only when its entity's Id matches a non-empty stored id.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectedSalesReturnAdapter extends YMTBaseAdapter {
    /**
     * new address adapter view type
     */
    public static final int VIEW_TYPE_ADD_ADDRESS_VIEW                = 0x00;
    /**
     * decollator view type
     */
    public static final int VIEW_TYPE_DECOLLATOR_VIEW                 = 0x01;
    /**
     * general address adapter view type
     */
    public static final int VIEW_TYPE_GENERAL_ADDRESS_VIEW            = 0x02;
    /**
     * Id of the address to mark as chosen; null or empty marks no row.
     */
    private String          addressId                                 = null;

    public static final int VIEW_TYPE_ADDRESS_COUNT = 0X03;


    public SelectedSalesReturnAdapter(Context context) {
        super(context);
        // Sets the base adapter's type count to the three row kinds declared above.
        VIEW_TYPE_COUNT = VIEW_TYPE_ADDRESS_COUNT;

    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_ADD_ADDRESS_VIEW:
                convertView = getAddAddressView(position, convertView);
                break;

            case VIEW_TYPE_DECOLLATOR_VIEW:
                convertView = getDecollatorView(position, convertView);
                break;

            case VIEW_TYPE_GENERAL_ADDRESS_VIEW:
                convertView = getGeneralAddressView(position, convertView);
                break;

            // Any other type returns convertView unchanged, which is null when no view is being
            // recycled.
            default:
                break;
        }

        return convertView;
    }

    private View getGeneralAddressView(int position, View convertView) {
        GeneralViewHolder generalViewHolder;

        // A new row gets its holder stored as the view's tag by the GeneralViewHolder constructor,
        // and a recycled row of this type reads that tag back instead of looking its views up
        // again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_return_address_entity_layout, null);
            generalViewHolder = new GeneralViewHolder(convertView);
        } else {
            generalViewHolder = (GeneralViewHolder) convertView.getTag();
        }

        YMTAdapterDataItem dataItem = getItem(position);
        // Items of this view type must carry an AddressEntity, or this cast fails.
        AddressEntity addressEntity = (AddressEntity) dataItem.getData();


        generalViewHolder.recipientName.setText(addressEntity.Receiver);
        generalViewHolder.recipientPhone.setText(addressEntity.Phone);
        generalViewHolder.recipientAddress.setImageTexts(addressEntity.getImageText());

        // With addressId "12", the row whose Id is "12" is VISIBLE and every other row is
        // INVISIBLE, which keeps the mark's layout space.
        if (addressEntity.Id.equals(addressId) && !TextUtils.isEmpty(addressId)) {
            generalViewHolder.isCheck.setVisibility(View.VISIBLE);
        } else {
            generalViewHolder.isCheck.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private View getAddAddressView(int position, View convertView) {

        // The tip text is set only when the row is inflated; a recycled row already carries it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_return_adress, null);
            TextView tvTip = (TextView)convertView.findViewById(R.id.tv_message_tip);
            tvTip.setText("暂无个人退货地址,点击添加新地址");
        }
        return convertView;
    }

    private View getDecollatorView(int position, View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_decollator_return_adress, null);
        }
        return convertView;
    }

    /**
     * Caches an address row's views so recycled rows skip the lookups.
     */
    static class GeneralViewHolder {
        @InjectView(R.id.recipient_name) TextView recipientName;
        @InjectView(R.id.recipient_phone) TextView recipientPhone;
        @InjectView(R.id.recipient_address) ImageTextView recipientAddress;
        @InjectView(R.id.is_check) ImageView isCheck;

        GeneralViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
