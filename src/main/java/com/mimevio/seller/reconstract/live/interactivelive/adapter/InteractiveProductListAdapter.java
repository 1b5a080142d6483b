/*
 * Adapts the products of one live-stream tab into rows, each pairing a product view with an action
 * bar. A tap on an action goes through onItemClick to handleAction, which opens an edit screen,
 * asks for confirmation, or sends an HTTP request tied to liveId. When a request succeeds, the
 * registered listener gets an event with a numeric code, and the product leaves this tab's list or
 * moves to the top. The row checkboxes write to product.isChecked, and the bulk select, collect
 * and remove methods read that flag.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveProductActionBar;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveProductView;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductAction;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveProductTabType;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveProduct;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播商品管理列表
 */
public class InteractiveProductListAdapter extends BasicAdapter<InteractiveLiveProduct> implements AdapterView.OnItemClickListener {

    /**
     * Both are fixed in the constructor, and together they decide the flags passed to bindData and
     * the actions that buildActions offers.
     */
    private LiveProductTabType tabType;
    private int liveStatus;


    /**
     * One dialog is shared by every request: it is shown before each call and dismissed in both
     * onSuccess and onError.
     */
    LoadingDialog mLoadingDialog;
    private String liveId;

    public InteractiveProductListAdapter(Context context, int livestatus, LiveProductTabType type, String id) {
        super(context);
        liveStatus = livestatus;
        this.tabType = type;
        liveId = id;
        mLoadingDialog = new LoadingDialog(context);
    }

    /**
     * May stay null, so each notification checks it first. The event codes used here are 7 for a
     * checkbox toggle, 2 for removed, 3 for paused and 4 for resumed.
     */
    private OnInteractionListener<InteractiveLiveProductEvent> interactionListener;

    public void setInteractionListener(OnInteractionListener<InteractiveLiveProductEvent> listener) {
        interactionListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The ViewHolder constructor tags the inflated view with itself, and that tag is what the
        // instanceof test relies on when a view is reused.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflate(R.layout.item_interactive_live_product_info_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If binding throws, the error is logged and a blank untagged View is returned. If that view
        // is later passed back as convertView, it has no holder, so a fresh row is inflated and
        // bound.
        try {
            InteractiveLiveProduct product = getItem(position);
            initItem(holder, product);
        } catch (Exception e) {
            Log.e("InteractiveProductList", "bind row " + position + " failed", e);
            convertView = new View(mContext);
        }

        return convertView;
    }

