package com.tortanix.framework.web.bridge.params;

/**
 * A page's payment notice; no value of it is read.
 */
public class JNotifyPay {
}
