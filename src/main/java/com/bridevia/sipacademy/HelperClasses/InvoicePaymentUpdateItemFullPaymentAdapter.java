/*
 * Backs a RecyclerView of invoice lines where each row shows the item name, its gross amount, an
 * editable discount, the discount after tax and the balance. Prices, quantities, rates and
 * starting discounts are read from values, and every computed amount is written into the cloned
 * valuesCopy, which getItemsValue hands out. lclGstRequired chooses the mode: under "N" the
 * entered discount is treated as tax-inclusive and its pre-tax share is backed out by
 * calculationDiscountWithTax; otherwise the discount comes off before tax. Binding prices a row
 * once through getInvoiceAmt or the inline path, and a per-holder TextWatcher prices it again on
 * each discount edit. Only the whole part of TaxRt and Tax1Rt is used, while Tax2Rt counts only
 * when tax3Req is set.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipacademy.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Row positions index values and valuesCopy in step; every pricing path reads inputs from values
 * and writes its amounts only into valuesCopy.
 */
public class InvoicePaymentUpdateItemFullPaymentAdapter extends RecyclerView.Adapter<InvoicePaymentUpdateItemFullPaymentAdapter.ItemsViewHolder> {

    /**
     * Source lines as passed in; read for price, qty, rates and the starting discount, and never
     * written by this adapter.
     */
    private List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> values;
    /**
     * Clones of the source lines that gather each row's discount, tax amounts and paid amounts;
     * this is the list getItemsValue returns.
     */
    private List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> valuesCopy;
    private AlertDialog.Builder alertDialog;
    /**
     * Set only by partialAmountUpdate, together with pendingAmountValue.
     */
    private BigDecimal partialAmountValue = BigDecimal.ZERO;
    private BigDecimal pendingAmountValue = BigDecimal.ZERO;
    /**
     * When true the third rate, Tax2Rt, joins the combined rate and its tax amount is computed;
     * otherwise that tax stays zero.
     */
    private boolean tax3Req;
    /**
     * Compared with equals against "N" and "Y", so it must be non-null. "N" treats the discount as
     * tax-inclusive; any other value subtracts it before tax.
     */
    private String lclGstRequired;
    private LayoutInflater layoutInflater;
    private Context context;

    public InvoicePaymentUpdateItemFullPaymentAdapter(Context context, List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> data, boolean tax3Req, String lclGstRequired) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.tax3Req = tax3Req;
        this.lclGstRequired=lclGstRequired;
        values = new ArrayList<>();
        valuesCopy = new ArrayList<>();
        values.addAll(data);

        // The clones, not the items of data, receive every setter call made in this adapter.
        for (InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum invoiceDtlListDatum : data) {
            try {
                valuesCopy.add((InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum) invoiceDtlListDatum.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_recyclerview_invoice_payment_update_full, parent, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        // Alternate shading: odd positions get the very light colour, even positions the ultra
        // light one.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.very_lighter_gary));
        } else if (position % 2 != 1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.ultra_light_gray));
        }

        // The discount-with-tax view shows only under "N", where the entered discount and its
        // pre-tax share differ.
        if(lclGstRequired.equals("N")){
            holder.itemDiscountAmountWithTax.setVisibility(View.VISIBLE);
        }
        else{
            holder.itemDiscountAmountWithTax.setVisibility(View.GONE);
        }

        holder.itemName.setText(values.get(position).getItemDesc());


