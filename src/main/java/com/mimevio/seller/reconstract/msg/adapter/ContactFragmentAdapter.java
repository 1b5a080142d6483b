/*
 * Backs a three-page pager of contact lists: all contacts, unread and important. Each page is a
 * ContactListFactory fragment created once in the constructor for its type constant. The page
 * index equals the type constant, and getPageTitle maps it to the tab label.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.msg.fragment.ContactListFactory;

import java.util.ArrayList;
import java.util.List;

public class ContactFragmentAdapter extends FragmentPagerAdapter {
    
    public static final int MY_CONTACT = 0;
    public static final int UNREAD_CONTACT = 1;
    public static final int IMPORTANT_CONTACT = 2;
    /**
     * Not one of the pages; ContactAdapter uses it to show contacts in the simple search form.
     */
    public static final int SEARCH_CONTACT = 3;

	private List<ContactListFactory> mFragments = new ArrayList<ContactListFactory>();

	public ContactFragmentAdapter(FragmentManager fm) {
		super(fm);
		mFragments.add(ContactListFactory.newInstance(MY_CONTACT));
		mFragments.add(ContactListFactory.newInstance(UNREAD_CONTACT));
		mFragments.add(ContactListFactory.newInstance(IMPORTANT_CONTACT));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 1 or 2 falls back to the first tab's title, e.g. 0 gives 我的全部.
		String str = "我的全部";
		if(1 == position) {
			str = "未读";
		} else if(2 == position) {
			str = "重要";
		}
		return str;
	}

	@Override
	public ContactListFactory getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

}
