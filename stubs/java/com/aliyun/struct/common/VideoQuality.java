// Stand-in for Aliyun short-video SDK's VideoQuality.
package com.aliyun.struct.common;

public enum VideoQuality {
    HD
}
