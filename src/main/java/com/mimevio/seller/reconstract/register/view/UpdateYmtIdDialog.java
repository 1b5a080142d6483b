package com.mimevio.seller.reconstract.register.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.util.GlobalUtil;

/**
 * Lets a seller in registration change the seller id shown to buyers (api/User/ChangeYmtId). The
 * seller is the one AccountService answers for: during registration the temporary login that
 * YmtServiceView.bind sets.
 */
public class UpdateYmtIdDialog {

    public static void showDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("修改卖家ID");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView tipView = new TextView(context);
        tipView.setText("注:4-20个字符，展示给买家的唯一名称，审核通过后不可修改");
        root.addView(tipView);

        final EditText idView = new EditText(context);
        root.addView(idView);

        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ymtId = idView.getText().toString().trim();
                if (TextUtils.isEmpty(ymtId)) {
                    GlobalUtil.shortToast("请输入新的卖家ID");
                    return;
                }
                AccountService account = AccountService.getInstance();
                RegisterHttpManager.updateYmtId(account.getAccessToken(), account.getUserId(), ymtId, new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        GlobalUtil.shortToast("修改成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        GlobalUtil.shortToast(failMsg);
                    }
                });
            }
        });
        root.addView(confirmButton);

        dialog.setContentView(root);
        dialog.show();
    }
}
