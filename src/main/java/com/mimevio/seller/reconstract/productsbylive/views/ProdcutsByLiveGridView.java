/*
 * Shows one product row's operation buttons as a single-row grid and handles clicks on them.
 * setData asks a ProductOperationTypeController for the button list for a live and tab, sets one
 * column per button and binds the item adapter. A click first notifies the registered listener
 * with the row position, then tracks an analytics event and either opens product editing or
 * requests share permission and shares. The row's product comes from the parent adapter at the
 * stored position, so setParentAdapter and setPosition must be called before a click.
 */
package com.mimevio.seller.reconstract.productsbylive.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mimevio.seller.models.IsShareModel;
import com.mimevio.seller.models.IsShareResult;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveAdapter;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveItemTypeAdapter;
import com.mimevio.seller.reconstract.productsbylive.manager.ProductOperationTypeController;
import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;
import com.mimevio.seller.ui.activity.EditProductActivity;
import com.mimevio.seller.util.BinderHelper;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;

public class ProdcutsByLiveGridView extends GridView {
    private ProductOperationTypeController controller = null;

    public void setIsCreateReplay(boolean isCreateReplay) {
        this.isCreateReplay = isCreateReplay;
    }

    /**
     * Copied into the controller at each setData, so it must be set before setData to affect the
     * buttons.
     */
    private boolean isCreateReplay = false;

    /**
     * Row position in the parent list; picks the product on click and numbers the order-by label.
     */
    private int position = 0;
    private ArrayList<ProductOperationType> list = null;
    private OnProductsByLiveListener onProductsByLiveListener = null;
    private ProductsByLiveAdapter parentAdapter = null;
    ProductsByLiveItemTypeAdapter adapter = null;

    public ProdcutsByLiveGridView(Context context) {
        this(context, null);
    }

    public ProdcutsByLiveGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProdcutsByLiveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        controller = new ProductOperationTypeController();
        // Two pixels between button cells; the transparent selector removes the default press
        // highlight.
        setHorizontalSpacing(2);
        setSelector(android.R.color.transparent);
        adapter = new ProductsByLiveItemTypeAdapter(getContext());

    }

    public void setData(LiveInfoGeneric liveInfo, String productsByLiveTabPlug) {
        controller.setIsCreateReplay(isCreateReplay);
        controller.toBuilderOperationBottonViewData(liveInfo,productsByLiveTabPlug);

        // list is the controller's own list object, cleared and refilled in place by each later
        // setData.
        list = controller.getOperationBtnList();

        // With no buttons, returns before setting columns, the click listener or the adapter.
        if (list == null || list.size() == 0)
            return;
        // One column per button puts all buttons in a single row.
        setNumColumns(list.size());

        setOnItemClickListener(onProductItemClickListener);
        adapter.setList(list);
        setAdapter(adapter);
    }

    public void setPosition(int position) {
        this.position = position;
        // Passed on so the order-by cell can show position plus one.
        adapter.setIndex(position);
    }

    public void setParentAdapter(ProductsByLiveAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    public AdapterView.OnItemClickListener onProductItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            // index is the clicked cell, matching the list order the adapter was given.
            ProductOperationType item = list.get(index);
            if (onProductsByLiveListener != null) {
                onProductsByLiveListener.onProductsByLiveItemType(item, ProdcutsByLiveGridView.this.position);
            }
            switch (item) {
                case TO_EDIT_PRODUCT:
                    // Edit tracks a separate event for ReadyPutaway and Putaway; other tabs track
                    // none but still open the editor.
                    if(controller.getProductsByLiveTabPlug().equals("ReadyPutaway")){
                        UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_EDIT_F_FORSALE_CLICK);
                    }else if(controller.getProductsByLiveTabPlug().equals("Putaway")){
                        UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_EDIT_F_ONSALE_CLICK);
                    }
                    EditProductActivity.open(getContext(), controller.getLiveInfo(), (Product) parentAdapter.getItem(position), controller.getProductsByLiveTabPlug());
                    break;
                case TO_SHARE_PRODUCT:
                    if(controller.getProductsByLiveTabPlug().equals("Soldout")){
                        UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_SHAREGOODS_F_SOLDOUT_CLICK);
                    }else if (controller.getProductsByLiveTabPlug().equals("Putaway")) {
                        UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_SHAREGOODS_F_ONSALE_CLICK);
                    }
                    //请求IsShare

                    final Product shareProduct = (Product) parentAdapter.getItem(position);
                    // Sharing happens only after the share-permission request reports success.
                    BinderHelper.requestProductShare(shareProduct, new YMTApiCallback() {
                        IsShareModel shareModel = new IsShareModel();
                        @Override
                        public void onSuccess(Object data) {
                            boolean flag = false;
                            // Any exception in the cast or the reads below is logged and leaves
                            // flag false.
                            try {
                                IsShareResult temp = (IsShareResult) data;
                                // A null result or null Result keeps the default model created
                                // with this callback.
                                if (null != temp && null != temp.Result) {
                                    shareModel = temp.Result;
                                }
                                flag = Boolean.valueOf(shareModel.IsShare);
                            }catch (Exception e){
                                Logger.error(e.toString());
                            }
                            if (flag) {
                                //调用分享方法
                                BinderHelper.getShareService().shareProduct(getContext(), shareProduct, controller.getLiveInfo());
                                UmentEventUtil.onEvent(getContext(), UmengEventType.S_PG_SHAREGOODS);
                            } else {
                                // Sharing not allowed: the message is logged, then
                                // BinderHelper.closeFinish runs with this view's context.
                                Logger.debug("该商品不能分享");
                                BinderHelper.closeFinish(getContext());
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnProductsByLiveListener(OnProductsByLiveListener onProductsByLiveListener) {
        this.onProductsByLiveListener = onProductsByLiveListener;
    }

    /**
     * Receives the clicked type and the row position before this view runs its own handling.
     */
    public interface OnProductsByLiveListener {
        void onProductsByLiveItemType(ProductOperationType type, int position);
    }


}
