/*
 * Shows sellers where their registration audit stands and sends them on from there. onCreate binds
 * the views, reads the seller id, access token, seller type and a contact id from the launching
 * intent, then fetches the user info over HTTP. The audit status in the reply picks one of three
 * renderings (in review, failed, passed), and each sets the status icon, text and which buttons
 * show. The fail button reopens the personal or company seller form with the same extras, the
 * success button opens the main frame, and back goes to login.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 注册认证
 */
public class RegisterAuthActivity extends BaseActivity {

    @InjectView(R.id.reg_state)
    TextView regState;

    @InjectView(R.id.reg_state_error_desc)
    TextView regStateErrorDesc;

    @InjectView(R.id.reg_state_desc)
    TextView regStateDesc;

    @InjectView(R.id.reg_state_error_desc_other)
    TextView regStateErrorDescOther;

    @InjectView(R.id.reg_statue_fail_btn)
    Button regStatueFailBtn;

    @InjectView(R.id.reg_statue_success_btn)
    Button regStatueSuccessBtn;

    @InjectView(R.id.reg_state_view)
    LinearLayout regStateView;

    @InjectView(R.id.reg_state_desc_pc)
    TextView regStateDescPc;

    @InjectView(R.id.ymtService)
    YmtServiceView ymtServiceView;

    /**
     * Seller id read from the extras and sent with the user info request.
     */
    private String sellerId; // 卖家id

    private String accessToken; // accessToken

    private String ymtService; // 一妈id

    // sellType=1表示个人认证，2表示公司认证
    private int type = 1;

