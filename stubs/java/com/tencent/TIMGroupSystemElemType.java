// Stand-in for Tencent IM SDK's TIMGroupSystemElemType.
package com.tencent;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_CUSTOM_INFO
}
