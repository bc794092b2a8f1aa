/*
 * Binds enquiry rows showing a student's name, course, mobile number and a status label, and wires
 * three actions on each row. The register button opens a confirmation dialog whose Yes hands the
 * row's item to ItemClickListener.onItemClicked, and the call icon hands it to
 * onItemCallIconClicked. Tapping the row itself starts EnquiryRegisterDetailsActivity with the
 * item attached. The adapter reads the caller's list directly, so the count and every bind follow
 * whatever that list holds.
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.EnquiryRegisterDetailsActivity;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class EnquiriesRecyclerViewAdapter extends RecyclerView.Adapter<EnquiriesRecyclerViewAdapter.ItemViewHolder> {
    private AlertDialog.Builder alertDialog;
    private Context context;
    /**
     * The caller's list itself is stored, so positions index straight into it.
     */
    List<EnquiryListModel.StudentEnquiryList> values;
    private int studentId = 0;

    private ItemClickListener itemClickListener;

    public EnquiriesRecyclerViewAdapter(Context context, List<EnquiryListModel.StudentEnquiryList> values,
                                        ItemClickListener itemClickListener) {
        this.context = context;
        this.values = values;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_enquiry_recycler_view,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        EnquiryListModel.StudentEnquiryList item = values.get(position);
        String value = "no value";
        if (item!=null) {
            value = item.getStudentFullName();
            holder.studentName.setText(item.getStudentFullName());
            holder.courseName.setText(item.getCourseName());
            holder.mobileNo.setText(item.getStudentMobileNo());
        }
        else{
            Toast.makeText(context,"Item is null",Toast.LENGTH_LONG).show();
        }
        // A lambda may only capture effectively final locals, so the chosen name is copied into a
        // final variable for the dialog title.
        String finalValue = value;
        holder.register.setOnClickListener((idView)->{
            String values = "Do you want to register "+finalValue;

            // Stores the id of the last row whose register button was tapped in the adapter-wide
            // field.
            studentId = item.getStudentId();

            alertDialog = new AlertDialog.Builder(context);
            // Only Yes calls the listener; No gets a null listener, so it just dismisses the
            // dialog.
            alertDialog.setPositiveButton("Yes", (dialog, which) -> {

                itemClickListener.onItemClicked(item);


            }).setNegativeButton("No",null);
            alertDialog.setTitle(values);

            alertDialog.show();
        });

        // Status codes map to labels: 0 is an open enquiry in black with the register button
        // visible, 1 is Registered in green, 2 is Course Completed in black, and 3 is Dropout in
        // red. For 1 to 3 the button is made invisible rather than gone, so the row keeps its
        // layout space. Any other code leaves the button and label as the layout or an earlier
        // bind left them.
        if (item.getStudentStatus() == 0){
            holder.register.setVisibility(View.VISIBLE);
            holder.status.setText("Enquiry");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_black));

        }
        else if(item.getStudentStatus() == 1){
            holder.register.setVisibility(View.INVISIBLE);
            holder.status.setText("Registered");
            holder.status.setTextColor(context.getResources().getColor(R.color.green));

        }
        else if (item.getStudentStatus() == 2){
            holder.register.setVisibility(View.INVISIBLE);
            holder.status.setTextColor(context.getResources().getColor(R.color.color_black));

            holder.status.setText("Course Completed");
        }else if (item.getStudentStatus() == 3){
            holder.register.setVisibility(View.INVISIBLE);
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
            holder.status.setText("Dropout");
        }

        holder.itemView.setOnClickListener((view)->{
            Intent intent = new Intent(context, EnquiryRegisterDetailsActivity.class);
            // The item travels as the extra named values, which this putExtra overload accepts
            // only for a Parcelable or Serializable model. The type extra tells the details screen
            // to show an enquiry for status 0 and a registration for every other status.
            intent.putExtra("values", item);
            if (item.getStudentStatus() == 0)
                intent.putExtra("type", "Enquiry");

            else
                intent.putExtra("type", "Register");

            context.startActivity(intent);
        });

        holder.callIcon.setOnClickListener((view)->{
            itemClickListener.onItemCallIconClicked(item);
        });

    }

    @Override
    public int getItemCount() {
        return values.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView studentName, courseName, mobileNo, status;
        MaterialButton register;
        ImageView callIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.student_name);
            courseName = itemView.findViewById(R.id.course_name);
            mobileNo = itemView.findViewById(R.id.mobile_no);
            status = itemView.findViewById(R.id.enq_status);
            register = itemView.findViewById(R.id.button_register_student_submit);
            callIcon = itemView.findViewById(R.id.student_call);
        }
    }

    public interface ItemClickListener {
        void onItemClicked(EnquiryListModel.StudentEnquiryList values);

        void onItemCallIconClicked(EnquiryListModel.StudentEnquiryList strings);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the row they were
        // first created for.
        return position;
    }

    /**
     * Treats two entries as the same item when their student ids match, and as unchanged when the
     * full names match as well.
     */
    private static DiffUtil.ItemCallback<EnquiryListModel.StudentEnquiryList> DIFF_CALLBACK = new DiffUtil.ItemCallback<EnquiryListModel.StudentEnquiryList>() {
        @Override
        public boolean areItemsTheSame(@NonNull EnquiryListModel.StudentEnquiryList list, @NonNull EnquiryListModel.StudentEnquiryList t1) {
            // Unboxing with intValue compares the numbers; == on the boxed ids would compare
            // object identity and could fail for equal ids outside the small cached range.
            return list.getStudentId().intValue()==t1.getStudentId().intValue();
        }

        @Override
        public boolean areContentsTheSame(@NonNull EnquiryListModel.StudentEnquiryList list, @NonNull EnquiryListModel.StudentEnquiryList t1) {
            return (list.getStudentId().intValue()==t1.getStudentId().intValue()&&list.getStudentFullName().equals(t1.getStudentFullName()));
        }
    };
}
