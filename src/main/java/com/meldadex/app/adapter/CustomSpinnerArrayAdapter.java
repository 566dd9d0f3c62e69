package com.meldadex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldadex.app.R;
import com.meldadex.app.model.CountryModel;

import java.util.List;

/**
 * Shows each country's name in the given row layout, which must hold a TextView with the id
 * spinner_item_text; the closed spinner and its drop-down use the same row.
 */
public class CustomSpinnerArrayAdapter extends ArrayAdapter<CountryModel> {

    private LayoutInflater layoutInflater;
    private int mResource;
    private List<CountryModel> mList;

    public CustomSpinnerArrayAdapter(Context context, int resource, List<CountryModel> list) {
        super(context, resource, list);
        layoutInflater = LayoutInflater.from(context);
        mResource = resource;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Reuses convertView when given one, else inflates the row.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(mResource, parent, false);
        }
        TextView spinnerItemText = (TextView) view.findViewById(R.id.spinner_item_text);
        spinnerItemText.setText(mList.get(position).getCountryName());
        return view;
    }
}
