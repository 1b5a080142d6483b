package com.tortanix.framework.http.model;

/**
 * @description：http 请求基础数据类
 */
public class BaseParam {
}