    private void initItem(ViewHolder holder, final InteractiveLiveProduct product) {
        // The second flag is true only on the PUT_AWAY tab while the stream is ONGOING or PAUSED,
        // and the third only on the PAUSE_SELLE tab in those same states. For example, PUT_AWAY
        // with an ONGOING stream gives (true, false), and any tab with another status gives
        // (false, false).
        holder.productView.bindData(product,
                tabType == LiveProductTabType.PUT_AWAY && (liveStatus == LiveStreamStatus.ONGOING || liveStatus == LiveStreamStatus.PAUSED),
                tabType == LiveProductTabType.PAUSE_SELLE && (liveStatus == LiveStreamStatus.ONGOING || liveStatus == LiveStreamStatus.PAUSED));
        holder.productView.bindTopAction(topAction);
        holder.actionView.buildActions(tabType, liveStatus);
        // The product is kept as the action bar's tag so that onItemClick can read it back through
        // parent.getTag(). Rebinding a reused row overwrites it with the new product.
        holder.actionView.setTag(product);
        holder.actionView.setOnItemClickListener(this);
        // A new listener is set on every bind so that it captures this row's product. By the time
        // onClick runs the checkbox has already toggled, so isChecked copies the new state.
        holder.productView.checkProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox chk = (CheckBox) v;
                product.isChecked = chk.isChecked();
                if (interactionListener != null) {
                    interactionListener.onInteraction(
                            new InteractiveLiveProductEvent(7, product));
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent is the action bar: its adapter item at position is the tapped action, and its tag
        // is the row's product.
        InteractiveLiveProductAction action = (InteractiveLiveProductAction) parent.getAdapter().getItem(position);
        InteractiveLiveProduct product = (InteractiveLiveProduct) parent.getTag();
        handleAction(action, product);
    }

    private void handleAction(InteractiveLiveProductAction action, InteractiveLiveProduct product) {
        // Dispatch is by operationtype, and a type with no matching branch does nothing.
        // EDIT_PRODUCT opens the live edit screen with the argument 7.
        if (action.operationtype == InteractiveLiveProductAction.EDIT_PRODUCT) {//更改商品信息
            ProductUtils.editILiveProduct(mContext, product.ProductId, 7, product.ActivityEditState);
        } else if (action.operationtype == InteractiveLiveProductAction.REMOVE_PRODUCT) {
            showRemoveDialog(product);
        } else if (action.operationtype == InteractiveLiveProductAction.PAUSE_SELLE) {
            showPauseSellDialog(product);
        } else if (action.operationtype == InteractiveLiveProductAction.START_SELLE) { //售卖商品
            // For example, StockNum 0 or below sends the user to the live edit screen instead of
            // sending the resume request.
            if (product.StockNum <= 0) {//库存不足 ,提示修改库存
                ProductUtils.editILiveProduct(mContext, product.ProductId, 7, product.ActivityEditState);
            } else {
                startSell(product);
            }
        } else if (action.operationtype == 5) {//编辑商品
            ProductUtils.editProduct(mContext, product.ProductId, product.ActivityEditState);
        } else if (action.operationtype == InteractiveLiveProductAction.SET_TOP) {//置顶
            setTop(product);
        }
    }


    /**
     * The request is sent only when the click type is CONFIRM. Any other click type sends nothing.
     */
    private void showRemoveDialog(final InteractiveLiveProduct product) {
        MimevioDialog.createBuilder(mContext).setMessage("商品移出本场直播？").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    removeProduct(product);
                }
            }
        }).show();
    }

    private void showPauseSellDialog(final InteractiveLiveProduct product) {
        MimevioDialog.createBuilder(mContext).setMessage("暂停商品在本场直播中的销售？").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    pauseSell(product);
                }
            }
        }).show();
    }

    /**
     * Shows the loading dialog and asks the server to drop the product from this live. On success
     * the listener gets code 2 before the product is removed from the adapter. On error the
     * message is shown as a toast and the list stays as it was.
     */
    public void removeProduct(final InteractiveLiveProduct product) {
        mLoadingDialog.show();
        InteractiveHttpManager.removeLiveProduct(product.ProductId, liveId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                mLoadingDialog.dismiss();
                if (interactionListener != null) {
                    interactionListener.onInteraction(new InteractiveLiveProductEvent(2, product));
                }
                remove(product);
            }

            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same sequence as removeProduct but suspends the sale and reports code 3. The
     * product leaves this tab's list once the request succeeds.
     */
    public void pauseSell(final InteractiveLiveProduct product) {
        mLoadingDialog.show();
        InteractiveHttpManager.suspendLiveProduct(product.ProductId, liveId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                mLoadingDialog.dismiss();
                if (interactionListener != null) {
                    interactionListener.onInteraction(new InteractiveLiveProductEvent(3, product));
                }
                remove(product);
            }

            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The resume call takes a list of ids, so the single product id is wrapped in one. A
     * successful call reports code 4.
     */
    public void startSell(final InteractiveLiveProduct product) {
        mLoadingDialog.show();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(product.ProductId);
        InteractiveHttpManager.resumeLiveProduct(ids, liveId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                mLoadingDialog.dismiss();
                if (interactionListener != null) {
                    interactionListener.onInteraction(new InteractiveLiveProductEvent(4, product));
                }
                remove(product);
            }

            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * On success the top product is reordered locally through updateTopStatus, and no listener
     * event is sent.
     */
    public void setTop(final InteractiveLiveProduct product) {
        mLoadingDialog.show();
        InteractiveHttpManager.setTopProduct(liveId, product.ProductId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                mLoadingDialog.dismiss();
                updateTopStatus(product);
            }

            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Clones the product and marks the copy as top. It then clears TopProduct on every item with a
     * different ProductId, removes the original and inserts the copy at index 0. For example, [A,
     * B, C] with C set on top becomes [C', A, B], with A and B not top. If cloning is not
     * supported, the catch leaves the list unchanged.
     */
    public void updateTopStatus(InteractiveLiveProduct product) {
        try {
            InteractiveLiveProduct data = (InteractiveLiveProduct) product.clone();
            data.TopProduct = true;
            for (InteractiveLiveProduct _product : getList()) {
                if (!_product.ProductId.equals(product.ProductId)) {
                    _product.TopProduct = false;
                }
            }
            remove(product);
            add(0, data);
        } catch (CloneNotSupportedException e) {

        }
    }

    /**
     * Marks every item and refreshes the view. The two-argument overload only sets the flags, does
     * no refresh, and ignores a null list.
     */
    public void chooseAllProduct(boolean choose) {
        chooseAllProduct(choose, this.mList);
        this.notifyDataSetChanged();
    }

    public void chooseAllProduct(boolean choose, List<InteractiveLiveProduct> list) {
        if (list != null) {
            for (InteractiveLiveProduct product : list) {
                product.isChecked = choose;
            }
        }
    }

    /**
     * Returns the ids of the checked items, each inserted at index 0, so they come out in reverse
     * list order. For example, if A and C are checked the result is [C, A]. The result is empty
     * when nothing is checked.
     */
    public List<String> getChooseProducts() {
        List<String> data = new ArrayList<>();
        for (InteractiveLiveProduct product : mList) {
            if (product.isChecked) {
                data.add(0, product.ProductId);
            }
        }
        return data;
    }

    /**
     * Uses iterator.remove so that items can be deleted while walking mList without a
     * ConcurrentModificationException. A single refresh follows at the end.
     */
    public void removeChooseProducts() {
        Iterator<InteractiveLiveProduct> iterator = this.mList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChecked) {
                iterator.remove();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * ButterKnife.inject fills both fields from the row layout ids, and the holder then stores
     * itself as the row view's tag.
     */
    class ViewHolder {
        @InjectView(R.id.action_view)
        InteractiveLiveProductActionBar actionView;
        @InjectView(R.id.interactive_product_view)
        InteractiveLiveProductView productView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);

        }

    }


    /**
     * Passed to each product view. When it fires it builds a SET_TOP action and runs it through
     * handleAction, the same path the action bar's top entry takes.
     */
    OnInteractionListener topAction = new OnInteractionListener<InteractiveLiveProduct>() {
        @Override
        public void onInteraction(InteractiveLiveProduct data) {
            handleAction(new InteractiveLiveProductAction("置顶", InteractiveLiveProductAction.SET_TOP), data);
        }
    };
}
