/*
 * Shows a small horizontal label for a refund type, made of an icon and a line of text and built
 * in code rather than from a layout. Callers pass an integer code. initRefundsType maps it through
 * NativeSalesRefundsType for the icon and text, and hides the view only for code 0, since negative
 * codes fall back to the merchant type. initRefundsView uses one fixed icon and label for every
 * positive code and hides the view for zero or below.
 */
package com.tortanix.framework.ui.refundstype;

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
 * 退款类型
 */

public class RefundsTypeView extends LinearLayout {
    Context mContext;
    ImageView imgRefundsTypeIcon;
    TextView tvRefundsTypeName;

    public RefundsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RefundsTypeView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The icon is a square whose side comes from one dimension resource. The text view is
        // added with wrap-content size.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.icon_deliver_and_refund_height_width);
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.icon_deliver_and_refund_height_width);
        imgRefundsTypeIcon = new ImageView(mContext);
        addView(imgRefundsTypeIcon, params);

        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        tvRefundsTypeName = new TextView(mContext);
        tvRefundsTypeName.setTextColor(Color.parseColor("#482517"));
        // The size is already in pixels from getDimensionPixelSize, so it is applied with
        // COMPLEX_UNIT_PX to avoid scaling it again.
        tvRefundsTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_f12));
        tvRefundsTypeName.setPadding(4, 0, 0, 0);
        addView(tvRefundsTypeName, params);
    }


    /**
     * 初始化退款（return） 标签
     */
    public void initRefundsType(int mReturnType) {
        NativeSalesRefundsType refundsTypeEnu = NativeSalesRefundsType.getType(mReturnType);
        // Code 0 (no local return) hides the view; any other code is shown, and unknown codes
        // get the merchant label.
        if (refundsTypeEnu.getCode() <= 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // Codes 1 and 2 share the same icon, so only the text tells them apart.
            imgRefundsTypeIcon.setImageResource(refundsTypeEnu.getIcon());
            tvRefundsTypeName.setText(refundsTypeEnu.getTextResourcesId());
        }
    }
	/**
	 * This checks the raw code rather than the enum. A negative code hides the view here, whereas
	 * initRefundsType would show it with the merchant label.
	 */
	public void initRefundsView(int mReturnType) {
		if (mReturnType <= 0) {
			this.setVisibility(GONE);
		} else {
			this.setVisibility(VISIBLE);
			imgRefundsTypeIcon.setImageResource(R.drawable.ic_return_24_24);
			tvRefundsTypeName.setText("本土退货");
		}
	}
}
