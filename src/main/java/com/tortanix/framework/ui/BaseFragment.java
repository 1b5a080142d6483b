/*
 * Declares a support-library Fragment subclass that adds no members.
 */
package com.tortanix.framework.ui;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
