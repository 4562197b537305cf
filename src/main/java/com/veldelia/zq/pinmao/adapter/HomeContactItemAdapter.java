/*
 * Passes R.id.tvName as the text field so ArrayAdapter can inflate and recycle the row itself.
 * getView then replaces that field with the first name and fills tvPhone with the mobile number.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.Contact;

import java.util.List;

/**
 * Contacts matching the dialed digits: name and number per row.
 */
public class HomeContactItemAdapter extends ArrayAdapter<Contact>
{
    public HomeContactItemAdapter(Context context, int layoutId, List<Contact> list)
    {
        super(context, layoutId, R.id.tvName, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // ArrayAdapter first writes the Contact's toString into tvName; the line below overwrites
        // it.
        View view = super.getView(position, convertView, parent);
        Contact contact = getItem(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(contact.getFirstName());
        ((TextView) view.findViewById(R.id.tvPhone)).setText(contact.getMobile());
        return view;
    }
}