        if(lclGstRequired.equals("N")){


            BigDecimal GST = BigDecimal.valueOf(values.get(position).getTaxRt().intValue()).add(BigDecimal.valueOf(values.get(position).getTax1Rt().intValue()));
            if (tax3Req) {
                GST.add(values.get(position).getTax2Rt());
            }

            // getInvoiceAmt returns price * qty plus all taxes, so the discount is taken off that
            // gross here. Example: price 100, qty 1, rates 9 and 9, discount 59 give gross 118.00
            // and balance 59.00.
            BigDecimal itemsAmount = getInvoiceAmt(holder, position, values.get(position).getItemDiscAmt());
            holder.itemAmount.setText(String.valueOf(itemsAmount));


            BigDecimal balanceAmount = itemsAmount.setScale(2, BigDecimal.ROUND_HALF_UP).subtract(values.get(position).getItemDiscAmt());

            valuesCopy.get(position).setItemDiscAmt(values.get(position).getItemDiscAmt());

            holder.itemBalanceAmount.setText(String.valueOf(balanceAmount));
            // ItemAmt, ItemPaidAmt and ItemLastPaidAmt all carry the same balance for the line.
            valuesCopy.get(position).setItemAmt(balanceAmount);
            valuesCopy.get(position).setItemPaidAmt(balanceAmount);
            valuesCopy.get(position).setItemLastPaidAmt(balanceAmount);
            // Runs after getInvoiceAmt, which left ItemDiscAmtWithGST at zero under "N"; this call
            // stores the discount's pre-tax share again and shows it.
            BigDecimal out =calculationDiscountWithTax(values.get(position).getItemDiscAmt(),position);
            holder.itemDiscountAmountWithTax.setText(out.toPlainString());



        }
        else {

            // intValue cuts the first two rates to whole numbers, so 2.5 counts as 2, while Tax2Rt
            // keeps its fraction.
            BigDecimal GST = BigDecimal.valueOf(values.get(position).getTaxRt().intValue()).add(BigDecimal.valueOf(values.get(position).getTax1Rt().intValue()));
            if (tax3Req) {
                GST = GST.add(values.get(position).getTax2Rt());
            }

            // Here the discount comes off before tax, and tax is added on the remainder at the
            // combined rate. Example: price 50, qty 2, discount 10, rates 9 and 9: 90 plus 16.2
            // gives 106.2.
            BigDecimal itemsAmount =  values.get(position).getItemPrice().multiply(new BigDecimal(String.valueOf(values.get(position).getQty())));
            holder.itemAmount.setText(String.valueOf(itemsAmount));


            BigDecimal balanceAmount = itemsAmount.setScale(2, BigDecimal.ROUND_HALF_UP).subtract(values.get(position).getItemDiscAmt());
            // Dividing by 100 always has a finite decimal result, so this exact divide cannot
            // throw.
            BigDecimal taxAmountForItem = (balanceAmount.multiply(GST)).divide(new BigDecimal(100));
            balanceAmount = balanceAmount.add(taxAmountForItem);


            valuesCopy.get(position).setItemDiscAmt(values.get(position).getItemDiscAmt());

            holder.itemBalanceAmount.setText(String.valueOf(balanceAmount));
            valuesCopy.get(position).setItemAmt(balanceAmount);
            valuesCopy.get(position).setItemPaidAmt(balanceAmount);
            valuesCopy.get(position).setItemLastPaidAmt(balanceAmount);
            BigDecimal out =calculationDiscountWithTax(values.get(position).getItemDiscAmt(),position);
            holder.itemDiscountAmountWithTax.setText(out.toPlainString());


        }

