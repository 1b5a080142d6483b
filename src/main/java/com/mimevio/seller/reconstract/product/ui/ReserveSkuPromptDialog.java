/*
 * Prompt dialog whose display is remembered through SharedUtil under the key held in TAG. show
 * only displays it while the stored flag is true, which is also the default when nothing has been
 * saved. submit stores the inverse of the checkbox, so submitting with the box checked stops later
 * prompts and submitting unchecked keeps them. showPrompt is the only way to create the dialog,
 * since the constructor is private.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.tortanix.framework.utils.SharedUtil;

/**
 *
 *         提示对话框
 */
public class ReserveSkuPromptDialog extends MimevioDialog {

    private final String TAG = "ReserveSkuPromptDialog";

    @InjectView(R.id.is_check)
    CheckBox isCheck;

    public static void showPrompt(Context context) {
        new ReserveSkuPromptDialog(context).show();
    }

    private ReserveSkuPromptDialog(Context context) {
        super(context, 3);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_reserve_sku_prompt_layout, null);
        setContentView(view);
        // isCheck is bound from the inflated view rather than the dialog itself, so this has to
        // run after inflation.
        ButterKnife.inject(this, view);
        setCancelName("我知道了");
    }

    @Override
    public void submit(View v) {
        super.submit(v);
        // Stores false when the box is checked, so the next show call finds false and displays
        // nothing.
        SharedUtil.newInstance(mContext).set(TAG, Boolean.valueOf(!isCheck.isChecked()));
    }

    @Override
    public void show() {
        if (SharedUtil.newInstance(mContext).getBoolean(TAG, true)) {
            super.show();
        }
    }
}
