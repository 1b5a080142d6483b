/*
 * A top-bar right-side view that shows a text label. Tapping the label calls the inherited
 * finish(). Both constructors use the same init path, and the two style methods only recolor the
 * label.
 */
package com.mimevio.seller.reconstract.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.tortanix.framework.app.App;
import com.tortanix.framework.ui.topbar.TopRightView;

/**
 * 跳过选择兴趣
 */
public class MyHobbyView extends TopRightView {

    private TextView textView;

    public MyHobbyView(Context context) {
        super(context);
        init(context);
    }

    public MyHobbyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Injection runs before inflation, matching the order used by the other top-bar views
        // here.
        App.get().inject(this);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this view, so the returned v is
        // this view itself.
        View v = inflater.inflate(R.layout.view_top_my_hobby, this);
        textView = (TextView)v.findViewById(R.id.tv_top_bar_hobby);

        textView.setText("跳过>");
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setGrayStyle() {
        // The colour is given as a fixed grey hex value, unlike setWhiteStyle, which uses a
        // platform constant.
        textView.setTextColor(Color.parseColor("#646464"));
    }

    public void setWhiteStyle() {
        textView.setTextColor(Color.WHITE);
    }
}
