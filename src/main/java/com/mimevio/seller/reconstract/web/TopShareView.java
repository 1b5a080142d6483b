/*
 * A top-bar share button whose tap opens the share service with values set through the setters. By
 * default a tap shares as a banner, using shareUrl and sharePicUrl. setCommonShare swaps in a
 * subject share that also sends shareContent. Before either share, showWeiboFlag can hide the Sina
 * Weibo platform. The handlers read the fields when tapped, so the setters can run any time before
 * a tap.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.mimevio.seller.R;
import com.mimevio.seller.services.IShareService;
import com.tortanix.framework.app.App;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.ui.topbar.TopRightView;

public class TopShareView extends TopRightView {
    private String sharePicUrl;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String showWeiboFlag;

    private TextView textView;
    private View v;
    /**
     * This field is filled by App.get().inject(this) at the start of init, so it is available to
     * both click handlers.
     */
    @Inject
    IShareService shareService;

    public TopShareView(Context context) {
        super(context);
        init(context);
    }

    public TopShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        App.get().inject(this);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The click listener is set on the whole inflated root, not just the label, so any part of
        // the view starts a share.
        v = inflater.inflate(R.layout.view_top_image_text, this);
        textView = (TextView)v.findViewById(R.id.tv_top_bar_common);

        // This is the default banner-share handler until setCommonShare replaces it.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setHidePlatForm();
                shareService.shareBanner(context, shareUrl,
                        sharePicUrl);
            }
        });
    }

    /**
     * setOnClickListener keeps only one listener, so after this call taps no longer start a banner
     * share. Only the handler set last runs.
     */
    public void setCommonShare(final Context context) {
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setHidePlatForm();
                shareService.shareSubject(context, shareUrl, shareContent,
                        sharePicUrl);
            }
        });
    }

    public void setHidePlatForm() {
        // Only the exact string "0" hides Weibo. A null, an empty string or "1" leave the
        // platforms as they are, and this method never adds a platform back.
        if (!TextUtils.isEmpty(showWeiboFlag) && showWeiboFlag.equals("0")) {
            shareService.setHidePlatForm(SinaWeibo.NAME.toString());
        }
    }

    public void setGrayStyle() {
        textView.setTextColor(Color.parseColor("#646464"));
    }

    public void setWhiteStyle() {
        textView.setTextColor(Color.WHITE);
    }

    /**
     * These accessors only store values. shareTitle is stored, but neither click handler passes it
     * to the share service.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShowWeiboFlag() {
        return showWeiboFlag;
    }

    public void setShowWeiboFlag(String showWeiboFlag) {
        this.showWeiboFlag = showWeiboFlag;
    }


}
