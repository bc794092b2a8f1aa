/*
 * Shows a read-only summary of purchase-order items, one row per item with its quantity and a
 * computed line total. onBindViewHolder computes the total from price, quantity, per-unit
 * discount, tax rates and an optional upfront royalty, then rounds it to a whole number. T-shirt
 * items show an icon that passes the item, position and stored quantity to ItemClickListener when
 * that quantity is above zero.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class POItemsSummaryRecyclerViewAdapter extends RecyclerView.Adapter<POItemsSummaryRecyclerViewAdapter.POItemViewHolder> {
    LayoutInflater layoutInflater;
    Context context;
    List<POItemsListModel.PoDtlList> values;
    private ItemClickListener itemClickListener;
    /**
     * Enables the third tax term, which is computed from the item's tax-2 rate.
     */
    boolean isTax3Req;

    // data is passed into the constructor
    public POItemsSummaryRecyclerViewAdapter(Context context,
                                      List<POItemsListModel.PoDtlList> values,
                                      ItemClickListener itemClickListener, boolean isTax3Req) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        this.itemClickListener = itemClickListener;
        this.isTax3Req = isTax3Req;
    }
    // inflates the cell layout from xml when needed
    @Override
    public POItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_po_items_summary_list_item, parent, false);
        return new POItemViewHolder(view);
    }

    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(POItemViewHolder holder, int position) {
        // Alternates row backgrounds: odd positions get one grey, even positions the other.
        if(position % 2 == 1){
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.very_lighter_gary));
        }else if(position % 2 != 1){
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.ultra_light_gray));
        }
        if(values.get(position).getItemName().toLowerCase().contains("shirt")||values.get(position).getTShirtFlag().equals("Y")){
            holder.tshirtImage.setVisibility(View.VISIBLE);
        }else{
            holder.tshirtImage.setVisibility(View.INVISIBLE);
        }
        holder.itemName.setText(values.get(position).getItemName());
        holder.qty.setText(String.valueOf(values.get(position).getPoQty()));

        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal discAmount;
        // The discount is per unit, multiplied by quantity, and applies only when the flag is "Y"
        // or "YES".
        if(values.get(position).getDiscReqd().equals("Y")||values.get(position).getDiscReqd().equals("YES")){
            discAmount = values.get(position).getDiscount().multiply(new BigDecimal(values.get(position).getPoQty()));
        }else{
            discAmount  =  BigDecimal.ZERO;
        }
        BigDecimal itemAmount = values.get(position).getBuyItemPrice().multiply(new BigDecimal(String.valueOf(values.get(position).getPoQty()))).subtract(discAmount);
        BigDecimal itemTaxAmount = itemAmount.multiply(values.get(position).getItemTaxRate()).divide(new BigDecimal("100")).setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal itemTax1Amount = values.get(position).getItemTax1Rate().multiply(itemAmount).divide(new BigDecimal("100")).setScale(2, RoundingMode.HALF_EVEN);
        // Holds rate × amount without dividing by 100; it is divided and rounded only when
        // isTax3Req is true, and this raw value is not added to the total itself.
        BigDecimal itemTax2Amount = values.get(position).getItemTax2Rate().multiply(itemAmount);
        BigDecimal itemTax3Amount = isTax3Req?itemTax2Amount.divide(new BigDecimal("100")).setScale(2, RoundingMode.HALF_EVEN):BigDecimal.ZERO;
        // Example: price 100, qty 2, discount 5 flagged "Y" gives 200 − 10 = 190. A tax rate of 18
        // adds 34.20, tax-1 rate 0 adds 0.00, and with isTax3Req false the total is 224.20 before
        // royalty.
        totalAmount = itemAmount
                .add(itemTaxAmount)
                .add(itemTax1Amount)
                .add(itemTax3Amount);

        // The royalty is added only when both the item and upfront flags are "Y", as fee × months
        // × quantity; for example, fee 50, 3 months and qty 2 add 300.
        if(values.get(position).getUpfrontItemRoyaltyFlag().equals("Y")&& values.get(position).getUpfrontRoyaltyFlag().equals("Y")){
            totalAmount = totalAmount.add(values.get(position).getRoyaltyFee()
                    .multiply(new BigDecimal(String.valueOf(values.get(position).getUpFrontNoOfMonths())))
                    .multiply(new BigDecimal(String.valueOf(values.get(position).getPoQty()))));
        }else{
            totalAmount = totalAmount.add(BigDecimal.ZERO);
        }
        // Tax parts were already rounded HALF_EVEN to 2 decimals; the total is rounded HALF_UP to
        // whole units, e.g. 224.50 becomes 225, and toPlainString avoids exponent notation.
        totalAmount = totalAmount.setScale(0, RoundingMode.HALF_UP);
        holder.price.setText(totalAmount.toPlainString());
        holder.tshirtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity comes from the model, not a text field; a tap does nothing when it is 0
                // or less.
                int enteredQty = 0;
                try{
                    enteredQty = values.get(position).getPoQty();
                }catch (NumberFormatException | NullPointerException e){
                    e.printStackTrace();
                }
                if(enteredQty > 0){
                    itemClickListener.onItemClicked(values.get(position),
                            position, enteredQty);
                }

            }
        });


    }
    // total number of rows
    @Override
    public int getItemCount() {
        return values.size();
    }



    public class POItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView qty;
        TextView price;
        LinearLayout mainLayout;
        ImageView tshirtImage;

        public POItemViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.summary_item_name);
            qty = itemView.findViewById(R.id.summary_item_qty);
            price = itemView.findViewById(R.id.summary_item_price);
            mainLayout = itemView.findViewById(R.id.main_content);
            tshirtImage = itemView.findViewById(R.id.tshirt_image_view_summary);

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
        // Each position has its own view type, so a row's view is only reused for that same
        // position.
        return position;
    }

    // responds to click events on an item
    public interface ItemClickListener {
        /**
         * Called from the shirt icon with the summary item, its position and its stored quantity.
         */
        void onItemClicked(POItemsListModel.PoDtlList data, int position, int enteredQty);
    }
}
