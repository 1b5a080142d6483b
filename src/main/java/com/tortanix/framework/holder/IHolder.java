/*
 * Empty marker interface, which IComponentHolder extends.
 */
package com.tortanix.framework.holder;

public interface IHolder {

}
