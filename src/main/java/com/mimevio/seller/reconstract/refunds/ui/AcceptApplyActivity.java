/*
 * Screen where the seller agrees to a buyer's refund request. open packs the refund id, type,
 * amount and order id into the Intent. onCreate binds the views, registers on EventBus and then
 * runs initParams, initView and requestData in that order, because the later steps read the parsed
 * type and order id. For a return-and-refund (any type other than 0) the default return address is
 * fetched and shown, and AddressEvent updates from the address picker replace or clear it.
 * acceptApply sends refundId, addressId and isCommonAdress; on success it posts a RefundEvent and
 * closes, while a refund-only request asks for confirmation first.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.PriceUtils;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.RefundRequest;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.DefaultAddressModel;
import com.mimevio.seller.reconstract.refunds.address_manager.ui.SelectedSalesReturnAddressActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * 同意退款申请
 */
public class AcceptApplyActivity extends BaseActivity {

    /**
     * Intent extra keys, written by open and read back in initParams; both sides must use these
     * same constants.
     */
    protected static final String REFUND_TYPE = "REFUND_TYPE";
    protected static final String REFUND_ORDER_ID = "REFUND_ORDER_ID";
    protected static final String REFUND_AMOUNT = "REFUND_AMOUNT";
    protected static final String REFUND_ID = "REFUND_ID";

    @InjectView(R.id.refund_type)
    TextView refundType;
    @InjectView(R.id.refund_price)
    TextView refundPrice;
    @InjectView(R.id.recipient_name)
    TextView recipientName;
    @InjectView(R.id.recipient_phone)
    TextView recipientPhone;
    @InjectView(R.id.recipient_address)
    TextView recipientAddress;
    @InjectView(R.id.add_recipients)
    LinearLayout addRecipients;
    @InjectView(R.id.accept_apply)
    Button acceptApply;
    @InjectView(R.id.recipient_layout)
    LinearLayout recipientLayout;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private String refundId = null;

    private String orderId = null;

    private String addressId = null;

    /**
     * Copied from the bound address's IsCommon by bindData and sent together with addressId in the
     * agree request.
     */
    private boolean isCommonAdress = false;

    /**
     * 0 means refund only; any other value means the goods are returned, which needs a return
     * address.
     */
    private int type = 0;

