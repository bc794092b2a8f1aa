/*
 * Lists the students of one batch from a Gson JsonArray, showing each student's name, level and
 * course status. The status appears as a green ADMISSION or a red DISCONTINUED label. Tapping a
 * row opens NewAddRedeemPointsActivity with the student's name, id, level name and level id. The
 * constructor also keeps a click listener and the batch id, course id and course name passed by
 * the caller.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AddRedeemPointsStudentsListRecyclerviewAdapter extends RecyclerView.Adapter<AddRedeemPointsStudentsListRecyclerviewAdapter.CertBookingViewHolde> {

    /**
     * Rows shown by binding and counting; it is the same array as valuesCopy, passed in by the
     * constructor.
     */
    private JsonArray values;
    private JsonArray valuesCopy;
    private Context context;
    private LayoutInflater layoutInflater;
    private AddRedeemPointsStudentsListRecyclerviewAdapter.ItemClickListener itemClickListener;
    private int batchId = 0, courseId = 0;
    String courseName;

    public AddRedeemPointsStudentsListRecyclerviewAdapter(Context context, JsonArray jsonArray,
                                                          AddRedeemPointsStudentsListRecyclerviewAdapter.ItemClickListener listener,
                                                          int batchId, int courseId,String currentCourseName) {
        this.context = context;
        this.values = jsonArray;
        this.valuesCopy = jsonArray;
        this.layoutInflater = LayoutInflater.from(context);
        this.itemClickListener = listener;
        this.batchId = batchId;
        this.courseId = courseId;
        this.courseName=currentCourseName;
    }

    @Override
    public CertBookingViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = layoutInflater.inflate(R.layout.add_redeem_points_students_list_item, parent, false);

        return new CertBookingViewHolde(itemView);
    }

    @Override
    public void onBindViewHolder(CertBookingViewHolde holder, int position) {
        // Each element must be an object carrying all seven keys read below with non-null values,
        // or getAsString throws while the row is bound.
        final JsonObject JsonObject = values.get(position).getAsJsonObject();

        final String studentName = JsonObject.get("studentFullName").getAsString();
        final String studentLevelName = JsonObject.get("studentLevelName").getAsString();
        String courseStatus = JsonObject.get("courseStatus").getAsString();
        String studentId = JsonObject.get("studentId").getAsString();
        String studentLevelId = JsonObject.get("studentLevelId").getAsString();
        String studentMobileNo = JsonObject.get("studentMobileNo").getAsString();
        String studentEmailId = JsonObject.get("studentEmailId").getAsString();
        holder.batchStudentName.setText(studentName);
        holder.batchLevelName.setText(studentLevelName);
        // Only the exact code "A" shows ADMISSION in green. Any other code, such as "D" or "a",
        // shows DISCONTINUED in red.
        if (courseStatus.equals("A")) {
            holder.batchStudentStatus.setText("ADMISSION");
            holder.batchStudentStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.batchStudentStatus.setText("DISCONTINUED");
            holder.batchStudentStatus.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The lambda captures this bind's values, and every bind sets a new listener, so a
        // recycled holder never opens the previous student.
        holder.itemView.setOnClickListener(v -> {

                Intent nseActivity = new Intent(context, NewAddRedeemPointsActivity.class);
                nseActivity.putExtra("studentFullName", studentName);
                // studentId and studentLevelId are put as String extras, so the receiving activity
                // must read them as strings, not ints.
                nseActivity.putExtra("studentId", studentId);
                nseActivity.putExtra("studentLevelName", studentLevelName);
                nseActivity.putExtra("studentLevelId", studentLevelId);

                context.startActivity(nseActivity);

        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    /**
     * Callback type the caller supplies to the constructor, carrying the row's JsonObject.
     */
    public interface ItemClickListener {
        void onItemCallIconClicked(JsonObject jsonObject);
    }

    /**
     * Caches the three text views of one row so binding avoids repeated findViewById lookups.
     */
    public class CertBookingViewHolde extends RecyclerView.ViewHolder {
        TextView batchStudentName;
        TextView batchLevelName;
        TextView batchStudentStatus;

        public CertBookingViewHolde(View itemView) {
            super(itemView);

            batchStudentName = itemView.findViewById(R.id.batch_student_name);
            batchLevelName = itemView.findViewById(R.id.batch_level_name);
            batchStudentStatus = itemView.findViewById(R.id.batch_student_status);

        }
    }
}
