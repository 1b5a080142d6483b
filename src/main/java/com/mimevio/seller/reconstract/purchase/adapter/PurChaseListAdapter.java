/*
 * Lists purchase entries, one row per catalog item with its spec, the count still to buy and the
 * count already bought. Each row's action text either invites a purchase mark or shows it is done;
 * tapping it opens the purchase dialog from PurchaseUtils with the remaining count, and the
 * listener posts a successful PurchaseModifyCountModel on the default EventBus or toasts the
 * failure message.
 */
package com.mimevio.seller.reconstract.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.purchase.manager.PurchaseUtils;
import com.mimevio.seller.reconstract.purchase.model.PurchaseDetailModel;
import com.mimevio.seller.reconstract.purchase.model.PurchaseModifyCountModel;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

public class PurChaseListAdapter extends BasicAdapter<PurchaseDetailModel.BuyHelperEntity> {

    private Activity context;

    public PurChaseListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_need_item, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Recycled rows get their texts cleared and counts set to 0 before binding; a new row
            // starts from its layout.
            viewHolder.reset();
        }
        initItemView(viewHolder, getItem(position));
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, final PurchaseDetailModel.BuyHelperEntity item) {
        viewHolder.itemSpecification.setText(PurchaseUtils.getCatalogSpec(item.Catalog));
        // String concatenation turns the count into text; passing a numeric value straight to
        // setText would instead be taken as a string resource id.
        viewHolder.itemNeedPurchase.setText(PurchaseUtils.getUnPurchase(item)+"");
        viewHolder.itemPurchased.setText(item.IsBuyCount+"");
        // Rows still needing a purchase get the theme-colored text and action background; the
        // other branch sets only text and clickability.
        if(PurchaseUtils.isNeedPurchase(item)){
            viewHolder.itemOpeartion.setText("采购标记");
            viewHolder.itemOpeartion.setTextColor(context.getResources().getColor(R.color.theme_main_color));
            viewHolder.itemOpeartion.setBackgroundResource(R.drawable.order_assistant_item_bg);
            viewHolder.itemOpeartion.setClickable(true);
        }else{
            viewHolder.itemOpeartion.setText("采购完成");
            viewHolder.itemOpeartion.setClickable(false);
        }
        viewHolder.itemOpeartion.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The remaining count is computed again at tap time from the same item object, and
                // a new callback is made per tap.
                PurchaseUtils.purchaseDialog(context, item.CatalogId, item.ProductId, PurchaseUtils.getUnPurchase(item), new PurchaseCallBackListener());
            }
        });
    }
    

    public class PurchaseCallBackListener extends DataCallBack{

        @Override
        public void onSuccess(Object data) {
            // The cast assumes the purchase dialog delivers a PurchaseModifyCountModel on success;
            // subscribers to that type on the default bus receive it.
            PurchaseModifyCountModel result = (PurchaseModifyCountModel)data;
            EventBus.getDefault().post(result);
        }

        @Override
        public void onFailed(String failMsg) {
            GlobalUtil.shortToast(failMsg);
        }
    }
    
    static class ViewHolder {

        @InjectView(R.id.item_specification)
        TextView itemSpecification;

        @InjectView(R.id.item_needPurchase)
        TextView itemNeedPurchase;

        @InjectView(R.id.item_purchased)
        TextView itemPurchased;
        
        @InjectView(R.id.item_opeartion)
        TextView itemOpeartion;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        public void reset() {
            itemSpecification.setText("");
            itemNeedPurchase.setText("0");
            itemPurchased.setText("0");
            itemOpeartion.setText("");
        }
    }
}
