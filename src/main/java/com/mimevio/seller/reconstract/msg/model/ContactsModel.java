/*
 * getContacts swaps a null SessionList for a new empty list that is never stored back into the
 * model.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.models.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactsModel {

    public List<Contact> SessionList = null;


    public List<Contact> getContacts() {

        return SessionList == null ?new ArrayList<Contact>() : SessionList;
    }
}
