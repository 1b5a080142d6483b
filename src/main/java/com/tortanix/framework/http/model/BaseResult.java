package com.tortanix.framework.http.model;

/**
 * The wrapper every API answer comes in: {"Status":200,"Msg":..,"ServerTime":..,"Result":..}.
 * Subclasses name the type of Result; Gson fills the public fields by these names.
 */
public class BaseResult<T> {
    public int Status;
    public String Msg;
    public String ServerTime;
    public T Result;
}
