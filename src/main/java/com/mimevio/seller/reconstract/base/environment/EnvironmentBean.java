/*
 * Response wrapper whose result payload is an `EnvironmentEntity`.
 */
package com.mimevio.seller.reconstract.base.environment;

import com.tortanix.framework.http.model.BaseResult;

public class EnvironmentBean extends BaseResult<EnvironmentEntity> {
}
