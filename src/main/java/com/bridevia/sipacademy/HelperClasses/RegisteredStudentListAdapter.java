/*
 * Shows registered students in a RecyclerView, one row per model with name, course and mobile
 * number. Tapping a row opens EnquiryRegisterDetailsActivity with that row's model. Tapping the
 * call icon passes the model to the ItemClickListener given at construction. The adapter reads the
 * caller's list directly, so the row count follows that list.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.EnquiryRegisterDetailsActivity;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.R;

import java.util.List;

public class RegisteredStudentListAdapter extends RecyclerView.Adapter<RegisteredStudentListAdapter.RegisteredStudentViewHolder> {

    /**
     * This is the caller's list, not a copy, so changes to it show on screen only after the
     * adapter is notified.
     */
    private List<EnquiryListModel.StudentEnquiryList> values;
    private LayoutInflater layoutInflater;
    private Context context;
    private ItemClickListener itemClickListener;

    public RegisteredStudentListAdapter(Context context, List<EnquiryListModel.StudentEnquiryList> values, ItemClickListener itemClickListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RegisteredStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.registered_list_item, parent, false);
        return new RegisteredStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RegisteredStudentViewHolder holder, int position) {
        final EnquiryListModel.StudentEnquiryList item = values.get(position);
        // A null entry only raises a toast, and the text views keep whatever a recycled row showed
        // before.
        if (item != null) {
            String studentFullName = item.getStudentFullName();
            holder.studentName.setText(item.getStudentFullName());
            holder.courseName.setText(item.getCourseName());
            holder.mobileNo.setText(item.getStudentMobileNo());
        } else {
            Toast.makeText(context, "Item is null", Toast.LENGTH_LONG).show();
        }
        // Both click handlers are set again on each bind, so a recycled holder acts on its current
        // item; the item may be null here and is passed on as it is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnquiryRegisterDetailsActivity.class);
                // The model goes under the "values" key and the fixed string "Register" goes under
                // "type", and these keys must match what EnquiryRegisterDetailsActivity reads.
                intent.putExtra("values", item);
                intent.putExtra("type", "Register");
                context.startActivity(intent);
            }
        });
        holder.callIcon.setOnClickListener(v ->
                itemClickListener.onItemCallIconClicked(item)
        );
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types are both the row position, so an id follows the row's place in the
        // list, not the student.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class RegisteredStudentViewHolder extends RecyclerView.ViewHolder {
        TextView studentName, courseName, mobileNo;
        ImageView callIcon;

        RegisteredStudentViewHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.reg_student_name);
            courseName = itemView.findViewById(R.id.reg_course_name);
            mobileNo = itemView.findViewById(R.id.reg_mobile_no);
            callIcon = itemView.findViewById(R.id.student_call);
        }
    }

    /**
     * The caller of the constructor implements this to handle a call-icon tap, and it receives the
     * bound model, which may be null.
     */
    public interface ItemClickListener {
        void onItemCallIconClicked(EnquiryListModel.StudentEnquiryList item);
    }
}
