/*
 * Backs the product-management list. Each row shows a ProductView and a ProductActionBar of
 * actions that fit that product. In batch mode each row shows a checkbox. A checkbox click writes
 * isChecked onto the entity and tells the registered Call whether every row is now checked. A tap
 * on an action bar item is routed through onItemClick to actionHandler. There, joining a live
 * session first checks delivery settings on the server, editing opens the editor, and putaway and
 * take-down each ask for confirmation before calling the server. After a successful putaway or
 * take-down, the entity's Status is changed in place, the list is redrawn, and a ProductCountEvent
 * is posted on EventBus.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.manager.ProductCountEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.ProductYlog;
import com.mimevio.seller.reconstract.product.model.PutawayResult;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.ui.ProductJoinLiveActivity;
import com.mimevio.seller.reconstract.product.view.ProductActionBar;
import com.mimevio.seller.reconstract.product.view.ProductView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *   商品管理列表 适配器
 */
public class ManageProductAdapter extends BasicAdapter<SimpleProductEntity> implements AdapterView.OnItemClickListener {
    //状态 ：是否是批量处理
    private int isBatchProcess  = View.GONE;
    /**
     * Receives true when every row is checked, for example 5 checked out of 5. It stays unset
     * until setCall is called, and clicks are then not reported.
     */
    private Call<Boolean, Void> call;
    /**
     * One loading dialog is shared by all network actions. Each request shows it and dismisses it
     * in both the success and error callbacks.
     */
    private LoadingDialog loading;
    public ManageProductAdapter(Context context) {
        super(context);
        loading = new LoadingDialog(context);
    }

