// Stand-in for Tencent IM SDK's TIMGroupSettings (group profile fields to sync; none are set by the app).
package com.tencent;

public class TIMGroupSettings {
}
