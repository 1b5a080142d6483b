/*
 * Opens a single URL in a full-screen web view. It reads the header title, an optional close icon
 * and the message bubble's visibility from intent extras. If the caller gives no title, the page's
 * own title is shown when it arrives. Back first walks the web view's history and only then leaves
 * the activity. The static open() helpers are the usual way to build and send the intent.
 */
package com.mimevio.seller.reconstract.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.webview.MimevioWebView;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * Shows one URL in a MimevioWebView. The header title, back/close icon and message bubble all come
 * from intent extras.
 */
public class WebViewActivity extends BaseActivity{

    @InjectView(R.id.web_view)
    MimevioWebView mWebView;

    @InjectView(R.id.title_text)
    TextView titleText;

    @InjectView(R.id.back_button)
    ImageButton backButton;

    @InjectView(R.id.web_msgView)
    BubbleMessageView msgView;

    /**
     * These are the intent keys read by initParams. Only URL and TITLE are filled by the open()
     * helpers; the other two must be set by the caller.
     */
    public static final String EXTRAS_URL="extra://curr_url";
    public static final String EXTRAS_TITLE="extra://curr_title";
    public static final String EXTRAS_IS_SET_CLOSE_ICON="extra://EXTRAS_IS_SET_CLOSE_ICON";
    public static final String EXTRAS_MSGVIEW = "extra://msg_view";

    private String url = null;
    private String title = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This records a page-view event each time the activity is created, before any content
        // loads.
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_AGREEMENT);
        setContentView(R.layout.activity_general_webview);
        ButterKnife.inject(this);
        onAttach();
    }

    /**
     * initParams has to run first, because it fills this.url and this.title, which the load and
     * the title callback then read.
     */
    private void onAttach(){
        initParams();
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.loadUrl(this.url);
    }

    /**
     * Every view change here sits inside the bundle check. With no extras at all, the views keep
     * their layout defaults and url stays null.
     */
    private void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.url = bundle.getString(EXTRAS_URL);
            this.title = bundle.getString(EXTRAS_TITLE);
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            if (bundle.getBoolean(EXTRAS_IS_SET_CLOSE_ICON, false)) {
            	backButton.setImageDrawable(getResources().getDrawable(R.drawable.close));
            }

            // When the extra is absent it defaults to false, so the bubble is hidden unless the
            // caller asks for it.
            msgView.setVisibility(bundle.getBoolean(EXTRAS_MSGVIEW, false) == true ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The page's title replaces the header only when no title came in the intent. For example,
     * open(ctx, url) passes null, so the loaded page's title appears, while open(ctx, url,
     * "Terms") keeps "Terms".
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(WebViewActivity.this.title)
                    && !TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
        }
    };
    @Override
    public void onBackPressed() {
        // This consumes Back while the web view has history, so the activity closes only from the
        // first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(), and the field is then nulled. After this, any
        // code that still touches mWebView would throw.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    @OnClick(R.id.back_button)
    public void finish() {
        super.finish();
    }

    public static void open(Context context,String url,String title){
        // An empty or null URL quietly launches nothing.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRAS_URL,url);
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, title);
            context.startActivity(intent);
        }
    }

    /**
     * This passes a null title, so the header shows the page's own title.
     */
    public static void open(Context context,String url){
        open(context, url, null);
    }

}
