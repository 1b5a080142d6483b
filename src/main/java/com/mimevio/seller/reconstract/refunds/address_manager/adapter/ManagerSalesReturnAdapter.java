/*
 * Lists return addresses for management with three row kinds: an add-address row, a separator row
 * and a full address row. getView asks the base adapter for each position's type and builds the
 * matching row. Only address rows carry data, an AddressEntity wrapped in a YMTAdapterDataItem.
 * Taps on an address row's default, edit and delete controls are forwarded to the callback set
 * through setCallback, and each action is ignored while no callback is set.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.refunds.address_manager.ManagerSalesReturnAddressCallback;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class ManagerSalesReturnAdapter extends YMTBaseAdapter {

    /**
     * Row type codes that getView compares with getItemViewType. VIEW_TYPE_ADDRESS_COUNT is how
     * many of them exist, not a type itself.
     */
    public static final int VIEW_TYPE_ADD_ADDRESS_VIEW = 0;
    public static final int VIEW_TYPE_DECOLLATOR_VIEW = 1;
    public static final int VIEW_TYPE_GENERAL_ADDRESS_VIEW = 2;
    public static final int VIEW_TYPE_ADDRESS_COUNT = 3;

    private String addressId = null;

    /**
     * Null until setCallback runs; every listener checks it, so taps before then do nothing.
     */
    private ManagerSalesReturnAddressCallback managerSalesReturnAddressCallback = null;

    public ManagerSalesReturnAdapter(Context context) {
        super(context);
        // Sets the base adapter's VIEW_TYPE_COUNT to 3, matching the three row types defined
        // above.
        VIEW_TYPE_COUNT = VIEW_TYPE_ADDRESS_COUNT;
    }

    /**
     * 设置回调
     */
    public void setCallback(ManagerSalesReturnAddressCallback callback) {
        this.managerSalesReturnAddressCallback = callback;
    }

    /**
     * 更新当前选择的地址ID
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // A type outside the three cases falls through the switch and returns convertView
        // unchanged, which may be null.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ADD_ADDRESS_VIEW:
                rowView = getAddAddressView(position, convertView);
                break;

            case VIEW_TYPE_GENERAL_ADDRESS_VIEW:
                rowView = getGeneralAddressView(position, convertView);
                break;

            case VIEW_TYPE_DECOLLATOR_VIEW:
                rowView = getDecollatorView(position, rowView);
                break;
        }
        return rowView;
    }


    private View getGeneralAddressView(int position, View convertView) {
        GeneralViewHolder holder;
        // Recycling assumes a view handed back for this position came from the address layout and
        // carries the GeneralViewHolder tag its constructor set; the cast below depends on that.
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.item_manager_return_address_entity_layout,
                    null);
            holder = new GeneralViewHolder(convertView);
        } else {
            holder = (GeneralViewHolder) convertView.getTag();
        }

        final YMTAdapterDataItem dataItem = this.getItem(position);
        // Address rows must hold an AddressEntity as their data; any other data would fail this
        // cast.
        final AddressEntity addressEntity = (AddressEntity) dataItem.getData();


        //更新item数据
        holder.recipientName.setText(addressEntity.Receiver);
        holder.recipientPhone.setText(addressEntity.Phone);
        holder.recipientAddress.setImageTexts(addressEntity.getImageText());

        // Checkbox state, label and background all follow IsDef together: true shows 默认地址 with
        // radio_p, and false shows 设为默认 with radio_n.
        holder.cbDefaultAddress.setChecked(addressEntity.IsDef);

        if (addressEntity.IsDef) {
            holder.tvDefaultAddress.setText("默认地址");
            holder.cbDefaultAddress.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radio_p));
        } else {
            holder.tvDefaultAddress.setText("设为默认");
            holder.cbDefaultAddress.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radio_n));
        }


        // Listeners are replaced on every bind, so a recycled row reports the entity it now shows,
        // not the one it showed before. Both the checkbox and its surrounding row act only for a
        // non-default address, so tapping the current default sends nothing.
        holder.cbDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!addressEntity.IsDef
                        && managerSalesReturnAddressCallback != null) {
                    managerSalesReturnAddressCallback.onDefaultAddress(addressEntity);
                }
            }
        });

        holder.llSelectedDefaultItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!addressEntity.IsDef
                        && managerSalesReturnAddressCallback != null) {
                    managerSalesReturnAddressCallback.onDefaultAddress(addressEntity);
                }
            }
        });

        // Edit and delete are offered for every address, default or not, and pass the same entity
        // to the callback.
        holder.llEditItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (managerSalesReturnAddressCallback != null) {
                    managerSalesReturnAddressCallback.onEditAddress(addressEntity);
                }
            }
        });

        holder.llDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (managerSalesReturnAddressCallback != null) {
                    managerSalesReturnAddressCallback.onDeleteAddress(addressEntity);
                }
            }
        });
        return convertView;
    }

    private View getAddAddressView(int position, View convertView) {
        // The add and separator rows have no data to bind, so a recycled view is returned as is
        // and a new one is inflated without a parent.
        return convertView == null ? mInflater.inflate(R.layout.item_add_return_adress, null) : convertView;
    }

    private View getDecollatorView(int position, View convertView) {
        return convertView == null ? mInflater.inflate(R.layout.item_decollator_return_adress, null) : convertView;
    }


    /**
     * Holds the bound widgets of one address row; it is created once per inflated row and kept as
     * that row's tag.
     */
    static class GeneralViewHolder {
        GeneralViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        @InjectView(R.id.recipient_name)
        TextView recipientName;
        @InjectView(R.id.recipient_phone)
        TextView recipientPhone;
        @InjectView(R.id.recipient_address)
        ImageTextView recipientAddress;
        @InjectView(R.id.iv_delete)
        ImageView ivDelete;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.ll_delete_item)
        LinearLayout llDeleteItem;
        @InjectView(R.id.iv_edit)
        ImageView ivEdit;
        @InjectView(R.id.et_edit)
        TextView etEdit;
        @InjectView(R.id.ll_edit_item)
        LinearLayout llEditItem;
        @InjectView(R.id.tv_default_address)
        TextView tvDefaultAddress;
        @InjectView(R.id.cb_default_address)
        CheckBox cbDefaultAddress;
        @InjectView(R.id.ll_selected_default_item)
        LinearLayout llSelectedDefaultItem;
        @InjectView(R.id.recipient_layout)
        LinearLayout recipientLayout;

    }

}
