package com.tortanix.framework.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注入 View
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {

	/**
	 * @return view ID to be injected
	 */
	int value();

}
