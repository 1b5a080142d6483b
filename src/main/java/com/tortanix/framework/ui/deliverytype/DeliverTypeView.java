/*
 * Shows one delivery or customs type as an icon followed by a label. initViews builds both
 * children in code: a square icon sized from a dimension resource, then a text view with a fixed
 * colour, a pixel text size and a small left padding. initDeliverType maps a numeric code through
 * DeliveryTypeEnum.getByCode. It hides the whole view when the resulting code is zero or below,
 * and otherwise fills in the icon and text.
 */
package com.tortanix.framework.ui.deliverytype;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortanix.framework.ui.R;

/**
 * 运送方式或关税类型
 */
public class DeliverTypeView extends LinearLayout {

    Context mContext;
    String url = "http://content.example/forBuyerApp/doc/distributionMode.html";

    public DeliverTypeView(Context context) {
        super(context);
        initViews(context);
    }

    public DeliverTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    ImageView imgPostTypeIcon;
    TextView tvPostTypeName;

    private void initViews(Context c) {

        mContext = c;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.icon_deliver_and_refund_height_width);
        // Width and height come from the same dimension, so the icon is square.
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.icon_deliver_and_refund_height_width);
        imgPostTypeIcon = new ImageView(mContext);
        this.addView(imgPostTypeIcon, layoutParams);

        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPostTypeName = new TextView(mContext);
        tvPostTypeName.setTextColor(Color.parseColor("#482517"));
        // The unit is pixels because getDimensionPixelSize has already converted the dimension;
        // passing sp here would scale it a second time.
        tvPostTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_f12));
        // The 4 is raw pixels and does not scale with screen density.
        tvPostTypeName.setPadding(4, 0, 0, 0);
        this.addView(tvPostTypeName, layoutParams);
    }

    public void initDeliverType(int deliveryMethod) {
        DeliveryTypeEnum deliveryTypeEnum = DeliveryTypeEnum.getByCode(deliveryMethod);
        setVisibility(VISIBLE);
        // Unmatched codes come back as Unknown, which has code 0, and Default has code -1, so both
        // hide the view. For example, code 9 hides it, while code 6 shows
        // AuthenticatedDirectDelivery's icon and text.
        if (deliveryTypeEnum.getCode() <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            imgPostTypeIcon.setImageResource(deliveryTypeEnum.getIcon());
            tvPostTypeName.setText(deliveryTypeEnum.getText());
        }
    }
}
