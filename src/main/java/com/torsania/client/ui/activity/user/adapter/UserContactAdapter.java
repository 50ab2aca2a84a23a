/*
 * Fills list rows with a name and a value taken from string maps, reusing the row views the
 * framework hands back. The list is kept by reference and read on every call, so later changes to
 * it show once the list is redrawn.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsania.client.R;

import java.util.List;
import java.util.Map;

/**
 * Name/value rows of a contact. Each map holds "name", "value" and "showline"; "1" draws the
 * divider under the row, any other value leaves it out.
 */
public class UserContactAdapter extends BaseAdapter {
    private Activity activity;
    private List<Map<String, String>> list;

    public UserContactAdapter(Activity activity, List<Map<String, String>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, since the rows have no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused as is; with a single view type, it is always a row of this
        // layout.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_user_case_del_three, parent, false);
        }
        Map<String, String> item = list.get(position);
        ((TextView) view.findViewById(R.id.item_name)).setText(item.get("name"));
        ((TextView) view.findViewById(R.id.item_value)).setText(item.get("value"));
        // A missing "showline" key gives null, which is not "1", so the divider is hidden.
        view.findViewById(R.id.line1).setVisibility("1".equals(item.get("showline")) ? View.VISIBLE : View.GONE);
        // line2 is hidden on every row; setting both lines each time clears any state left on a
        // reused view.
        view.findViewById(R.id.line2).setVisibility(View.GONE);
        return view;
    }
}
