/*
 * A TextView that shows a short message by sliding it in and slides it out again after 2000 ms.
 * Each call is gated by FrequeController.canTrigger. The two animation listeners set the
 * visibility, and that visibility decides whether a new slide-in starts.
 */
package com.mimevio.seller.reconstract.txlive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.live.utils.FrequeController;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SimpleAnimationListener;

@SuppressLint("AppCompatCustomView")
public class BubbleAnimotor extends TextView{

    private Animation showAnimation;
    private Animation hideAnimation;
    private FrequeController freque;

    public BubbleAnimotor(@NonNull Context context) {
        this(context, null);
    }

    public BubbleAnimotor(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The other two constructors chain here, so initView runs once per instance.
     */
    public BubbleAnimotor(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        freque = new FrequeController();
        freque.init(3,1);
        // Starts hidden, and show() takes GONE to mean that no bubble is on screen.
        setVisibility(GONE);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dt_out_to_left);
        hideAnimation.setAnimationListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dt_in_from_left);
        showAnimation.setAnimationListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }
        });
    }

    public void show(CharSequence text) {
        // When the controller refuses, the text is dropped entirely rather than queued.
        if(freque.canTrigger()){//限制显示频率
            super.setText(text);
            // If the bubble is already visible, only the text changes. The hide scheduled by the
            // first call is not pushed back, so the new text stays only for what is left of that
            // 2000 ms.
            if(getVisibility() == GONE){
                startAnimation(showAnimation);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(hideAnimation);
                    }
                },2000);
            }
        }
    }


}
