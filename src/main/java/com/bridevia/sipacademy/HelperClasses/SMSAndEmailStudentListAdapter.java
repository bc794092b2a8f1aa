/*
 * Lists students for picking SMS or email recipients, each row showing a name, a status label and
 * a check box. Check state is kept per row position in a SparseBooleanArray, and the chosen
 * students are kept in a separate list that getValues returns. Toggling a box updates both
 * structures, while selectAll rewrites both for every row and then rebinds the whole list. Because
 * checks are keyed by position, they describe rows of the current values list and stay matched to
 * students only while that list keeps its order.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.R;

import java.util.ArrayList;
import java.util.List;

public class SMSAndEmailStudentListAdapter extends RecyclerView.Adapter<SMSAndEmailStudentListAdapter.StudentsViewHolder> {

    LayoutInflater layoutInflater;
    List<StudentAttendanceListModel.StudentSearchList> values;
    /**
     * Holds the selected students in the order they were checked, and starts empty whatever the
     * initial check states are.
     */
    List<StudentAttendanceListModel.StudentSearchList> valuesCopy;
    ItemClickListener mClickListener;
    Context context;
    /**
     * Maps row position to its checked flag, and a position never put reads as false.
     */
    SparseBooleanArray mCheckStates;
    boolean isSelectAll = false;
    boolean isFromSelectAll = false;

    public SMSAndEmailStudentListAdapter(Context context, List<StudentAttendanceListModel.StudentSearchList> values, ItemClickListener itemClickListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        this.valuesCopy = new ArrayList<>();
        this.mClickListener = itemClickListener;
        this.mCheckStates = new SparseBooleanArray(values.size());
    }

    @Override
    public StudentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_student_list_sms_email, parent, false);
        return new StudentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentsViewHolder holder, int position) {
        final String studentFullName = values.get(position).getStudentFullName();
        holder.checkBoxStudents.setTag(position);
        // The old listener is removed before setChecked, so restoring the state records no change.
        holder.checkBoxStudents.setOnCheckedChangeListener(null);
        holder.checkBoxStudents.setChecked(mCheckStates.get(position, false));
        holder.studentName.setText(studentFullName);
        // Status codes 0 to 3 map to fixed labels, and any other code leaves the label as a
        // recycled row had it.
        if (values.get(position).getStatus() == 0) {
            holder.status.setText("Enquiry");
        } else if (values.get(position).getStatus() == 1) {
            holder.status.setText("Admission");
        } else if (values.get(position).getStatus() == 2) {
            holder.status.setText("Complete");
        } else if (values.get(position).getStatus() == 3) {
            holder.status.setText("Discontinue");
        }

        if (mCheckStates.get(position)) {
            holder.checkBoxStudents.setChecked(true);
        } else {
            holder.checkBoxStudents.setChecked(false);
        }
        holder.checkBoxStudents.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position comes from the tag set earlier in this bind. Unchecking removes the
            // first entry equal to the student and checking appends it; for example, checking rows
            // 2 then 0 gives a list of student 2 followed by student 0.
            mCheckStates.put((Integer) buttonView.getTag(), isChecked);
            if (!isChecked) {
                valuesCopy.remove(values.get(position));
            } else {
                valuesCopy.add(values.get(position));
            }
        });
    }

    /**
     * Select all rewrites mCheckStates and valuesCopy together, then rebinds.
     */
    public void selectAll(boolean check) {
        this.isFromSelectAll = true;
        if (check) {
            this.isSelectAll = true;
            for (int i = 0; i < values.size(); i++) {
                mCheckStates.put(i, true);
            }
            // Clearing before addAll keeps each student once even if some were already checked;
            // for example, with 5 rows and 2 already checked the list ends with exactly those 5.
            valuesCopy.clear();
            valuesCopy.addAll(values);
        } else {
            this.isSelectAll = false;
            for (int i = 0; i < values.size(); i++) {
                mCheckStates.put(i, false);
            }
            valuesCopy.clear();
        }
        // A full rebind is needed because the on-screen check boxes take their state from
        // mCheckStates only in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Returns the selection list itself, so callers see later toggles, and any change they make
     * alters the adapter's selection.
     */
    public List<StudentAttendanceListModel.StudentSearchList> getValues() {
        return valuesCopy;
    }

    String getItem(int id) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, matching the position-keyed check states.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Declares the callback a caller hands to the constructor, which the adapter stores in
     * mClickListener.
     */
    public interface ItemClickListener {
        void itemUnChecked();
    }

    public class StudentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox checkBoxStudents;
        TextView studentName, status;

        public StudentsViewHolder(View itemView) {

            super(itemView);

            checkBoxStudents = (CheckBox) itemView.findViewById(R.id.checkbox_select_student);
            studentName = (TextView) itemView.findViewById(R.id.text_view_student_name);
            status = itemView.findViewById(R.id.text_view_status);

        }

        @Override
        public void onClick(View view) {
        }
    }
}
