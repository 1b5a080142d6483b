/*
 * Runs the login screen, which swaps login-form fragments into one container and acts as their
 * LoginListener. initView decides which login methods are offered. Several methods lead to a tab
 * bar whose clicks arrive in onClickTab, while a single method shows a plain title and loads the
 * mobile form at once. A login call first logs out the held account, then either fetches the user
 * profile or, when the server asks for a phone check, opens VerifySecurityActivity, whose OK
 * result comes back through onActivityResult. Both paths end by handing a user entity to
 * RegisterFlowController.
 */
package com.mimevio.seller.reconstract.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.fragment.EmailLoginFragment;
import com.mimevio.seller.reconstract.login.fragment.MobileLoginFragment;
import com.mimevio.seller.reconstract.login.fragment.OldUserLoginFragment;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.login.manager.LoginListener;
import com.mimevio.seller.reconstract.login.model.LoginResultModel;
import com.mimevio.seller.reconstract.login.view.TabBar;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.reconstract.register.manager.RegisterFlowController;
import com.mimevio.seller.reconstract.register.ui.CreateAccountActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.setting.activity.NetDiagnosisActivity;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.StatusBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements TabBar.OnClickTabListener, LoginListener {
    @InjectView(R.id.tab_bar)
    TabBar tabBar;

    @InjectView(R.id.login_title)
    TextView loginTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_layout);
        ButterKnife.inject(this);

        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initView adds tabs on every call, so when the activity is reused the bar is reset before
        // the list is rebuilt.
        tabBar.reset();
        initView();
    }

    /***
     * 初始化界面
     */
    private void initView() {
        // Mobile login (type 1) is always offered, while email (type 2) and username (type 3)
        // depend on environment switches. Example: with email hidden and username disabled, one
        // tab remains and the else branch runs.
        List<TabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(1, "手机登录"));
        if (!MimevioEnvironment.isHideEmailLogin()) {
            tabs.add(new TabEntity(2, "邮箱登录"));
        }
        if (MimevioEnvironment.isCanNicknameLogin()) {
            tabs.add(new TabEntity(3, "用户名登录"));
        }

        if (tabs.size() > 1) {
            tabBar.setOnClickTabListener(this);
            tabBar.addTabViews(tabs);
            tabBar.setVisibility(View.VISIBLE);
            loginTitle.setVisibility(View.GONE);
        } else {
            loginTitle.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.GONE);
            loginTitle.setText("手机登录");
            // With no tab bar to click, the mobile form is loaded here directly so the fragment
            // container is not left empty.
            onClickTab(1);
        }

        StatusBarTintManager.setStatusBarColor(LoginActivity.this,
                getResources().getColor(R.color.login));

    }

    /***
     * 切换登陆界面
     *
     * @param type 1：手机登陆；2：邮箱登陆；其他：用户名登陆
     */
    @Override
    public void onClickTab(int type) {
        Fragment currentFragment = null;

        // Any type other than 1 or 2 falls through to the username form. Each call creates a new
        // fragment that replaces whatever the container holds.
        if (type == 1) {
            currentFragment = new MobileLoginFragment();
        } else if (type == 2) {
            currentFragment = new EmailLoginFragment();
        } else {
            currentFragment = new OldUserLoginFragment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_login, currentFragment);
        fragmentTransaction.commit();
    }

    /***
     * 开始登陆
     *
     * @param loginName 登陆账号
     * @param password  登陆密码
     * @param type      登陆方式
     */
    @Override
    public void login(String loginName, String password, final int type) {
        // The held account is logged out before the request is sent, so the new attempt does not
        // run on top of the previous session.
        getAccount().logout();
        mLoadingDialog.setText("登录中...");
        mLoadingDialog.show();

        LoginHttpManager.login(loginName, password, type, new ResultCallback<LoginResultModel>() {

            @Override
            public void onSuccess(LoginResultModel data) {
                // A success callback with no body goes down the error path: the callback's message
                // is toasted and the loading dialog is dismissed.
                if (null == data) {
                    onError(result.Msg);
                    return;
                }
                // Without a phone check, the loading dialog stays up while the profile request
                // runs with the returned user id and access token. Otherwise the dialog closes and
                // the verification screen opens, and its result arrives in onActivityResult.
                if (!data.NeedCheckPhone) {
                    getUserInfo(data.UserId, data.AccessToken);
                } else {
                    mLoadingDialog.dismiss();
                    VerifySecurityActivity.open(LoginActivity.this, data.Mobile, data.Token, result.Msg);
                }
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /***
     * 获取用户信息
     *
     * @param userId
     * @param accessToken
     */
    private void getUserInfo(final String userId, final String accessToken) {
        // The dialog normally remains open from login's success path and is shown again only if it
        // has closed in between.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        LoginHttpManager.getUserInfo(userId, accessToken, new ResultCallback<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity data) {
                if (null == data) {
                    onError(result.Msg);
                    return;
                }
                mLoadingDialog.dismiss();
                // The access token from the login step is copied onto the entity, so
                // RegisterFlowController receives the profile and the token together.
                data.token = accessToken;
                RegisterFlowController.creater(LoginActivity.this).flowLogic(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return carrying the verification screen's request code continues the flow.
        // The user entity is read from the result extras under this key.
        if (resultCode == RESULT_OK && requestCode == VerifySecurityActivity.VERIFY_SECURITY_CODE) {
            UserInfoEntity entity = (UserInfoEntity) data.getSerializableExtra("data://USER_ENTITY");
            RegisterFlowController.creater(LoginActivity.this).flowLogic(entity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly because super is not called. Only the dialog's
        // confirm choice exits the app.
        MimevioDialog.createBuilder(LoginActivity.this, 2)
                .setTitle("您确定要退出应用吗？")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            ActivityManager.exitApp();
                        }
                    }
                }).show();
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @OnClick(R.id.register_seller)
    public void regClick(View v) {
        //帐号注册
        AccountService.getInstance().logout();
        // The held account is logged out before account creation opens.
        CreateAccountActivity.open(LoginActivity.this);
    }


    /***
     * 检测网络
     */
    @OnClick(R.id.btn_check_network)
    public void checkNetwork() {
        ActivityHelper.startActivity(this, NetDiagnosisActivity.class);
    }
}
