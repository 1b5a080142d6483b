/*
 * Converts input of type V into a parsed result of type T.
 */
package com.tortanix.framework.interfaces;

public interface IParser<T, V> {
    /*
     * 将T为解析之后的实体类型，V为解析的对象类型
     */
    T parse(V data);
}
