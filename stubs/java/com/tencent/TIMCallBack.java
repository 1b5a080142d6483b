// Stand-in for Tencent IM SDK's TIMCallBack (result of an IM call without a value).
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
