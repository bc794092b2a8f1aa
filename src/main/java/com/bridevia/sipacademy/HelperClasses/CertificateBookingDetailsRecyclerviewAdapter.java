/*
 * Binds a list of certificate-booking detail models to rows of labelled text, one row per model,
 * with no click handling. Each bind reads the assessment date, score and SIM marks from the item,
 * and the name, email, level and mobile from its StudentBasicInfoTO. The list is stored by
 * reference, so changes to it need a notify call before they show.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.CertificateBookingDetailsModel;
import com.bridevia.sipacademy.R;

import java.util.List;

public class CertificateBookingDetailsRecyclerviewAdapter extends
    RecyclerView.Adapter<CertificateBookingDetailsRecyclerviewAdapter.ViewHolder> {
  /**
   * Used only to get a LayoutInflater for inflating rows.
   */
  Activity activity;
  List<CertificateBookingDetailsModel.CertificateBookingListDetailDatum> values;

  public CertificateBookingDetailsRecyclerviewAdapter(Activity activity,
                                                      List<CertificateBookingDetailsModel.CertificateBookingListDetailDatum> values) {
    this.activity = activity;
    this.values = values;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = activity.getLayoutInflater()
        .inflate(R.layout.item_cert_booking_detials, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Every item needs a non-null getStudentBasicInfoTO(); a null one throws NullPointerException at
   * its first use. A null field value is joined as the text "null", so a missing mark shows
   * "Assessment Score : null".
   */
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    holder.textCertBookingDetailsAssessmentDate
        .setText("Assessment Date : " + values.get(position).getAssessmentDtDisp());
    holder.textCertBookingDetailsCurrentLevel.setText("Current Level : " +
        values.get(position).getStudentBasicInfoTO().getStudentLevelName());
    // The email goes into the field named StudentCode, which is bound to the student_email view.
    holder.textCertBookingDetailsStudentCode
        .setText("Student Email : " + values.get(position).getStudentBasicInfoTO().getStudentEmailId());
    holder.textCertBookingDetailsStudentName
        .setText("Student Name : " + values.get(position).getStudentBasicInfoTO().getStudentFullName());
    holder.textViewCertBookingAssessmentScore
        .setText("Assessment Score : " + values.get(position).getAssessmentMark());
    holder.textViewCertBookingSimMark
        .setText("SIM 1/SIM 4 Marks : " + values.get(position).getSim1Sim4Mark());
    holder.textViewCertMobile
        .setText("Student Mobile : " + values.get(position).getStudentBasicInfoTO().getStudentMobileNo());
  }

  /**
   * The count follows the list size, so an empty list shows no rows.
   */
  @Override
  public int getItemCount() {
    return values.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView textCertBookingDetailsStudentName;
    TextView textCertBookingDetailsStudentCode;
    TextView textCertBookingDetailsCurrentLevel;
    TextView textCertBookingDetailsAssessmentDate;
    TextView textViewCertBookingAssessmentScore;
    TextView textViewCertBookingSimMark;
    TextView textViewCertMobile;

    /**
     * All seven text views are found once per holder, not on every bind.
     */
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      textCertBookingDetailsStudentName = itemView.findViewById(R.id.text_cert_booking_details_student_name);
      textCertBookingDetailsStudentCode = itemView.findViewById(R.id.text_cert_booking_details_student_email);
      textCertBookingDetailsCurrentLevel = itemView.findViewById(R.id.text_cert_booking_details_current_level);
      textCertBookingDetailsAssessmentDate = itemView.findViewById(R.id.text_cert_booking_details_assessment_date);
      textViewCertBookingAssessmentScore = itemView.findViewById(R.id.text_view_cert_booking_assessment_score);
      textViewCertBookingSimMark = itemView.findViewById(R.id.text_view_cert_booking_sim_mark);
      textViewCertMobile = itemView.findViewById(R.id.text_cert_booking_details_student_mobile);
    }
  }
}