        holder.itemDiscountAmount.setText(String.valueOf(values.get(position).getItemDiscAmt()));
        // Detaching the earlier watcher keeps a single listener on the field; the holder field
        // remembers the new one for the next bind.
        if (holder.discountWatcher != null) {
            holder.itemDiscountAmount.removeTextChangedListener(holder.discountWatcher);
        }
        // The watcher captures position; because each position is its own view type, a holder is
        // only bound again at that same position.
        holder.itemDiscountAmount.addTextChangedListener(holder.discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is parsed and priced; empty text goes to the else branch, which
                // prices the line with no discount.
                if (s != null && !s.toString().isEmpty()) {
                    BigDecimal itemDiscountedAmount;
                    try {
                        itemDiscountedAmount = new BigDecimal(s.toString());
                    } catch (NumberFormatException numberFormatException) {
                        // Partial input such as "." or "-" does not parse, so the row keeps its
                        // last amounts until the text forms a number.
                        return;
                    }
                    if(lclGstRequired.equals("N")){
                        BigDecimal out =calculationDiscountWithTax(itemDiscountedAmount,position);
                        holder.itemDiscountAmountWithTax.setText(out.toPlainString());
                    }
                    else{
                        BigDecimal out =calculationDiscountWithTax(itemDiscountedAmount,position);
                        holder.itemDiscountAmountWithTax.setText(out.toPlainString());
                    }


                    valuesCopy.get(position).setItemDiscAmt(itemDiscountedAmount);

                    BigDecimal calculationDiscountAmt;
                    if(lclGstRequired.equals("N")){
                        // Under "N" only the pre-tax share of the discount comes off the price;
                        // otherwise the full entered amount does.
                        calculationDiscountAmt =  calculationDiscountWithTax(itemDiscountedAmount,position);
                    }
                    else{
                        calculationDiscountAmt =  itemDiscountedAmount;
                    }

                    BigDecimal discountedPricePerItem = values.get(position).getItemPrice().multiply(new BigDecimal( String.valueOf (values.get(position).getQty()))).subtract(calculationDiscountAmt);

                    // Any discount leaving less than 1 is refused. Example: price 100, qty 1,
                    // discount 99.5 leaves 0.5 and is refused; discount 99 leaves 1 and is kept.
                    if(discountedPricePerItem.compareTo(BigDecimal.ONE) < 0 && itemDiscountedAmount.compareTo(BigDecimal.ZERO)>0) { //compareTo() returns negative if less than param. And returns 0 if both are equal else returns positive
                        Toast.makeText(context, "Discount amount is higher than or equal to item price, please enter correct discount amount", Toast.LENGTH_SHORT).show();
                        holder.itemBalanceAmount.setText(String.valueOf(values.get(position).getItemAmt()));
                        // Clearing the field fires this watcher again with empty text, so the else
                        // branch below stores a zero discount and reprices the line.
                        holder.itemDiscountAmount.setText("");
                    }
                    else {
                        valuesCopy.get(position).setItemAmt(discountedPricePerItem);

                        // Each tax is taken on the discounted price at its own rate and stored
                        // separately before the total is built.
                        int iValueCGST = valuesCopy.get(position).getTaxRt().intValue();
                        int iValueSGST = valuesCopy.get(position).getTax1Rt().intValue();
                        BigDecimal iValueIGST = valuesCopy.get(position).getTax2Rt();

                        //defining variables with values zero
                        BigDecimal bAmt_CGST = new BigDecimal( "0.0");
                        BigDecimal bAmt_SGST = new BigDecimal( "0.0");
                        BigDecimal bAmt_IGST = new BigDecimal( "0.0");

                        if( iValueCGST > 0 ) {
                            bAmt_CGST = (discountedPricePerItem).multiply(new BigDecimal( String.valueOf (iValueCGST))).divide(new BigDecimal ("100"));
                        }
                        if( iValueSGST > 0) {
                            bAmt_SGST = (discountedPricePerItem).multiply( new BigDecimal(String.valueOf(iValueSGST))).divide(new BigDecimal("100"));
                        }
                        // The third tax is added only when tax3Req is set and its rate is
                        // positive; otherwise it stays zero.
                        if (tax3Req == true ) {
                            if( iValueIGST.compareTo(BigDecimal.ZERO)> 0) {
                                bAmt_IGST = (discountedPricePerItem).multiply(iValueIGST).divide(new BigDecimal("100"));
                            }}

                        valuesCopy.get(position).setTaxAmt(bAmt_CGST);
                        valuesCopy.get(position).setTax1Amt(bAmt_SGST);
                        valuesCopy.get(position).setTax2Amt(bAmt_IGST);

                        // Example under "N" with price 100, qty 1, rates 9 and 9, discount 59:
                        // pre-tax share 50, each tax 4.5, total 59.00.
                        BigDecimal bAmt = (discountedPricePerItem=(discountedPricePerItem.add(bAmt_CGST).add(bAmt_SGST).add(bAmt_IGST))).setScale(2, BigDecimal.ROUND_HALF_UP);

                        valuesCopy.get(position).setItemAmt(bAmt);
                        valuesCopy.get(position).setItemPaidAmt(bAmt);
                        valuesCopy.get(position).setItemLastPaidAmt(bAmt);
                        holder.itemBalanceAmount.setText(String.valueOf(bAmt));
                        // Under "Y" the balance is recomputed as (price * qty - discount) plus the
                        // combined rate and replaces the total written just above.
                        if(lclGstRequired.equals("Y")){
                            BigDecimal GST = BigDecimal.valueOf(values.get(position).getTaxRt().intValue()).add(BigDecimal.valueOf(values.get(position).getTax1Rt().intValue()));
                            if (tax3Req) {
                                GST = GST.add(values.get(position).getTax2Rt());
                            }

                            BigDecimal balanceAmountt = values.get(position).getItemPrice().multiply(new BigDecimal(String.valueOf(values.get(position).getQty()))).setScale(2, BigDecimal.ROUND_HALF_UP).subtract(itemDiscountedAmount);
                            BigDecimal taxAmountForItem = (balanceAmountt.multiply(GST)).divide(new BigDecimal(100));

                            balanceAmountt = balanceAmountt.add(taxAmountForItem);
                            holder.itemBalanceAmount.setText(String.valueOf(balanceAmountt));
                            valuesCopy.get(position).setItemAmt(balanceAmountt);
                            valuesCopy.get(position).setItemPaidAmt(balanceAmountt);
                            valuesCopy.get(position).setItemLastPaidAmt(balanceAmountt);
                            // Called for its side effect of storing the discount's pre-tax share
                            // in ItemDiscAmtWithGST; the result is not used.
                            calculationDiscountWithTax(itemDiscountedAmount,position);
                        }

                    }
                } else {
                    // A zero discount has no tax share, so the display reads 0.
                    BigDecimal out =calculationDiscountWithTax(BigDecimal.ZERO,position);
                    holder.itemDiscountAmountWithTax.setText(out.toPlainString());

                    BigDecimal itemDiscountedAmount = new BigDecimal("0.0");
                    valuesCopy.get(position).setItemDiscAmt(itemDiscountedAmount);

                    BigDecimal calculationDiscountAmt;
                    if(lclGstRequired.equals("N")){
                        calculationDiscountAmt =  calculationDiscountWithTax(itemDiscountedAmount,position);
                    }
                    else{
                        calculationDiscountAmt =  itemDiscountedAmount;
                    }

                    // With a zero discount this is simply price * qty, so the line is priced at
                    // full value plus its taxes.
                    BigDecimal discountedPricePerItem = values.get(position).getItemPrice().multiply(new BigDecimal( String.valueOf (values.get(position).getQty()))).subtract(calculationDiscountAmt);

                    if(discountedPricePerItem.compareTo(BigDecimal.ZERO) < 0 && itemDiscountedAmount.compareTo(BigDecimal.ZERO)>0) {  //compareTo() returns negative if less than param. And returns 0 if both are equal else returns positive
                        Toast.makeText(context, "Discount amount is higher than item price, please enter correct discount amount", Toast.LENGTH_SHORT).show();
                        holder.itemBalanceAmount.setText(String.valueOf(values.get(position).getItemAmt()));
                        holder.itemDiscountAmount.setText("");
                    }
                    else {
                        valuesCopy.get(position).setItemAmt(discountedPricePerItem);

                        int iValueCGST = valuesCopy.get(position).getTaxRt().intValue();
                        int iValueSGST = valuesCopy.get(position).getTax1Rt().intValue();
                        BigDecimal iValueIGST = valuesCopy.get(position).getTax2Rt();

                        //defining variables with values zero
                        BigDecimal bAmt_CGST = new BigDecimal( "0.0");
                        BigDecimal bAmt_SGST = new BigDecimal( "0.0");
                        BigDecimal bAmt_IGST = new BigDecimal( "0.0");

                        if( iValueCGST > 0 ) {
                            bAmt_CGST = (discountedPricePerItem).multiply(new BigDecimal( String.valueOf (iValueCGST))).divide(new BigDecimal ("100"));
                        }
                        if( iValueSGST > 0) {
                            bAmt_SGST = (discountedPricePerItem).multiply( new BigDecimal(String.valueOf(iValueSGST))).divide(new BigDecimal("100"));
                        }
                        if (tax3Req == true ) {
                            if( iValueIGST.compareTo(BigDecimal.ZERO)> 0) {
                                bAmt_IGST = (discountedPricePerItem).multiply(iValueIGST).divide(new BigDecimal("100"));
                            }}

                        valuesCopy.get(position).setTaxAmt(bAmt_CGST);
                        valuesCopy.get(position).setTax1Amt(bAmt_SGST);
                        valuesCopy.get(position).setTax2Amt(bAmt_IGST);

                        BigDecimal bAmt = (discountedPricePerItem=(discountedPricePerItem.add(bAmt_CGST).add(bAmt_SGST).add(bAmt_IGST))).setScale(2, BigDecimal.ROUND_HALF_UP);

                        valuesCopy.get(position).setItemAmt(bAmt);
                        valuesCopy.get(position).setItemPaidAmt(bAmt);
                        valuesCopy.get(position).setItemLastPaidAmt(bAmt);
                        holder.itemBalanceAmount.setText(String.valueOf(bAmt));

                    }
                }
            }




            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Returns the discount less its tax share, treating the entered amount as tax-inclusive at the
     * combined rate. The first two rates are cut to whole numbers, and Tax2Rt joins only when
     * tax3Req is set. It also stores that result in ItemDiscAmtWithGST on the row's clone, which
     * every caller in this adapter relies on.
     */
    public BigDecimal calculationDiscountWithTax(BigDecimal itemDiscountedAmount, int position) {
        DecimalFormat df = new DecimalFormat("0");
        BigDecimal CST = new BigDecimal(values.get(position).getTaxRt().intValue());
        BigDecimal SST = new BigDecimal(values.get(position).getTax1Rt().intValue());
        BigDecimal IST = values.get(position).getTax2Rt();
        BigDecimal GST=CST.add(SST);
        if (tax3Req) {
            GST = GST.add(IST);
        }
        BigDecimal X = itemDiscountedAmount.multiply(GST);
        // This pulls the tax share out of a tax-inclusive discount, d * GST / (100 + GST), rounded
        // to a whole number by the "0" pattern. Example: discount 118 at GST 18 gives 118 * 18 /
        // 118 = 18, so 100 is returned. The tax share runs in double; the subtraction is exact.
        Double ICAmt = Double.valueOf(X.toString()) / (100 + Double.valueOf(GST.toString()));
        // DecimalFormat rounds half-even by default. Example: discount 10 at GST 18 gives 180 /
        // 118, about 1.525, which formats as 2, so 8 is returned.
        Double amount = Double.valueOf(df.format(ICAmt));
        BigDecimal TObj = itemDiscountedAmount.subtract(BigDecimal.valueOf(amount.longValue()));
        // Stored on every call, so the last call for a row decides what ItemDiscAmtWithGST holds.
        valuesCopy.get(position).setItemDiscAmtWithGST(TObj);
        // With no tax the tax share is zero, so the entered discount is returned as given.
        if(GST.compareTo( BigDecimal.ZERO)==0){
            return  new BigDecimal(String.valueOf(itemDiscountedAmount));
        }
        else{
            return TObj;
        }
    }


