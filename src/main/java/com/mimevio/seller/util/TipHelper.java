/*
 * Picks the text to show for a failed operation, using the server's message when one is present.
 */
package com.mimevio.seller.util;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Conclusion;
import com.tortanix.framework.holder.TextHolder;

/**
 * 提示消息辅助类
 */
@Deprecated
public class TipHelper {
    /**
     * 获取提示消息
     * @param conclusion
     * @return
     */
    public static String getErrorMessage(Conclusion conclusion) {
        String errorMessage;
        // The generic error string from resources is used when the conclusion or its message is
        // null.
        if (conclusion != null && conclusion.getMessage() != null) {
            errorMessage = conclusion.getMessage();
        } else {
            errorMessage = TextHolder.get(R.string.general_error_tip).getText();
        }
        return errorMessage;
    }
}
