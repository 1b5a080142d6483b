/*
 * Puts different ways of reaching a support FragmentManager behind one abstract getter, resolving
 * it on each call rather than at creation. Three factories cover an activity, a fragment and an
 * ICase chain, and each returns an anonymous subclass that captures its source. Only the activity
 * variant holds its source weakly.
 */
package com.tortanix.framework.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.tortanix.framework.app.ICase;

import java.lang.ref.WeakReference;

public abstract class FragmentManagerHolder {
    public abstract FragmentManager getFragmentManager();

    public static FragmentManagerHolder get(FragmentActivity fragmentActivity) {
        // Weak so the holder does not keep the activity alive; the activity must still be
        // reachable when getFragmentManager runs.
        final WeakReference<FragmentActivity> refActivity = new WeakReference<FragmentActivity>(fragmentActivity);
        return new FragmentManagerHolder() {
            @Override
            public FragmentManager getFragmentManager() {
                return refActivity.get().getSupportFragmentManager();
            }
        };

    }

    public static FragmentManagerHolder get(Fragment fragment) {
        return new FragmentManagerHolder() {
            @Override
            public FragmentManager getFragmentManager() {
                // Prefers the manager the fragment is registered with. It falls back to the child
                // manager only when that is null and an activity is attached, and otherwise
                // returns null.
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager == null && fragment.getActivity() != null) {
                    fragmentManager = fragment.getChildFragmentManager();
                }
                return fragmentManager;
            }
        };

    }

    public static FragmentManagerHolder get(ICase<?> kase) {
        return new FragmentManagerHolder() {
            @Override
            public FragmentManager getFragmentManager() {
                FragmentManager fragmentManager = null;
                // Walks up the chain through getParent until a manager is found or the chain ends.
                // It returns null if no level is attached to an activity or a fragment.
                ICase<?> fkase = kase;
                while (fkase != null && fragmentManager == null) {
                    if (fkase.getAttachedObject() instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) fkase.getAttachedObject()).getSupportFragmentManager();
                    } else if (fkase.getAttachedObject() instanceof Fragment) {
                        Fragment fragment = (Fragment) fkase.getAttachedObject();
                        // At a fragment level the child manager comes first, with the host
                        // activity's manager as the fallback, which is the reverse of the
                        // single-fragment factory.
                        fragmentManager = fragment.getChildFragmentManager();
                        if (fragmentManager == null && fragment.getActivity() != null) {
                            fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        }
                    }
                    fkase = fkase.getParent();
                }
                return fragmentManager;
            }
        };

    }
}
