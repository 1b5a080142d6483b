package com.tortanix.framework;

/**
 * <p/>
 * 框架全局变量
 * <p/>
 */
public class FrameworkContext {

    /**
     * 所属端平台类型
     *
     */
    public enum Platform {
        /**
         * The client platform type this framework belongs to.
         */
        Buyer,
        Seller,
        M2C
    }
}
