package com.mimevio.seller.reconstract.product.sku.view;

import android.app.Activity;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.util.GlobalUtil;

/**
 * 功能描述：添加规格属性的输入框，确认后 getData() 为输入的属性值
 */
public class AddAttributeDialog extends InputDialog {

	public AddAttributeDialog(Activity activity) {
		super(activity);
		setTitle("添加规格属性");
		setHint("请输入属性值");
		setMaxLength(20);
		// A blank value keeps the dialog open.
		setCall(new Call<String, Boolean>() {
			@Override
			public Boolean call(String value) {
				boolean empty = TextUtils.isEmpty(value.trim());
				if (empty) {
					GlobalUtil.shortToast("属性值不能为空");
				}
				return empty;
			}
		});
	}
}
