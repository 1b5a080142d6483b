package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.LengthFilter;

/**
 * 输入框：setMaxLength 按 LengthFilter 计长（汉字算 2），
 * 复制、粘贴等菜单操作可由 setOnMenuItemCall 拦截
 */
public class FilterEditText extends EditText {

    private Call<Integer, Boolean> menuItemCall;

    public FilterEditText(Context context) {
        super(context);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[] {new LengthFilter(maxLength)});
    }

    /**
     * call 收到菜单项 id（如 android.R.id.paste），返回 true 时该操作不执行
     */
    public void setOnMenuItemCall(Call<Integer, Boolean> call) {
        this.menuItemCall = call;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (menuItemCall != null) {
            Boolean intercept = menuItemCall.call(id);
            if (intercept != null && intercept) {
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
