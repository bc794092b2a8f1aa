/*
 * Displays a read-only list of T-shirt sizes and their quantities with alternating row
 * backgrounds. Rows read straight from the given values list, and quantities of zero or less are
 * shown as "0".
 */
package com.bridevia.sipacademy.HelperClasses;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.R;

import java.util.List;

public class PoTshirtSummaryRecyclerViewAdapter extends RecyclerView.Adapter<PoTshirtSummaryRecyclerViewAdapter.ViewHolder> {

    LayoutInflater layoutInflater;
    Activity activity;
    List<TshirtSizeQuantityModel> values;
    String[] valuesCopy;
    List<TshirtSizeQuantityModel> resultValues;

    public PoTshirtSummaryRecyclerViewAdapter(Activity activity, List<TshirtSizeQuantityModel> values) {
        this.activity = activity;
        this.values = values;
        this.layoutInflater = activity.getLayoutInflater();
        this.valuesCopy = new String[values.size()];
    }

    @Override
    public int getItemCount() {
        // One row per size in the list passed to the constructor.
        return values.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_recyclerview_tshirt_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (values.size() <= 0) {
            holder.itemSize.setText("No Data");
            holder.itemQuantity.setVisibility(View.GONE);
        } else {
            int quantity = values.get(position).gettShirtQty();

            // A quantity of 5 shows "5"; 0 or -2 both show "0".
            if (quantity > 0) {
                holder.itemQuantity.setText(String.valueOf(values.get(position).gettShirtQty()));
            } else {
                holder.itemQuantity.setText("0");
            }

            String optionValue = String.valueOf(values.get(position).gettShirtSize());

            holder.itemSize.setText(optionValue);

            // Odd positions are light grey and even ones white, so position 3 is grey and position
            // 4 white.
            if (position % 2 != 0) {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.lighter_gary));
            } else {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView itemSize;
        /**
         * A TextView rather than an EditText, so quantities here cannot be edited.
         */
        public TextView itemQuantity;
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemSize = itemView.findViewById(R.id.tshirt_size_text_view);
            itemQuantity = itemView.findViewById(R.id.tshirt_quantity_text_view);
            mainLayout = itemView.findViewById(R.id.main_layout_tshirt_list_view);
        }
    }
}
