/*
 * Lists certificate bookings as rows showing batch name, course name and creation date. Tapping a
 * row opens CertificateBookingDetailsActivity with that row's batchInvoiceHdrId as a string and
 * its batchName as extras. The list is used by reference with no filtering or selection state.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.CertificateBooking.CertificateBookingDetails.CertificateBookingDetailsActivity;
import com.bridevia.sipacademy.Data.Model.CertificateBookingListModel;
import com.bridevia.sipacademy.R;

import java.util.List;

public class CertificateBookingListRecyclerViewAdapter extends
    RecyclerView.Adapter<CertificateBookingListRecyclerViewAdapter.CertBookingViewHolder> {

  Context context;
  LayoutInflater layoutInflater;
  List<CertificateBookingListModel.CertificateBookingListDatum> values;

  public CertificateBookingListRecyclerViewAdapter(Context context,
                                                   List<CertificateBookingListModel.CertificateBookingListDatum> values) {
    this.context = context;
    this.values = values;
  }

  @Override
  public CertBookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates from the stored context with the parent passed but not attached, which is what
    // RecyclerView needs.
    final View view = LayoutInflater.from(context)
        .inflate(R.layout.item_certificate_booking, parent, false);
    return new CertBookingViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CertBookingViewHolder holder, int position) {

    holder.textCertBookingBatchName.setText(values.get(position).getBatchName());
    holder.textCertBookingCourseName.setText(values.get(position).getCourseName());
    holder.textCertBookingDate.setText(values.get(position).getCreatedDtDisp());

    // Each bind sets a new listener, replacing the one left on a recycled row; position is
    // captured at bind time, so a click reads the item at that index when the listener runs.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The id is turned into text, so 42 becomes "42"; the receiving activity must read it with
        // getStringExtra, not getIntExtra.
        String batchInvoiceHdrId = String.valueOf(values.get(position).getBatchInvoiceHdrId());
        Intent intent = new Intent(context, CertificateBookingDetailsActivity.class);
        intent.putExtra("batchInvoiceHdrId",batchInvoiceHdrId);
        intent.putExtra("batchName", values.get(position).getBatchName());
        context.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return values.size();
  }

  /**
   * Holds the three text views, found once when the holder is created.
   */
  public class CertBookingViewHolder extends RecyclerView.ViewHolder {

    TextView textCertBookingCourseName;
    TextView textCertBookingBatchName;
    TextView textCertBookingDate;

    public CertBookingViewHolder(View itemView) {
      super(itemView);
      textCertBookingCourseName = itemView.findViewById(R.id.text_cert_booking_course_name);
      textCertBookingBatchName = itemView.findViewById(R.id.text_cert_booking_batch_name);
      textCertBookingDate = itemView.findViewById(R.id.text_cert_booking_date);
    }
  }
}
