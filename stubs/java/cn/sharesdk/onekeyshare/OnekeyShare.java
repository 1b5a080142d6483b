// Stand-in for ShareSDK's OnekeyShare: shows the share panel (GridPlatformWindow) or shares straight to a set platform, and reports to the callback.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.view.GridPlatformWindow;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;
    private final Set<String> hidden = new HashSet<>();
    private final List<CustomerLogo> logos = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** Shares straight to the platform of this name, without the panel. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void addHiddenPlatform(String platform) {
        hidden.add(platform);
    }

    public void resetHiddenPlatform() {
        hidden.clear();
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        CustomerLogo l = new CustomerLogo();
        l.logo = logo;
        l.label = label;
        l.listener = listener;
        logos.add(l);
    }

    /**
     * With a platform set, shares to it at once; otherwise, from an Activity, opens the panel of
     * the platforms not hidden plus the extra buttons, and shares to the one tapped.
     */
    public void show(Context context) {
        if (platform != null) {
            Platform p = byName(platform);
            if (p != null) {
                share(p);
            }
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        List<Object> items = new ArrayList<>();
        for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new SinaWeibo()}) {
            if (!hidden.contains(p.getName())) {
                items.add(p);
            }
        }
        items.addAll(logos);
        GridPlatformWindow window = new GridPlatformWindow();
        window.setGridPlatformOnItemClickListnner(new GridPlatformWindow.GridPlatformOnItemClickListnner() {
            @Override
            public void Onclick(View v, Object item) {
                if (item instanceof Platform) {
                    share((Platform) item);
                } else if (item instanceof CustomerLogo && ((CustomerLogo) item).listener != null) {
                    ((CustomerLogo) item).listener.onClick(v);
                }
            }
        });
        window.show(context, items);
    }

    private void share(Platform p) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        if (customizeCallback != null) {
            customizeCallback.onShare(p, params);
        }
        p.setPlatformActionListener(callback);
        p.share(params);
    }

    private static Platform byName(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        return null;
    }
}
