/*
 * Shows the seller's name card as a web page and lets the seller share it or save it as an image.
 * onCreate binds views, then initView restricts file-URL access, loads the card page for the
 * primary user id and wires the buttons. initGuide decides whether the one-time guide overlay
 * appears. The share and save buttons are made visible only when the web view reports the page as
 * completed, so they are offered only for a loaded page.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.web.manager.PageEventListener;
import com.tortanix.framework.web.model.WebPageEvent;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 我的名片
 */
public class MineCardActivity extends BaseActivity {

    @InjectView(R.id.share_button)
    ImageView shareButton;
    @InjectView(R.id.web_view)
    YmtRefreshWebView webView;
    @InjectView(R.id.title_view)
    TextView titleView;
    @InjectView(R.id.guide_view)
    View guideView;
    @InjectView(R.id.generate_image_button)
    View generatePictureButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_card_layout);
        ButterKnife.inject(this);
        initView();
        initGuide();
    }

    private void initView() {
        // The setting is applied before loadUrl so that the page loads under it.
        enableCrossDomain();
        String url = "http://m.seller-shop.example/seller2/namecard.html?SellerId="
                + AccountService.getInstance().getPrimaUserId();
        webView.loadUrl(url);
        webView.setPageEventListener(new PageEventListener(){
            @Override
            public void onPageCompletedEvent() {
                super.onPageCompletedEvent();
                shareButton.setVisibility(View.VISIBLE);
                generatePictureButton.setVisibility(View.VISIBLE);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is handed to the shared WebPageEvent instance, not handled in this
                // screen.
                WebPageEvent.getInstance().invokeShareEvent();
            }
        });

        generatePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name uses the account's user id, so repeated saves by the same account
                // target the same path.
                final String path = MsgUtils.getImageRootPath() + getAccount().getUserId() + "_seller_card.jpg";
                final boolean b = CommonUtils.webView2Bitmap(webView.getWebView(), path);
                if (b) {
                    // Asking the media scanner to scan the new file makes the saved card appear in
                    // the gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    GlobalUtil.shortToast("保存图片成功");
                } else {
                    GlobalUtil.shortToast("保存图片失败");
                }
            }
        });
    }

    private void initGuide() {
        final SharedUtil sharedUtil = SharedUtil.newInstance(this);
        // The flag defaults to true, so the guide shows on the first visit; tapping it stores
        // false, and it stays hidden on later visits.
        boolean canShowGuide = sharedUtil.getBoolean("mine_card_guide_key", true);
        guideView.setVisibility(canShowGuide ? View.VISIBLE : View.GONE);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView.setVisibility(View.GONE);
                sharedUtil.set("mine_card_guide_key", false);
            }
        });
    }

    private void enableCrossDomain() {
        WebSettings webSettings = webView.getWebView().getSettings();
        // From Jelly Bean the setter is called directly; on older releases it is looked up by
        // reflection, and any failure, such as the method being absent, is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Class<?> clazz = webSettings.getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webSettings, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the back button, so tapping it behaves like the system back key.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs no extras, because the page URL is built from the current account.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MineCardActivity.class));
    }
}
