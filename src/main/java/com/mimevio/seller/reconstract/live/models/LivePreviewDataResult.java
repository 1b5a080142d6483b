/*
 * Response wrapper whose result payload is a LivePreviewDataItem.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

public class LivePreviewDataResult extends BaseResult<LivePreviewDataItem> {

}
