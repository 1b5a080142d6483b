/*
 * A bottom popup that dims the host activity while it is open and offers three choices, plus
 * static helpers that keep one product draft in shared preferences as JSON. The constructor
 * inflates the popup's layout, injects its click handlers and keeps a reference to the activity
 * window's attributes. show lowers that window's alpha before displaying the popup, and the
 * dismiss listener sets it back to full. temp and abandon close the popup and then report a code
 * to the listener, while cancel only closes it.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

public class TempProduct
{
    private static final String TEMP_PRODUCT_KEY = "TEMP_PRODUCT";
    private Activity mContext = null;
    private OnInteractionListener<Integer> listener = null;//0 abandon,1 temp
    private PopupWindow mPopupWindow = null;
    private View mRootView = null;

    private WindowManager.LayoutParams layoutParams = null;

    public TempProduct(@NonNull Activity context, OnInteractionListener<Integer> l)
    {
        mContext = context;
        listener = l;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_save_temp_product_layout, null);
        ButterKnife.inject(this, mRootView);

        // This is the activity window's own attribute object. show and onDismiss change it in
        // place and then apply it with setAttributes.
        layoutParams = mContext.getWindow().getAttributes();
        mPopupWindow = new PopupWindow(mRootView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.anim_push_bottom);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                layoutParams.alpha = 1f;
                mContext.getWindow().setAttributes(layoutParams);
                mPopupWindow.dismiss();
            }
        });
    }

    public void setListener(OnInteractionListener<Integer> listener)
    {
        this.listener = listener;
    }

    /**
     * Builds a new popup on every call and anchors it to the activity's decor view.
     */
    public static void show(Activity context, OnInteractionListener<Integer> l)
    {
        TempProduct helper = new TempProduct(context, l);
        helper.show(context.getWindow().getDecorView());
    }

    private void show(View view)
    {
        // Dims the activity to 60% opacity under the popup; onDismiss restores it to 1.
        layoutParams.alpha = 0.6f;
        Window window = mContext.getWindow();
        window.setAttributes(layoutParams);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.temp_button)
    public void temp()
    {
        mPopupWindow.dismiss();
        listener.onInteraction(1);
    }

    @OnClick(R.id.abandon_button)
    public void abandon()
    {
        mPopupWindow.dismiss();
        listener.onInteraction(0);
    }

    /**
     * Closes the popup without calling the listener, so the caller hears of neither choice.
     */
    @OnClick(R.id.cancel_button)
    public void cancel()
    {
        mPopupWindow.dismiss();
    }

    public static void saveProduct(Product product)
    {
        if (product != null)
        {
            // Nothing is written for a null product or an empty JSON string, so any earlier draft
            // stays in place.
            SharedUtil sharedUtil = SharedUtil.newInstance(MimevioApplication.instance());
            String productString = JsonUtil.toJson(product);
            if (!TextUtils.isEmpty(productString))
            {
                sharedUtil.set(TEMP_PRODUCT_KEY, productString);
            }
        }
    }

    public static Product getProduct()
    {
        SharedUtil sharedUtil = SharedUtil.newInstance(MimevioApplication.instance());
        String productString = sharedUtil.getString(TEMP_PRODUCT_KEY);
        // An empty or null string, including the one clear writes, means there is no draft.
        if (TextUtils.isEmpty(productString)) return null;
        return JsonUtil.fromJson(productString, Product.class);
    }

    public static void clear(){
        SharedUtil sharedUtil = SharedUtil.newInstance(MimevioApplication.instance());
        // Writes an empty string instead of removing the key; getProduct treats it as no draft.
        sharedUtil.set(TEMP_PRODUCT_KEY,"");
    }
}