    // 上下文
    private Context mContext;;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reg_state);

        // ButterKnife.inject must follow setContentView, because it looks the views up in the
        // layout just set; initParam calls ymtServiceView.bind and needs that field already
        // filled.
        ButterKnife.inject(this);

        // The activity itself, used for analytics events and for starting the next screens.
        mContext = this;

        init();

    }


    private void init() {
        initParam();

        // Runs after initParam because the request sends the sellerId and accessToken read from
        // the extras.
        getSatetus();
    }


    private void initParam() {
        Bundle b = getIntent().getExtras();
        // With no extras the ids stay null, the service view is never bound, type keeps its
        // default of 1, and getSatetus still runs with null ids.
        if (b != null) {
            sellerId = b.getString("data://USER_ID");
            // Bundle.getInt returns 0 when the category key is absent, so type becomes 0, which
            // every type check here treats like 2 because they only test for 1.
            type = b.getInt("data://CATEGORY");
            accessToken = b.getString("data://ACCESS_TOKEN");
            ymtService = b.getString("data://curr_contact_id");
            // bind Ymt
            ymtServiceView.bind(sellerId, accessToken, ymtService);
        }
    }


    /**
     * onResume 方法
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the service view on every return to the screen, not only after creation.
        ymtServiceView.refresh();
    }


    /**
     * 注册状态标识接口
     */
    private void getSatetus()
    {
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        mLoadingDialog.show();
        LoginHttpManager.getUserInfo(sellerId, accessToken, new ResultCallback<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity data) {
                mLoadingDialog.dismiss();
                // A null reply shows no status and leaves the layout as inflated; otherwise
                // SellerInfo supplies the status code, last update time and audit text.
                if (data != null)
                {
                    initView(data.SellerInfo.AuditStatus, data.SellerInfo.LastUpdateActionTime, data.SellerInfo.AuditDesc);
                }
            }


            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);

            }
        });
    }


    /**
     * 修改资料 点击事件
     * 
     * @param view
     */
    @OnClick(R.id.reg_statue_fail_btn)
    public void failClick(View view)
    {
        UmentEventUtil.onEvent(mContext, "s_btn_resubmmit_f_auditfailed_click");
        // Any type other than 1 opens the company form; both forms receive this screen's own
        // extras unchanged, so they carry the same ids and token.
        if (type == 1)
        {
            PersonalSellerActivity.open(mContext, getIntent().getExtras());
        }
        else
                CompanySellerActivity.open(mContext, getIntent().getExtras());

        // Finishing here means the form does not lead back to this screen.
        finish();
    }


    /**
     * 进入主页面
     * 
     * @param view
     */
    @OnClick(R.id.reg_statue_success_btn)
    public void gotoMainClick(View view)
    {
        if (type == 1)
        {
            UmentEventUtil.onEvent(mContext, "s_btn_go_f_personalsellerauditsuccess_click");
        }
        else
                UmentEventUtil.onEvent(mContext, "s_btn_go_f_companysellerauditsuccess_click");

        UIFrameHelper.openUIFramePager(mContext);
        finish();
    }


    /**
     * 初始化页面UI
     */
    private void initView(int status, String lastTime, String des)
    {
        // Status codes other than 0, 1 and 2 fall to default and change nothing on screen.
        switch (status) {
        case 0:
            // 0表示审核中，
            UmentEventUtil.onEvent(mContext, "s_pg_auditing");
            pending(lastTime);
            break;
        case 1:
            // 1表示审核失败
            UmentEventUtil.onEvent(mContext, "s_pg_auditfailed");
            pendFail(des);
            break;
        case 2:
            // 2表示审核通过
            if (type == 1)
            {
                UmentEventUtil.onEvent(mContext, "s_pg_personalsellerauditsuccess_click");
            }
            else
                    UmentEventUtil.onEvent(mContext, "s_pg_companysellerauditsuccess_click");
            pendSuccess(lastTime);
            break;

        default:
            break;
        }
    }


    /**
     * 审核通过
     * 
     * @param lastTime
     */
    private void pendSuccess(String lastTime)
    {
        RegisterUtils.setCompoundDrawableTop(mContext, R.drawable.audit_sucess, regState);
        regState.setText("审核成功");
        // lastTime is formatted into an HTML string resource and parsed with Html.fromHtml, so
        // markup in the resource renders as styled text.
        regStateDesc.setText(Html.fromHtml(StringUtil.getString(R.string.register_adult_success1, lastTime)));
        regStatueFailBtn.setVisibility(View.GONE);
        regStatueSuccessBtn.setVisibility(View.VISIBLE);
        regStateDescPc.setVisibility(View.GONE);

    }


    /**
     * 审核失败
     * 
     * @param des
     */
    private void pendFail(String des)
    {
        RegisterUtils.setCompoundDrawableTop(mContext, R.drawable.audit_failed, regState);
        regState.setText("审核失败");
        // des is the server's audit description, inserted into the string resource the same way.
        regStateDesc.setText(Html.fromHtml(StringUtil.getString(R.string.register_adult_tv2, des)));

        // Both error text views are shown only in this rendering; the other two do not touch them.
        regStateErrorDesc.setVisibility(View.VISIBLE);

        regStateErrorDescOther.setVisibility(View.VISIBLE);

        regStateDescPc.setVisibility(View.GONE);

        regStatueFailBtn.setVisibility(View.VISIBLE);
        regStatueSuccessBtn.setVisibility(View.GONE);
    }


    /**
     * 审核中
     * 
     * @param lastTime
     */
    private void pending(String lastTime)
    {
        RegisterUtils.setCompoundDrawableTop(mContext, R.drawable.auditing, regState);

        regState.setText("审核中");

        regStateDesc.setText(Html.fromHtml(StringUtil.getString(R.string.register_adult_tv1, lastTime)));

        // regStateDescPc is shown only while the audit is in review; the success and failure
        // renderings hide it.
        regStateDescPc.setVisibility(View.VISIBLE);

        regStatueFailBtn.setVisibility(View.GONE);
    }


    /**
     * @Description ： 打开认证详细资料界面
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RegisterAuthActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Bound to both the system back key and back_button; either way super closes this activity and
     * exit then opens the login screen.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        exit();
    }


    private void exit() {
        LoginActivity.open(mContext);
    }

}
