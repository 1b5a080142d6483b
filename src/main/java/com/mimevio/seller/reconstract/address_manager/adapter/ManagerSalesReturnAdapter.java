/*
 * List adapter for the return-address screen, with three kinds of rows: an add-address row, a
 * decollator row and one row per address. getView picks the builder by getItemViewType. The first
 * two kinds only inflate a fixed layout. Address rows fill a GeneralViewHolder from the
 * AddressEntity in each YMTAdapterDataItem and wire their taps to the callback given by
 * setCallback. The set-default, edit and delete taps pass the row's entity to that callback, and
 * with no callback set they do nothing.
 */
package com.mimevio.seller.reconstract.address_manager.adapter;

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
import com.mimevio.seller.reconstract.address_manager.ManagerSalesReturnAddressCallback;
import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class ManagerSalesReturnAdapter extends YMTBaseAdapter {

	private String addressId = null;
	private ManagerSalesReturnAddressCallback managerSalesReturnAddressCallback = null;
	
    public static final int VIEW_TYPE_ADD_ADDRESS_VIEW = 0;
    public static final int VIEW_TYPE_DECOLLATOR_VIEW = 1;
    public static final int VIEW_TYPE_GENERAL_ADDRESS_VIEW = 2;
    public static final int VIEW_TYPE_ADDRESS_COUNT = 3;
    
    public ManagerSalesReturnAdapter(Context context) {
        super(context);
        // VIEW_TYPE_COUNT comes from the base adapter and is set to 3, covering the type values 0
        // to 2 declared above.
        VIEW_TYPE_COUNT = VIEW_TYPE_ADDRESS_COUNT;
    }
    
    public void setCallback(ManagerSalesReturnAddressCallback callback){
    	managerSalesReturnAddressCallback = callback;
    }
    
    public void setAddressId(String id){
    	addressId = id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A type outside the three cases falls through the switch and returns convertView
    	// unchanged, which may be null.
    	View view = convertView;
    	final int type = getItemViewType(position);
    	switch (type) {
		case VIEW_TYPE_ADD_ADDRESS_VIEW:
			view = getAddAddressView(position, convertView);
			break;
		case VIEW_TYPE_DECOLLATOR_VIEW:
			view = getDecollatorView(position, convertView);
			break;
		case VIEW_TYPE_GENERAL_ADDRESS_VIEW:
			view = getGeneralAddressView(position, convertView);
			break;
		}
        return view;
    }
    
    /**
     * 地址条目
     */
    private View getGeneralAddressView(int position, View convertView){
    	View view = convertView;
    	GeneralViewHolder holder;
    	// A fresh row is inflated and its holder created, and creating the holder also tags the
    	// view; a recycled row gets its holder back from that tag.
    	if (view == null) {
			view = View.inflate(mContext, R.layout.item_manager_return_address_entity_layout, null);
			holder = new GeneralViewHolder(view);
		}else{
			holder = (GeneralViewHolder)view.getTag();
		}
    	
    	// getItem must return a YMTAdapterDataItem whose data is an AddressEntity, or these casts
    	// throw ClassCastException.
    	YMTAdapterDataItem item = (YMTAdapterDataItem) getItem(position);
        // The entity is final so the click listeners below capture it. Those listeners are
        // replaced on every bind, so a recycled row always acts on the address it currently shows.
        final AddressEntity addressEntity = (AddressEntity) item.getData();
        holder.recipientName.setText(addressEntity.Receiver);
        holder.recipientPhone.setText(addressEntity.Phone);
        holder.recipientAddress.setImageTexts(addressEntity.getImageText());
        
        // The checked state, label and radio drawable are all set from IsDef on every bind, so a
        // recycled row never keeps the previous address's default state.
        holder.cbDefaultAddress.setChecked(addressEntity.IsDef);
        if (addressEntity.IsDef) {
			holder.tvDefaultAddress.setText("默认地址");
			holder.cbDefaultAddress.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radio_p));
		}else{
			holder.tvDefaultAddress.setText("设为默认");
			holder.cbDefaultAddress.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radio_n));
		}
        
        /**设置默认地址*/
        holder.cbDefaultAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping an address that is already the default does nothing; only a non-default
				// address asks the callback to make it the default.
				if (!addressEntity.IsDef && managerSalesReturnAddressCallback != null) {
					managerSalesReturnAddressCallback.onDefaultAddress(addressEntity);
				}
			}
		});
        // The whole default area reacts the same way as the check box itself.
        holder.llSelectedDefaultItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!addressEntity.IsDef && managerSalesReturnAddressCallback != null) {
					managerSalesReturnAddressCallback.onDefaultAddress(addressEntity);
				}
			}
		});
        
        /**编辑、删除地址**/
        holder.llEditItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit and delete fire for any address, default or not, as long as a callback is
				// set.
				if(managerSalesReturnAddressCallback != null){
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

    	return view;
    }
    
    /**
     * AddAddressView
     */
    private View getAddAddressView(int position, View convertView){
    	View view = convertView;
    	if (view == null) {
			// The row is inflated once with no parent. Later calls reuse the recycled view as it
			// is, since this row shows no data.
			view = mInflater.inflate(R.layout.item_add_return_adress, null);
		}
    	return view;
    }
    
    /**
     * DecollatorView
     */
    private View getDecollatorView(int position, View convertView){
    	View view = convertView;
    	if (view == null) {
			view = mInflater.inflate(R.layout.item_decollator_return_adress, null);
		}
    	return view;
    }
    
    /**
     * Holds the views of one address row. Constructing it injects the fields and stores the holder
     * in the view's tag for reuse.
     */
    static class GeneralViewHolder{
    	@InjectView(R.id.recipient_layout)
    	LinearLayout recipientLayout;
    	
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
    	
    	public GeneralViewHolder(View view) {
			// The fields are injected before the tag is set, so a holder read back from the tag
			// already has its views filled.
			ButterKnife.inject(this,view);
			view.setTag(this);
		}
    }

}
