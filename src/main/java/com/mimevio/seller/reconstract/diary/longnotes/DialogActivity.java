/*
 * Turns the inherited web page screen into a pop-up. Before the parent's onCreate runs, the window
 * content view gets a background drawable, padding, and a size of 60% of screen height by 80% of
 * screen width. After it runs, the inherited bars and containers are hidden, and an image button
 * in the top-right corner finishes the activity.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.util.DeviceUtil;

public class DialogActivity extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 以弹窗样式显示内容区域
        View content = getWindow().findViewById(android.R.id.content);
        content.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_diary_pop));
        // One base unit sets the padding, the button size and its margins: if base is 8 px, the
        // close button is 32×32 px with 8 px right and top margins.
        int base = DeviceUtil.dip2px(4);
        content.setPadding(base, base, base, base);
        // Worked example: a 1920×1080 screen gives a content area 1152 px high and 864 px wide;
        // the float products are truncated to int.
        content.getLayoutParams().height = (int)(DeviceUtil.getScreenHeight(this)*0.6f);
        content.getLayoutParams().width = (int)(DeviceUtil.getScreenWidth(this) * 0.8f);
        super.onCreate(savedInstanceState);
        bottomBar.setVisibility(View.GONE);
        topBar.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);
        topHolder.setVisibility(View.GONE);

        // 右上角关闭按钮
        if (content instanceof FrameLayout) {
	    	ImageView ivCloseDialog = new ImageView(this);
	    	ivCloseDialog.setImageResource(R.drawable.close);
	    	ivCloseDialog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    	FrameLayout.LayoutParams buttonParam = new FrameLayout.LayoutParams(4 * base,
		    	4 * base);
	    	buttonParam.rightMargin = base;
	    	buttonParam.topMargin = base;
	    	buttonParam.gravity = Gravity.RIGHT | Gravity.TOP;
	    	((FrameLayout) content).addView(ivCloseDialog, buttonParam);
	    	ivCloseDialog.setOnClickListener(new View.OnClickListener() {

		    	@Override
		    	public void onClick(View v) {
			    	finish();
		    	}
	    	});
    	}
    }
}
