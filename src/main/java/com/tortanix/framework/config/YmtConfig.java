package com.tortanix.framework.config;

/**
 * @description：框架模块配置类
 */
public class YmtConfig {
}
