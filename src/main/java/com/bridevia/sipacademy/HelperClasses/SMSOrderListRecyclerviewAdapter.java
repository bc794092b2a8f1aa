/*
 * Shows SMS credit purchase orders, one row per model with amount, purchase date, credit count and
 * status. Each bind writes all four text views from the model at that position and puts a fixed
 * label before the first three. A row click reaches ItemClickListener only through the holder's
 * onClick, and only when a listener has been set.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.SMSOrderListModel;
import com.bridevia.sipacademy.R;

import java.util.List;

import org.json.JSONObject;

public class SMSOrderListRecyclerviewAdapter extends RecyclerView.Adapter<SMSOrderListRecyclerviewAdapter.SMSOrderViewHolder> {

    /**
     * This is the caller's list, held by reference, so updates to it appear after the adapter is
     * notified.
     */
    private List<SMSOrderListModel.SmsListDatum> values;
    private List<SMSOrderListModel.SmsListDatum> valuesCopy;

    LayoutInflater layoutInflater;
    Context context;
    JSONObject resultValue;

    private ItemClickListener mClickListener;

    public SMSOrderListRecyclerviewAdapter(Context context, List<SMSOrderListModel.SmsListDatum> values) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
    }

    @Override
    public SMSOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_sms_order_list, parent, false);
        return new SMSOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SMSOrderViewHolder holder, int position) {
        // The amount text is the total price's toPlainString form after the "Amount: " label.
        holder.textViewSmsOrderListAmount.setText("Amount: " + values.get(position).getTotalPrice().toPlainString());
        holder.textViewSmsOrderListDate.setText("Purchase Dt: " + values.get(position).getSmsPurchaseDtDisp());
        holder.textViewSmsOrderListQuantity.setText("SMS Credit: " + values.get(position).getSmsCredit());
        // The status text is shown exactly as the model's display string gives it, with no label.
        holder.textViewStatus.setText(values.get(position).getStatusDisplay());
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list on each call, so it tracks that list.
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types are simply the row position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SMSOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewSmsOrderListDate, textViewSmsOrderListQuantity, textViewSmsOrderListAmount, textViewStatus;

        public SMSOrderViewHolder(View itemView) {
            super(itemView);

            textViewSmsOrderListDate = itemView.findViewById(R.id.text_view_sms_order_list_date);
            textViewSmsOrderListQuantity = itemView.findViewById(R.id.text_view_sms_order_list_quantity);
            textViewStatus = itemView.findViewById(R.id.text_view_status);
            textViewSmsOrderListAmount = itemView.findViewById(R.id.text_view_sms_order_list_amount);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION while a row is being removed, and the listener
            // receives it unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
