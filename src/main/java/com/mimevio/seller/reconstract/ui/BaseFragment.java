/*
 * Base fragment that sets up an account handle and a loading dialog that outside touches do not
 * cancel, and opens and closes a YLogger page as the fragment resumes, pauses, is shown or is
 * hidden. Tracking does nothing until a subclass calls createPage; canStartEvent keeps starts and
 * ends paired, so each startPage is matched by one endPage.
 */
package com.mimevio.seller.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.model.Page;

public class BaseFragment extends Fragment {

    private boolean canStartEvent = true;
    protected Page page;

    public LoadingDialog mLoadingDialog = null;
    public AccountService mAccount = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAccount = AccountService.getInstance();
        // getActivity() is called in onCreate, so the dialog is bound to the host activity at
        // creation.
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);

    }


    @Override
    public void onResume() {
        super.onResume();
        startYLoggerPage();
    }


    @Override
    public void onPause() {
        super.onPause();
        endYLoggerPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            this.endYLoggerPage();
        } else {
            this.startYLoggerPage();
        }
    }

    public void startYLoggerPage() {
        // Example: after onResume has started the page, onHiddenChanged(false) finds canStartEvent
        // false and starts nothing; a hidden fragment fails isVisible() and is not started.
        if (this.page != null && this.isVisible() && canStartEvent) {
            YLogger.startPage(this.page);
            canStartEvent = false;
        }

    }

    public void endYLoggerPage() {
        if (this.page != null && !canStartEvent) {
            YLogger.endPage(this.page);
            canStartEvent = true;
        }
    }

    protected void createPage(String pageName, String identifier, boolean isRootPage) {
        if (isRootPage) {
            page = YLogger.newRootPage(pageName, identifier);
        } else {
            page = YLogger.newPage(pageName, identifier);
        }
    }

    protected void refreshYLoggerPage() {
        if (page != null) {
            YLogger.refreshPage(page);
        }
    }

}