    /**
     * Computes the gross line total: price * qty plus each tax at its own rate, rounded to 2
     * places. Under "N" the discount goes through calculationDiscountWithTax with zero, which
     * returns zero, so the passed discount is never subtracted from the returned total; the stored
     * tax amounts are taken on the price less the discount's pre-tax share. It also
     * writes ItemAmt and the tax amounts into valuesCopy, and the caller then overwrites ItemAmt.
     */
    BigDecimal getInvoiceAmt(ItemsViewHolder holder, int position, BigDecimal itemDiscountedAmount) {

        // Shows and stores the discount's pre-tax share; the zero-discount call below then
        // overwrites the stored value with zero under "N".
        BigDecimal out =calculationDiscountWithTax(itemDiscountedAmount,position);
        holder.itemDiscountAmountWithTax.setText(out.toPlainString());

        // new BigDecimal(0.0) is exactly zero, so calculationDiscountWithTax returns zero for it
        // and nothing comes off the price.
        BigDecimal zeroDiscount = new BigDecimal(0.0);
        //set the discount
        valuesCopy.get(position).setItemDiscAmt(itemDiscountedAmount);

        BigDecimal calculationDiscountAmt;
        if(lclGstRequired.equals("N")){
            calculationDiscountAmt =  calculationDiscountWithTax(zeroDiscount,position);
        }
        else{
            calculationDiscountAmt =  zeroDiscount;
        }
        //Amount after discount
        BigDecimal discountedPricePerItem = values.get(position).getItemPrice().multiply(new BigDecimal( String.valueOf (values.get(position).getQty()))).subtract(calculationDiscountAmt);
        //set the discounted price
        valuesCopy.get(position).setItemAmt(discountedPricePerItem);



        int iValueCGST = valuesCopy.get(position).getTaxRt().intValue();
        int iValueSGST = valuesCopy.get(position).getTax1Rt().intValue();
        BigDecimal iValueIGST = valuesCopy.get(position).getTax2Rt();

        //defining variables with values zero
        BigDecimal bAmt_CGST = new BigDecimal( "0.0");
        BigDecimal bAmt_SGST = new BigDecimal( "0.0");
        BigDecimal bAmt_IGST = new BigDecimal( "0.0");

        if( iValueCGST > 0 ) {
            bAmt_CGST = (discountedPricePerItem).multiply(new BigDecimal( String.valueOf (iValueCGST))).divide(new BigDecimal ("100"));
        }
        if( iValueSGST > 0) {
            bAmt_SGST = (discountedPricePerItem).multiply( new BigDecimal(String.valueOf(iValueSGST))).divide(new BigDecimal("100"));
        }
        if (tax3Req == true ) {
            if( iValueIGST.compareTo(BigDecimal.ZERO)> 0) {
                bAmt_IGST = (discountedPricePerItem).multiply(iValueIGST).divide(new BigDecimal("100"));
            }}

        // Example: price 100, qty 1, rates 9 and 9, discount 59 under "N": out is 50, so each
        // stored tax is 9 - 4.5 = 4.5, while the returned total still uses 9 each and is 118.00.
        BigDecimal discountBase = lclGstRequired.equals("N") ? out : BigDecimal.ZERO;
        valuesCopy.get(position).setTaxAmt(iValueCGST > 0 ? bAmt_CGST.subtract(discountBase.multiply(new BigDecimal(String.valueOf(iValueCGST))).divide(new BigDecimal("100"))) : bAmt_CGST);
        valuesCopy.get(position).setTax1Amt(iValueSGST > 0 ? bAmt_SGST.subtract(discountBase.multiply(new BigDecimal(String.valueOf(iValueSGST))).divide(new BigDecimal("100"))) : bAmt_SGST);
        valuesCopy.get(position).setTax2Amt(tax3Req && iValueIGST.compareTo(BigDecimal.ZERO) > 0 ? bAmt_IGST.subtract(discountBase.multiply(iValueIGST).divide(new BigDecimal("100"))) : bAmt_IGST);


        return (discountedPricePerItem=(discountedPricePerItem.add(bAmt_CGST).add(bAmt_SGST).add(bAmt_IGST))).setScale(2, BigDecimal.ROUND_HALF_UP);

    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions themselves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a pooled holder only for the
        // position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // Row count comes from values; valuesCopy is read at the same indices.
        return values.size();
    }

