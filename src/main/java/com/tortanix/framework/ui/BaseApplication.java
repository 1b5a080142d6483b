/*
 * Declares an Application subclass that adds no fields or overrides.
 */
package com.tortanix.framework.ui;

import android.app.Application;

public class BaseApplication extends Application
{
}
