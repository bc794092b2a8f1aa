package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.InvoicesItemListModel;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Item list of the invoice generated after registration. Each row shows the item, its quantity
 * (changeable only for the course item when the invoice is not up front), a discount and the
 * amount. Every change is written into the row's model, whose amount, tax and discount fields are
 * kept computed, and getItemValues hands the rows back to the caller. lclGstRequired "N" treats
 * the typed discount as tax-inclusive, as the payment update adapters do.
 */
public class InvoiceFollowedByRegistrationItemListAdapter extends RecyclerView.Adapter<InvoiceFollowedByRegistrationItemListAdapter.ItemViewHolder> {

    private List<InvoicesItemListModel.ItemCourseList> values;
    private String upFront;
    private boolean tax3Req;
    private String lclGstRequired;
    private LayoutInflater layoutInflater;
    private Context context;

    public InvoiceFollowedByRegistrationItemListAdapter(Context context, List<InvoicesItemListModel.ItemCourseList> data, String upFront, boolean tax3Req, String lclGstRequired) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.upFront = upFront;
        this.tax3Req = tax3Req;
        this.lclGstRequired = lclGstRequired;
        values = new ArrayList<>(data);
        // A new invoice starts without discounts (Gson leaves the model's zero default unset), and
        // rows not yet shown must still carry their amounts when the invoice is generated.
        for (int position = 0; position < values.size(); position++) {
            values.get(position).setItemDiscAmt(BigDecimal.ZERO);
            calculateAmounts(position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_invoice_generate_item_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        InvoicesItemListModel.ItemCourseList item = values.get(position);
        holder.itemName.setText(item.getItemDesc());

        // Only the course fee can be billed for several months, and only when it is not up front.
        boolean quantityEditable = "N".equals(upFront) && "COURSE".equals(item.getItemSrc());
        holder.increaseQuantity.setVisibility(quantityEditable ? View.VISIBLE : View.INVISIBLE);
        holder.decreaseQuantity.setVisibility(quantityEditable ? View.VISIBLE : View.INVISIBLE);
        holder.itemQuantity.setEnabled(quantityEditable);

        holder.itemDiscountAmountWithTax.setVisibility(lclGstRequired.equals("Y") ? View.GONE : View.VISIBLE);

        holder.itemQuantity.setText(String.valueOf(item.getQty()));
        holder.itemDiscountAmount.setText(String.valueOf(item.getItemDiscAmt()));
        showAmounts(holder, position);
    }

    private void showAmounts(ItemViewHolder holder, int position) {
        holder.itemAmount.setText(values.get(position).getItemAmt().toPlainString());
        holder.itemDiscountAmountWithTax.setText(values.get(position).getItemDiscAmtWithGST().setScale(2, RoundingMode.HALF_EVEN).toPlainString());
    }

    /**
     * Recomputes the row from price, quantity and discount: the discounted net amount, each tax on
     * it (the first two rates truncated to whole numbers, the third only when tax3Req) and the
     * item amount as net plus taxes, rounded to two places.
     */
    private void calculateAmounts(int position) {
        InvoicesItemListModel.ItemCourseList item = values.get(position);
        BigDecimal discountWithoutTax = calculationDiscountWithTax(item.getItemDiscAmt(), position);
        BigDecimal discount = lclGstRequired.equals("N") ? discountWithoutTax : item.getItemDiscAmt();

        BigDecimal netAmount = item.getItemPrice().multiply(new BigDecimal(String.valueOf(item.getQty()))).subtract(discount);

        int iValueCGST = item.getTaxRt().intValue();
        int iValueSGST = item.getTax1Rt().intValue();
        BigDecimal bAmt_CGST = BigDecimal.ZERO;
        BigDecimal bAmt_SGST = BigDecimal.ZERO;
        BigDecimal bAmt_IGST = BigDecimal.ZERO;
        if (iValueCGST > 0) {
            bAmt_CGST = netAmount.multiply(new BigDecimal(iValueCGST)).divide(new BigDecimal("100"));
        }
        if (iValueSGST > 0) {
            bAmt_SGST = netAmount.multiply(new BigDecimal(iValueSGST)).divide(new BigDecimal("100"));
        }
        if (tax3Req && item.getTax2Rt().compareTo(BigDecimal.ZERO) > 0) {
            bAmt_IGST = netAmount.multiply(item.getTax2Rt()).divide(new BigDecimal("100"));
        }
        item.setTaxAmt(bAmt_CGST);
        item.setTax1Amt(bAmt_SGST);
        item.setTax2Amt(bAmt_IGST);
        item.setItemAmt(netAmount.add(bAmt_CGST).add(bAmt_SGST).add(bAmt_IGST).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Returns the discount with its tax share removed, d - d * GST / (100 + GST) with the share
     * rounded to a whole number, and stores it on the row as its discount with GST.
     */
    private BigDecimal calculationDiscountWithTax(BigDecimal itemDiscountedAmount, int position) {
        InvoicesItemListModel.ItemCourseList item = values.get(position);
        BigDecimal GST = new BigDecimal(item.getTaxRt().intValue()).add(new BigDecimal(item.getTax1Rt().intValue()));
        if (tax3Req) {
            GST = GST.add(item.getTax2Rt());
        }
        BigDecimal taxShare = itemDiscountedAmount.multiply(GST).divide(GST.add(new BigDecimal("100")), 0, RoundingMode.HALF_EVEN);
        BigDecimal discountWithoutTax = itemDiscountedAmount.subtract(taxShare);
        item.setItemDiscAmtWithGST(discountWithoutTax);
        return discountWithoutTax;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * The live rows, with the quantities, discounts and amounts as last edited.
     */
    public List<InvoicesItemListModel.ItemCourseList> getItemValues() {
        return values;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        EditText itemQuantity;
        MaterialButton increaseQuantity;
        MaterialButton decreaseQuantity;
        EditText itemDiscountAmount;
        TextView itemDiscountAmountWithTax;
        TextView itemAmount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.text_view_item_name);
            itemQuantity = itemView.findViewById(R.id.input_quantity);
            increaseQuantity = itemView.findViewById(R.id.button_quantity_plus_one);
            decreaseQuantity = itemView.findViewById(R.id.button_quantity_minus_one);
            itemDiscountAmount = itemView.findViewById(R.id.text_input_discount_amount);
            itemDiscountAmountWithTax = itemView.findViewById(R.id.text_view_discount_amount_with_tax);
            itemAmount = itemView.findViewById(R.id.text_view_invoice_amount);

            increaseQuantity.setOnClickListener(view -> itemQuantity.setText(String.valueOf(enteredQuantity() + 1)));
            // Never goes below 0.
            decreaseQuantity.setOnClickListener(view -> itemQuantity.setText(String.valueOf(Math.max(enteredQuantity() - 1, 0))));

            // Blank or invalid text counts as quantity 0.
            itemQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    values.get(position).setQty(enteredQuantity());
                    InvoicesItemListModel.ItemCourseList item = values.get(position);
                    BigDecimal lineAmount = item.getItemPrice().multiply(new BigDecimal(String.valueOf(item.getQty())));
                    if (item.getItemDiscAmt().compareTo(BigDecimal.ZERO) > 0 && lineAmount.subtract(item.getItemDiscAmt()).compareTo(BigDecimal.ONE) < 0) {
                        Toast.makeText(context, "Discount amount is higher than or equal to item price, please enter correct discount amount", Toast.LENGTH_SHORT).show();
                        item.setItemDiscAmt(BigDecimal.ZERO);
                        itemDiscountAmount.setText("");
                    }
                    calculateAmounts(position);
                    showAmounts(ItemViewHolder.this, position);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Blank or invalid text counts as no discount. A discount that leaves less than 1 on
            // the line is refused and the field is cleared.
            itemDiscountAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    BigDecimal discount = BigDecimal.ZERO;
                    if (s.length() > 0) {
                        try {
                            discount = new BigDecimal(s.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    InvoicesItemListModel.ItemCourseList item = values.get(position);
                    BigDecimal lineAmount = item.getItemPrice().multiply(new BigDecimal(String.valueOf(item.getQty())));
                    if (discount.compareTo(BigDecimal.ZERO) > 0 && lineAmount.subtract(discount).compareTo(BigDecimal.ONE) < 0) {
                        Toast.makeText(context, "Discount amount is higher than or equal to item price, please enter correct discount amount", Toast.LENGTH_SHORT).show();
                        itemDiscountAmount.setText("");
                        return;
                    }
                    item.setItemDiscAmt(discount);
                    calculateAmounts(position);
                    showAmounts(ItemViewHolder.this, position);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        private int enteredQuantity() {
            try {
                return Integer.parseInt(itemQuantity.getText().toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
