/*
 * Shows a seller's return addresses in a pull-to-refresh list and lets the user set a default,
 * edit, delete, add or pick one. onCreate injects the views, then init reads the order id and
 * current address id from the intent, sets up the title bar, dialogs, adapter and list, and loads
 * the list with the loading layout. Set-default and delete share one AddressCallBack. Its success
 * posts an AddressEvent of type 0, which this activity receives in onEventMainThread and answers
 * with a quiet reload. Picking an item posts a type 1 event carrying the address and closes the
 * page.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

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
import com.mimevio.seller.reconstract.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.address_manager.ManagerSalesReturnAddressCallback;
import com.mimevio.seller.reconstract.address_manager.adapter.ManagerSalesReturnAdapter;
import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.ReturnAddressReqType;
import com.mimevio.seller.reconstract.address_manager.model.SelectedReturnAddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.ConfirmWindow;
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

    /**
     * Intent extra key for the currently selected address id; open writes it and initParams reads
     * it back.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    @InjectView(R.id.titlebar_back_button)
    ImageView       titlebar_back_button;

    @InjectView(R.id.titlebar_title_text)
    TextView        titlebar_title_text;

    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.add_address)
    Button add_address;

    private AddressRequest addressRequest = null;
    private String                       orderId            = null;
    // 获取当前选中的地址
    private String                       addressId          = null;

    private ManagerSalesReturnAdapter adapter            = null;

    /**
     * Shown while a set-default or delete request runs; both AddressCallBack outcomes dismiss it.
     */
    private LoadingDialog                loaddingDialog     = null;

    /**
     * Holds the address awaiting delete confirmation in its data slot until the user answers.
     */
    private ConfirmWindow confirmWindow      = null;
    /**
     * 删除、设置默认地址回调接口
     */
    private AddressCallBack              addressCallBack    = new AddressCallBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_sales_return_address_layout);
        // Must run before init, because initActionBar and initView use the injected views at once.
        ButterKnife.inject(this);

        // Registered before the first request so reload events are received; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        init();
        // pv
        UmentEventUtil.onEvent(this, "s_pg_m_r_address");
    }

    private void init() {
        // 初始化参数
        initParams();
        // 初始化菜单
        initActionBar();
        // 初始化控件
        initView();
        // 请求数据
        requestData(true);
    }

    /**
     * @Description : 初始化参数
     * void
     */
    private void initParams() {
        addressRequest = new AddressRequest();
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, which is what addressId gets whenever
        // open was called with a null id.
        orderId = intent.getStringExtra("data://order_id");
        // 获取地址Id
        addressId = intent.getStringExtra(ARG_TYPE);
    }

    /**
     * @Description : 初始化菜单
     * void
     */
    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计
                UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_return_f_m_r_a_click");
                finish();
            }
        });

        titlebar_title_text.setText(getResources().getString(R.string.manager_sales_return_address_title));
        add_address.setVisibility(View.VISIBLE);

        loadingLayout.setEmptyText("还没有添加过退货地址呢~");
    }


    /**
     * Only type 0 is acted on; every other type, including the 1 and 2 this class posts, falls
     * through with no effect. The reload passes no loading layout, so the current list stays
     * visible.
     */
    public void onEventMainThread(AddressEvent event) {
        if (event == null) {
            return;
        }

        if(event.type == 0){
            // 重新获取新的地址列表
            requestData(false);
        }

    }

    private void initView() {

        loaddingDialog = new LoadingDialog(this);
        confirmWindow= new ConfirmWindow(this, 2);
        confirmWindow.setOnClickListener(new MimevioDialog.OnClickButtonListener() {

            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                // Only CONFIRM starts the delete. currentId and isDelete are set on the shared
                // callback before the request, so onSuccess can tell a delete from a set-default
                // and compare the id with addressId.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    // 删除地址
                    AddressEntity addressEntity = (AddressEntity) confirmWindow.getData();
                    loaddingDialog.show();
                    loaddingDialog.setText(getResources().getString(R.string.modify_sales_return_address_del_address));
                    addressCallBack.currentId = addressEntity.Id;
                    addressCallBack.isDelete = true;
                    AddressRequest.deleteReturnAddress(addressEntity.Id, addressCallBack);
                }
            }
        });

        adapter = new ManagerSalesReturnAdapter(this);
        adapter.setCallback(new ManagerSalesReturnAddressCallback(){
            @Override
            public void onDefaultAddress(Object data) {
                super.onDefaultAddress(data);
                AddressEntity addressEntity = (AddressEntity) data;
                if (addressEntity != null) {
                    // 设置默认地址
                    loaddingDialog.show();
                    loaddingDialog.setText(getResources().getString(R.string.modify_sales_return_address_set_def_address));
                    // isDelete is left false here, so success shows no toast and posts no type 2
                    // event, only the type 0 reload.
                    AddressRequest.setDefaultAddress(addressEntity.Id, addressCallBack);
                    // 点击默认
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_defalt_f_m_r_a_click");
                }
            }

            @Override
            public void onDeleteAddress(Object data) {
                super.onDeleteAddress(data);
                AddressEntity addressEntity = (AddressEntity) data;
                if (addressEntity != null) {
                    // 删除地址
                    confirmWindow.setSubmitName("删除");
                    confirmWindow.setTitle("是否确定删除该地址?");
                    confirmWindow.show();
                    // Nothing is sent yet; the stored entity is read back by the CONFIRM handler
                    // in initView.
                    confirmWindow.setData(addressEntity);
                    // 点击删除
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_delete_f_m_r_a_click");
                }
            }

            @Override
            public void onEditAddress(Object data) {
                super.onEditAddress(data);
                AddressEntity addressEntity = (AddressEntity) data;
                // Passes the edited address id together with the page's selected id, which may be
                // null.
                if (addressEntity != null) {
                    // 编辑地址
                    ModifySalesReturnAddressActivity.open(ManagerSalesReturnAddressActivity.this, addressEntity.Id, addressId);
                    // 点击编辑
                    UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_edit_f_m_r_a_click");
                }
            }

        });


        // This listener runs on every layout pass and is never removed, so the 20-pixel divider
        // height is reapplied after each layout of the list.
        lvPullToRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 设置列表分割线高度
                lvPullToRefresh.getRefreshableView().setDividerHeight(20);
            }
        });


        lvPullToRefresh.setAdapter(adapter);
        // A pull gesture calls onRefresh on this activity.
        lvPullToRefresh.setOnRefreshListener(this);
        lvPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose adapter view type is 2 can be picked; other rows ignore the
                // click. The chosen address goes out as a type 1 event before the page closes.
                if (adapter.getItemViewType(position) == 2) {
                    YMTAdapterDataItem dataItem = (YMTAdapterDataItem) adapter.getItem(position);
                    AddressEntity addressEntity = (AddressEntity) dataItem.getData();

                    // 传递退货地址消息
                    EventBus.getDefault().post(new AddressEvent(1, addressEntity));

                    finish();
                }
            }
        });

    }

    /**
     * @Description : 打开添加新地址页面
     */
    @OnClick(R.id.add_address)
    public void openAddSalesReturnAddress(){
        AddSalesReturnAddressActivity.open(ManagerSalesReturnAddressActivity.this);

        // 点击新增
        UmentEventUtil.onEvent(ManagerSalesReturnAddressActivity.this, "s_btn_new_f_m_r_a_click");
    }

    /**
     * @param isShowLoadding
     * @Description : 请求接口数据
     */
    private void requestData(boolean isShowLoadding) {
        // Passes loadingLayout only when isShowLoadding is true and null otherwise; the first load
        // passes true, while pull refreshes and event reloads pass false. Replies arrive in
        // dataCallBack.
        AddressRequest.getReturnAddresslist(orderId, ReturnAddressReqType.SELLER_TYPE.getTypeId(), isShowLoadding ? loadingLayout : null, dataCallBack);
    }

    /**
     * @param selectedReturnAddressModel
     *            void
     * @Description : 绑定数据
     */
    private void bindData(SelectedReturnAddressModel selectedReturnAddressModel) {
        // A null model or null Result leaves both the list and the loading state unchanged.
        if(selectedReturnAddressModel == null) return;

        if(selectedReturnAddressModel.Result == null) return;

        SelectedReturnAddressEntity selectedReturnAddressEntity = selectedReturnAddressModel.Result;

        // Each address becomes one general-address item, in the order received; a null sAdds
        // clears the list. Example: three addresses give three items and the content pager, and
        // zero addresses give the empty pager.
        ArrayList<YMTAdapterDataItem> items = new ArrayList<YMTAdapterDataItem>();

        // 退货地址信息
        if (selectedReturnAddressEntity.sAdds != null) {
            for (AddressEntity addressEntity : selectedReturnAddressEntity.sAdds) {
                items.add(new YMTAdapterDataItem(ManagerSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, addressEntity));
            }
        }

        adapter.setmAdapterDataItemList(items);

        // The count is read after setmAdapterDataItemList, so the pager reflects the new list.
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    /**
     * @param context
     * @param orderId
     * @param addressId
     * @Description : 打开退货地址管理页面
     * void
     */
    public static void open(Context context, String orderId, String addressId) {
        Intent i = new Intent(context, ManagerSalesReturnAddressActivity.class);
        i.putExtra("data://order_id", orderId);
        // The extra is left out for a null id, and initParams then reads it back as null.
        if(addressId != null){
            i.putExtra(ARG_TYPE, addressId);
        }

        context.startActivity(i);
    }

    /**
     * Handles replies to the first load and to every reload.
     */
    private DataCallBack dataCallBack= new DataCallBack() {

        @Override
        public void onSuccess(Object data) {
            // Stopped on both outcomes so a pull refresh ends whether the load succeeds or fails.
            lvPullToRefresh.onRefreshComplete();

            SelectedReturnAddressModel selectedReturnAddressModel = (SelectedReturnAddressModel) data;
            bindData(selectedReturnAddressModel);
        }

        @Override
        public void onFailed(String failMsg) {
            lvPullToRefresh.onRefreshComplete();
            // On failure the list and loading layout keep their previous state; only a toast shows
            // the message.
            GlobalUtil.shortToast(ManagerSalesReturnAddressActivity.this, failMsg);
        }
    };


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // 重新获取新的地址列表
        requestData(false);
    }

    /**
     * One instance serves both set-default and delete. isDelete and currentId describe a delete
     * started from the confirm window, and both are reset after either reply.
     */
    private class AddressCallBack extends DataCallBack {

        /**
         * 是否删除地址
         */
        public boolean isDelete = false;

        public String currentId = null;

        @Override
        public void onSuccess(Object data) {
            // The type 0 event posted next reaches this activity's own onEventMainThread, which
            // reloads the list.
            loaddingDialog.dismiss();

            // 重新获取新的地址列表
            EventBus.getDefault().post(new AddressEvent(0));

            if(isDelete){
                GlobalUtil.shortToast(ManagerSalesReturnAddressActivity.this, "删除成功");
            }

            // 删除的是当前选中的地址时，通知清除选中
            if(isDelete && !TextUtils.isEmpty(currentId) && currentId.equals(addressId)){
                // Posted only when the deleted id equals the non-empty addressId read from the
                // intent.
                EventBus.getDefault().post(new AddressEvent(2));
            }
            // Reset so that a later set-default reply is not treated as a delete.
            isDelete = false;
            currentId = null;
        }

        @Override
        public void onFailed(String failMsg) {
            loaddingDialog.dismiss();
            GlobalUtil.shortToast(ManagerSalesReturnAddressActivity.this, failMsg);
            isDelete = false;
            currentId = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
