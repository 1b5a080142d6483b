// Stand-in for Aliyun short-video SDK's FlashType.
package com.aliyun.struct.recorder;

public enum FlashType {
    OFF
}
