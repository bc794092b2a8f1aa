/*
 * Filters the purchase order item list as the user types or submits search text, by passing the
 * text to the activity's item adapter.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import androidx.appcompat.widget.SearchView;

class PurchaseOrderSearchListener implements SearchView.OnQueryTextListener {

    final PurchaseOrderActivity activity;

    PurchaseOrderSearchListener(PurchaseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // do the query
        if (activity.poItemsRecyclerViewAdapter != null &&
            activity.poItemsRecyclerViewAdapter.getItemCount() > 0) {
            activity.poItemsRecyclerViewAdapter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s1) {
        // Does nothing before the items load or when the list is empty, and returns true to mark
        // the event handled.
        if (activity.poItemsRecyclerViewAdapter != null &&
            activity.poItemsRecyclerViewAdapter.getItemCount() > 0) {
            activity.poItemsRecyclerViewAdapter.filter(s1);
        }
        return true;
    }
}
