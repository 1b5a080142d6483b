// Stand-in for ShareSDK OneKeyShare's GridPlatformItemView: one cell of the share panel (logo and name of a platform or extra button).
package cn.sharesdk.onekeyshare.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class GridPlatformItemView extends LinearLayout {

    /** The Platform or CustomerLogo this cell stands for. */
    public Object platformObject;

    private final ImageView logoView;
    private final TextView labelView;

    public GridPlatformItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        logoView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(logoView);
        addView(labelView);
    }

    public void bind(Object item) {
        platformObject = item;
        if (item instanceof CustomerLogo) {
            logoView.setImageBitmap(((CustomerLogo) item).logo);
            labelView.setText(((CustomerLogo) item).label);
        } else if (item instanceof Platform) {
            logoView.setImageDrawable(null);
            labelView.setText(label(((Platform) item).getName()));
        }
    }

    private static String label(String name) {
        if (Wechat.NAME.equals(name)) {
            return "微信好友";
        } else if (WechatMoments.NAME.equals(name)) {
            return "微信朋友圈";
        } else if (SinaWeibo.NAME.equals(name)) {
            return "新浪微博";
        }
        return name;
    }
}
