/*
 * Loads phone contacts into a map keyed by normalized number, then filters that map by a digit
 * substring. selectData only reads the map it is given, so getContactInfo runs first and its map
 * can be reused for every search.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.veldelia.zq.pinmao.bean.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the phone's contacts.
 */
public class GetContactsInfo {

    private final Context context;

    public GetContactsInfo(Context context) {
        this.context = context;
    }

    /**
     * Contacts keyed by their number without spaces or dashes. When they cannot be read (no READ_CONTACTS, no
     * provider) the map holds the key "Exception".
     */
    public Map<String, Contact> getContactInfo() {
        Map<String, Contact> contacts = new HashMap<>();
        try {
            Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.setFirstName(cursor.getString(0));
                // Whitespace and dashes are stripped, so "138 0013-8000" becomes "13800138000";
                // when two rows have the same stripped number, only the later row is kept.
                contact.setMobile(cursor.getString(1).replaceAll("[\\s-]", ""));
                contacts.put(contact.getMobile(), contact);
            }
            cursor.close();
        } catch (Exception e) {
            // A failure partway through the loop keeps the contacts already read next to this
            // entry.
            contacts.put("Exception", new Contact());
        }
        return contacts;
    }

    /**
     * The contacts whose number contains digits.
     */
    public ArrayList<Contact> selectData(String digits, Map<String, Contact> contacts) {
        ArrayList<Contact> selected = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            // An empty digits string matches every contact that has a number; the result order
            // follows the HashMap, not the contact list.
            if (contact.getMobile() != null && contact.getMobile().contains(digits)) {
                selected.add(contact);
            }
        }
        return selected;
    }
}
