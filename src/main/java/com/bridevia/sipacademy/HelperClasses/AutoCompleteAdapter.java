/*
 * Backs a dropdown of strings whose filter matches the typed text anywhere inside an item,
 * ignoring case, rather than only at the start. getCount and getItem read fullList, which the
 * filter replaces. mOriginalValues is a snapshot taken at construction, so every filter pass
 * searches the complete set. ArrayFilter builds its results in performFiltering and swaps them in
 * through publishResults.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    /**
     * The list the adapter currently reports; publishResults replaces it after each filter pass.
     */
    private ArrayList<String> fullList;
    private ArrayList<String> mOriginalValues; // Original Values
    private ArrayFilter mFilter;

    @Override
    public int getCount() {

        // The count comes from fullList rather than from ArrayAdapter's own list, so the filter
        // results decide how many entries show.
        return fullList.size();
    }

    @Override
    public String getItem(int position) {

        return fullList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives each entry its own view type.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return super.getView(position, convertView, parent);
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        // The cast requires the caller to pass an ArrayList, or construction throws
        // ClassCastException. The snapshot below copies it, so the filter keeps the full set even
        // after fullList is replaced.
        fullList = (ArrayList<String>) objects;
        mOriginalValues = new ArrayList<>(fullList);
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for every later request.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The constructor already fills the snapshot, so this rebuild runs only if it was
            // never set.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList);
                }
            }

            // Null or empty input returns a copy of every original entry.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Both sides are lowercased, so "an" matches "Mango" and "Banana".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values = mOriginalValues;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    String item = values.get(i);
                    if (item.toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }

                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Null results become an empty list, so getCount never reads a null list.
            if (results.values != null) {
                fullList = (ArrayList<String>) results.values;
            } else {
                fullList = new ArrayList<>();
            }

            // Zero matches invalidates the data set, and any matches notify a normal change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


}
