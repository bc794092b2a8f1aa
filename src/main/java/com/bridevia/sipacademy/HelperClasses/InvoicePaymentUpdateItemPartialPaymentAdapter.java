/*
 * Shows invoice line items in a RecyclerView and spreads one partial payment across them in list
 * order. Each bind recomputes a row's amount from price, quantity, tax rates and discount, and
 * writes the amount and balance back onto the item objects in values. It then takes what it can
 * from pendingAmountValue. The allocation results go to valuesCopy, which copyValues rebuilds from
 * clones and getItemsValue returns. partialAmountUpdate sets the payment, replays every row on a
 * scratch holder that is never shown so valuesCopy is complete, and asks the list to rebind.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipacademy.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoicePaymentUpdateItemPartialPaymentAdapter extends RecyclerView.Adapter<InvoicePaymentUpdateItemPartialPaymentAdapter.ItemViewHolder>{

    private Context context;
    /**
     * Items shown are the same objects the caller passed in, so bind's writes of each row's amount
     * and balance land on them.
     */
    private List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> values;
    /**
     * Clones that hold the allocation results read through getItemsValue.
     */
    private List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> valuesCopy;
    /**
     * Full payment entered through partialAmountUpdate; each replay of rows starts
     * pendingAmountValue from it.
     */
    private BigDecimal partialAmountValue = new BigDecimal("0.0");
    /**
     * When true, the third rate from getTax2Rt joins the first two rates in the amount formulas.
     */
    private boolean tax3Req;

    private LayoutInflater layoutInflater;
    private AlertDialog.Builder alertDialog;
    /**
     * Amount of the partial payment still left to spread. Rows are run in list order from the full
     * amount, and each row uses up part of it.
     */
    BigDecimal pendingAmountValue  = new BigDecimal("0.0");
    /** Holder that rows are run on when only their results are needed, not their display. */
    private ItemViewHolder scratchHolder;

    public InvoicePaymentUpdateItemPartialPaymentAdapter(Context context, List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> values,
                                                         boolean isTax3Req) {

        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.tax3Req = isTax3Req;
        this.values = new ArrayList<>();
        this.valuesCopy = new ArrayList<>();
        this.values.addAll(values);

        copyValues();
        // This holder is made with a null parent and never attached, so rows run on it change
        // valuesCopy and pendingAmountValue but show nothing.
        scratchHolder = onCreateViewHolder(null, 0);
    }

    /**
     * Fills valuesCopy with fresh clones of the items in values, whose paid amounts and paid flags
     * bind never changes.
     */
    private void copyValues() {
        valuesCopy.clear();
        for (InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum obj:values) {
            try {
                valuesCopy.add((InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum) obj.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_recyclerview_invoice_payment_update_partial, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoicePaymentUpdateItemPartialPaymentAdapter.ItemViewHolder holder, final int position) {

        // The rows above are run first on the scratch holder, so the amount left for this row does
        // not depend on the order in which rows are bound.
        if (holder != scratchHolder) {
            pendingAmountValue = partialAmountValue;
            // Binding the scratch holder skips this block, so the replay does not recurse further;
            // binding row n costs a run of the n rows before it.
            for (int i = 0; i < position; i++) onBindViewHolder(scratchHolder, i);
        }

        // Odd and even rows get alternating backgrounds.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.very_lighter_gary));
        } else if(position % 2 != 1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.ultra_light_gray));
        }

        // A value of "N" for lclGstReq taxes the full price and then subtracts the discount. Any
        // other value, including a missing key, subtracts the discount first and taxes the rest.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        String lclGstReq = sharedPreferences.getString("lclGstReq", "");
        if(lclGstReq.equals("N")){
            BigDecimal trialBalanceAmt = BigDecimal.valueOf(values.get(position).getTaxRt());
            BigDecimal currentAmt = BigDecimal.valueOf(values.get(position).getTax1Rt());

            BigDecimal addSGSTAmount = trialBalanceAmt.add(currentAmt);
            if(tax3Req) {
                addSGSTAmount.add(values.get(position).getTax2Rt());
            }

            // Example: price 100, qty 2, rates 9 and 9, discount 20 gives 200 + 18 + 18 = 236.00
            // from getInvoiceAmt, then 216.00 after the discount.
            BigDecimal discAmount = values.get(position).getItemDiscAmt();

            //Get Invoice Amount
            BigDecimal amount = getInvoiceAmt(position, discAmount).setScale(2, RoundingMode.HALF_EVEN);

            //minus discount
            amount = amount.subtract(values.get(position).getItemDiscAmt());
            holder.itemAmount.setText(String.valueOf(amount));

            // The results list keeps the recomputed amount; its paid and balance fields are set
            // further down.
            valuesCopy.get(position).setItemAmt(amount);

            // Balance is the amount less what was already paid; with nothing paid it is the whole
            // amount.
            if(values.get(position).getItemPaidAmt().compareTo(BigDecimal.ZERO) > 0){
                BigDecimal balanceCal = amount.subtract(values.get(position).getItemPaidAmt());
                values.get(position).setItemBalAmt(balanceCal);
                values.get(position).setItemAmt(amount);

            }else {
                values.get(position).setItemBalAmt(amount);
                values.get(position).setItemAmt(amount);
            }

        } else {
            BigDecimal totalintigerpercentage = BigDecimal.valueOf(values.get(position).getTaxRt());
            BigDecimal tree = BigDecimal.valueOf(values.get(position).getTax1Rt());
            BigDecimal totalpercentage = totalintigerpercentage.add(tree);
            if(tax3Req==true) {
                totalpercentage = totalpercentage.add(values.get(position).getTax2Rt());
            }

            //for discount we are getting precentage and we multiply with the  itemprice  - the discountamount = <exclusivetaxAmount>
            BigDecimal exclusivetaxAmount = values.get(position).getItemPrice().multiply(new BigDecimal(String.valueOf(values.get(position).getQty())));
            // Same inputs as the other path: 200.00 less 20 is 180.00, its tax is 180.00 × 18 /
            // 100 = 32.40, so the row shows 212.40.
            exclusivetaxAmount = exclusivetaxAmount.setScale(2, RoundingMode.HALF_EVEN);
            exclusivetaxAmount = exclusivetaxAmount.subtract(values.get(position).getItemDiscAmt());

            //Add tax to the amount
            BigDecimal amount = exclusivetaxAmount.add(exclusivetaxAmount.multiply(totalpercentage).divide(new BigDecimal(100)));
            holder.itemAmount.setText(String.valueOf(amount));

            valuesCopy.get(position).setItemAmt(amount);

            if(values.get(position).getItemPaidAmt().compareTo(BigDecimal.ZERO) > 0){
                BigDecimal balanceCal = amount.subtract(values.get(position).getItemPaidAmt());
                values.get(position).setItemBalAmt(balanceCal);
                values.get(position).setItemAmt(amount);

            }else {
                values.get(position).setItemBalAmt(amount);
                values.get(position).setItemAmt(amount);
            }
        }

        // A row takes from the payment only while some of it remains; after that, each row shows
        // zero paid and its full balance.
        if(pendingAmountValue.compareTo(BigDecimal.ZERO) != 0.0) {
            // A row with no balance takes nothing and leaves the remainder for later rows.
            if(values.get(position).getItemBalAmt().compareTo(BigDecimal.ZERO) != 0.0){

                BigDecimal chageValue = values.get(position).getItemBalAmt();
                // chageValue is what would remain after this row's balance; a negative value means
                // the payment runs out inside this row.
                chageValue = pendingAmountValue.subtract(chageValue);
                chageValue = chageValue.setScale(2, RoundingMode.HALF_EVEN);
                pendingAmountValue = pendingAmountValue.setScale(2, RoundingMode.HALF_EVEN);

                // Example with 150 spread over balances 100 and 80: row 0 leaves 50 and is paid in
                // full; row 1 gives 50 − 80 = −30, so it shows 50.00 paid and 30.00 balance.
                if(chageValue.compareTo(BigDecimal.ZERO) < 0.0) {
                    holder.itemPartialPaidAmount.setText(pendingAmountValue.toPlainString());

                    BigDecimal balanceAmount = chageValue;
                    BigDecimal negationValue = new BigDecimal("-1");
                    balanceAmount = balanceAmount.multiply(negationValue);
                    holder.itemBalanceAmount.setText(balanceAmount.toPlainString());

                    // Only an item not yet flagged paid records this payment as its last paid
                    // amount; otherwise the Y flag is set.
                    if(values.get(position).getItemAmtPaid().equals("N")) {
                        valuesCopy.get(position).setItemLastPaidAmt(pendingAmountValue);
                        valuesCopy.get(position).setItemAmtPaid("N");
                    }
                    else{
                        valuesCopy.get(position).setItemAmtPaid("Y");
                    }

                    valuesCopy.get(position).setItemBalAmt(balanceAmount);
                    // The paid total in the results adds this payment to the amount paid before.
                    valuesCopy.get(position).setItemPaidAmt(pendingAmountValue.add(values.get(position).getItemPaidAmt()));
                    BigDecimal balAmt =  values.get(position).getItemBalAmt();
                    // The payment is used up, so rows after this one take nothing.
                    pendingAmountValue = new BigDecimal("0.0");

                }else{
                    // A remainder of exactly zero also lands here, paying the row in full and
                    // leaving nothing for later rows.
                    BigDecimal partialPaidAmount = values.get(position).getItemBalAmt().setScale(2, RoundingMode.HALF_EVEN);
                    holder.itemPartialPaidAmount.setText(partialPaidAmount.toPlainString());
                    holder.itemBalanceAmount.setText(String.valueOf(0.0));

                    valuesCopy.get(position).setItemBalAmt(BigDecimal.ZERO);
                    valuesCopy.get(position).setItemPaidAmt(partialPaidAmount.add(values.get(position).getItemPaidAmt()));
                    // What is left after paying this row in full carries on to the next row.
                    pendingAmountValue = chageValue;
                    valuesCopy.get(position).setItemAmtPaid("Y");

                }
            }else{
                holder.itemPartialPaidAmount.setText(String.valueOf(0.0));

                BigDecimal balanceAmountChange = values.get(position).getItemBalAmt();
                balanceAmountChange = balanceAmountChange.setScale(2, RoundingMode.HALF_EVEN);
                holder.itemBalanceAmount.setText(balanceAmountChange.toPlainString());

                valuesCopy.get(position).setItemBalAmt(balanceAmountChange);
            }

        }else{
            holder.itemPartialPaidAmount.setText(String.valueOf(0.0));

            BigDecimal balanceAmount = values.get(position).getItemBalAmt();
            balanceAmount = balanceAmount.setScale(2, RoundingMode.HALF_EVEN);
            holder.itemBalanceAmount.setText(balanceAmount.toPlainString());
            valuesCopy.get(position).setItemBalAmt(balanceAmount);
        }

        holder.itemName.setText(values.get(position).getItemDesc());

    }

    BigDecimal getInvoiceAmt(int index, BigDecimal setAmount) {
        BigDecimal paidAmount = new BigDecimal(0.0);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        String lclGstReq = sharedPreferences.getString("lclGstReq", "");
        if (lclGstReq.equals("N")) {
            // paidAmount starts at zero, and for zero calculationDiscountWithTax returns zero, so
            // the subtraction below takes nothing off price times quantity.
            paidAmount = calculationDiscountWithTax(paidAmount, index);
        }

        BigDecimal tempAmount = values.get(index).getItemPrice().multiply(new BigDecimal(String.valueOf(values.get(index).getQty())));
        tempAmount = tempAmount.subtract(paidAmount);
        //Calculating Tax..
        int rate = valuesCopy.get(index).getTaxRt();
        int rate1 = valuesCopy.get(index).getTax1Rt();
        BigDecimal rate2 = valuesCopy.get(index).getTax2Rt();

        BigDecimal taxRate1 = new BigDecimal("0.0");
        if (rate > 0) {
            // Dividing by 100 always terminates, so divide needs no rounding mode and cannot throw
            // here.
            taxRate1 = tempAmount.multiply(new BigDecimal(rate)).divide(new BigDecimal("100"));
        }

        BigDecimal taxRate2 = new BigDecimal("0.0");
        if (rate1 > 0) {
            taxRate2 = tempAmount.multiply(new BigDecimal(rate1)).divide(new BigDecimal("100"));
        }

        BigDecimal taxRate3 = new BigDecimal("0.0");
        // The third rate counts only when tax3Req is set and the rate is positive.
        if (tax3Req == true && rate2.compareTo(BigDecimal.ZERO) > 0) {
            taxRate3 = tempAmount.multiply(rate2).divide(new BigDecimal("100"));
        }

        BigDecimal taxTaxAmount1 = tempAmount.add(taxRate1);
        taxTaxAmount1 = taxTaxAmount1.add(taxRate2);
        taxTaxAmount1 = taxTaxAmount1.add(taxRate3);
        taxTaxAmount1 = taxTaxAmount1.setScale(2, RoundingMode.HALF_EVEN);
        tempAmount = taxTaxAmount1;

        return tempAmount;

    }

    /**
     * Takes the tax part out of a tax-inclusive amount: tax = amount × rate / (rate + 100),
     * rounded to a whole number by DecimalFormat("0"), then subtracted. Example: 118 at rate 18
     * gives 2124 / 118 = 18, so 100 is returned. A total rate of zero returns the amount
     * unchanged.
     */
    public BigDecimal calculationDiscountWithTax(BigDecimal discountAmout, int position) {
        BigDecimal igst = new BigDecimal(values.get(position).getTaxRt());
        BigDecimal cgst = new BigDecimal(values.get(position).getTax1Rt());
        BigDecimal cgst2 = values.get(position).getTax2Rt();

        BigDecimal ttl = igst.add(cgst);
        if (tax3Req == true) {
            ttl.add(cgst2);
        }
        BigDecimal amt1 = discountAmout.multiply(ttl);
        DecimalFormat df = new DecimalFormat("0");
        Double dBoleanValueSalesDisc = Double.valueOf(amt1.toString());
        Double percent = Double.valueOf(ttl.toString()) + 100.0;
        String taxDiscountAmt = df.format(dBoleanValueSalesDisc / percent);
        Double taxDiscountAmt2 = Double.valueOf(taxDiscountAmt);

        Double finalDiscountAmt = (Double.valueOf(discountAmout.toString())) - taxDiscountAmt2;

        if (ttl.compareTo(BigDecimal.ZERO) == 0) {
            String inputString = String.valueOf(discountAmout);
            BigDecimal discountAmount = new BigDecimal(inputString);

            return discountAmount;

        } else {
            BigDecimal discountAmount = new BigDecimal(finalDiscountAmt);
            return discountAmount;
        }

    }




    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if rows are inserted or removed.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the row it was made
        // for.
        return position;
    }

    public List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> getItemsValue() {
        // Returns the results list itself; copyValues refills this same list, so a caller's
        // reference sees each new allocation.
        return valuesCopy;
    }

    /**
     * Holds a row's four text views; the partial paid amount goes into text_view_discount_amount
     * and the balance into text_view_quantity.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemAmount;
        TextView itemPartialPaidAmount;
        TextView itemBalanceAmount;


        public ItemViewHolder(View view) {

            super(view);

            itemName = (TextView) view.findViewById(R.id.text_view_items);
            itemAmount = (TextView) view.findViewById(R.id.text_view_invoice_amount);
            itemPartialPaidAmount = (TextView) view.findViewById(R.id.text_view_discount_amount);
            itemBalanceAmount = (TextView) view.findViewById(R.id.text_view_quantity);

        }
    }

    /**
     * A new payment amount restarts allocation: every row is run in order on the scratch holder,
     * so getItemsValue holds each row's result whether or not it is bound, and every row is
     * rebound. Empty or null input counts as zero. Input that is not a number is ignored, and the
     * previous amount stays in place.
     */
    public void partialAmountUpdate(String amount){
        // Empty input resets the payment, so every row shows zero paid.
        if(amount == null || amount.isEmpty()){
            pendingAmountValue = partialAmountValue = BigDecimal.ZERO;
            notifyDataSetChanged();
        }
        else {
            // For text that is not a number, the catch leaves both amounts as they were and skips
            // the refresh, but the replay below still runs with the previous amount.
            try {
                pendingAmountValue = partialAmountValue = new BigDecimal(amount);
                notifyDataSetChanged();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The results start again from the items as loaded, so a lower amount leaves no paid
        // amounts or paid flags of an earlier one.
        copyValues();
        // Rebinds from notifyDataSetChanged come later, and each one restarts pendingAmountValue
        // itself, so the replay needs its own start here.
        pendingAmountValue = partialAmountValue;
        for (int i = 0; i < values.size(); i++) onBindViewHolder(scratchHolder, i);
    }

    /**
     * Formats to at most two decimals and parses back, so 3.14159 becomes 3.14.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d));
    }

}
