/*
 * Drives the email verification step of seller registration. onCreate binds the views, registers
 * with the default EventBus, reads the email, mobile, seller id, token and contact id from the
 * intent and shows the check panel. It then requests a verification mail only if a saved flag says
 * none was sent yet. Refresh asks the server whether the email is bound; if it is, the success
 * panel replaces the check panel, and its next button moves on to choosing a seller type. A String
 * posted on the bus replaces the shown and stored address.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.BindEmailModel;
import com.mimevio.seller.reconstract.register.model.RegisterCommonModel;
import com.mimevio.seller.reconstract.register.view.MobileCodeDialog;
import com.mimevio.seller.reconstract.register.view.UpdateYmtIdDialog;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * 检查邮箱
 */
public class RegisterEmailActivity extends BaseActivity {

    /**
     * 验证邮箱
     */
    @InjectView(R.id.reg_email)
    TextView regEmail;

    /**
     * 邮箱检查页面
     */
    @InjectView(R.id.email_check_view)
    LinearLayout emailCheckView;

    /**
     * 邮箱通过页面
     */
    @InjectView(R.id.email_success_tv)
    TextView emailSuccessTv;

    @InjectView(R.id.email_success_view)
    LinearLayout emailSuccessView;

    /**
     * 一妈id
     */
    @InjectView(R.id.ymtService)
    YmtServiceView serviceView;

    // 邮箱
    private String emailStr = null;

    /**
     * Mobile number handed to MobileCodeDialog when the user changes the email.
     */
    private String mobileStr = null;

    private String sellerId;

    private String accessToken;

    private String serviceId;

    /**
     * Replaced by a new dialog on each change-email click.
     */
    private MobileCodeDialog mcDialog;


