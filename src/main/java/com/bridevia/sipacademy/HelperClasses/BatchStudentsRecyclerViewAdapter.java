/*
 * Shows the students of a batch from a Gson JsonArray inside BatchTransferActivity, with a
 * selection checkbox, a call button and a button that switches admission status on each row. The
 * constructor keeps the full array, asks for the phone-call permission straight away, and sizes a
 * SparseBooleanArray that holds check states. Each bind fills one row and sets its listeners, and
 * a status change is passed back to the activity's discontinueStudent. filter swaps the shown
 * array for a copy filtered by name, and getSelectedItems reads the check states to gather
 * studentId strings.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Batch.BatchTransferActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class BatchStudentsRecyclerViewAdapter extends RecyclerView.Adapter<BatchStudentsRecyclerViewAdapter.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {
    private LayoutInflater layoutInflater;
    private ItemClickListener mClickListener;
    private BatchTransferActivity context;
    /**
     * values is the array the list currently shows; filter may replace it with a filtered array.
     */
    private JsonArray values;
    /**
     * Holds the same array object passed to the constructor, not a copy; it keeps the full list
     * because filter replaces values and never edits it.
     */
    private JsonArray valuesCopy;
    AlertDialog.Builder alertDialog;
    private int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Maps a row's index in the full list (valuesCopy) to whether that row is ticked;
     * getSelectedItems walks it by index from 0 to size-1.
     */
    SparseBooleanArray mCheckStates;

    String getItem(int i) {
        return "";
    }

    public BatchStudentsRecyclerViewAdapter(BatchTransferActivity context, JsonArray values) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        this.valuesCopy = this.values;
        mCheckStates = new SparseBooleanArray(values.size());
        // Because the request is made here, the system prompt can appear as soon as the adapter is
        // built; the call dialog checks the permission again before dialing.
        requestCallPermission();
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this.context, new String[]{"android.permission.CALL_PHONE"}, this.REQUEST_CALL_PHONE_PERMISSION);
    }

    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // Ignores results for any request code other than this adapter's 100.
        if (i != this.REQUEST_CALL_PHONE_PERMISSION) {
            return;
        }
        if (iArr.length == 0 || iArr[0] != 0) {
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(this.layoutInflater.inflate(R.layout.batch_students_list_item, viewGroup, false));
    }

    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Every element must be an object with string fields studentFullName, studentMobileNo,
        // studentLevelName and courseStatus; for a missing key Gson's get returns null and
        // getAsString throws NullPointerException.
        final JsonObject asJsonObject = this.values.get(i).getAsJsonObject();
        final String studentFullName = asJsonObject.get("studentFullName").getAsString();
        final String studentMobileNo = asJsonObject.get("studentMobileNo").getAsString();
        String studentLevelName = asJsonObject.get("studentLevelName").getAsString();
        final String studentStatus = asJsonObject.get("courseStatus").getAsString();
        viewHolder.batchStudentName.setText(studentFullName);
        viewHolder.batchLevelName.setText(studentLevelName);
        // The tag stores the row's index in the full list so the check listener knows which row it
        // belongs to, even after the holder is rebound or a search narrows the list.
        viewHolder.checkBox.setTag(Integer.valueOf(this.valuesCopy.asList().indexOf(asJsonObject)));
        // Every bind writes false at each index of the full list that has no entry yet, keeping
        // earlier values, so the map always has one entry per item.
        for (int index = 0; index < this.valuesCopy.size(); index++) {
            if (this.mCheckStates.indexOfKey(index) < 0) {
                this.mCheckStates.append(index, false);
            }
        }
        // The box shows this student's own state; the old listener is removed first, so showing it
        // records no change.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(this.mCheckStates.get((Integer) viewHolder.checkBox.getTag()));
        // Only "A" counts as admitted; any other courseStatus shows DISCONTINUED in red and an
        // admit icon. INVISIBLE hides the checkbox but keeps its space, so rows stay aligned.
        if (studentStatus.equals("A")) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.batchStudentStatus.setText("ADMISSION");
            viewHolder.batchStudentStatus.setTextColor(this.context.getResources().getColor(R.color.green));
            viewHolder.discontinue.setImageResource(R.drawable.discontinue);
        } else {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
            viewHolder.batchStudentStatus.setText("DISCONTINUED");
            viewHolder.batchStudentStatus.setTextColor(this.context.getResources().getColor(R.color.red));
            viewHolder.discontinue.setImageResource(R.drawable.add_student_icon);
        }
        // Setting a listener replaces the one from this holder's previous bind, so a tick updates
        // only the position read from the current tag.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Integer num = (Integer) viewHolder.checkBox.getTag();
                if (isChecked) {
                    BatchStudentsRecyclerViewAdapter.this.mCheckStates.append(num.intValue(), true);
                } else {
                    BatchStudentsRecyclerViewAdapter.this.mCheckStates.append(num.intValue(), false);
                }
            }
        });
        // The call is confirmed in a dialog first; on Yes an ACTION_CALL intent with a tel: URI is
        // built. Without CALL_PHONE the handler returns silently, because starting ACTION_CALL
        // without that permission throws a SecurityException.
        viewHolder.callIcon.setOnClickListener(view -> {
            new AlertDialog.Builder(BatchStudentsRecyclerViewAdapter.this.context).setTitle("Do you want to call " + studentFullName + " ?").setPositiveButton("Yes", (dialogInterface, which) -> {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:"+studentMobileNo));
                if(context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    return;
                }
                context.startActivity(intent);
            }).setNegativeButton("No", (DialogInterface.OnClickListener) null).show();
        });
        viewHolder.discontinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new builder is made on every click and kept in the field; it is not
                // cancelable, so the user must press Yes or No.
                BatchStudentsRecyclerViewAdapter.this.alertDialog = new AlertDialog.Builder(BatchStudentsRecyclerViewAdapter.this.context);
                BatchStudentsRecyclerViewAdapter.this.alertDialog.setCancelable(false);
                // The title offers the opposite of the current status: "A" asks to discontinue,
                // any other value asks to admit.
                String str = (!studentStatus.equals("A") ? "Do you want to Admit the student" : "Do you want to Discontinue the student");
                BatchStudentsRecyclerViewAdapter.this.alertDialog.setTitle(str).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The row's index in the full list (valuesCopy), which is what the
                        // activity's dialogs index, also while a search shows fewer rows; the
                        // current status goes with it.
                        BatchStudentsRecyclerViewAdapter.this.context.discontinueStudent(BatchStudentsRecyclerViewAdapter.this.valuesCopy.asList().indexOf(asJsonObject), studentStatus);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                BatchStudentsRecyclerViewAdapter.this.alertDialog.show();
            }
        });
    }

    /**
     * Rebuilds the shown list from valuesCopy. An empty query restores the full array; otherwise
     * the query is lowercased and the method keeps each object whose lowercased studentFullName
     * contains it, so "AN" becomes "an" and matches any name with "an" anywhere in it.
     */
    public void filter(String str) {
        // A new array is assigned rather than the old one cleared, so valuesCopy, which may be the
        // same object, is never emptied.
        this.values = new JsonArray();
        if (str.isEmpty()) {
            this.values = this.valuesCopy;
        } else {
            String query = str.toLowerCase();
            for (int i = 0; i < this.valuesCopy.size(); i++) {
                JsonObject asJsonObject = new JsonObject();
                asJsonObject = this.valuesCopy.get(i).getAsJsonObject();
                if (asJsonObject.get("studentFullName").getAsString().toLowerCase().contains(query)) {
                    this.values.add(asJsonObject);
                }
            }
        }
        // A full refresh is needed because the filtered list can differ in both length and order.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.values.size();
    }

    /**
     * Walks the check-state indices and reads studentId from valuesCopy at the same index; it returns
     * a raw ArrayList of Strings, empty when nothing is ticked.
     */
    public ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.mCheckStates.size(); i++) {
            if (this.mCheckStates.get(i)) {
                arrayList.add(this.valuesCopy.get(i).getAsJsonObject().get("studentId").getAsString());
            }
        }
        return arrayList;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView reuses a
     * holder only for the same position.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView batchLevelName;
        TextView batchStudentName;
        TextView batchStudentStatus;
        CheckBox checkBox;
        ImageView callIcon;
        ImageView discontinue;

        public void onClick(View view) {
        }

        /**
         * All six child views are looked up once here, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            this.batchStudentName = (TextView) view.findViewById(R.id.batch_student_name);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_select_student);
            this.batchLevelName = (TextView) view.findViewById(R.id.batch_level_name);
            this.callIcon = (ImageView) view.findViewById(R.id.student_call);
            this.discontinue = (ImageView) view.findViewById(R.id.student_discontinue);
            this.batchStudentStatus = (TextView) view.findViewById(R.id.batch_student_status);
        }
    }
}
