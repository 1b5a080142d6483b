/*
 * Shows a one-time full-screen guide over the contact screen. On first use it hides the status bar
 * and shows the first guide image on the anchor; each tap advances to the next image, and the tap
 * after the last one hides the anchor and restores the status bar. A stored boolean flag keeps the
 * guide from showing again, and when that flag is already off only the status bar colour is set.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.activity.ContactActivity;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.StatusBarTintManager;

/**
 * @description: 联系人引导层
 */
public class ContactGuideLayer implements View.OnClickListener {

    /**
     * Guide images are shown in this order, and their count sets how many taps end the guide.
     */
    @DrawableRes
    private int[] res = {R.drawable.contact_guide1, R.drawable.contact_guide2};

    private int index = 0;
    private ImageView anchor;
    private ContactActivity context;

    private ContactGuideLayer(ImageView anchor, ContactActivity context) {
        this.anchor = anchor;
        this.context = context;
    }

    public static void from(ImageView v, ContactActivity context) {
        new ContactGuideLayer(v, context).show();
    }

    private void show() {
        SharedUtil sharedUtil = SharedUtil.newInstance(context);
        boolean canShowGuide = sharedUtil.getBoolean("ContactGuideLayer", true);
        if (canShowGuide) {
            //隐藏状态栏
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            anchor.setOnClickListener(this);
            anchor.setBackgroundResource(res[0]);
            anchor.setVisibility(View.VISIBLE);
            // The flag is cleared as soon as the guide is shown, so it appears only once even if
            // the user leaves before finishing it.
            sharedUtil.set("ContactGuideLayer", false);
        } else {
            StatusBarTintManager.setStatusBarColor(context, Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        // With two images, the first tap moves index to 1 and shows the second image. The second
        // tap makes index 2, which equals the array length, and ends the guide.
        if (++index >= res.length) {
            anchor.setVisibility(View.GONE);

            //显示状态栏
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            StatusBarTintManager.setStatusBarColor(context, Color.WHITE);
        } else {
            anchor.setBackgroundResource(res[index]);
        }
    }
}
