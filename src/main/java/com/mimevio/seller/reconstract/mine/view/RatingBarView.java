/*
 * Shows a rating as five star images plus an optional text label inside a LinearLayout.
 * Construction inflates the star layout, binds its views through the injector, hides the label and
 * turns every star off. setScore parses a decimal string, lights one star per whole point and may
 * give the next star a half image from the first decimal digit, while setStarLable shows or hides
 * the label. Every star change goes through setStarState, which tags the image with its state code
 * before swapping its drawable.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

public class RatingBarView extends LinearLayout {

    @InjectView(R.id.star_img1)
    ImageView starImg1;
    @InjectView(R.id.star_img2)
    ImageView starImg2;
    @InjectView(R.id.star_img3)
    ImageView starImg3;
    @InjectView(R.id.star_img4)
    ImageView starImg4;
    @InjectView(R.id.star_img5)
    ImageView starImg5;
    @InjectView(R.id.rating_score)
    TextView ratingScore;
    
    /**
     * Set by both constructors before init runs, because init needs it to inflate the layout.
     */
    private Context mContext;
    private View rootView;
    /**
     * These state codes are stored as view tags and mapped to drawables in setStarView.
     */
    private final static int STAR_ON = 1;
    private final static int STAR_OFF = 2;
    private final static int STAR_HALF = 3;
    public RatingBarView(Context context) {
        super(context);
        mContext = context;
        init();
    }
    
    public RatingBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        init();
    }
    
    private void init(){
        // Inflated with no parent, so the layout's own root parameters are not applied; lp below
        // supplies match-parent width and wrap-content height when it is added.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.ratingbar_layout,null);
        // Must come before any field access below, since it fills ratingScore and the star fields
        // from rootView.
        ButterKnife.inject(this,rootView);
        
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView,lp);
        
        // The label stays hidden until setStarLable receives a non-null value.
        ratingScore.setVisibility(View.GONE);
        initStarView(starImg1, starImg2, starImg3, starImg4, starImg5, STAR_OFF);

    }
    
    
    private void initStarView(ImageView starImg1,ImageView starImg2,ImageView starImg3,ImageView starImg4,ImageView starImg5,int status){
        setStarState(starImg1, status);
        setStarState(starImg2, status);
        setStarState(starImg3, status);
        setStarState(starImg4, status);
        setStarState(starImg5, status);
    }
    
    /**
     * Null hides the label; an empty string still makes it visible, with no text.
     */
    public void setStarLable(String lable){
        if(lable != null){
            ratingScore.setVisibility(View.VISIBLE);
            ratingScore.setText(lable);
        }else{
            ratingScore.setVisibility(View.GONE);
        }
    }
    
    /**
     * All stars are reset to off first, so a lower score does not leave stars lit from an earlier
     * call; a null score leaves all five off.
     */
    public void setScore(String score){
        initStarView(starImg1, starImg2, starImg3, starImg4, starImg5, STAR_OFF);
        if(score != null){
            int scoreIntPart,scoreIntSplitIndex,scoreFloatPart;
            // The string must contain a '.' followed by at least one digit: "4" gives index -1 and
            // "4." has nothing after the point, and both make substring throw. For "3.7" the index
            // is 1, the integer part is 3 and the decimal digit is 7.
            scoreIntSplitIndex = score.indexOf(".");
            scoreIntPart = Integer.parseInt(score.substring(0, scoreIntSplitIndex));
            // only the first digit after the decimal point is used
            scoreFloatPart = Integer.parseInt(score.substring(scoreIntSplitIndex+1,scoreIntSplitIndex+2));
            // For "3.7", case 3 lights stars one to three and passes star four with digit 7 to
            // setFloatPart, which makes it half. An integer part below 0 or above 5 reaches
            // default and leaves every star off.
            switch (scoreIntPart) {
                case 0:
                    setFloatPart(starImg1,scoreFloatPart);
                    break;
                case 1:
                    setStarState(starImg1, STAR_ON);
                    setFloatPart(starImg2,scoreFloatPart);
                    break;
                case 2:
                    setStarState(starImg1, STAR_ON);
                    setStarState(starImg2, STAR_ON);
                    setFloatPart(starImg3,scoreFloatPart);
                    break;
                case 3:
                    setStarState(starImg1, STAR_ON);
                    setStarState(starImg2, STAR_ON);
                    setStarState(starImg3, STAR_ON);
                    setFloatPart(starImg4,scoreFloatPart);
                    break;
                case 4:
                    setStarState(starImg1, STAR_ON);
                    setStarState(starImg2, STAR_ON);
                    setStarState(starImg3, STAR_ON);
                    setStarState(starImg4, STAR_ON);
                    setFloatPart(starImg5,scoreFloatPart);
                    break;
                // A score of five lights all stars, and its decimal digit is ignored.
                case 5:
                    setStarState(starImg1, STAR_ON);
                    setStarState(starImg2, STAR_ON);
                    setStarState(starImg3, STAR_ON);
                    setStarState(starImg4, STAR_ON);
                    setStarState(starImg5, STAR_ON);

                    break;
                    
                default:
                    
                    break;
            }
            
            
            
        }
    }
    
    /**
     * Digit 0 leaves the star off and digits 5 to 9 give it the half image. For "0.3" the first
     * star becomes half, but for "2.3" star three stays off because its id is not star_img1.
     */
    private void setFloatPart(ImageView imgView,int score){
        // a fraction below .5 only shows a half star on the first star
        if(score > 0 && score < 5){
            if(imgView.getId() == R.id.star_img1){
                setStarState(imgView, STAR_HALF);
            }
        }else if(score >= 5 && score < 10){
            setStarState(imgView, STAR_HALF);
        }
        
    }
    
    /**
     * Stores the state code on the view as its tag, then shows the matching drawable.
     */
    private void setStarState(ImageView imgView, int status) {
        
        imgView.setTag(status);

        setStarView(imgView, status);
    }

    /**
     * 1-active;2-default;3-half-active
     */
    private void setStarView(ImageView imgView, int status) {
        // active
            if (status == STAR_ON) {
                imgView.setImageResource(R.drawable.star_on);
        }
        // default
            else if (status == STAR_OFF) {
                imgView.setImageResource(R.drawable.star_off);
        }
        // half active
            else if (status == STAR_HALF) {
                // Any other status code matches no branch and leaves the current image unchanged.
                imgView.setImageResource(R.drawable.star_half);
        }
    }
}