    public void setCall(Call<Boolean, Void> call) {
        this.call = call;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView == null){
            convertView = inflate(R.layout.item_manage_product_layout);
            viewHolder = new ViewHolder(convertView);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //数据封装
        final SimpleProductEntity data = getItem(position);
        //状态设置
        viewHolder.productView.setCheckable(isBatchProcess);
        //绑定数据
        viewHolder.productView.bindData(data);
        viewHolder.productView.setLogPageType("shangpinguanliye");
        // A new listener is attached on every bind and captures this row's entity, so a recycled
        // checkbox updates the item it shows now.
        viewHolder.productView.checkProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is updated before the count is taken, so getCheckedProductId already
                // includes this click.
                data.isChecked = ((CheckBox) v).isChecked();
                List<String> ids = getCheckedProductId();
                if (call !=null){
                    call.call(ids.size() == getCount());
                }
            }
        });
        //显示按钮
        viewHolder.actionBar.buildActions(data);
        //添加标签，以免点击不一致
        viewHolder.actionBar.setTag(data);
        // The action bar's tag holds this row's entity. onItemClick reads it back from the parent
        // so the action applies to the matching product.
        viewHolder.actionBar.setOnItemClickListener(this);
        return convertView;
    }

    /**
     * Expects a View visibility constant. The default GONE hides the checkboxes, and VISIBLE shows
     * them for batch handling.
     */
    public void setCheckable(int isBatchProcess){
        this.isBatchProcess = isBatchProcess;
        //刷新页面
        notifyDataSetChanged();
    }
    
    /**
     * Its fields are injected by ButterKnife. It stores itself as the row tag so getView can reuse
     * it.
     */
    static  class  ViewHolder {
        @InjectView(R.id.product_view)
        ProductView productView;
        //商品操作
        @InjectView(R.id.action_bar_view)
        ProductActionBar actionBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
    //全选or反选
    public void allChecked(boolean isChecked){
        // Changes every entity and redraws the list, but does not call the Call listener.
        for (SimpleProductEntity productEntity:mList){
            productEntity.isChecked = isChecked;
        }
        //刷新
        notifyDataSetChanged();
    }
    //获取选择的商品
    public List<String> getCheckedProductId() {
        // Collects the ProductIds of checked entities in list order.
        List<String> ids = new ArrayList<>();
        for (SimpleProductEntity productEntity:mList){
            if (productEntity.isChecked){
                ids.add(productEntity.ProductId);
            }
        }
        return ids;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The action comes from the bar's own adapter at the tapped position, and the product
        // comes from the bar's tag.
        ProductActionBar.Action action = (ProductActionBar.Action) parent.getAdapter().getItem(position);
        SimpleProductEntity data = (SimpleProductEntity) parent.getTag();
        actionHandler(action, data);
    }

    private void actionHandler(ProductActionBar.Action action, final SimpleProductEntity data) {
        // Disabled actions are ignored. Action types other than the four handled here also do
        // nothing.
        if (!action.isEnabled) {
            return;
        }
        if (action.type == ProductActionBar.JOIN_LIVE_ACTION) {//参加直播
            checkProductJoinLive(data);
        } else if (action.type == ProductActionBar.UPDATE_ACTION) {//编辑
            ProductUtils.editProduct(mContext,data.ProductId, data.ActivityEditState);
        } else if (action.type == ProductActionBar.DOWN_SHELF_ACTION) {//下架
            // The click is logged when the confirmation dialog opens, whether or not the seller
            // then confirms.
            confirmSoltout(data);
            ProductYlog.clickEvent("xiajia", "shangpinguanliye", "", data.ProductId);
        } else if (action.type == ProductActionBar.PUTAWAY_ACTION) {//上架
            confirmPutaway(data);
            ProductYlog.clickEvent("shangjia","shangpinguanliye","", data.ProductId);
        }
    }
    /**
     * 参加直播时校验商品是否可设置运费，如果不可设，提示商品编辑，反之，参加直播页面
     *
     * @param data
     */
    private void checkProductJoinLive(final SimpleProductEntity data) {
        loading.show();
        ProductHttpManager.checkProductDelivery(data.ProductId, new ResultCallback<PutawayResult>() {
            @Override
            public void onSuccess(PutawayResult putawayResult) {
                loading.dismiss();
                // A null result falls through to the else branch and opens the join-live page.
                // Only an explicit DeliverySuccess == false shows the error dialog.
                if (putawayResult != null && !putawayResult.DeliverySuccess) {
                    delErrorTip(data,putawayResult.Prompt);
                } else {
                    ProductJoinLiveActivity.open(mContext,data.ProductId);
                }
            }

            @Override
            public void onError(String msg) {
                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }


    //上架确认
    private void confirmPutaway(final SimpleProductEntity data){
        MimevioDialog.createBuilder(mContext, 0)
                .setTitle("商品上架").setMessage("商品上架后将作为现货销售，会立刻在买家端显示销售，请确保销售的商品的库存和价格设置正确")
                .setListener(new MimevioDialog.Listener(){
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        // Only a CONFIRM click puts the product on sale, and any other click just
                        // closes the dialog.
                        if (clickType == MimevioDialog.ClickType.CONFIRM){
                            putawayProduct(data);
                        }
                    }
                }).show();
    }

    /**
     * 上架商品
     *
     */
    private void putawayProduct(final SimpleProductEntity data) {
        loading.show();
        ProductHttpManager.putawayProduct(new ResultCallback<PutawayResult>() {
            @Override
            public void onSuccess(PutawayResult result) {
                loading.dismiss();
                // When delivery fails, a dialog offers to edit the product and the entity is left
                // as it is. A null result counts as success and sets Status to 1.
                if (result != null && !result.DeliverySuccess) {
                    delErrorTip(data,result.Prompt);
                } else {
                    data.Status = 1;
                    replaceProduct(data);
                }
                // The count event is posted after either branch of a successful response, but not
                // on error.
                EventBus.getDefault().post(new ProductCountEvent());
            }

            @Override
            public void onError(String msg) {
                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        }, data.ProductId);
    }

    private void delErrorTip(final SimpleProductEntity data, String Prompt) {
        // The cancel-side button is labelled "立即修改" (modify now), so a CANCEL click opens the
        // editor and the submit button labelled "取消" just closes the dialog.
        MimevioDialog.createBuilder(mContext).setCancelName("立即修改").setSubmitName("取消")
                .setMessage(Prompt).setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CANCEL) {
                    ProductUtils.editProduct(mContext,data.ProductId, data.ActivityEditState);
                }
            }}).show();
    }
    /**
     * 更新商品数据
     *
     * @param pdt
     */
    public void replaceProduct(SimpleProductEntity pdt) {
        if (null != pdt) {
            // The entity comes from this list, so it is found and set back in its place, and the
            // real effect is the redraw. If the list no longer holds it, indexOf gives -1 and
            // nothing is redrawn.
            int position = mList.indexOf(pdt);
            if(-1 != position){
                mList.set(position, pdt);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * 弹出下架确认框
     *
     */
    private void confirmSoltout(final SimpleProductEntity data) {
        String content;
        // Checked from most to least specific: live and long sale together, then live only, then
        // long sale only, then a generic question.
        if (data.isLive()&&data.isLongSale()) {
            content="商品正通过现货和扫货现场两种方式销售，下架后，将会停止所有销售，且移出当前关联的扫货现场。是否确定要下架该商品？";
        }else if (data.isLive()) {
            content="商品有关联的扫货现场，下架后，将会停止销售，且移出当前关联的扫货现场。是否确定要下架该商品？";
        }
        else if (data.isLongSale()) {
            content="该商品正作为现货销售，下架后，将不再继续销售。是否确定要下架该商品？";
        }
        else {
            content = "您确定要下架该商品吗？";
        }
        MimevioDialog.createBuilder(mContext, 0)
                .setTitle("商品下架").setMessage(content)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            downShelfProduct(data);
                        }
                    }
                }).show();
    }

    /**
     * 下架商品
     *
     * @param data
     */
    private void downShelfProduct(final SimpleProductEntity data) {
        // Unlike putaway, the response body is not checked, and any success sets Status to 2 and
        // redraws.
        loading.show();
        ProductHttpManager.downShelfProduct(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                loading.dismiss();
                data.Status = 2;
                replaceProduct(data);
                EventBus.getDefault().post(new ProductCountEvent());
            }

            @Override
            public void onError(String msg) {
                loading.dismiss();
                GlobalUtil.shortToast(msg);
            }
        }, data.ProductId);
    }
    /**
     * 获取商品的实体类
     * @param productId
     */
    public SimpleProductEntity getProduct(String productId) {
        // A linear scan that returns the first entity whose ProductId equals the argument, or null
        // when none does.
        for (SimpleProductEntity productEntity:mList){
            if (productEntity.ProductId.equals(productId)){
                return productEntity;
            }
        }
        return null;
    }
}