    /**
     * Returns the live list, not a copy, so discount edits made in the rows after this call still
     * show up in it.
     */
    public List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> getItemsValue() {
        return valuesCopy;
    }

    /**
     * Both amount fields get the parsed value and every row is bound again; binding reads each
     * discount from values, so the amounts in valuesCopy are priced again from the starting
     * discounts.
     */
    public void partialAmountUpdate(String amount) {
        if (amount != null && !amount.isEmpty()) {
            try {
                partialAmountValue = new BigDecimal(amount);
                pendingAmountValue = partialAmountValue;
                notifyDataSetChanged();
            } catch (NumberFormatException numberFormatException) {
                // Text that is not a number is only logged; both fields and all rows stay as they
                // were.
                numberFormatException.printStackTrace();
            }
        } else {
            // Null or empty text sets both amounts to zero and binds every row again.
            partialAmountValue = BigDecimal.ZERO;
            pendingAmountValue = partialAmountValue;
            notifyDataSetChanged();
        }
    }


    /**
     * Formats to at most two decimals with DecimalFormat's half-even rounding and parses back, so
     * 3.14159 becomes 3.14.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Holds one row's views and the watcher currently attached to its discount field.
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemAmount;
        TextView itemBalanceAmount;
        TextView itemDiscountAmountWithTax;
        EditText itemDiscountAmount;
        /**
         * Kept so the next bind can remove this watcher before adding a fresh one.
         */
        TextWatcher discountWatcher;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.text_view_items);
            itemAmount = itemView.findViewById(R.id.text_view_invoice_amount);
            itemBalanceAmount = itemView.findViewById(R.id.text_view_balance_amount);
            itemDiscountAmount = itemView.findViewById(R.id.text_input_discount_amount);
            itemDiscountAmountWithTax = itemView.findViewById(R.id.text_view_discount_amount_with_tax);
        }
    }

}
