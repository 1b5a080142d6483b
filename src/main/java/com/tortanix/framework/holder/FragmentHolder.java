package com.tortanix.framework.holder;

import android.support.v4.app.Fragment;

import com.tortanix.framework.app.Case;
import com.tortanix.framework.app.CaseFragment;

/**
 * Holds the fragment that shows a case's layout, made on first request.
 */
public class FragmentHolder implements IComponentHolder {

    private final int layoutId;
    private final Case<Fragment> kase;
    private Fragment fragment;

    private FragmentHolder(int layoutId, Case<Fragment> kase) {
        this.layoutId = layoutId;
        this.kase = kase;
    }

    public static FragmentHolder create(int layoutId, Case<Fragment> kase) {
        return new FragmentHolder(layoutId, kase);
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = CaseFragment.newInstance(layoutId, kase);
        }
        return fragment;
    }
}
