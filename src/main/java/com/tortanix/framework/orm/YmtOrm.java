/*
 * Declares an empty public class with no fields or methods.
 */
package com.tortanix.framework.orm;

public class YmtOrm {

}
