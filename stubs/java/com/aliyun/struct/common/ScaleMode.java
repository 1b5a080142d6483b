// Stand-in for Aliyun short-video SDK's ScaleMode (LB = letterbox).
package com.aliyun.struct.common;

public enum ScaleMode {
    LB
}
