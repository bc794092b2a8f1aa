/*
 * Shows purchase-order items as rows with editable quantities. Quantities the user enters are
 * recorded in a cloned list (valuesCopy), not in the displayed list. The constructor clones each
 * item of values into valuesCopy. Each bind wires the row's quantity field to write into
 * valuesCopy at the same position, and getQtyItems hands that list back. filter hides a row by
 * setting the displayed item's id to -1, which onBindViewHolder turns into a zero-size card, so
 * positions in values and valuesCopy stay aligned. Items named with "shirt" or flagged "Y" open a
 * dialog through ItemClickListener, and tshirtForItemUpdated or tshirtOnCancel feed its result
 * back by position.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class POItemsRecyclerViewAdapter extends RecyclerView.Adapter<POItemsRecyclerViewAdapter.POItemViewHolder> {
    LayoutInflater layoutInflater;
    Context context;
    /**
     * Displayed items; filter may replace this list or overwrite item ids, so its ids can be -1
     * for hidden rows.
     */
    List<POItemsListModel.PoDtlList> values;
    List<String> array ;
    /**
     * Clones of the items, in the same order as values; holds the entered quantities and T-shirt
     * lists by position and is what getQtyItems returns.
     */
    List<POItemsListModel.PoDtlList> valuesCopy;
    boolean oddVisibleItem = false;
    List<String> data;
    List<Integer> qtyValues;
    private ItemClickListener itemClickListener;
    /**
     * Ids of items already added; rows for these are locked in onBindViewHolder.
     */
    ArrayList<Integer> itemIdList;
    POItemViewHolder holder;
    JSONObject resultValues;
    /**
     * Filled in the constructor: itemIDAndPosition maps each item id, as a string, to its index in
     * values, and resultValues maps each item name to an empty string.
     */
    JSONObject itemIDAndPosition ;
    /**
     * Row whose quantity field is reset to "0" on its next bind, set by tshirtOnCancel; -1 means
     * no row.
     */
    int positionToChange = -1, nothingToChange = 0;

    // data is passed into the constructor
    public POItemsRecyclerViewAdapter(Context context,
                                      List<POItemsListModel.PoDtlList> values,
                                      ItemClickListener itemClickListener,
                                      ArrayList<Integer> itemIdList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        this.itemIdList = itemIdList;
        array = new ArrayList<>();
        valuesCopy = new ArrayList<>();
        data = new ArrayList<>();
        qtyValues = new ArrayList<>();
        resultValues = new JSONObject();
        itemIDAndPosition = new JSONObject();

        for(int i = 0; i < values.size(); i++){
            try {
                // Duplicate names or ids overwrite the earlier JSON entry, so the later item's
                // entry is kept.
                resultValues.put(values.get(i).getItemName(), "");
                itemIDAndPosition.put(String.valueOf(values.get(i).getItemId()), i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (POItemsListModel.PoDtlList item: values) {
            try {
                // If cloning throws, that item is left out of valuesCopy.
                valuesCopy.add((POItemsListModel.PoDtlList) item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        this.itemClickListener = itemClickListener;
    }
    // inflates the cell layout from xml when needed
    @Override
    public POItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_po_items_recycler_view, parent, false);
        return new POItemViewHolder(view);
    }
    // only the first item of subList is looked up in superList
    public boolean compareTwoList(List<POItemsListModel.PoDtlList> superList, List<POItemsListModel.PoDtlList> subList) {
        // Returns true as soon as the first subList name is found in superList, false if it is
        // not, and true for an empty subList.
        for (POItemsListModel.PoDtlList subListItem : subList) {
            for (POItemsListModel.PoDtlList superListItem : superList) {
                if(subListItem.getItemName().equals(superListItem.getItemName())) {
                    return  true;
                }
            }
            return false;
        }
        return true;
    }

    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(POItemViewHolder holder, int position) {
        // After tshirtOnCancel, the cancelled row's text is set to "0" once and the marker
        // cleared, so later binds keep what the user types.
        if(positionToChange >=0 && positionToChange == position){
            holder.itemQuantity.setText("0");
            positionToChange = -1;
        }else{
            nothingToChange = 0;
        }
        // Rows hidden by filter carry id -1 and get a 0x0 card instead of being removed, keeping
        // adapter positions equal to positions in valuesCopy.
        if(values.get(position).getItemId().equals(-1)){

            holder.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    0,
                    0
            ));


        }else{
            // Visible rows get full-width, wrap-content params again, since the view may
            // previously have shown a hidden row with 0x0 params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            holder.mainLayout.setLayoutParams(params);
            holder.mainLayout.setCardElevation(1);
            holder.mainLayout.setRadius(0);
            holder.mainLayout.setPreventCornerOverlap(false);
            holder.mainLayout.setUseCompatPadding(true);
            holder.mainLayout.setPadding(2,1,2,1);
        }
        this.holder = holder;
        // T-shirt items, matched case-insensitively by name (e.g. "Polo Shirt") or by flag "Y",
        // swap the plus/minus buttons for the shirt icon; minus is INVISIBLE, keeping its space,
        // while plus is GONE.
        if(values.get(position).getItemName().toLowerCase().contains("shirt")||values.get(position).getTShirtFlag().equals("Y")){
            holder.decreaseQuantity.setVisibility(View.INVISIBLE);
            holder.increaseQuantity.setVisibility(View.GONE);
            holder.tshirtImage.setVisibility(View.VISIBLE);
        }else{
            holder.decreaseQuantity.setVisibility(View.VISIBLE);
            holder.increaseQuantity.setVisibility(View.VISIBLE);
            holder.tshirtImage.setVisibility(View.GONE);
        }

        // Items whose id is in itemIdList are locked: the quantity field is disabled, the shirt
        // icon or buttons are greyed out, and tapping the quantity area shows a toast.
        if(itemIdList.size() > 0){
            boolean isAlreadyAdded = false;
            for(int i = 0; i < itemIdList.size(); i++){
                if(values.get(position).getItemId().equals(itemIdList.get(i))){
                    isAlreadyAdded = true;
                }
            }
            if(isAlreadyAdded){
                if(values.get(position).getItemName().toLowerCase().contains("shirt")||values.get(position).getTShirtFlag().equals("Y")){
                    holder.tshirtImage.setEnabled(false);
                    holder.tshirtImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray)));
                }else{
                    holder.decreaseQuantity.setClickable(false);
                    holder.increaseQuantity.setClickable(false);
                    holder.increaseQuantity.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray)));
                    holder.decreaseQuantity.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray));
                }
                holder.itemQuantity.setEnabled(false);
                holder.editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Sorry, you already added. You can edit this item in previous screen.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Collects each bound row's quantity text; onTextChanged later overwrites the entry at the
        // row's position.
        array.add(holder.itemQuantity.getText().toString());
        values.get(position).getItemName();

        holder.itemQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Non-empty text other than "0" is parsed into the valuesCopy quantity at this
                // position, e.g. "12" sets 12; empty or "0" stores 0. The id check means a hidden
                // row (id -1) matches nothing and records no change.
                if (charSequence != null && !charSequence.toString().isEmpty() && !charSequence.toString().equals("0")) {
                    array.set(position,charSequence.toString());
                    for(POItemsListModel.PoDtlList item: valuesCopy){
                        if(item.getItemId().equals(values.get(position).getItemId())){
                            valuesCopy.get(position).setPoQty(Integer.parseInt(charSequence.toString()));
                        }
                    }
                } else if(charSequence == null || charSequence.toString().equals("0") || charSequence.toString().isEmpty()){
                    for(POItemsListModel.PoDtlList item: valuesCopy){
                        if(item.getItemId().equals(values.get(position).getItemId())){
                            valuesCopy.get(position).setPoQty(0);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        holder.itemName.setText(values.get(position).getItemName());
        holder.tshirtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or unparsable text counts as 0, which shows the toast instead of opening
                // the dialog.
                int enteredQty = 0;
                try{
                    enteredQty = Integer.parseInt(holder.itemQuantity.getText().toString());
                }catch (NumberFormatException | NullPointerException e){
                    e.printStackTrace();
                }
                if(enteredQty > 0){
                    // Passes the valuesCopy item so the dialog sees the recorded quantity and
                    // T-shirt list for this position.
                    itemClickListener.onItemClicked(valuesCopy.get(position),
                            position, enteredQty);
                }else{
                    Toast.makeText(context, valuesCopy.get(position).getItemName()+" item should have minimum 1 quantity to open T-shirt dialog", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Stores the size/quantity list chosen in the T-shirt dialog on the valuesCopy item at
     * position, then rebinds every row.
     */
    public void tshirtForItemUpdated(List<TshirtSizeQuantityModel> sizeQuantityList, int position){
        valuesCopy.get(position).setPoTShirtList(sizeQuantityList);
        notifyDataSetChanged();
    }
    /**
     * Zeroes the stored quantity after a cancelled T-shirt dialog and marks the row so
     * onBindViewHolder resets its text to "0".
     */
    public void tshirtOnCancel(int position){
        valuesCopy.get(position).setPoQty(0);
        positionToChange = position;
        notifyDataSetChanged();
    }



    // total number of rows
    @Override
    public int getItemCount() {
        return values.size();
    }
    /**
     * Empty text rebuilds values as clones of valuesCopy, restoring all ids. Otherwise each item
     * whose name lacks the lowercased text gets id -1, and matches get their id copied back from
     * valuesCopy. For example, "cap" on ["Cap", "Bag"] keeps Cap's id and sets Bag's to -1.
     */
    public void filter(String text) {
        if(text.isEmpty()){
            values = new ArrayList<>();
            for (POItemsListModel.PoDtlList item: valuesCopy) {
                try {
                    values.add((POItemsListModel.PoDtlList) item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }else{
            text = text.toLowerCase();
            for(int m = 0; m < valuesCopy.size(); m++){
                if(!valuesCopy.get(m).getItemName().toLowerCase().contains(text)){
                    values.get(m).setItemId(-1);
                }else{
                    values.get(m).setItemId(valuesCopy.get(m).getItemId());
                }
            }


        }

        notifyDataSetChanged();
        oddVisibleItem = false;
    }
    /**
     * Returns valuesCopy itself, so changes the caller makes are seen by the adapter.
     */
    public List<POItemsListModel.PoDtlList> getQtyItems(){
        return valuesCopy;
    }

    /**
     * Plus adds 1 to the parsed field value, treating unparsable text as 0; minus subtracts 1 but
     * stops at 0. Setting the text fires the TextWatcher added in onBindViewHolder, which records
     * the new quantity, and the cursor is moved to the end.
     */
    public class POItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        EditText itemQuantity;
        MaterialButton increaseQuantity;
        MaterialButton decreaseQuantity;
        LinearLayout editView;
        MaterialCardView mainLayout;
        ImageView tshirtImage;

        public POItemViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.text_view_item_name);
            itemQuantity = itemView.findViewById(R.id.input_quantity);
            increaseQuantity = itemView.findViewById(R.id.button_quantity_plus_one);
            decreaseQuantity = itemView.findViewById(R.id.button_quantity_minus_one);
            mainLayout = itemView.findViewById(R.id.main_content_po_item_recycler_view);
            tshirtImage = itemView.findViewById(R.id.tshirt_icon);
            editView = itemView.findViewById(R.id.layout_quantity);
            increaseQuantity.setOnClickListener(view -> {
                int enteredQty = 0;
                try{
                    enteredQty = Integer.valueOf(itemQuantity.getText().toString());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                itemQuantity.setText(String.valueOf(enteredQty+1));
                itemQuantity.setSelection(itemQuantity.getText().length());
            });

            decreaseQuantity.setOnClickListener(view -> {
                int enteredQty = 0;
                try{
                    enteredQty = Integer.valueOf(itemQuantity.getText().toString());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                if(enteredQty > 0){
                    itemQuantity.setText(String.valueOf(enteredQty-1));
                    itemQuantity.setSelection(itemQuantity.getText().length());
                }else{
                    itemQuantity.setText("0");
                    itemQuantity.setSelection(itemQuantity.getText().length());
                }
            });
        }





    }

    // this is how we get our ID
    @Override
    public long getItemId(int position) {
        // Uses the position itself as the row id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a row's view is only reused for that same
        // position.
        return position;
    }

    // responds to click events on an item
    public interface ItemClickListener {
        /**
         * Called from the shirt icon with the valuesCopy item, its position and the quantity
         * parsed from the field, and only when that quantity is above 0.
         */
        void onItemClicked(POItemsListModel.PoDtlList item, int position, int qty);
    }
}
