// Stand-in for Tencent IM SDK's TIMElem (one element of a message).
package com.tencent;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
