/*
 * Lists the students available for certificate booking from a Gson JsonArray, each row showing
 * name and level. Tapping a row opens NewCertificateBookingActivity and passes the student's name,
 * the batch id, course id and course name given to the constructor, and the whole student object
 * as JSON text. Tapping the call icon hands the object to ItemClickListener instead of dialing
 * here.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking.NewCertificateBookingActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CertificateBookingStudentsListRecyclerviewAdapter extends
    RecyclerView.Adapter<CertificateBookingStudentsListRecyclerviewAdapter.CertBookingViewHolde> {

  private Context context;
  private LayoutInflater layoutInflater;
  private JsonArray values;
  private JsonArray valuesCopy;
  /**
   * The 0 defaults are always overwritten by the constructor; the same batch and course values go
   * with every row.
   */
  private int batchId = 0;
  private int courseId = 0;
  String courseName;
  private ItemClickListener itemClickListener;

  public CertificateBookingStudentsListRecyclerviewAdapter(Context context, JsonArray values,
                                                           ItemClickListener itemClickListener,
                                                           int batchId, int courseId,
                                                           String courseName) {
    this.context = context;
    this.values = values;
    this.valuesCopy = values;
    this.layoutInflater = LayoutInflater.from(context);
    this.itemClickListener = itemClickListener;
    this.batchId = batchId;
    this.courseId = courseId;
    this.courseName = courseName;
  }

  @Override
  public CertBookingViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = this.layoutInflater
        .inflate(R.layout.layout_recycler_view_cert_booking_students_list, parent, false);
    return new CertBookingViewHolde(view);
  }

  @Override
  public void onBindViewHolder(CertBookingViewHolde holder, int position) {
    // Every element must be an object with string keys studentFullName, studentLevelName,
    // studentId, studentMobileNo and studentEmailId; all five are read even though only two are
    // shown, so a missing one throws NullPointerException.
    final JsonObject jsonObject = this.values.get(position).getAsJsonObject();
    final String studentFullName = jsonObject.get("studentFullName").getAsString();
    final String studentLevelName = jsonObject.get("studentLevelName").getAsString();
    final String studentId = jsonObject.get("studentId").getAsString();
    final String studentMobileNo = jsonObject.get("studentMobileNo").getAsString();
    final String studentEmailId = jsonObject.get("studentEmailId").getAsString();
    holder.batchStudentName.setText(studentFullName);
    holder.batchLevelName.setText(studentLevelName);

    holder.itemView.setOnClickListener((View.OnClickListener) view -> {
      Intent intent = new Intent(context, NewCertificateBookingActivity.class);
      intent.putExtra("studentFullName", studentFullName);
      intent.putExtra("batchId", batchId);
      intent.putExtra("courseId", courseId);
      intent.putExtra("courseName", courseName);
      // toString gives the JSON text of the object, so the receiving activity can parse it back
      // into a JsonObject with every field.
      intent.putExtra("studentDetails", jsonObject.toString());
      context.startActivity(intent);
    });

    // Dialing and any permission handling are left to the listener, which gets the full row
    // object.
    holder.callIcon.setOnClickListener((View.OnClickListener) view -> {
      itemClickListener.onItemCallIconClicked(jsonObject);
    });
  }

  public interface ItemClickListener {
    void onItemCallIconClicked(JsonObject jsonObject);
  }

  @Override
  public int getItemCount() {
    return this.values.size();
  }

  /**
   * Item ids equal positions, so an id does not follow a student if the list order changes.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * One view type per position means a holder is reused only for the same position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public class CertBookingViewHolde extends RecyclerView.ViewHolder {

    TextView batchStudentName;
    TextView batchLevelName;
    ImageView callIcon;
    public CertBookingViewHolde(View itemView) {
      super(itemView);
      batchStudentName = itemView.findViewById(R.id.batch_student_name);
      batchLevelName = itemView.findViewById(R.id.batch_level_name);
      callIcon = itemView.findViewById(R.id.student_call);
    }
  }
}
