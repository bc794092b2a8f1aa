/*
 * Gathers T-shirt quantities per size for an order: resultValues starts as a copy of each given
 * size with its quantity and a detail id of 0, and getValues returns it. Binding shows a stored
 * quantity above zero and leaves the field blank otherwise, then attaches a fresh TextWatcher that
 * writes typed quantities back by matching sizeId. Typing "0" or clearing the field resets the
 * matching entry to 0 instead of storing a parsed value.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.R;

import java.util.ArrayList;
import java.util.List;

public class POTshirtListViewAdapter extends RecyclerView.Adapter<POTshirtListViewAdapter.ViewHolder> {

    LayoutInflater layoutInflater = null;
    Activity activity;
    List<TshirtSizeQuantityModel> values;
    String[] valuesCopy;
    /**
     * Quantity per size, index-aligned with values at first; entries are appended for sizes not
     * yet present.
     */
    List<TshirtSizeQuantityModel> resultValues;

    public POTshirtListViewAdapter(Activity activity, List<TshirtSizeQuantityModel> values) {
        this.activity = activity;
        this.values = values;
        this.layoutInflater = activity.getLayoutInflater();
        this.valuesCopy = new String[values.size()];

        resultValues = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            TshirtSizeQuantityModel tShirtSizeModel = new TshirtSizeQuantityModel();

            // Every entry starts with detail id 0, whatever the input model held.
            tShirtSizeModel.setPoTShirtDtlId(0);
            tShirtSizeModel.setSizeId(values.get(i).getSizeId());
            tShirtSizeModel.settShirtSize(values.get(i).gettShirtSize());
            tShirtSizeModel.settShirtQty(values.get(i).gettShirtQty());
            resultValues.add(tShirtSizeModel);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_list_view_tshirt_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The watcher saved in the tag by the previous bind is detached first, so setting text
        // below does not write into resultValues.
        if (holder.itemQuantity.getTag() instanceof TextWatcher) {
            holder.itemQuantity.removeTextChangedListener((TextWatcher) holder.itemQuantity.getTag());
        }
        if (values.size() <= 0) {
            holder.itemSize.setText("No Data");
            holder.itemQuantity.setVisibility(View.GONE);
        } else {
            // The quantity comes from resultValues, so typed values survive scrolling; zero or
            // less shows as an empty field.
            int quantity = resultValues.get(pos).gettShirtQty();
            if (quantity > 0) {
                holder.itemQuantity.setText(String.valueOf(quantity));
            } else {
                holder.itemQuantity.setText("");
            }

            String optionValue = String.valueOf(values.get(pos).gettShirtSize());

            holder.itemSize.setText(optionValue);

            if (pos % 2 != 0) {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.lighter_gary));
            } else {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }

        // The previous watcher is removed at the start of each bind, so a recycled EditText
        // carries only the watcher for its current position.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "0" is handled like empty text; input such as "00" parses to 0 and goes through
                // the update path instead.
                if (s != null && !s.toString().isEmpty() && !s.toString().equals("0")) {
                    int index = -1;
                    TshirtSizeQuantityModel tShirtSizeQuantityModel = new TshirtSizeQuantityModel();
                    int quantity = 0;

                    try {
                        // Non-numeric text leaves quantity at 0.
                        quantity = Integer.parseInt(s.toString());
                    } catch (NullPointerException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    tShirtSizeQuantityModel.setPoTShirtDtlId(0);
                    tShirtSizeQuantityModel.setSizeId(values.get(pos).getSizeId());
                    tShirtSizeQuantityModel.settShirtSize(values.get(pos).gettShirtSize());
                    tShirtSizeQuantityModel.settShirtQty(quantity);

                    // Finds the entry by sizeId: with size ids [1, 2, 3] and sizeId 3 the loop
                    // stops at index 2; with no match index reaches the list size and becomes -1,
                    // so the new model is appended.
                    index = 0;
                    for (TshirtSizeQuantityModel model : resultValues) {
                        if (values.get(pos).getSizeId() == model.getSizeId()) {
                            break;
                        }
                        index++;
                    }
                    if (index == resultValues.size()) {
                        index = -1;
                    }

                    if (index != -1) {
                        resultValues.get(index).settShirtQty(quantity);
                    } else {
                        resultValues.add(tShirtSizeQuantityModel);
                    }
                } else {
                    int index = -1;
                    int sizeId = values.get(pos).getSizeId();

                    index = 0;
                    for (TshirtSizeQuantityModel model : resultValues) {
                        if (sizeId == model.getSizeId()) {
                            break;
                        }
                        index++;
                    }
                    if (index == resultValues.size()) {
                        index = -1;
                    }

                    // Resets only the entry whose sizeId matched; with no match nothing changes.
                    if (resultValues.size() > 0) {
                        if (index != -1) {
                            resultValues.get(index).settShirtQty(0);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.itemQuantity.addTextChangedListener(watcher);
        holder.itemQuantity.setTag(watcher);
    }

    /**
     * Returns the live list the watchers keep writing to.
     */
    public List<TshirtSizeQuantityModel> getValues() {
        return resultValues;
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
        public EditText itemQuantity;

        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemSize = itemView.findViewById(R.id.tshirt_size_text_view);
            itemQuantity = itemView.findViewById(R.id.tshirt_quantity_edit_text);
            mainLayout = itemView.findViewById(R.id.main_layout_tshirt_list_view);
        }
    }
}
