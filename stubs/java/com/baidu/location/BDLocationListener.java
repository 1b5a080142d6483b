// Stand-in for Baidu location SDK's BDLocationListener (declared by the app, never used).
package com.baidu.location;

public interface BDLocationListener {
}
