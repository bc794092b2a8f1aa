/*
 * Shows the line items of a purchase order in a RecyclerView, lets quantities be edited while
 * status is "REQUISITION", and recomputes each row's discount, taxes, royalty and rounded net
 * amount when the quantity changes. The adapter keeps two index-aligned lists: values, which
 * supplies unit prices, rates and flags, and valuesCopy, a list of clones that receives every
 * computed amount and quantity. After each accepted quantity edit, and on delete, the whole
 * valuesCopy list is handed to the hosting PurchaseOrderDetailActivity, so the context passed in
 * must be that activity. T-shirt size selection goes out through ItemClickListener, and its result
 * comes back through tshirtForItemUpdated, which reprices the row with the chosen quantity.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.PurchaseOrders.PurchaseOrderDetailActivity;
import com.bridevia.sipacademy.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PODetailItemsRecyclerViewAdapter extends RecyclerView.Adapter<PODetailItemsRecyclerViewAdapter.POItemViewHolder> {

    private int positionToChange = -1;
    private int nothingToChange = 0;
    /**
     * When true, the row amount includes the item tax 2 rate; otherwise that tax is zero.
     */
    private boolean poTax3Req = false;
    private ItemClickListener itemClickListener;
    LayoutInflater layoutInflater;
    Context context;
    /**
     * This is the caller's list itself, not a copy, so removePoItem also removes entries from the
     * caller's list.
     */
    List<PODetailModel.PoDtlList> values;
    /**
     * Holds the edited state that is sent to the activity. Its entry at each index must describe
     * the same item as values at that index, because every method here reads one list and writes
     * the other by the same index.
     */
    List<PODetailModel.PoDtlList> valuesCopy;
    String status;

    /**
     * Each element of valueArg is cloned into valuesCopy, so recalculated amounts never overwrite
     * the original prices and rates kept in values. status and context must be non-null, because
     * binding calls status.equals and casts context to the activity.
     */
    public PODetailItemsRecyclerViewAdapter(Context context, List<PODetailModel.PoDtlList> valueArg, String status, ItemClickListener itemClickListener, boolean poTax3Req) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = valueArg;
        this.status = status;
        this.poTax3Req = poTax3Req;
        this.itemClickListener = itemClickListener;
        this.valuesCopy = new ArrayList<>();
        for(PODetailModel.PoDtlList data: valueArg) {
            try {
                valuesCopy.add((PODetailModel.PoDtlList) data.clone());
            }catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public PODetailItemsRecyclerViewAdapter.POItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.po_details_item_list_item, parent, false);
        return new PODetailItemsRecyclerViewAdapter.POItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final POItemViewHolder holder, final int position) {

        // Limits typed quantities to the range 1 to 1000000 (see MinMaxFilter).
        holder.itemQuantity.setFilters(new InputFilter[]{new MinMaxFilter("1", "1000000")});

        // Alternates row shading: odd positions get one gray and even positions get the other.
        if(position % 2 == 1) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.very_lighter_gary));
        } else if (position % 2 != 1) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.ultra_light_gray));
        }

        // For requisitions the T-shirt icon shows when the name contains "shirt" in any letter
        // case, such as "Sweatshirt", or when the T-shirt flag is "Y". INVISIBLE keeps the icon's
        // space in the row, unlike GONE.
        if((values.get(position).getItemName().toLowerCase().contains("shirt") || values.get(position).getTshirtFlag().equals("Y")) && status.equals("REQUISITION")) {
            holder.tshirtImageView.setVisibility(View.VISIBLE);
        } else {
            holder.tshirtImageView.setVisibility(View.INVISIBLE);
        }

        if(!status.equals("REQUISITION")) {
            holder.deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }

        holder.itemName.setText(values.get(position).getItemName());
        // Quantity and price are read from valuesCopy, so a rebound row shows the edited values
        // rather than the originals.
        holder.itemQuantity.setText(String.valueOf(valuesCopy.get(position).getPoQty()));
        holder.itemPrice.setText(String.valueOf(valuesCopy.get(position).getItemNetAmt().setScale(0, RoundingMode.HALF_UP)));

        // Each bind rounds the copy's net amount to whole units,
        // matching the price shown on line 91.
        valuesCopy.get(position).setItemNetAmt(valuesCopy.get(position).getItemNetAmt().setScale(0, RoundingMode.HALF_UP));

        // Quantity is only editable while the order is still a requisition
        if(!status.equals("REQUISITION")) {
            holder.itemQuantity.setFocusable(false);
            holder.itemQuantity.setFocusableInTouchMode(false);
            holder.itemQuantity.setClickable(false);
        } else {
            holder.itemQuantity.setFocusable(true);
            holder.itemQuantity.setFocusableInTouchMode(true);
            holder.itemQuantity.setClickable(true);
        }

        holder.itemQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text and "0" are skipped. MinMaxFilter cannot block a deletion: its
                // rejection returns an empty replacement, and for a deletion that is the deletion
                // itself. So clearing the field, or deleting the "1" from "10", still reaches this
                // point as "" or "0".
                boolean editFlag = false;
                if(charSequence != null) {
                    if(!charSequence.toString().isEmpty() && !charSequence.toString().equals("0")) {
                        editFlag = true;
                    }
                }
                if(editFlag) {
                    //Calculate the values.
                    BigDecimal netAmt, taxAmt, totalAmt, tax1Amt, tax2Amt;
                    BigDecimal basicAmt, quantity, discountAmt = BigDecimal.ZERO;
                    BigDecimal royaltyAmt;
                    //Check if item has discount
                    quantity = new BigDecimal(charSequence.toString());
                    // The discount is per unit, so the total is discountValue times quantity (5 ×
                    // 3 = 15). Whether it applies depends on the original discount in values, and
                    // the copy stores the total.
                    if(values.get(position).getDiscount().compareTo(BigDecimal.ZERO) > 0) {
                        discountAmt = values.get(position).getDiscountValue().multiply(quantity);
                        valuesCopy.get(position).setDiscountItem("YES");
                        valuesCopy.get(position).setDiscount(discountAmt);
                    } else {
                        valuesCopy.get(position).setDiscountItem("NO");
                        valuesCopy.get(position).setDiscount(BigDecimal.ZERO);
                    }
                    // Worked example, with no upfront royalty and poTax3Req false. Quantity 3,
                    // unit price 100 and discount 15 give a basic amount of 285. Tax and tax 1
                    // rates of 5 give 14.25 each. The total is 313.50, which rounds HALF_UP to a
                    // net of 314.
                    basicAmt = quantity.multiply(values.get(position).getItemUnitPrice()).subtract(discountAmt);
                    BigDecimal itemBasicAmtForBackEnd = basicAmt.setScale(2, RoundingMode.HALF_EVEN);
                    valuesCopy.get(position).setItemBasicAmt(itemBasicAmtForBackEnd);
                    // Dividing a finite decimal by 100 always terminates, so divide without a
                    // MathContext cannot throw here. The taxes use the unrounded basic amount;
                    // only the stored backend copies are rounded to 2 places.
                    taxAmt = basicAmt.multiply(new BigDecimal(String.valueOf(values.get(position).getItemTaxRt()))).divide(new BigDecimal(100));
                    tax1Amt = basicAmt.multiply(values.get(position).getItemTax1Rt()).divide(new BigDecimal(100));
                    tax2Amt = BigDecimal.ZERO;
                    if(poTax3Req) {
                        tax2Amt = basicAmt.multiply(values.get(position).getItemTax2Rt()).divide(new BigDecimal(100));
                    }
                    totalAmt = basicAmt.add(taxAmt).add(tax1Amt).add(tax2Amt);
                    BigDecimal itemTaxAmtForBackEnd, itemTax1AmtForBackEnd, itemTax2AmtForBackEnd;
                    // Upfront royalty applies only when both the item flag and the location flag
                    // are "Y". It is royalty fee × months × quantity (50 × 2 × 3 = 300) and is
                    // added to the total before rounding.
                    if(values.get(position).getUpfrontItemFlag().equals("Y") && values.get(position).getUpfrontLocationFlag().equals("Y")) {
                        royaltyAmt = values.get(position).getRoyaltyFee().multiply(new BigDecimal(String.valueOf(values.get(position).getUpfrontLevelMonths()))).multiply(quantity);
                        netAmt = totalAmt.add(royaltyAmt);
                        valuesCopy.get(position).setUpfrontLevelMonths(values.get(position).getUpfrontLevelMonths());
                        valuesCopy.get(position).setUpFrontRtyAmt(royaltyAmt);
                        valuesCopy.get(position).setRoyaltyFee(values.get(position).getRoyaltyFee());
                    } else {
                        netAmt = totalAmt.add(BigDecimal.ZERO);
                    }
                    // The net amount is rounded to whole units with HALF_UP. The tax fields kept
                    // for the backend use 2 places with HALF_EVEN, so 0.125 becomes 0.12.
                    netAmt = netAmt.setScale(0, RoundingMode.HALF_UP);
                    itemTaxAmtForBackEnd = taxAmt.setScale(2, RoundingMode.HALF_EVEN);
                    itemTax1AmtForBackEnd = tax1Amt.setScale(2, RoundingMode.HALF_EVEN);
                    itemTax2AmtForBackEnd = tax2Amt.setScale(2, RoundingMode.HALF_EVEN);
                    valuesCopy.get(position).setItemNetAmt(netAmt);
                    valuesCopy.get(position).setItemTaxAmt(itemTaxAmtForBackEnd);
                    valuesCopy.get(position).setItemTax1Amt(itemTax1AmtForBackEnd);
                    valuesCopy.get(position).setItemTax2Amt(itemTax2AmtForBackEnd);
                    holder.itemPrice.setText(netAmt.toPlainString());
                    // The loop writes the parsed quantity to the entry at position whenever some
                    // entry in valuesCopy has this row's item id. It never writes to the matching
                    // entry itself.
                    for (PODetailModel.PoDtlList data : valuesCopy) {
                        if (data.getItemId().equals(values.get(position).getItemId())) {
                            valuesCopy.get(position).setPoQty(Integer.parseInt(charSequence.toString()));
                        }
                    }
                    ((PurchaseOrderDetailActivity) context).getLatestItemPrice(valuesCopy);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.tshirtImageView.setOnClickListener(new View.OnClickListener() {
            // This is a field of the listener instance, so it keeps its value across clicks on the
            // same row. If the quantity text cannot be parsed, for example when it is empty, the
            // value from the last successful parse is used.
            int tshirtQuantity = 0;
            @Override
            public void onClick(View view) {
                try {
                    tshirtQuantity = Integer.parseInt(holder.itemQuantity.getText().toString());
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
                // The size dialog needs at least one unit. The listener receives the copy entry,
                // so it sees the edited amounts.
                if(tshirtQuantity > 0) {
                    itemClickListener.onItemClicked(valuesCopy.get(position), position, tshirtQuantity);
                } else {
                    Toast.makeText(context, valuesCopy.get(position).getItemName() + " item should have minimum 1 quantity to open T-shirt dialog", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("Do you want to delete " + valuesCopy.get(position).getItemName() + " ?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // A null or zero poDtlId selects getDeleteAmt, which receives only the
                            // net amount, the list and the index. Any other id selects
                            // getDeleteItemData, which also receives the header and detail ids
                            // taken from values.
                            if(valuesCopy.get(position).getPoDtlId() == null || valuesCopy.get(position).getPoDtlId().intValue() == 0) {
                                ((PurchaseOrderDetailActivity) context).getDeleteAmt(valuesCopy.get(position).getItemNetAmt(), valuesCopy, position);
                            } else {
                               ((PurchaseOrderDetailActivity) context).getDeleteItemData(values.get(position).getPoHdrId(), values.get(position).getPoDtlId(), position, valuesCopy.get(position).getItemNetAmt(), valuesCopy);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    /**
     * Removes the same index from both lists so they stay aligned. It then tells RecyclerView
     * about the removal and that later rows have shifted, so their bound positions refresh.
     */
    public void removePoItem(int position) {
        values.remove(position);
        valuesCopy.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, values.size());
        notifyItemRangeChanged(position, valuesCopy.size());
    }

    /**
     * Returns the live copy list, not a snapshot, so the caller's changes show up in the adapter.
     */
    public List<PODetailModel.PoDtlList> getQtyItems() {
        return valuesCopy;
    }

    /**
     * Takes the sizes and total chosen in the T-shirt dialog, stores them, sets the quantity,
     * rebuilds the child list and reprices the row, without redrawing it. Unlike the quantity
     * watcher, it rounds the total to whole units before adding any royalty, so a fractional
     * royalty stays in the net: 313.50 rounds to 314, and adding a royalty of 12.50 gives 326.50.
     */
    public void tshirtForItemUpdated(List<TshirtSizeQuantityModel> tshirtSizeList, int position, int quantity, String tshirtDtlStr) {
        valuesCopy.get(position).setPoTShirtList(tshirtSizeList);
        valuesCopy.get(position).setPoQty(quantity);
        BigDecimal totalAmt, taxAmt, tax1Amt, tax2Amt = BigDecimal.ZERO, basicAmt, quantiyToBigDecimal = new BigDecimal(String.valueOf(quantity)), royaltyAmt;
        //Check if item has discount
        BigDecimal discountAmt = BigDecimal.ZERO;
        if(values.get(position).getDiscount().compareTo(BigDecimal.ZERO) > 0) {
            discountAmt = values.get(position).getDiscountValue().multiply(quantiyToBigDecimal);
            valuesCopy.get(position).setDiscountItem("YES");
            valuesCopy.get(position).setDiscount(discountAmt);
        } else {
            valuesCopy.get(position).setDiscountItem("NO");
            valuesCopy.get(position).setDiscount(BigDecimal.ZERO);
        }
        basicAmt = quantiyToBigDecimal.multiply(values.get(position).getItemUnitPrice()).subtract(discountAmt);
        BigDecimal itemBasicAmtForBackEnd = basicAmt.setScale(2, RoundingMode.HALF_EVEN);
        valuesCopy.get(position).setItemBasicAmt(itemBasicAmtForBackEnd);
        //Tshirt quantity update on child items
        List<PODetailModel.PoDtlList> itemList = values.get(position).getPoChildList();
        List<PODetailModel.PoDtlList> itemListForCopy = new ArrayList<>();
        for(PODetailModel.PoDtlList data : itemList) {
            PODetailModel.PoDtlList poDtlList = new PODetailModel.PoDtlList();
            poDtlList.setItemId(data.getItemId());
            poDtlList.setParentItemId(data.getParentItemId());
            poDtlList.setPoQty(quantity);
            itemListForCopy.add(poDtlList);
        }
        valuesCopy.get(position).setPoChildList(itemListForCopy);
        taxAmt = basicAmt.multiply(new BigDecimal(String.valueOf(values.get(position).getItemTaxRt()))).divide(new BigDecimal(100));
        tax1Amt = basicAmt.multiply(values.get(position).getItemTax1Rt()).divide(new BigDecimal(100));
        if(poTax3Req) {
            tax2Amt = basicAmt.multiply(values.get(position).getItemTax2Rt()).divide(new BigDecimal(100));
            // The backend basic amount was already stored above, so adding tax 2 here affects only
            // the total and net.
            basicAmt = basicAmt.add(tax2Amt);
        }
        BigDecimal netAmt;
        // With poTax3Req true and three rates of 5 on a basic amount of 285, the result is 285 +
        // 14.25 + 14.25 + 14.25 = 327.75, which rounds to 328.
        totalAmt = basicAmt.add(taxAmt).add(tax1Amt).setScale(0, RoundingMode.HALF_UP);

        BigDecimal itemTaxAmtForBackEnd = taxAmt.setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal itemTax1AmtForBackEnd = tax1Amt.setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal itemTax2AmtForBackEnd = tax2Amt.setScale(2, RoundingMode.HALF_EVEN);

        if(values.get(position).getUpfrontItemFlag().equals("Y") && values.get(position).getUpfrontLocationFlag().equals("Y")) {
            royaltyAmt = values.get(position).getRoyaltyFee().multiply(new BigDecimal(String.valueOf(values.get(position).getUpfrontLevelMonths()))).multiply(quantiyToBigDecimal);
            netAmt = totalAmt.add(royaltyAmt);
            valuesCopy.get(position).setUpfrontLevelMonths(values.get(position).getUpfrontLevelMonths());
            valuesCopy.get(position).setUpFrontRtyAmt(royaltyAmt);
            valuesCopy.get(position).setRoyaltyFee(values.get(position).getRoyaltyFee());
        } else {
            netAmt = totalAmt.add(BigDecimal.ZERO);
        }

        valuesCopy.get(position).setItemNetAmt(netAmt);
        valuesCopy.get(position).setItemTaxAmt(itemTaxAmtForBackEnd);
        valuesCopy.get(position).setItemTax1Amt(itemTax1AmtForBackEnd);
        valuesCopy.get(position).setItemTax2Amt(itemTax2AmtForBackEnd);
        valuesCopy.get(position).setTshirtDtlStrRef(tshirtDtlStr);
    }

    public void tshirtOnCancel(int positionToChange) {
        this.positionToChange = positionToChange;
    }

    public void poItemZeroValue(int position) {

    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Rejects any edit whose resulting text is not an integer between the two bounds.
     */
    public class MinMaxFilter implements InputFilter {
        private int mIntMin, mIntMax;

        public MinMaxFilter(int minValue, int maxValue) {
            this.mIntMin = minValue;
            this.mIntMax = maxValue;
        }

        public MinMaxFilter(String minValue, String maxValue) {
            this.mIntMin = Integer.parseInt(minValue);
            this.mIntMax = Integer.parseInt(maxValue);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Existing text with the replaced range swapped for the new input
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
                if (isInRange(mIntMin, mIntMax, input))
                    return null;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }

        // Check if input lies between the two bounds, in either order,
        // and returns corresponding boolean
        private boolean isInRange(int firstBound, int secondBound, int input) {
            return secondBound > firstBound ? input >= firstBound && input <= secondBound : input >= secondBound && input <= firstBound;
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class POItemViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        EditText itemQuantity;
        TextView itemPrice;
        LinearLayout mainLayout;
        ImageView tshirtImageView, deleteIcon;

        public POItemViewHolder(View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.po_detail_item);
            itemQuantity = itemView.findViewById(R.id.po_details_qty);
            itemPrice = itemView.findViewById(R.id.po_detail_price);
            mainLayout = itemView.findViewById(R.id.main_content);
            tshirtImageView = itemView.findViewById(R.id.tshirt_image_view);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
        }
    }

    /**
     * Implemented by the host to open T-shirt sizing. It receives the edited copy entry, its index
     * and the current quantity, which is always at least 1.
     */
    public interface ItemClickListener {
        void onItemClicked(PODetailModel.PoDtlList poDtlList, int position, int tshirtQuantity);
    }
}
