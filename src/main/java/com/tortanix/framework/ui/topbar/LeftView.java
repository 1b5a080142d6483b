/*
 * Builds the back control at the left of a top bar. It inflates a layout into itself, and a tap on
 * its back area either goes to a listener the caller supplied or closes the hosting activity
 * through finish(). Two style methods switch between a visible backdrop with a small white icon
 * and a plain icon with the backdrop hidden.
 */
package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortanix.framework.ui.R;

public class LeftView extends TopLeftView {

    private RelativeLayout rl_top_back;
    private View v_web_top_back_bg;
    private ImageView iv_web_top_back;
    private View.OnClickListener listener;
    /**
     * Root returned by inflate. Because the layout is attached to this view, this is the view
     * itself, and it is what the caller's listener receives as the clicked view.
     */
    private View v;

    public LeftView(Context context) {
        super(context);
        init(context);
    }

    public LeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.inc_top_left, this);
        rl_top_back = (RelativeLayout) v.findViewById(R.id.rl_top_back);
        v_web_top_back_bg = v.findViewById(R.id.v_web_top_back_bg);
        iv_web_top_back = (ImageView) v.findViewById(R.id.iv_web_top_back);

        // The click handler sits on the inner back area, not on this view. The override below
        // therefore only stores the listener, and this handler reads it at tap time.
        rl_top_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Replaces the default close-the-activity action instead of registering a normal view click,
     * and passing null brings that default back.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        listener = l;
    }


    @Override
    public void setWhiteStyle() {
        v_web_top_back_bg.setVisibility(VISIBLE);
        iv_web_top_back.setImageResource(R.drawable.icon_title_back_white_small);
    }

    @Override
    public void setGrayStyle() {
        v_web_top_back_bg.setVisibility(INVISIBLE);
        iv_web_top_back.setImageResource(R.drawable.back_icon);
    }
}
