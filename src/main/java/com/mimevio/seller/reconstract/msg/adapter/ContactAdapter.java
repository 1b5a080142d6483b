/*
 * Shows contacts as ContactView rows and lets callers refresh one contact in place. getView reuses
 * any recycled ContactView and binds the contact. In search mode it switches the row to its simple
 * form, and the divider is hidden on the last row. updateContact finds the matching entry with
 * equals, copies the new message fields into it and redraws the list.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.view.ContactView;

import java.util.List;

/**
 * 联系人列表Adapter
 */
public class ContactAdapter extends BasicAdapter<Contact> {

    /**
     * Holds one of ContactFragmentAdapter's constants; only SEARCH_CONTACT changes how rows look.
     */
    private int type = -1;

    public ContactAdapter(Activity context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any view that is not a ContactView, including null, is replaced by a new one.
        if (!(convertView instanceof ContactView)) {
            convertView = new ContactView(mContext);
        }
        try {
            initItem((ContactView) convertView, position);
        } catch (Exception e) {
            e.printStackTrace();
            convertView = new View(mContext);
        }

        return convertView;
    }

    private void initItem(ContactView contactView, int position) throws Exception {
        Contact data = getItem(position);
        
        contactView.bindData(data);
        
        if(this.type == ContactFragmentAdapter.SEARCH_CONTACT) {//搜索
            contactView.simple();
        }

        // With 3 contacts, for example, rows 0 and 1 show the divider and row 2 hides it.
        contactView.setLineVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新联系人
     * 
     * @param data
     * @return true 更新成功
     */
    public boolean updateContact(Contact data) {
        // Only the first equal entry is updated; with no match the list is left unchanged and
        // false is returned.
        List<Contact> contacts = getList();
        for (Contact contact : contacts) {
            // 同一联系人则更新数据
            if (contact.equals(data)) {
                // The existing object keeps its place in the list and takes only content, time,
                // unread count and importance from data.
                contact.setContent(data.getContent());
                contact.setTime(data.getTime());
                contact.setUnReadNum(data.getUnReadNum());
                contact.setIsImportant(data.isImportant());
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

}
