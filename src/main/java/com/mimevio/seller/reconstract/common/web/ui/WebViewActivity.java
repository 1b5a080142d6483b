/*
 * Hosts a web page whose behaviour lives in a container object. onCreate binds the layout views,
 * packs them into a ContainerAdapter and gets the container from WebContainerFactory. Lifecycle
 * calls, back presses, local broadcasts and WebBusItem events are forwarded to that container. A
 * CloseActivity event with a matching id finishes the activity, and activity results also reach a
 * note fragment once syncNoteFragment has stored one.
 */
package com.mimevio.seller.reconstract.common.web.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.builder.AbstractWebContainer;
import com.mimevio.seller.reconstract.common.web.builder.ContainerAdapter;
import com.mimevio.seller.reconstract.common.web.manager.WebContainerFactory;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.model.CloseActivity;
import com.mimevio.seller.reconstract.diary.ui.fragment.NoteModeFragment;
import com.tortanix.framework.web.model.WebBusItem;

import java.io.Serializable;

public class WebViewActivity extends BaseWebViewActivity {
    @InjectView(R.id.rl_refresh_web_view)
    protected YmtRefreshWebView webContainer;
    @InjectView(R.id.view_top_bar_web)
    protected RelativeLayout topBar;
    @InjectView(R.id.web_bottombar)
    protected LinearLayout bottomBar;
    @InjectView(R.id.llContainer)
    protected LinearLayout llContainer;
    @InjectView(R.id.v_holder_positon)
    protected View topHolder;
    AbstractWebContainer container;
    ContainerAdapter adapter;
    private NoteModeFragment noteModeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout, and initView then relies on them being set.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        adapter = new ContainerAdapter();
        adapter.context = this;
        adapter.topHolder = topHolder;
        adapter.webView = webContainer;
        adapter.topContainer = topBar;
        adapter.bottomContainer = bottomBar;
        adapter.diaryProgress = llContainer;
        container = WebContainerFactory.getContainer(this, adapter);
    }

    @Override
    protected void onRestart() {
        container.onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        container.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        container.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The container walks the page history back; the page closes only when there was none.
        boolean hasHistory = webContainer.getWebView().canGoBack();
        // History is sampled before this call, because stepping back would change what canGoBack
        // reports.
        container.onBackPressed();
        if (!hasHistory) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if (container != null) {
            this.container.finish();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (container != null) {
            this.container.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected String[] listReceiveActions() {
        // This is the only action that reaches onMessageReceive; the base class registers its
        // receiver for it in onCreate.
        return new String[]{
                "Actioncomment_send_success"
        };
    }

    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        // Only the message-and-data hook is overridden, so the raw-intent hook stays empty.
        this.container.onMessageReceive(action, message, data);
    }

    /**
     * The onEventMainThread name follows the event bus convention for delivery on the main thread;
     * each item goes straight to the container.
     */
    public void onEventMainThread(WebBusItem item) {

        this.container.dispatchEvent(item);
    }

    public void onEventMainThread(CloseActivity closeActivity) {
        // Only a non-null event carrying exactly this id closes the activity; any other id is
        // ignored.
        if (closeActivity != null && closeActivity.id == 733468763) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class first hands the result to the web upload manager, and the note fragment
        // then gets the same result if one was stored.
        super.onActivityResult(requestCode, resultCode, data);
        if (noteModeFragment != null) {
            noteModeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void syncNoteFragment(NoteModeFragment noteModeFragment) {
        // Overwrites any earlier fragment; passing null stops activity results from being
        // forwarded.
        this.noteModeFragment = noteModeFragment;
    }
}
