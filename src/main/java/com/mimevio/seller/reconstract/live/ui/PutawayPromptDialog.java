/*
 * Confirmation dialog for starting to sell several products at once. It inflates a layout with a
 * checkbox and sets the confirm and cancel labels; the caller puts the product count in the title
 * and reads back whether to prompt next time.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

/**
 * 批量商品上架提示框
 */
public class PutawayPromptDialog extends MimevioDialog {

    @InjectView(R.id.is_check)
    CheckBox isCheck;

    public PutawayPromptDialog(Context context) {
        super(context, 2);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.putaway_prompt_layout, null);
        setContentView(view);
        // Injection must run before isNextPopPromptDialog is called, since it fills isCheck.
        ButterKnife.inject(this, view);
        setSubmitName("是哒");
        setCancelName("不，点错了");
    }

    /**
     * Returns true while the box is unchecked, so ticking it means the prompt should not appear
     * again.
     */
    public boolean isNextPopPromptDialog() {
        return !isCheck.isChecked();
    }

    public void setCount(int count) {
        setTitle("哈尼，确定要开始销售这" + count + "个商品吗？");
    }
}
