/*
 * Service contract with one callback, which receives a tag and a Throwable.
 */
package com.tortanix.framework.exception.report;

import com.tortanix.framework.service.IService;

/**
 * @description：异常上报
 */
public interface IErrorReportService extends IService {

	void onError(String tag, Throwable ex);
}
