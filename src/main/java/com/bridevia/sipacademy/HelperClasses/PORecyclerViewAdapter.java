/*
 * Lists purchase orders as cards and filters them in place by hiding rows that do not match. The
 * constructor keeps the given list as the displayed values and fills valuesCopy with a clone of
 * each entry, so filter can rewrite poHdrId in values while valuesCopy keeps the original ids.
 * filter gives each non-matching entry a poHdrId of -1 and restores the id from valuesCopy for
 * matching ones, and onBindViewHolder then shrinks any card whose id is -1 to zero size. Tapping a
 * row opens PurchaseOrderDetailActivity with that row's poHdrId, and the currency code from the
 * login preferences prefixes each amount.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.PurchaseOrders.PurchaseOrderDetailActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class PORecyclerViewAdapter extends RecyclerView.Adapter<PORecyclerViewAdapter.POViewHolder> {

    /**
     * Rows are drawn from this list; it is the caller's list until an empty filter replaces it
     * with fresh clones.
     */
    List<POListModel.PoListDatum> values;
    /**
     * Clones made once in the constructor; filter reads the original poNo, dates, statuses and ids
     * from here by the same index it uses on values.
     */
    List<POListModel.PoListDatum> valuesCopy;
    private LayoutInflater layoutInflater;
    private PORecyclerViewAdapter.ItemClickListener mClickListener;
    private Context context;
    private AlertDialog.Builder alertDialog;
    /**
     * Currency code read in the constructor; stays empty when the preference has no value.
     */
    private String rupeeString = "";

    SharedPreferences sharedPreferencesLogin;

    public PORecyclerViewAdapter(Context context, List<POListModel.PoListDatum> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = data;
        this.valuesCopy = new ArrayList<>();
        alertDialog = new AlertDialog.Builder(context);

        sharedPreferencesLogin = context.getSharedPreferences(context.getString(R.string.login), Context.MODE_PRIVATE);
        this.rupeeString = sharedPreferencesLogin.getString("currencyCode", "");

        // Yes starts DashboardActivity from the adapter's context; No only closes the dialog.
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
                    (this.context).startActivity(new Intent(context, DashboardActivity.class));
                }
        ).setNegativeButton("No", null);

        // A clone failure is logged and that entry skipped, which leaves valuesCopy shorter than
        // data.
        for (POListModel.PoListDatum s : data) {
            try {
                this.valuesCopy.add((POListModel.PoListDatum) s.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public PORecyclerViewAdapter.POViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_po_recycler_view, parent, false);
        return new POViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull POViewHolder holder, int position) {
        int endIndex = this.values.size();

        // Entries hidden by the filter carry a poHdrId of -1 and are collapsed
        if (values.get(position).getPoHdrId().equals(-1)) {
            // Zero width and height hide the card while keeping its adapter position, so positions
            // stay lined up with valuesCopy.
            holder.cardView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        } else {
            // Visible rows get full width, content height and 1px margins again, undoing an
            // earlier collapse of the same card.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(1, 1, 1, 1);

            holder.cardView.setRadius(1.0F);
            holder.cardView.setUseCompatPadding(true);
            holder.cardView.setPreventCornerOverlap(false);
            holder.cardView.setLayoutParams(layoutParams);
        }

        int colorIndex = position % 4;

        String poName = this.values.get(position).getPoNo();
        String poDate = this.values.get(position).getPoDtDisp();
        String poStatus = this.values.get(position).getPoStatusDisp();
        // toString is called on the total, so a null total throws here.
        String poAmount = this.values.get(position).getTotalAmt().toString();
        String poDispatchDate = this.values.get(position).getDispatchDtDisp();

        // Only REQUISITION (red) and DISPATCHED (green) change the status colour; any other status
        // keeps the text colour already on the view.
        if (poStatus.equals("REQUISITION")) {
            holder.poStatus.setTextColor(this.context.getResources().getColor(R.color.red));
        } else if (poStatus.equals("DISPATCHED")) {
            holder.poStatus.setTextColor(this.context.getResources().getColor(R.color.green));
        }

        holder.poName.setText(poName);
        holder.poDate.setText("Req Dt: " + poDate);
        holder.poStatus.setText(poStatus);
        // With currency code "INR" and a total of 1250.0 this shows "INR 1250.0"; with no stored
        // code the text starts with a space.
        holder.poAmount.setText(this.rupeeString + " " + poAmount);
        // The dispatch line is written only when a dispatch date exists.
        if (poDispatchDate != null && !poDispatchDate.isEmpty()) {
            holder.dispatchDt.setText("Dispatch Dt: " + poDispatchDate);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PurchaseOrderDetailActivity.class);
            // The id is read from values when the row is tapped, not when it is bound.
            intent.putExtra("poHdrId", values.get(position).getPoHdrId());
            context.startActivity(intent);
        });
    }

    String getItem(int id) {
        return "";
    }

    /**
     * onClick reports the adapter position to mClickListener when one is set; onBindViewHolder
     * attaches its own lambda to itemView for navigation.
     */
    public class POViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView poName;
        TextView poDate;
        TextView poStatus;
        TextView poAmount;
        TextView dispatchDt;

        MaterialCardView cardView;

        public POViewHolder(@NonNull View itemView) {
            super(itemView);
            poName = itemView.findViewById(R.id.po_number);
            poDate = itemView.findViewById(R.id.po_date);
            poStatus = itemView.findViewById(R.id.po_status);
            poAmount = itemView.findViewById(R.id.po_amount);
            cardView = itemView.findViewById(R.id.card_view_root_layout);
            dispatchDt = itemView.findViewById(R.id.text_dispatch_date);
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                mClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Returns the text currently shown in the amountPaid view of an invoice row holder.
     */
    public String getPaidStatus(InvoiceDisplayAdapter.InvoceDisplayViewHolder holder) {
        return holder.amountPaid.getText().toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Example: rows with poNo "PO-12" and "PO-30" and text "12" keep the first row's original id
     * and set the second to -1, so it collapses; empty text rebuilds values from fresh clones of
     * valuesCopy, bringing every id back.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            values = new ArrayList<>();
            for (POListModel.PoListDatum s : valuesCopy) {
                try {
                    values.add((POListModel.PoListDatum) s.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // poNo and status are compared in lower case; the display date is matched as stored.
            text = text.toLowerCase();
            for (int i = 0; i < valuesCopy.size(); i++) {
                String queryResult1 = valuesCopy.get(i).getPoNo().toLowerCase();
                String queryResult2 = valuesCopy.get(i).getPoDtDisp();
                String queryResult3 = valuesCopy.get(i).getPoStatusDisp().toLowerCase();

                if (queryResult1.contains(text) || queryResult2.contains(text) || queryResult3.contains(text)) {
                    this.values.get(i).setPoHdrId(valuesCopy.get(i).getPoHdrId());
                } else {
                    this.values.get(i).setPoHdrId(-1);
                }
            }
        }
        // Full refresh, since any number of rows may have collapsed or reappeared.
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
