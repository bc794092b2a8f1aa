/*
 * Shows one row per student taken from the first response entry of an attendance edit model, each
 * row with a toggle group of five buttons, and gathers the chosen attendance codes into a second
 * model. The constructor builds that second list in attendanceValue with one entry per student, in
 * the same order as the rows. onBindViewHolder shades the row and checks the button for the row's
 * starting code. The listener each ViewHolder registers on its toggle group then recolors the
 * buttons and overwrites the entry at the holder's adapter position. getValues hands back the
 * collected model, so reading it after the user's choices returns the seeded codes with every
 * checked button applied on top.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.StudentAttendanceEditListModel;
import com.bridevia.sipacademy.Data.Model.StudentsAttendanceListModel;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class StudentAttendanceRecyclerViewAdapter extends RecyclerView.Adapter<StudentAttendanceRecyclerViewAdapter.ViewHolder> {

    /**
     * Source data. Only the first element of its response data is read, so that list must hold at
     * least one entry, or get(0) throws IndexOutOfBoundsException from the constructor onward.
     */
    StudentAttendanceEditListModel values;
    /**
     * When true, every row starts at "PR" and the stored statuses in values are ignored, both when
     * seeding attendanceValue and when checking buttons on bind.
     */
    Boolean isFirstTime;
    private LayoutInflater layoutInflater;
    /**
     * Stays null unless assigned elsewhere, which is why onClick checks it before calling.
     */
    private ItemClickListener mClickListener;
    /**
     * Kept so the holders' listener can resolve color resources when it restyles buttons.
     */
    private Context context;
    private JSONArray valuesCopy;
    /**
     * Shared scratch reference reused by the constructor loop and by every holder's listener. It
     * only ever points at the most recently created entry and carries no per-row state.
     */
    private StudentsAttendanceListModel.ResponseDatum responseDatum;
    /**
     * Output model whose entries line up by index with adapter positions. Index i holds the code
     * for row i, and the listener overwrites it with set() when a button is checked.
     */
    private StudentsAttendanceListModel attendanceValue = new StudentsAttendanceListModel();
    /**
     * Backing list handed to attendanceValue in the constructor. It is filled once there, and
     * later changes replace elements rather than adding or removing them.
     */
    List<StudentsAttendanceListModel.ResponseDatum> list = new ArrayList<>();


    // data is passed into the constructor
    public StudentAttendanceRecyclerViewAdapter(Context context, StudentAttendanceEditListModel data, Boolean isFirstTime) {
        // The inflater is created once from the context and reused for every row in
        // onCreateViewHolder.
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = data;
        this.isFirstTime = isFirstTime;
        // Seeds one entry per student with "PR" when isFirstTime is set, otherwise the stored
        // status, so positions in attendanceValue exist before any button is checked and set()
        // stays in range.
        for (int i = 0; i < values.getResponseData().get(0).getStudentAttendanceDetailList().size(); i++) {
            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStudentFullName());
            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStudentNo());
            // The starting code per student, for example a stored status of "AB" with isFirstTime
            // false seeds "AB", while isFirstTime true seeds "PR" regardless.
            responseDatum.setPresent(isFirstTime ? "PR" : values.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStatus());
            list.add(responseDatum);
        }
        // After this call the attendance list has exactly getItemCount() entries, which the
        // listener's set() calls depend on.
        attendanceValue.setResponseData(list);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's root params are resolved against it.
        View view = layoutInflater.inflate(R.layout.layout_student_attendance_recycler_view, parent, false);
        // Each new holder registers its own toggle group listener in its constructor, so every
        // inflated row can write into attendanceValue.
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Alternates shading by parity. Position 3 gives 1 and uses lighter_gary, position 4 gives
        // 0 and uses ultra_light_gray.
        int pos = position % 2;
        if (pos != 0) {
            holder.mainLayout.setBackgroundResource(R.color.lighter_gary);
        } else if (pos == 0) {
            holder.mainLayout.setBackgroundResource(R.color.ultra_light_gray);
        }

        String name = values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStudentFullName();
        holder.studentName.setText(name);
        // Checking a button here fires the toggle group listener, which also writes the code into
        // attendanceValue. Rows never bound keep the code seeded by the constructor.
        if (isFirstTime) {
            // First-time mode always checks PR, and the resulting listener call writes "PR" into
            // the entry, matching the constructor's seed.
            holder.prButton.setChecked(true);
        } else {
            // Compares the stored status with each code in turn, so a status of null throws
            // NullPointerException here. A code other than PR, AB, PC, CM or the empty string
            // leaves every button as it was.
            if (values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStatus().equals("PR")) {
                holder.prButton.setChecked(true);
            } else if (values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStatus().equals("AB")) {
                holder.abButton.setChecked(true);
            } else if (values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStatus().equals("PC")) {
                holder.pcButton.setChecked(true);
            } else if (values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStatus().equals("CM")) {
                holder.cmButton.setChecked(true);
            } else if (values.getResponseData().get(0).getStudentAttendanceDetailList().get(position).getStatus().equals("")) {
                // An empty status maps to the blank button, the counterpart of the "" the blank
                // case writes.
                holder.blankButton.setChecked(true);
            }
        }
    }

    /**
     * Returns the live model rather than a snapshot. Entries reflect the constructor seeds plus
     * every checked-button event up to the moment it is read.
     */
    public StudentsAttendanceListModel getValues() {
        return attendanceValue;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts from the same detail list the constructor looped over, so every adapter position
        // has a matching index in attendanceValue.
        return values.getResponseData().get(0).getStudentAttendanceDetailList().size();
    }

    String getItem(int i) {
        return "";
    }

    /**
     * Uses the position itself as the row id.
     */
    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Giving every position its own view type means RecyclerView, which pools holders per
        // type, never hands a holder built for one row to a different row.
        return position;
    }

    // stores the views for each row view
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioGroup attendanceRadioGroup;
        MaterialButtonToggleGroup attendanceMainGroup;
        AppCompatRadioButton prRadio, abRadio, pcRadio, cmRadio;
        MaterialButton prButton, abButton, cmButton, pcButton, blankButton;
        TextView studentName, studentNo;
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.text_view_student_name);
            studentNo = itemView.findViewById(R.id.text_view_student_serial_number);
            attendanceMainGroup = itemView.findViewById(R.id.toggle_button_main_group);
            prButton = itemView.findViewById(R.id.button_pr);
            abButton = itemView.findViewById(R.id.button_ab);
            cmButton = itemView.findViewById(R.id.button_cm);
            pcButton = itemView.findViewById(R.id.button_pc);
            blankButton = itemView.findViewById(R.id.button_blank);
            mainLayout = itemView.findViewById(R.id.layout_main_recycler_view);

            // Registered once per holder. The listener fires for both checking and unchecking, and
            // only the isChecked branches act, so unchecking a button changes neither colors nor
            // data.
            attendanceMainGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                // Maps the checked button to a code: button_pr to "PR", button_ab to "AB",
                // button_pc to "PC", button_cm to "CM" and button_blank to the empty string. Any
                // other id changes nothing.
                switch (checkedId) {
                    case R.id.button_pr:
                        if (isChecked) {
                            // Highlights the chosen button with white text and a color_logo tint,
                            // and resets the other four to black text and a no_color tint. Each
                            // case below repeats this pattern for its own button.
                            prButton.setTextColor(context.getResources().getColor(R.color.white));
                            abButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            pcButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            cmButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            blankButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            prButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_logo));
                            abButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            pcButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            cmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            blankButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            // Replaces the row's entry with a new object rather than editing the
                            // existing one. The replacement carries the name, the student number
                            // and the code.
                            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
                            responseDatum.setPresent("PR");
                            // Name and number are read again from values at the holder's current
                            // adapter position, not copied from the old entry, so the replacement
                            // always matches the row shown.
                            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentNo());
                            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentFullName());
                            // set() replaces in place and keeps the list length unchanged. The
                            // index is the adapter position at the time of the event, so the entry
                            // follows the row the holder is currently bound to.
                            attendanceValue.getResponseData().set(getAdapterPosition(), responseDatum);
                        }
                        break;
                    // Same restyling and replacement as the PR case, recording "AB".
                    case R.id.button_ab:
                        if (isChecked) {
                            prButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            abButton.setTextColor(context.getResources().getColor(R.color.white));
                            pcButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            cmButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            blankButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            prButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            abButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_logo));
                            pcButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            cmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            blankButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
                            // The stored code is "AB", the value onBindViewHolder maps back to
                            // abButton.
                            responseDatum.setPresent("AB");
                            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentNo());
                            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentFullName());
                            attendanceValue.getResponseData().set(getAdapterPosition(), responseDatum);
                        }
                        break;
                    // Same restyling and replacement, recording "PC".
                    case R.id.button_pc:
                        if (isChecked) {
                            prButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            abButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            pcButton.setTextColor(context.getResources().getColor(R.color.white));
                            cmButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            blankButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            prButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            abButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            pcButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_logo));
                            cmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            blankButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
                            // "PC" is matched back to pcButton on the next bind when isFirstTime
                            // is false.
                            responseDatum.setPresent("PC");
                            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentNo());
                            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentFullName());
                            attendanceValue.getResponseData().set(getAdapterPosition(), responseDatum);
                        }
                        break;
                    // Same restyling and replacement, recording "CM".
                    case R.id.button_cm:
                        if (isChecked) {
                            prButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            abButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            pcButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            cmButton.setTextColor(context.getResources().getColor(R.color.white));
                            blankButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            prButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            abButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            pcButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            cmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_logo));
                            blankButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
                            // "CM" is matched back to cmButton on the next bind when isFirstTime
                            // is false.
                            responseDatum.setPresent("CM");
                            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentNo());
                            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentFullName());
                            attendanceValue.getResponseData().set(getAdapterPosition(), responseDatum);
                        }
                        break;
                    // Same restyling and replacement, recording an empty code.
                    case R.id.button_blank:
                        if (isChecked) {
                            prButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            abButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            pcButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            cmButton.setTextColor(context.getResources().getColor(R.color.color_black));
                            blankButton.setTextColor(context.getResources().getColor(R.color.white));
                            prButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            abButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            pcButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            cmButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.no_color));
                            blankButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_logo));
                            responseDatum = new StudentsAttendanceListModel.ResponseDatum();
                            // The blank button records an empty code, the same value that
                            // onBindViewHolder maps back to blankButton.
                            responseDatum.setPresent("");
                            responseDatum.setStudentNo(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentNo());
                            responseDatum.setStudentName(values.getResponseData().get(0).getStudentAttendanceDetailList().get(getAdapterPosition()).getStudentFullName());
                            // After this set() the blank row's entry holds an empty code, so
                            // getValues reports it as an empty string rather than removing the
                            // student.
                            attendanceValue.getResponseData().set(getAdapterPosition(), responseDatum);
                        }
                        break;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position to the listener, and does nothing when
            // no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        /**
         * Receives the clicked view and the position of the row it belongs to.
         */
        void onItemClick(View view, int position);
    }
}
