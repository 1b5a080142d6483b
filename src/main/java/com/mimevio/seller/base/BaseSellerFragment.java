/*
 * Base fragment that, on creation, fetches the shared AccountService and a SharedUtil settings
 * helper for subclasses.
 */
package com.mimevio.seller.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.utils.SharedUtil;

public class BaseSellerFragment extends Fragment {

    /**
     * 通用设置访问工具
     */
    protected SharedUtil settings;

    /**
     * 账号管理
     */
    private AccountService mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = AccountService.getInstance();
        // Both fields stay null until onCreate has run, so subclasses must not read them earlier.
        settings = SharedUtil.newInstance(getActivity());
    }

    /**
     * 获取Account
     */
    public AccountService getAccount() {
        return mAccount;
    }
}
