/*
 * Shows the return addresses for one order and lets the seller pick one. The order id and the
 * current address id arrive as intent extras. A pull-to-refresh list is filled from AddressRequest
 * results and lays out selected addresses first, then a divider row and the other addresses.
 * Picking an address posts an AddressEvent of type 1 carrying it and closes the screen. An
 * AddressEvent of type 0 from elsewhere reloads the list without the loading overlay.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.mimevio.seller.reconstract.refunds.address_manager.adapter.SelectedSalesReturnAdapter;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.ReturnAddressReqType;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedReturnAddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 退货地址列表界面
 */
public class SelectedSalesReturnAddressActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener{

    @InjectView(R.id.titlebar_back_button)
    ImageView titlebar_back_button;
    @InjectView(R.id.title_View)
    TextView titlebar_title_text;
    @InjectView(R.id.titlerbar_right_button1_image)
    ImageView titlerbar_right_button1_image;
    @InjectView(R.id.titlebar_right_button1_text)
    TextView titlebar_right_button1_text;
    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.titlebar_right_button1)
    View titlebar_right_button1;

    /**
     * Extra key for the current address id; open writes it only when an id is given, so addressId
     * can stay null.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    private String addressId = null;
    private String orderId = null;
    private AddressRequest addressRequest = null;
    private SelectedSalesReturnAdapter adapter = null;  //适配器
    /**
     * Both branches end the pull-to-refresh spinner first, so it stops whether the load worked or
     * not; a successful result is cast to SelectedReturnAddressModel.
     */
    private DataCallBack dataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object t) {
            lvPullToRefresh.onRefreshComplete();
            bindData((SelectedReturnAddressModel) t);
        }

        @Override
        public void onFailed(String failMsg) {
            lvPullToRefresh.onRefreshComplete();
            GlobalUtil.shortToast(failMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_sales_return_address_layout);
        // Injection must come before init, because initActionBar and initView use the bound views.
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
        init();
        UmentEventUtil.onEvent(this, "s_pg_c_r_address");
    }

    /**
     * initParams must run before initView, because the adapter is given addressId. The first load
     * passes true, so the loading layout is shown.
     */
    private void init() {
        initParams();
        initActionBar();
        initView();
        requestData(true);
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        addressRequest = new AddressRequest();
        Intent data = getIntent();
        // Same key that open writes; orderId is used for both the address request and the manage
        // screen.
        orderId = data.getStringExtra("data://order_id");
        addressId = data.getStringExtra(ARG_TYPE);
    }

    //actionbar 相关信息
    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                UmentEventUtil.onEvent(SelectedSalesReturnAddressActivity.this, "s_btn_return_f_c_r_a_click");
                finish();
            }
        });
        titlebar_title_text.setText(getResources().getString(R.string.selected_sales_return_address_title));

        titlebar_right_button1.setVisibility(View.VISIBLE);
        titlerbar_right_button1_image.setImageDrawable(getResources().getDrawable(R.drawable.manager_34x34));
        titlebar_right_button1_text.setText(getResources().getString(R.string.selected_sales_return_address_manager));
    }

    @OnClick({R.id.titlerbar_right_button1_image, R.id.titlebar_right_button1_text})
    public void openManagerSalesReturnAddress(){
        // Passes the current order and address ids on, so the manage screen works on the same
        // order.
        ManagerSalesReturnAddressActivity.open(this, orderId, addressId);
        UmentEventUtil.onEvent(this, "s_btn_manage_f_c_r_a_click");
    }

    private void initView() {
        adapter = new SelectedSalesReturnAdapter(this);
        adapter.setAddressId(addressId);
        lvPullToRefresh.setAdapter(adapter);
        lvPullToRefresh.setOnRefreshListener(this);
        lvPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // View type 0 opens the add-address screen and type 2 returns the tapped address;
                // any other type, such as the divider, ignores the tap.
                if (adapter.getItemViewType(position) == 0) {
                    //跳转到新增退货地址界面
                    AddSalesReturnAddressActivity.open(SelectedSalesReturnAddressActivity.this);
                } else if (adapter.getItemViewType(position) == 2) {
                    YMTAdapterDataItem dataItem = adapter.getItem(position);
                    AddressEntity addressEntity = (AddressEntity) dataItem.getData();
                    // Type 1 tells listeners an address was chosen; this screen's own handler only
                    // reacts to type 0, so it does not reload before finishing.
                    EventBus.getDefault().post(new AddressEvent(1, addressEntity));
                    UmentEventUtil.onEvent(SelectedSalesReturnAddressActivity.this, "s_btn_address_f_c_r_a_click");
                    finish();
                }
            }
        });
    }

    //订阅事情处理中心
    public void onEventMainThread(AddressEvent event) {
        // Reloads with isAnim false, so the list updates behind the existing content instead of
        // under the loading overlay.
        if (event.type == 0) {
            requestData(false);
        }
    }

    //请求网络数据
    private void requestData(boolean isAnim) {
        // The loading layout is passed only when isAnim is true; null means no overlay is shown
        // for this request.
        AddressRequest.getReturnAddresslist(orderId, ReturnAddressReqType.ALL_TYPE.getTypeId(), isAnim?loadingLayout:null, dataCallBack);
    }

    //绑定数据
    private void bindData(SelectedReturnAddressModel selectedReturnAddressModel) {
        // A missing model or Result returns early and leaves the adapter's current rows unchanged.
        if (selectedReturnAddressModel == null || selectedReturnAddressModel.Result == null) {
            return;
        }
        SelectedReturnAddressEntity entity = selectedReturnAddressModel.Result;
        ArrayList<YMTAdapterDataItem> adapterDataItems = new ArrayList<>();

        //选中地址加入到适配器
        if (entity.sAdds != null && !entity.sAdds.isEmpty()) {
            for (AddressEntity selectedAddressEntity : entity.sAdds) {
                adapterDataItems.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, selectedAddressEntity));
            }
        } else {
            adapterDataItems.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_ADD_ADDRESS_VIEW, null));
        }

        //其他地址加入到适配器
        if (entity.cAdds != null) {
            adapterDataItems.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_DECOLLATOR_VIEW, null));
            for (AddressEntity otherSaddressEntity : entity.cAdds) {
                adapterDataItems.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, otherSaddressEntity));
            }
        }
        // Replaces the adapter's whole list instead of appending, so a refresh never duplicates
        // rows.
        adapter.setmAdapterDataItemList(adapterDataItems);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null orderId starts nothing, which matches the three-argument form.
     */
    public static void open(Context context, String orderId) {
        if (orderId != null) {
            open(context, orderId, null);
        }
    }

    public static void open(Context context, String orderId, String addressId) {
        if (orderId != null) {
            Intent intent = new Intent(context, SelectedSalesReturnAddressActivity.class);
            intent.putExtra("data://order_id", orderId);
            if (addressId != null) {
                intent.putExtra(ARG_TYPE, addressId);
            }
            context.startActivity(intent);
        }
    }
}
