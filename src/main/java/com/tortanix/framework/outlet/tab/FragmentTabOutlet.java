package com.tortanix.framework.outlet.tab;

/**
 * The fragment tab outlet cases use; switching tabs keeps each tab's fragment and its state, as
 * FragmentTabSavedOutlet does.
 */
public class FragmentTabOutlet extends FragmentTabSavedOutlet {
}
