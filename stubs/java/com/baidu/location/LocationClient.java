// Stand-in for Baidu location SDK's LocationClient (declared by the app, never used).
package com.baidu.location;

public class LocationClient {
}
