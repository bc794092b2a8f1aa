/*
 * Shows one editable quantity row per T-shirt size and gathers the edited quantities in
 * resultValues, which getValues returns. The constructor copies each entry's detail id, size id,
 * size and quantity into resultValues, so edits never write to the caller's models, and marks
 * every position true in firstTimeLoadCheck. Each bind fills the EditText before attaching a fresh
 * TextWatcher for that position, and the watcher finds its resultValues entry by sizeId.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POTshirtEditListViewAdapter extends RecyclerView.Adapter<POTshirtEditListViewAdapter.ViewHolder> {

    LayoutInflater layoutInflater = null;
    Activity activity;
    List<TshirtSizeQuantityModel> values;
    String[] valuesCopy;
    List<TshirtSizeQuantityModel> resultValues;
    /**
     * Set to true for every index in the constructor; a bind shows the stored quantity while the
     * flag is true and an empty field otherwise.
     */
    Map<Integer, Boolean> firstTimeLoadCheck;

    public POTshirtEditListViewAdapter(Activity activity, List<TshirtSizeQuantityModel> values) {
        this.activity = activity;
        this.values = values;
        this.layoutInflater = activity.getLayoutInflater();
        this.valuesCopy = new String[values.size()];

        resultValues = new ArrayList<>();
        firstTimeLoadCheck = new HashMap<>();

        for (int i = 0; i < values.size(); i++) {
            firstTimeLoadCheck.put(i, true);
        }

        for (TshirtSizeQuantityModel tShirtSizeModelAux : values) {
            TshirtSizeQuantityModel tShirtSizeModel = new TshirtSizeQuantityModel();
            tShirtSizeModel.setPoTShirtDtlId(tShirtSizeModelAux.getPoTShirtDtlId());
            tShirtSizeModel.setSizeId(tShirtSizeModelAux.getSizeId());
            tShirtSizeModel.settShirtSize(tShirtSizeModelAux.gettShirtSize());
            tShirtSizeModel.settShirtQty(tShirtSizeModelAux.gettShirtQty());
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
        // The watcher is kept in the EditText tag so this bind can detach the one added for the
        // previous position.
        if (holder.itemQuantity.getTag() instanceof TextWatcher) {
            holder.itemQuantity.removeTextChangedListener((TextWatcher) holder.itemQuantity.getTag());
        }
        // Text is set before the new watcher is added, so filling the field here does not write
        // back into resultValues.
        if (firstTimeLoadCheck.get(pos)) {
            holder.itemQuantity.setText(String.valueOf(resultValues.get(pos).gettShirtQty()));
        } else {
            holder.itemQuantity.setText("");
        }

        if (values.size() <= 0) {
            holder.itemSize.setText("No Data");
            holder.itemQuantity.setVisibility(View.GONE);
        } else {
            String optionValue = String.valueOf(values.get(pos).gettShirtSize());

            holder.itemSize.setText(optionValue);

            if (pos % 2 != 0) {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.lighter_gary));
            } else {
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }

        // The previous watcher is removed at the start of each bind, so a reused EditText
        // carries only the watcher for its current position.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is parsed and stored against the row's size, either updating the
                // matching entry or appending a new one.
                if (s != null && !s.toString().isEmpty()) {
                    int index = -1;
                    TshirtSizeQuantityModel tShirtSizeQuantityModel = new TshirtSizeQuantityModel();
                    int quantity = 0;
                    try {
                        // Non-numeric text leaves quantity at 0, which is then stored.
                        quantity = Integer.parseInt(s.toString());
                    } catch (NullPointerException | NumberFormatException e) {
                        e.printStackTrace();
                    }

                    tShirtSizeQuantityModel.setPoTShirtDtlId(values.get(pos).getPoTShirtDtlId());
                    tShirtSizeQuantityModel.setSizeId(values.get(pos).getSizeId());
                    tShirtSizeQuantityModel.settShirtSize(values.get(pos).gettShirtSize());
                    tShirtSizeQuantityModel.settShirtQty(quantity);

                    // Linear search by sizeId: with resultValues size ids [1, 2, 3] and a row
                    // sizeId of 2 the loop breaks at index 1; for sizeId 9 it runs to 3, equal to
                    // the list size, which becomes -1.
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
                        // A size not yet present is appended with the row's detail id and the
                        // parsed quantity.
                        resultValues.add(tShirtSizeQuantityModel);
                    }
                } else {
                    // Emptied field: when an entry with the row's size exists, the entry at the
                    // row's position in resultValues is set to 0.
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

                    if (index != -1) {
                        resultValues.get(pos).settShirtQty(0);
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
     * Returns the live list, so edits made after this call show up in the caller's reference.
     */
    public List<TshirtSizeQuantityModel> getValues() {
        return resultValues;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder and its EditText are only reused for the
     * same row.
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
