/*
 * Shows a list of invoices as cards and turns taps into actions. Each card gets the student, the
 * amounts with a stored currency code in front, the dates and the billed month, and is coloured by
 * paid state. Tapping a card opens a details bottom sheet, and the call icon goes to the listener
 * the caller supplied. Ticking or unticking an unpaid invoice's checkbox updates a position-keyed
 * selection map and sends it with the invoice details to the owning InvoiceFragment, so that
 * fragment and an AppCompatActivity context are needed.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.InvoiceListModel;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceCustomBottomsheetDialog;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceFragment;
import com.bridevia.sipacademy.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDisplayAdapter extends RecyclerView.Adapter<InvoiceDisplayAdapter.InvoceDisplayViewHolder> {

    /**
     * Two invoices count as the same row when their invoice numbers match, and as unchanged when
     * the student's full name also matches; no other field is compared.
     */
    private static final DiffUtil.ItemCallback<InvoiceListModel.InvoiceListDatum> DIFF_CALLBACK = new DiffUtil.ItemCallback<InvoiceListModel.InvoiceListDatum>() {
        @Override
        public boolean areItemsTheSame(@NonNull InvoiceListModel.InvoiceListDatum oldItem, @NonNull InvoiceListModel.InvoiceListDatum newItem) {
            return oldItem.getInvoiceNo().equals(newItem.getInvoiceNo());
        }

        @Override
        public boolean areContentsTheSame(@NonNull InvoiceListModel.InvoiceListDatum oldItem, @NonNull InvoiceListModel.InvoiceListDatum newItem) {
            return oldItem.getInvoiceNo().equals(newItem.getInvoiceNo()) && oldItem.getStudentFullName().equals(newItem.getStudentFullName());
        }
    };
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so every position, count and click reads this list as it stands at that
     * moment.
     */
    List<InvoiceListModel.InvoiceListDatum> values;
    private Context context;

    public InvoiceDisplayAdapter(Context context, List<InvoiceListModel.InvoiceListDatum> values,
                                 ItemClickListener itemClickListener, Fragment fragment) {
        this.context = context;
        this.values = values;
        this.itemClickListener = itemClickListener;
        // Capacity is only a starting size; the map starts empty and fills as checkboxes are
        // ticked.
        mCheckStates = new SparseBooleanArray(this.values.size());
        this.fragment = fragment;
    }

    // Selected Invoice Data

    ArrayList<InvoiceListModel.InvoiceListDatum> selectedValues;
    SharedPreferences sharedPreferencesLogin;
    Fragment fragment;

    @NonNull
    @Override
    public InvoceDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated without attaching to the parent, and RecyclerView adds it later.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_invoice_list, parent, false);
        return new InvoceDisplayViewHolder(view);
    }


    public void onItemClick(String studentName, String courseName, String invoiceNo, String date, String forMonth2, String dueDate2,
                            boolean isPaid, InvoiceListModel.InvoiceListDatum model, View v) {
            // Opens the invoice details bottom sheet
            InvoiceCustomBottomsheetDialog invoiceCustomBottomsheetDialog = InvoiceCustomBottomsheetDialog.newInstance(context, studentName, courseName, invoiceNo, date, forMonth2, dueDate2,
                    isPaid, model.getInvoiceAmt(), model.getInvoicePaidAmt(),
                    model.getDiscAmt(), model.getLateFee(), model.getInvoiceBalAmt(),
                    model.getInvoiceHdrId(), String.valueOf(model.getStudentInfoId()), String.valueOf(model.getTaxAmt()));
            // The cast means the adapter must be built with an AppCompatActivity as its context.
            invoiceCustomBottomsheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), invoiceCustomBottomsheetDialog.getTag());
    }

    public interface ItemClickListener {
        void onItemCallIconClicked(InvoiceListModel.InvoiceListDatum model);
    }

    SparseBooleanArray mCheckStates;
    private ItemClickListener itemClickListener;


    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final InvoceDisplayViewHolder holder, final int position) {
        // Preferences are read again on every bind, so a changed currency code shows up on the
        // next bind.
        final InvoiceListModel.InvoiceListDatum model = values.get(position);
        sharedPreferencesLogin = context.getSharedPreferences(context.getString(R.string.login), Context
                .MODE_PRIVATE);

        String dueDate = "", forMonth = "";
        if (model != null) {
            String value = model.getStudentFullName();
            holder.studentName.setText(value);
            // The currency code defaults to an empty string, so an unset code leaves a leading
            // space before the amount.
            String amount = sharedPreferencesLogin.getString("currencyCode", "") + " " + model.getInvoiceBalAmt();
            holder.amountPaid.setText("Balance Amount: " + amount);
            holder.invoiceAmount.setText("Invoice Amount: " + sharedPreferencesLogin.getString("currencyCode",
                    "") + " " + model.getInvoiceAmt());

            String date = model.getInvoiceDtDisp();
            dueDate = model.getInvoiceDueDtDisp();
            // Keeps the first three letters of the month name in upper case, then a slash and the
            // year, so "January" becomes "JAN/" followed by the year; the month text needs at
            // least three characters.
            forMonth = model.getInvoiceForMonth().substring(0, 3).toUpperCase() + "/" + model.getInvoiceForYear();

            holder.dueDate.setText("Due Date: " + dueDate);
            holder.forMonth.setText("For Month: " + forMonth);

            String invoiceNo = "Invoice No: " + model.getInvoiceNo();
            holder.invoiceNo.setText(invoiceNo);

            String invoiceDate = "Invoice Date: " + date;
            holder.invoiceDate.setText(invoiceDate);

            // The position is stored on the checkbox and read back as pos when it is toggled.
            holder.checkBox.setTag(position);
        } else {
            Toast.makeText(context, "Item is null", Toast.LENGTH_LONG).show();
        }

        final boolean isPaid;
        // Stays "N", meaning unpaid, when the row has no model.
        String paidStatus = "N";

        if (model != null) {
            paidStatus = model.getInvoicePaid();
        }

        // These copies are final so the click lambdas can capture them.
        final String studentName = model != null ? model.getStudentFullName() : null;
        final String date = model != null ? model.getInvoiceDtDisp() : "";
        final String dueDate2 = dueDate;
        final String forMonth2 = forMonth;

        // Only "N" is unpaid: the balance is red and the checkbox is shown. Any other value counts
        // as paid: the balance is green and the checkbox is hidden, so only unpaid invoices can be
        // selected.
        if (paidStatus.equals("N")) {
            isPaid = false;
            holder.amountPaid.setTextColor(context.getResources().getColor(R.color.red));
            holder.itemView.setTag("No");
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            isPaid = true;
            holder.amountPaid.setTextColor(context.getResources().getColor(R.color.green));
            holder.itemView.setTag("Yes");
            holder.checkBox.setVisibility(View.GONE);
        }

        final String invoiceNo;

        if (model != null) {
            invoiceNo = model.getInvoiceNo();
        } else {
            invoiceNo = "";
        }

        // The listener hands this bind's values and model to onItemClick, so the row needs a model.
        holder.itemView.setOnClickListener(new InvoiceDisplayAdapterClickListener(this, studentName, "", invoiceNo, date, forMonth2, dueDate2, isPaid, model));

        holder.callIcon.setOnClickListener(v -> {
            // The row's model is passed to the caller's listener, which decides what calling
            // means.
            itemClickListener.onItemCallIconClicked(model);
        });

        final String value = invoiceNo;
        final String invoiceDate = date;
        final String forMonth1 = forMonth;
        final String dueDate1 = dueDate;
        final boolean isPaidCopy=isPaid;

        // A new listener replaces the old one on each bind, so a toggle always reports this bind's
        // position and invoice.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Integer pos = (Integer) holder.checkBox.getTag();

                // Selection changes are only sent when there is a network connection; offline, the
                // box is forced back to unticked.
                if (CheckInternetConnection.isNetwork(context)) {
                    selectedValues = new ArrayList<>();
                    if (b) {

                        selectedValues.add(0, values.get(position));
                        // The selection map is keyed by the position stored in the tag, and the
                        // whole map goes to the fragment with the invoice's full details.
                        mCheckStates.append(pos, true);
                        ((InvoiceFragment) fragment).apiCall(model.getInvoiceHdrId(),
                                mCheckStates, position, b, studentName,
                                "", value,
                                invoiceDate, forMonth1,
                                dueDate1, isPaidCopy, model.getInvoiceAmt(),
                                model.getInvoicePaidAmt(), model.getDiscAmt(),
                                model.getLateFee(), model.getInvoiceBalAmt(),
                                String.valueOf(model.getStudentInfoId()),
                                String.valueOf(model.getTaxAmt()));

                    } else {

                        // Unticking removes the entry by the bound position and still calls
                        // apiCall, with b set to false so the fragment knows it was a deselect.
                        mCheckStates.delete(position);
                        ((InvoiceFragment) fragment).apiCall(model.getInvoiceHdrId(),
                                mCheckStates,
                                position, b,
                                studentName, "",
                                value,
                                invoiceDate, forMonth1,
                                dueDate1, isPaidCopy, model.getInvoiceAmt()
                                , model.getInvoicePaidAmt(), model.getDiscAmt(),
                                model.getLateFee(), model.getInvoiceBalAmt(),
                                String.valueOf(model.getStudentInfoId()),
                                String.valueOf(model.getTaxAmt()));


                    }
                } else {
                    if (b) {
                        // Setting the box to false fires this listener again with b false. That
                        // nested call takes the offline else branch, so the entry is removed,
                        // deselectCheckBox runs and the toast shows twice in all.
                        holder.checkBox.setChecked(false);
                        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        // Clears this row from the map before the fragment is told, so
                        // deselectCheckBox gets the map without it.
                        mCheckStates.delete(position);
                        holder.checkBox.setChecked(false);
                        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                        ((InvoiceFragment) fragment).deselectCheckBox(pos, mCheckStates);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list, so callers must call a notify method after changing
        // it.
        return values.size();
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding only sets their
     * content.
     */
    public class InvoceDisplayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView invoiceNo;
        TextView invoiceDate;
        TextView studentName;
        TextView invoiceAmount;
        TextView forMonth;
        TextView dueDate;
        TextView amountPaid;
        ImageView callIcon;
        CheckBox checkBox;

        public InvoceDisplayViewHolder(@NonNull final View itemView) {
            super(itemView);

            invoiceNo = itemView.findViewById(R.id.text_view_invoice_no);
            invoiceDate = itemView.findViewById(R.id.text_view_invoice_date);
            studentName = itemView.findViewById(R.id.text_view_student_name);
            invoiceAmount = itemView.findViewById(R.id.text_view_invoice_amount);
            forMonth = itemView.findViewById(R.id.text_view_for_month);
            dueDate = itemView.findViewById(R.id.text_view_due_date);
            amountPaid = itemView.findViewById(R.id.text_view_invoice_amount_pending);
            callIcon = itemView.findViewById(R.id.student_call);
            checkBox = itemView.findViewById(R.id.check_box);
        }


        /**
         * Empty on purpose in effect, because clicks are handled by listeners set in
         * onBindViewHolder.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Returns the balance line's text, for example "Balance Amount: " followed by the currency
     * code and the balance, not the raw paid flag.
     */
    public String getPaidStatus(InvoiceDisplayAdapter.InvoceDisplayViewHolder holder) {
        return holder.amountPaid.getText().toString();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions, so they move with the row rather than with the invoice.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView only reuses a holder for the same
        // type, so a holder is only ever rebound to the position it was made for.
        return position;
    }
}