    private double amount = 0;

    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_apply_layout);

        ButterKnife.inject(this);

        // Paired with the unregister in onBackPressed() and onDestroy(), so address and refund events
        // reach this screen while it is open.
        EventBus.getDefault().register(this);

        UmentEventUtil.onEvent(this, "s_pg_confirm");

        init();
    }

    private void init() {
        initParams();
        initView();
        requestData();
    }

    private void initParams() {
        Intent intent = getIntent();
        refundId = intent.getStringExtra(REFUND_ID);
        orderId = intent.getStringExtra(REFUND_ORDER_ID);
        // A missing type extra falls back to 1, so the screen behaves as a return-and-refund and
        // requests an address.
        type = intent.getIntExtra(REFUND_TYPE, 1);
        amount = intent.getDoubleExtra(REFUND_AMOUNT, 0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("同意申请");
    }

    private void initView() {
        // Refund-only hides the add-address placeholder. recipientLayout is hidden for every type
        // until bindData has an address to show.
        if (type == 0) {
            refundType.setText("仅退款");
            addRecipients.setVisibility(View.GONE);
        } else {
            refundType.setText("退货退款");
        }
        recipientLayout.setVisibility(View.GONE);
        // The price text is "￥" followed by MsgUtils.formatMoney(amount), styled by PriceUtils
        // with 20dp converted to pixels for this device.
        PriceUtils.formatPriceSpannable(UIUtil.dip2pixel(this, 20), "￥" + MsgUtils.formatMoney(amount), refundPrice);
    }

    private void requestData() {
        if (type != 0) {
            // Only onSuccess is handled. A null model or a null Result leaves recipientLayout
            // hidden and shows the placeholder so the seller can pick an address.
            AddressRequest.getDefaultAddress(orderId, loadingLayout, new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    DefaultAddressModel defaultAddressModel = (DefaultAddressModel) data;
                    if (defaultAddressModel != null && defaultAddressModel.Result != null) {
                        bindData(defaultAddressModel.Result);
                    } else {
                        addRecipients.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Shared by the default-address response and by AddressEvent updates. It stores the id and
     * IsCommon for the agree request and swaps the placeholder for the filled address card.
     */
    private void bindData(AddressEntity addressEntity) {
        addressId = addressEntity.Id;
        isCommonAdress = addressEntity.IsCommon;
        addRecipients.setVisibility(View.GONE);
        recipientLayout.setVisibility(View.VISIBLE);
        recipientName.setText(addressEntity.Receiver);
        recipientPhone.setText(addressEntity.Phone);
        recipientAddress.setText(addressEntity.getDetailAddress());
    }


    public void onEventMainThread(AddressEvent event) {
        if (event != null) {
            // Types 1 and 3 carry an address in event.data to show. Type 2 clears the selection:
            // addressId becomes null and the placeholder returns, while isCommonAdress keeps its
            // last value. Any other type is ignored.
            if (event.type == 1 || event.type == 3) {
                bindData(event.data);
            } else if (event.type == 2) {
                addressId = null;
                addRecipients.setVisibility(View.VISIBLE);
                recipientLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only type 2 closes this screen; type 1, which setApply posts itself, is ignored here.
     */
    public void onEventMainThread(RefundEvent event){
        if(event != null){
            if(event.type == 2){
                onBackPressed();
            }
        }
    }

    //同意申请
    @OnClick(R.id.accept_apply)
    public void acceptApply() {
        // For refund only, agreeing pays the buyer directly, so a MimevioDialog asks first and
        // only a CONFIRM click continues. Any other type sends at once.
        if (type == 0) {
            MimevioDialog.createBuilder(this, 2).setTitle("提示").setMessage("该退单为仅退款，同意申请后，退款金额将直接退给买家，是否同意申请")
                    .setSubmitName("同意申请")
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View view, MimevioDialog.ClickType clickType) {
                            if (clickType == MimevioDialog.ClickType.CONFIRM) {
                                setApply();
                            }
                        }
                    }).show();
        } else {
            setApply();
        }
    }

    private void setApply() {
        // The dialog stays up until the callback dismisses it, on either success or failure.
        loadingDialog.show();
        // addressId is sent as it stands and stays null for refund-only, since requestData never
        // loads an address for type 0.
        RefundRequest.agreeReturnApply(refundId, addressId, isCommonAdress, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                // Posts RefundEvent type 1 with refundId before closing, so other registered
                // screens learn that this refund changed.
                EventBus.getDefault().post(new RefundEvent(1, refundId));
                onBackPressed();
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });

        // The click event key is reported as soon as the request is issued, without waiting for
        // the result.
        UmentEventUtil.onEvent(this, "s_btn_confirm_f_confirm_click");
    }

    @OnClick({R.id.add_recipients, R.id.recipient_layout})
    public void addRecipients() {
        // Passes orderId and the current addressId, which is null when none is bound. The choice
        // comes back as an AddressEvent instead of an activity result.
        SelectedSalesReturnAddressActivity.open(this, orderId, addressId);
        UmentEventUtil.onEvent(this, "s_btn_address_f_confirm_click");
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unregisters once the back navigation has been handled. onDestroy checks isRegistered, so
        // it skips a second unregister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check is needed because onBackPressed may already have unregistered
        // this screen, for example after a successful agree.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Entry point used by callers; refundType 0 opens the refund-only variant, and any other value
     * opens the return-and-refund variant.
     */
    public static void open(Context context, String refundId, int refundType, double amount, String orderId) {
        Intent intent = new Intent(context, AcceptApplyActivity.class);
        intent.putExtra(REFUND_ID, refundId);
        intent.putExtra(REFUND_TYPE, refundType);
        intent.putExtra(REFUND_AMOUNT, amount);
        intent.putExtra(REFUND_ORDER_ID, orderId);
        context.startActivity(intent);
    }
}
