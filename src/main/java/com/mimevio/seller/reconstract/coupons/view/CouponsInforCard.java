/*
 * A FrameLayout that inflates the coupons card layout into itself when constructed and exposes its
 * seven text views and one container row through getters, so callers can fill in prices and
 * counts. All three constructors lead into the last one, which runs init once per instance.
 */
package com.mimevio.seller.reconstract.coupons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

public class CouponsInforCard extends FrameLayout {

    @InjectView(R.id.coupons_price)
    TextView couponsPrice;
    @InjectView(R.id.coupons_count)
    TextView couponsCount;

    @InjectView(R.id.actual_price)
    TextView actualPrice;
    @InjectView(R.id.actual_total_price)
    TextView actualTotalPrice;

    @InjectView(R.id.total_issue)
    TextView totalIssue;
    @InjectView(R.id.total_issue_price)
    TextView totalIssuePrice;

    @InjectView(R.id.coupons_amount)
    TextView couponsAmount;
    @InjectView(R.id.coupons_view)
    LinearLayout coupons_view;

    /**
     * Holds what inflate returns; because this card is given as the root, that is the card itself,
     * which injection then searches for the ids.
     */
    private View v;

    public CouponsInforCard(Context context) {
        this(context, null);
    }

    public CouponsInforCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponsInforCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating must come before injection, because the ids the injector looks up exist only
        // once the layout is attached under this card.
        v = inflate(getContext(), R.layout.coupons_infor_card_layout, this);
        ButterKnife.inject(this, v);
    }

    /**
     * Returns the same container as getcardView, typed as a plain View; the conditional yields
     * null exactly when the field is null.
     */
    public View getCouponsView(){
        return coupons_view!=null?coupons_view:null;
    }

    public LinearLayout getcardView() {
       return coupons_view;
    }

    public TextView getCouponsPrice() {
        return couponsPrice;
    }

    public TextView getCouponsCount() {
        return couponsCount;
    }

    public TextView getActualPrice() {
        return actualPrice;
    }

    public TextView getActualTotalPrice() {
        return actualTotalPrice;
    }

    public TextView getIssuePrice() {
        return totalIssuePrice;
    }

    public TextView getIssue() {
        return totalIssue;
    }

    public TextView getCouponsAmount() {
        return couponsAmount;
    }

}
