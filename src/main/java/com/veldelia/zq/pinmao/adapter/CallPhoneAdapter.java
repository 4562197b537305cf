/*
 * ArrayAdapter over Contact rows. getView inflates layoutId only when no recycled view is passed,
 * then writes the contact's first name, mobile and date into three TextViews of that layout.
 */
package com.veldelia.zq.pinmao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.bean.Contact;

import java.util.List;

/**
 * Call log: name, number and date per row.
 */
public class CallPhoneAdapter extends ArrayAdapter<Contact>
{
    /**
     * Kept because getView inflates the row itself instead of using ArrayAdapter's default
     * single-TextView binding.
     */
    private int layoutId;

    public CallPhoneAdapter(Context context, List<Contact> list, int layoutId)
    {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row already has the three TextViews, so only their text is replaced; a null
        // field shows as empty text.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        Contact contact = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(contact.getFirstName());
        ((TextView) convertView.findViewById(R.id.tvPhone)).setText(contact.getMobile());
        ((TextView) convertView.findViewById(R.id.tvDate)).setText(contact.getDate());
        return convertView;
    }
}
