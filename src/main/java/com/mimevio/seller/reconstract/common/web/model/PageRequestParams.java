/*
 * Extends the inherited page request parameters with note, order and refund identifier strings,
 * each null until set.
 */
package com.mimevio.seller.reconstract.common.web.model;

import com.tortanix.framework.web.model.BasePageRequestParams;

public class PageRequestParams extends BasePageRequestParams {


    public String noteId;
    public String noteVersion;

    public String orderId;
    public String refundId;
}
