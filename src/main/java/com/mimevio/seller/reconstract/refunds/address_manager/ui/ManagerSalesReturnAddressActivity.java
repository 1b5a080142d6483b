/*
 * Shows the seller's return addresses for an order and lets the user add, edit, delete or set a
 * default one. Tapping a row hands the chosen address back over EventBus and closes the screen.
 * `onCreate` injects views, registers for events and calls `init`, which reads the intent extras,
 * sets up the title bar, dialogs and list, and then loads the list. List results go through
 * `dataCallBack` into `bindData`. Delete and set-default replies go to the shared
 * `addressCallBack`, which posts `AddressEvent(0)`. This activity receives that event itself and
 * reloads, so the list follows every change. The EventBus registration in `onCreate` is paired
 * with the unregister in `onDestroy`.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.refunds.address_manager.ManagerSalesReturnAddressCallback;
import com.mimevio.seller.reconstract.refunds.address_manager.adapter.ManagerSalesReturnAdapter;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.ReturnAddressReqType;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedReturnAddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 退货地址管理
 */
public class ManagerSalesReturnAddressActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    @InjectView(R.id.titlebar_back_button)
    ImageView titlebar_back_button;
    @InjectView(R.id.title_View)
    TextView titlebar_title_text;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.add_address)
    Button add_address;

    private AddressRequest addressRequest = null;
    private String orderId = null;
    /**
     * 初始地址 id
     **/
    private String addressId = null;
    /**
     * Extra key under which `open` stores the initial address id, read back into `addressId`.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    private ManagerSalesReturnAdapter adapter = null;
    private LoadingDialog loaddingDialog = null;
    private MimevioDialog mimevioConfirmDialog = null;
    /**
     * One instance serves both delete and set-default replies. Its `isDelete`/`currentId` fields
     * describe the latest delete and are cleared after each reply.
     */
    private AddressCallBack addressCallBack = new AddressCallBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_sales_return_address_layout);
        ButterKnife.inject(this);
        // Registration must come before any request is sent, so that the `AddressEvent(0)` posted
        // after a change can reach `onEventMainThread`.
        EventBus.getDefault().register(this);
        init();
        UmentEventUtil.onEvent(this, "s_pg_m_r_address");
    }

    private void init() {
        initParams();
        initActionBar();
        initView();
        // The first load passes `true` so `loadingLayout` shows progress. Reloads pass `false` and
        // keep the current list visible.
        requestData(true);
    }


    private void initParams() {
        addressRequest = new AddressRequest();
        Intent localIntent = getIntent();
        // The key must match the one written in `open`. If it is missing, `orderId` stays null and
        // is sent as-is with the request.
        orderId = localIntent.getStringExtra("data://order_id");
        addressId = localIntent.getStringExtra(ARG_TYPE);
    }

    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_return_f_m_r_a_click");
                finish();
            }
        });
        titlebar_title_text.setText(getResources().getString(R.string.manager_sales_return_address_title));
        add_address.setVisibility(View.VISIBLE);
        // This text is what `showEmptyPager` displays when `bindData` ends with zero rows.
        loadingLayout.setEmptyText("还没有添加过退货地址呢~");
    }


    /**
     * Only type 0 (a successful change) triggers a reload, and it runs without the loading page.
     * Null events and other types, such as 1 and 2 posted by this screen, are ignored here.
     */
    public void onEventMainThread(AddressEvent event) {
        if (event != null) {
            if (event.type == 0) {
                requestData(false);
            }
        }
    }


    private void initView() {
        loaddingDialog = new LoadingDialog(this);
        mimevioConfirmDialog = new MimevioDialog(this, 2);
        mimevioConfirmDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    // The entity comes from the `setData` call in `onDeleteAddress`, so confirming
                    // deletes the address whose delete button opened the dialog.
                    AddressEntity addressEntity = (AddressEntity) getData();
                    loaddingDialog.show();
                    loaddingDialog.setText(getResources().getString(R.string.modify_sales_return_address_del_address));
                    // The id is stored before the request so `AddressCallBack.onSuccess` can tell
                    // whether the initial address was the one removed.
                    addressCallBack.currentId = addressEntity.Id;
                    addressCallBack.isDelete = true;
                    AddressRequest.deleteReturnAddress(addressEntity.Id, addressCallBack);
                }
            }
        });
        adapter = new ManagerSalesReturnAdapter(this);
        adapter.setCallback(new ManagerSalesReturnAddressCallback() {
            @Override
            public void onDefaultAddress(Object obj) {
                super.onDefaultAddress(obj);
                final AddressEntity addressEntity = (AddressEntity) obj;
                if (addressEntity != null) {
                    loaddingDialog.show();
                    loaddingDialog.setText(getResources().getString(R.string.modify_sales_return_address_set_def_address));
                    // `isDelete` stays false on this path, so success only posts the refresh event
                    // and shows no toast.
                    AddressRequest.setDefaultAddress(addressEntity.Id, addressCallBack);
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_defalt_f_m_r_a_click");
                }
            }

            @Override
            public void onDeleteAddress(Object obj) {
                super.onDeleteAddress(obj);
                final AddressEntity addressEntity = (AddressEntity) obj;
                if (addressEntity != null) {
                    mimevioConfirmDialog.setSubmitName("删除");
                    mimevioConfirmDialog.setTitle("是否确定删除该地址?");
                    mimevioConfirmDialog.show();
                    // The data is set after `show()`, but it is read only when the confirm button
                    // is clicked, so the order is harmless.
                    mimevioConfirmDialog.setData(addressEntity);
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_delete_f_m_r_a_click");
                }
            }

            @Override
            public void onEditAddress(Object obj) {
                super.onEditAddress(obj);
                AddressEntity addressEntity = (AddressEntity) obj;
                if (addressEntity != null) {
                    // The editor receives the edited address id and the screen's initial address
                    // id.
                    ModifySalesReturnAddressActivity.open(ManagerSalesReturnAddressActivity.this, addressEntity.Id, addressId);
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_edit_f_m_r_a_click");
                }
            }
        });

        // Sets the 20-pixel divider after the first layout pass, once: setDividerHeight asks for a
        // new layout, so a listener left in place would lay the list out again on every frame.
        lvPullToRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lvPullToRefresh.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                lvPullToRefresh.getRefreshableView().setDividerHeight(20);
            }
        });
        lvPullToRefresh.setAdapter(adapter);
        lvPullToRefresh.setOnRefreshListener(this);
        lvPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows of view type 2 act as a selection. Other row types ignore taps.
                if (adapter.getItemViewType(position) == 2) {
                    YMTAdapterDataItem dataItem = adapter.getItem(position);
                    AddressEntity addressEntity = (AddressEntity) dataItem.getData();
                    // Type 1 carries the chosen entity to other subscribers. This activity's own
                    // handler ignores it, and the screen then closes.
                    EventBus.getDefault().post(new AddressEvent(1, addressEntity));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.add_address)
    public void openAddSalesReturnAddress() {
        AddSalesReturnAddressActivity.open(this);
        UmentEventUtil.onEvent(this, "s_btn_new_f_m_r_a_click");
    }


    private void requestData(boolean isAnim) {
        // Passing `loadingLayout` lets the request drive the loading, empty and error states.
        // Passing null (`isAnim` false) leaves the page as it is during reloads.
        AddressRequest.getReturnAddresslist(orderId, ReturnAddressReqType.SELLER_TYPE.getTypeId(), isAnim == true ? loadingLayout : null, dataCallBack);
    }

    private void bindData(SelectedReturnAddressModel selectedReturnAddressModel) {
        // A null model or `Result` leaves both the list and the page state as they were.
        if (selectedReturnAddressModel != null && selectedReturnAddressModel.Result != null) {
            SelectedReturnAddressEntity selectedReturnAddressEntity = selectedReturnAddressModel.Result;
            ArrayList<YMTAdapterDataItem<AddressEntity>> list = new ArrayList<>();
            // A null `sAdds` produces an empty list, which then shows the empty page.
            if (selectedReturnAddressEntity.sAdds != null) {
                for (AddressEntity entity : selectedReturnAddressEntity.sAdds) {
                    list.add(new YMTAdapterDataItem(ManagerSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, entity));
                }
            }
            // The whole list is replaced on each load, so deleted addresses disappear after the
            // post-delete reload.
            adapter.setmAdapterDataItemList(list);
            if (adapter.getCount() == 0) {
                loadingLayout.showEmptyPager();
            } else {
                loadingLayout.showContentPager();
            }
        }
    }

    public static void open(Context context, String orderId, String addressId) {
        Intent intent = new Intent(context, ManagerSalesReturnAddressActivity.class);
        intent.putExtra("data://order_id", orderId);
        // When no id is given, the extra is left out and `addressId` reads back as null.
        if (addressId != null) {
            intent.putExtra(ARG_TYPE, addressId);
        }
        context.startActivity(intent);
    }


    private DataCallBack dataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object obj) {
            // The pull indicator is stopped on both success and failure. This also covers the
            // initial load, where no pull is in progress.
            lvPullToRefresh.onRefreshComplete();
            bindData((SelectedReturnAddressModel) obj);
        }

        @Override
        public void onFailed(String errMsg) {
            lvPullToRefresh.onRefreshComplete();
            // On failure the previously bound rows stay on screen and only a toast is shown.
            GlobalUtil.shortToast(errMsg);
        }
    };


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A manual pull reloads without the loading page, because the list's own refresh header
        // shows progress.
        requestData(false);
    }


    /**
     * 设置默认和删除地址的回调
     */
    private class AddressCallBack extends DataCallBack {
        public boolean isDelete = false;
        public String currentId = null;

        @Override
        public void onSuccess(Object obj) {
            loaddingDialog.dismiss();
            // This post makes `onEventMainThread` reload the list after both delete and
            // set-default.
            EventBus.getDefault().post(new AddressEvent(0));
            if (isDelete) {
                GlobalUtil.shortToast("删除成功");
            }
            // A type-2 event is posted only when the deleted id equals the initial `addressId`.
            // With a null `addressId` the `equals` check is false and nothing is posted.
            if (isDelete && !TextUtils.isEmpty(currentId)) {
                if (currentId.equals(addressId)) {
                    EventBus.getDefault().post(new AddressEvent(2));
                }
            }
            // The flags are reset so a later set-default reply is not treated as a delete.
            isDelete = false;
            currentId = null;
        }

        @Override
        public void onFailed(String errMsg) {
            loaddingDialog.dismiss();
            GlobalUtil.shortToast(errMsg);
            // Failure also clears the flags, so a failed delete does not mark the next success as
            // a delete.
            isDelete = false;
            currentId = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister matches the `register` call in `onCreate`, so a finished screen stops
        // receiving address events.
        EventBus.getDefault().unregister(this);
    }
}
