/*
 * Shows one row per assessment, each with a text field for the score, and keeps every entered
 * score in a JSON object keyed by the assessment score id as a string. The constructor sorts the
 * list by section. Each bind restores the row's field from that JSON object, then attaches a
 * watcher that writes every edit back and clears any entry above the row's maximum. Callers read
 * the scores through getTotalMarks and can put a saved set back with resetTotalMarks, which
 * rebinds all rows.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.CertificateBookingLevelMarksModel;
import com.bridevia.sipacademy.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentMarksRecyclerViewAdapter extends RecyclerView.Adapter<StudentMarksRecyclerViewAdapter.StudentMarksViewHolder>{

    // Member Variables
    private JSONObject jsonObject = new JSONObject();
    /**
     * Written only by getTotalMarks, as a separate copy of the scores taken at that call.
     */
    private JSONObject originalJson = new JSONObject();
    private LayoutInflater layoutInflater;
    private Context context;
    private List<CertificateBookingLevelMarksModel.ResponseDatum> marksList;


    public StudentMarksRecyclerViewAdapter(Context context, List<CertificateBookingLevelMarksModel.ResponseDatum> marksList) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.marksList = marksList;
        // Sorts the caller's list in place, so the caller sees the new order too; sections compare
        // as strings, so "B", "A" becomes "A", "B".
        Comparator<CertificateBookingLevelMarksModel.ResponseDatum> sortBasedOnSection =
                (e1 , e2 ) -> e1.getSection().compareTo(e2.getSection());

        // A list of zero or one element needs no sorting and is left as it is.
        if(this.marksList != null && this.marksList.size() > 1) {
            Collections.sort(this.marksList, sortBasedOnSection);
        }

    }

    @Override
    public StudentMarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_recyclerview_student_marks, parent, false);
        return new StudentMarksViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull StudentMarksViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // The cast drops any fractional part, so a maximum of 25.5 is shown as 25.
        int maxMarks = (int)marksList.get(position).getMaxMarks();

        // Detaching first keeps the setText calls below from firing a watcher from an earlier
        // bind, which would also write into jsonObject and run the maximum check.
        if (holder.scoreWatcher != null) {
            holder.inputScore.removeTextChangedListener(holder.scoreWatcher);
        }

        holder.activityName.setText(marksList.get(position).getAssessmentScoreName());
        holder.sectionName.setText(marksList.get(position).getSection());
        holder.maxMarks.setText("/"+maxMarks);

        // A stored entry takes priority over whatever the field showed before; with no entry the
        // field is blanked so text from an earlier bind does not linger.
        if(jsonObject.has(String.valueOf(marksList.get(position).getAssessmentScoreId()))) {
            try {
                String value = jsonObject.get(String.valueOf(marksList.get(position).getAssessmentScoreId())).toString();
                holder.inputScore.setText(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.inputScore.setText("");
        }

        // Writing the current text back gives every bound row a key, so getTotalMarks includes
        // rows that were scrolled past but never edited.
        try {
            if(holder.inputScore.getText() != null && !holder.inputScore.getText().toString().equals("")) {
                jsonObject.put(String.valueOf(marksList.get(position).getAssessmentScoreId()), holder.inputScore.getText().toString());
            } else {
                jsonObject.put(String.valueOf(marksList.get(position).getAssessmentScoreId()), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each bind replaces the watcher left by the previous bind, which is removed before the
        // field text is set above.
        holder.scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    if(holder.inputScore.getText() != null && !holder.inputScore.getText().toString().equals("")) {

                        // The text is stored before the maximum check, so an over-limit value
                        // stays in jsonObject until the clearing below overwrites it.
                        jsonObject.put(String.valueOf(marksList.get(position).getAssessmentScoreId()), holder.inputScore.getText().toString());

                        BigDecimal maxValue = new BigDecimal(String.valueOf(marksList.get(position).getMaxMarks()));
                        // A value that is not a plain number, such as a lone ".", makes this
                        // constructor throw NumberFormatException, which is caught below.
                        BigDecimal enterValue = new BigDecimal(s.toString());
                        // With a maximum of 25, typing "26" gives 26 − 25 = 1, which is above
                        // zero: a toast shows, and setText("") runs this method again with empty
                        // text, so "" is stored for the id.
                        int score = enterValue.subtract(maxValue).compareTo(BigDecimal.ZERO);

                        // A value equal to the maximum is kept, since 25 against 25 gives 0.
                        if (score > 0) {
                            Toast.makeText(context, "Entered value exceeds maximum mark for this section", Toast.LENGTH_SHORT).show();
                            holder.inputScore.setText("");

                        } else {
                            Log.i("simple message", "nothing to show");
                        }
                    } else {
                        jsonObject.put(String.valueOf(marksList.get(position).getAssessmentScoreId()), "");
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.inputScore.addTextChangedListener(holder.scoreWatcher);

    }

    @Override
    public int getItemCount() {
        return marksList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * position it was created for; onCreateViewHolder ignores the type and inflates the same
     * layout for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Snapshots the scores into originalJson through a toString and parse round trip, but returns
     * jsonObject itself, so later edits also show up in the returned object.
     */
    public JSONObject getTotalMarks() {

        String json = jsonObject.toString();

        try {
            originalJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Replaces the scores with a copy of the given object, made by the same round trip, so later
     * edits here leave the caller's object untouched. If parsing fails, the old scores stay.
     * notifyDataSetChanged then rebinds the rows from the new values.
     */
    public void resetTotalMarks(JSONObject jsonObject) {

        String json = jsonObject.toString();

        try {
            this.jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();

    }

    public class StudentMarksViewHolder extends RecyclerView.ViewHolder {

        TextView activityName, sectionName, maxMarks;
        EditText inputScore;
        /**
         * Holds the watcher attached by the latest bind so the next bind can detach it; it is null
         * until the first bind.
         */
        TextWatcher scoreWatcher;

        public StudentMarksViewHolder(@NonNull View itemView) {
            super(itemView);

            activityName = itemView.findViewById(R.id.text_view_assessment_name);
            sectionName = itemView.findViewById(R.id.text_view_assessment_section);
            inputScore = itemView.findViewById(R.id.text_assessment_score);
            maxMarks = itemView.findViewById(R.id.text_view_assessment_max_marks);
        }
    }
}
