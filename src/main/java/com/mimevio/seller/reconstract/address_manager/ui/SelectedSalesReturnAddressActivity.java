/*
 * Lists return addresses for an order and lets the seller pick one, which is passed back through
 * EventBus before the screen closes. `onCreate` inflates and binds the layout, registers for
 * events, reads the intent extras, sets up the title bar and list, then loads data with the
 * loading overlay. Results arrive in `dataCallBack`, and `bindData` turns them into adapter rows:
 * seller addresses or an add-address row, then an optional divider and the second address list. A
 * pull-to-refresh, or an `AddressEvent` of type 0 from another screen, reloads without the
 * overlay. `onDestroy` unregisters from EventBus to balance the registration in `onCreate`.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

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
import com.mimevio.seller.reconstract.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.address_manager.adapter.SelectedSalesReturnAdapter;
import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.ReturnAddressReqType;
import com.mimevio.seller.reconstract.address_manager.model.SelectedReturnAddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.SelectedReturnAddressModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 选择卖家退货地址
 *
 */
public class SelectedSalesReturnAddressActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    /**
     * Intent extra key that carries the currently selected address id, despite its name.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.titlebar_back_button)
    ImageView titlebar_back_button;

    @InjectView(R.id.titlebar_title_text)
    TextView titlebar_title_text;

    @InjectView(R.id.titlebar_right_button1)
    View titlebar_right_button1;

    @InjectView(R.id.titlerbar_right_button1_image)
    ImageView titlerbar_right_button1_image;

    @InjectView(R.id.titlebar_right_button1_text)
    TextView titlebar_right_button1_text;

    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView lvPullToRefresh;

    /**
     * Id of the address already chosen; it is null when the caller passed none, and it lets the
     * adapter mark the current choice.
     */
    private String addressId = null;
    private String orderId = null;
    private AddressRequest addressRequest = null;
    private SelectedSalesReturnAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manager_sales_return_address_layout);
        ButterKnife.inject(this);
        // Registration must come before the first request so that `AddressEvent` updates reach
        // `onEventMainThread`; it is undone in `onDestroy`.
        EventBus.getDefault().register(this);
        init();

        UmentEventUtil.onEvent(this, "s_pg_c_r_address");
    }

    /**
     * Order matters: the extras must be read before `initView` hands `addressId` to the adapter,
     * and the list must exist before `requestData` delivers rows to it.
     */
    private void init() {
        initParams();
        initActionBar();
        initView();
        requestData(true);
    }

    private void initParams() {
        addressRequest = new AddressRequest();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("data://order_id");
        // `addressId` stays null when `open` was called without one, because that extra is only
        // written when non-null.
        addressId = intent.getStringExtra(ARG_TYPE);
    }

    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(SelectedSalesReturnAddressActivity.this, "s_btn_return_f_c_r_a_click");
                finish();
            }
        });
        titlebar_title_text.setText(this.getResources().getString(R.string.selected_sales_return_address_title));
        titlebar_right_button1.setVisibility(View.VISIBLE);
        titlerbar_right_button1_image.setImageDrawable(this.getResources().getDrawable(R.drawable.manager_34x34));
        titlebar_right_button1_text.setText(this.getResources().getString(R.string.selected_sales_return_address_manager));
    }

    /**
     * 管理退货地址
     */
    @OnClick({R.id.titlerbar_right_button1_image, R.id.titlebar_right_button1_text})
    public void openManagerSalesReturnAddress() {
        // Passes the order and current selection on, so the management screen works on the same
        // order.
        ManagerSalesReturnAddressActivity.open(this, orderId, addressId);
        UmentEventUtil.onEvent(this, "s_btn_manage_f_c_r_a_click");
    }

    private void initView() {
        adapter = new SelectedSalesReturnAdapter(this);
        adapter.setAddressId(addressId);
        lvPullToRefresh.setAdapter(adapter);
        lvPullToRefresh.setOnRefreshListener(this);
        /*选中添加退货地址*/
        lvPullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*默认退货地址添加*/
                if (adapter.getItemViewType(position) == 0) {
                    AddSalesReturnAddressActivity.open(SelectedSalesReturnAddressActivity.this);
                } else if (adapter.getItemViewType(position) == 2) {
                    YMTAdapterDataItem dataItem = (YMTAdapterDataItem) adapter.getItem(position);
                    AddressEntity addressEntity = (AddressEntity) dataItem.getData();
                    // Type 1 marks the event as a selection for the screen that opened this one;
                    // `onEventMainThread` here reacts only to type 0, so this event does not
                    // trigger a reload of the list.
                    EventBus.getDefault().post(new AddressEvent(1, addressEntity));
                    UmentEventUtil.onEvent(SelectedSalesReturnAddressActivity.this, "s_btn_address_f_c_r_a_click");
                    finish();
                }
            }
        });
    }

    /**
     * 更新时
     *
     * @param event
     */
    public void onEventMainThread(AddressEvent event) {
        // Type 0 events, such as an address added or edited elsewhere, reload the list quietly
        // without the loading overlay.
        if (event.type == 0) {
            requestData(false);
        }
    }

    /**
     * `isAnim` true shows the full-screen `loadingLayout` and is used only for the first load;
     * refreshes pass null and rely on the pull-to-refresh indicator instead.
     */
    private void requestData(boolean isAnim) {
        AddressRequest.getReturnAddresslist(orderId, ReturnAddressReqType.ALL_TYPE.getTypeId(), isAnim ? loadingLayout : null, dataCallBack);
    }


    /**
     * A null model or a null `Result` leaves the adapter unchanged, so the previous rows stay on
     * screen.
     */
    private void bindData(SelectedReturnAddressModel selectedReturnAddressModel) {
        if (selectedReturnAddressModel != null && selectedReturnAddressModel.Result != null) {
            SelectedReturnAddressEntity entity = selectedReturnAddressModel.Result;
            ArrayList<YMTAdapterDataItem> list = new ArrayList<>();
            // When the seller has no addresses of its own, a single add-address row takes their
            // place. For example, with `sAdds` empty and two entries in `cAdds`, the rows are
            // add-address, divider, address, address.
            if ((entity.sAdds != null && !entity.sAdds.isEmpty())) {
                for (AddressEntity value : entity.sAdds) {
                    list.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, value));
                }
            } else {
                list.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_ADD_ADDRESS_VIEW, null));
            }
            // The divider is added whenever `cAdds` is non-null, so an empty but non-null `cAdds`
            // still shows the divider with nothing below it.
            if (entity.cAdds != null) {
                //全国退货分割线
                list.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_DECOLLATOR_VIEW, null));
                for (AddressEntity value : entity.cAdds) {
                    list.add(new YMTAdapterDataItem(SelectedSalesReturnAdapter.VIEW_TYPE_GENERAL_ADDRESS_VIEW, value));
                }
            }

            // Replaces the adapter's whole list on each load rather than appending to it.
            adapter.setmAdapterDataItemList(list);
        }
    }


    private DataCallBack dataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            // Both callbacks end the refresh first, so the pull indicator stops spinning whether
            // the request succeeds or fails.
            lvPullToRefresh.onRefreshComplete();
            // Assumes the request delivers a `SelectedReturnAddressModel`; any other type throws
            // `ClassCastException` here.
            bindData((SelectedReturnAddressModel) data);
        }

        @Override
        public void onFailed(String failMsg) {
            lvPullToRefresh.onRefreshComplete();
            GlobalUtil.shortToast(SelectedSalesReturnAddressActivity.this, failMsg);
        }

    };

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void open(Context context, String orderId) {
        // A null `orderId` makes both `open` overloads return without starting anything.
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