    /**
     * 初始化方法
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_email);
        ButterKnife.inject(this);
        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives
        // every String posted to the default bus.
        EventBus.getDefault().register(this);
        init();
    }


    private void init() {
        UmentEventUtil.onEvent(this, "s_pg_checkmail");
        initParam();

        // initView runs before the flag check, so the address and check panel show whether or not
        // a mail is sent.
        initView();
        // 在Email界面进入，还有Email信息没有获取，通过sharedPreferences判断是否是第一次进入，第一次进入激活获取，否则页面显示未激活
        boolean isSend = SharedUtil.newInstance(this).getBoolean("data://GET_EMAIL", false);
        // The flag defaults to false and is set to true only by a successful send in getEmailData,
        // so the mail goes out automatically only until one send succeeds; after that, the resend
        // button is the way to send again.
        if (!isSend) {
            getEmailData();
        }
    }


    /**
     * 接收前一个Activity传参过来的值
     */
    private void initParam() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so a missing email shows as empty text
        // and is passed as null to the send request.
        emailStr = intent.getStringExtra("data://EMAIL");
        sellerId = intent.getStringExtra("data://USER_ID");
        mobileStr = intent.getStringExtra("data://MOBILE");
        accessToken = intent.getStringExtra("data://ACCESS_TOKEN");
        serviceId = intent.getStringExtra("data://curr_contact_id");

    }


    private void initView() {
        regEmail.setText(emailStr);

        emailCheckView.setVisibility(View.VISIBLE);

        emailSuccessView.setVisibility(View.GONE);

        // bind Ymt
        serviceView.bind(sellerId, accessToken, serviceId);

    }


    /**
     * 修改邮箱的点击事件
     */
    @OnClick(R.id.change_email_view)
    public void changeClick(View view)
    {
        UmentEventUtil.onEvent(this, "s_btn_altermailaddress_f_checkmailbox__click");
        // Each click builds a fresh dialog from the seller id, mobile number and token read in
        // initParam.
        mcDialog = new MobileCodeDialog(this, sellerId, mobileStr, accessToken);
        mcDialog.show();
    }


    /**
     * 重发邮件的点击事件
     */
    @OnClick(R.id.reg_resend_email)
    public void resendClick(View view)
    {
        UmentEventUtil.onEvent(this, "s_btn_resend_f_checkmailbox_click");
        // Resend ignores the saved flag and sends every time; a successful send sets the flag
        // again.
        getEmailData();
    }


    /**
     * 看看邮箱的点击事件
     */
    @OnClick(R.id.reg_see_email)
    public void seeClick(View view)
    {
        UmentEventUtil.onEvent(this, "s_btn_checkmail_f_checkmailbox_click");
        // Uses emailStr, which an EventBus message may have replaced since the screen opened.
        RegisterUtils.openEmail(this, emailStr);
    }


    /**
     * 提示修改一妈号
     */
    @OnClick(R.id.update_ymt_id)
    public void updateYmtId()
    {
        UpdateYmtIdDialog.showDialog(this);
    }


    /**
     * 刷新按钮的点击事件
     */
    @OnClick(R.id.reg_fresh_email)
    public void refreshClick(View view)
    {
        // emailBindStatus is called only from here, so the success panel appears only after the
        // user presses refresh.
        emailBindStatus();
    }


    /**
     * 下一步按钮的点击事件
     */
    @OnClick(R.id.email_success_next)
    public void nextClick(View view)
    {
        UmentEventUtil.onEvent(this, "s_btn_checkmailsuccess_f_checkmailbox_click");
        // Passes this activity's original extras on unchanged to the seller type screen.
        RegisterSellerTypeActivity.open(this, getIntent().getExtras());
        // 将Activity销毁掉
        finish();
    }


    /**
     * 获取邮箱验证数据
     */
    private void getEmailData() {
        RegisterHttpManager.sendEmailCode(sellerId, emailStr, accessToken, new YMTApiCallback() {

            @Override
            public void onSuccess(Object data) {
                // The reply is cast to RegisterCommonModel; a null reply shows no toast and leaves
                // the flag unset, so the next visit sends again.
                RegisterCommonModel mModel = (RegisterCommonModel) data;
                if (mModel != null) {
                    GlobalUtil.shortToast("验证邮箱已发送至" + emailStr);
                    // 将Sp中的是否获取邮件设置为true;
                    SharedUtil.newInstance(RegisterEmailActivity.this).set("data://GET_EMAIL", true);
                }
            }


            @Override
            public void onFailed(YMTAPIStatus status) {
                // A failed send also leaves the flag unset.
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }


    /**
     * 邮箱的验证状态
     */
    private void emailBindStatus() {
        RegisterHttpManager.getBindEmailStatus(sellerId, accessToken, new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The reply is cast to BindEmailModel, and EmailBindSuccess chooses between the
                // success panel and a reminder toast.
                EmailBindSuccess((BindEmailModel) data);
            }


            @Override
            public void onFailed(String msg) {
                // A failed status request forces the check panel back into view, even if the
                // success panel was showing.
                emailCheckView.setVisibility(View.VISIBLE);

                emailSuccessView.setVisibility(View.GONE);
                GlobalUtil.shortToast(msg);
            }
        });
    }


    private void EmailBindSuccess(BindEmailModel data)
    {
        BindEmailModel ebe = data;
        // Only a non-null reply whose Result.IsBindEmail is true switches panels; otherwise the
        // panels stay as they are and a reminder toast appears.
        if (ebe != null && ebe.Result.IsBindEmail)
        {
            UmentEventUtil.onEvent(this, "s_pg_checkmailsuccess");
            emailCheckView.setVisibility(View.GONE);

            emailSuccessView.setVisibility(View.VISIBLE);
            emailSuccessTv.setText("邮箱" + emailStr + "已验证，还有最后一步哟~");
        }
        else
                GlobalUtil.shortToast("您的邮箱尚未完成验证，请进入您的邮箱点击验证链接即可完成");
    }


    /**
     * 一个消息接受的回调方法，将通过eventBus接受得到的消息改变当前帮 顶的邮箱
     * 
     * @param str
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(String str)
    {
        // A null message is ignored; otherwise the new address replaces both the shown text and
        // emailStr, which resend, open-mail and the success text then use.
        if (str != null) {
            regEmail.setText(str);
            emailStr = str;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        serviceView.refresh();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops String events from reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Bound to both the system back key and back_button; super closes this activity and the
        // login screen is then opened.
        super.onBackPressed();
        LoginActivity.open(this);
    }


    /**
     * 跳转到registerEmail页面
     * 
     * @param context 上下文
     */
    public static void open(Context context, Bundle bundle) {
        // A null bundle makes this a no-op: no intent is built and nothing starts.
        if (bundle != null) {
            Intent intent = new Intent(context, RegisterEmailActivity.class);
            // The bundle is merged into the top-level extras.
            intent.putExtras(bundle);

            context.startActivity(intent);
        }
    }
}
