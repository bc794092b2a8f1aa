/*
 * Lists batches from a Gson JsonArray, one row each with the batch name, course, instructor and
 * active student count. Tapping a row opens AddRedeemPointsStudentsListActivity with the batch and
 * course ids and names as extras. filter narrows the shown rows by a case-insensitive substring
 * match on batchName or courseName, always searching the full list kept in valuesCopy. Each row
 * also wires a delete button to a confirmation dialog.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.AddRedeemPoints.AddRedeemPointsStudentsListActivity;
import com.bridevia.sipacademy.Batch.NewBatchContract;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddRedeemPointsRecyclerViewAdapter extends RecyclerView.Adapter<AddRedeemPointsRecyclerViewAdapter.ViewHolder> {

    /**
     * Rows currently shown, read by onBindViewHolder and getItemCount. It starts as the same array
     * as valuesCopy and is replaced by filter.
     */
    private JsonArray values;
    /**
     * Full list that filter always searches and restores on empty input; filter never reassigns
     * it.
     */
    private JsonArray valuesCopy;

    private Context context;
    private boolean isFromCertificateBooking;
    private LayoutInflater layoutInflater;
    private BatchRecyclerViewAdapter.ItemClickListener mClickListener;
    private NewBatchContract.NewBatchPresenter newBatchPresenter;

    // data is passed into the constructor
    public AddRedeemPointsRecyclerViewAdapter(Context context, JsonArray data, boolean isFromCertificateBooking) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = data;
        this.valuesCopy = data;
        this.isFromCertificateBooking = isFromCertificateBooking;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_redeem_points_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the items in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each element must be an object whose batchName, courseInsName, courseName and
        // noOfStudents are non-null values, or the getAs calls throw during binding.
        final JsonObject singleBatch = values.get(position).getAsJsonObject();
        String batchName = singleBatch.get("batchName").getAsString();
        String instructorName = singleBatch.get("courseInsName").getAsString();
        String courseName = singleBatch.get("courseName").getAsString();
        // The count is handled as text, for example "3" becomes "3 Active Students", so the checks
        // below match only the exact strings "0" and "1".
        String noOfActiveStudents = singleBatch.get("noOfStudents").getAsString() + " Active Students";
        holder.batchName.setText(batchName);
        holder.courseName.setText(courseName);
        holder.description.setText(instructorName);
        if (noOfActiveStudents.equals("0 Active Students")) {
            holder.deleteBatch.setVisibility(View.VISIBLE);
            holder.transferImage.setVisibility(View.GONE);
        } else {
            holder.deleteBatch.setVisibility(View.GONE);
            holder.transferImage.setVisibility(View.VISIBLE);
        }
        if (noOfActiveStudents.equals("1 Active Students")) {
            // Singular form for a count of exactly one, for example "1 Active Students" becomes "1
            // Active Student".
            noOfActiveStudents = "1 Active Student";
        }
        holder.numberOfStudents.setText(noOfActiveStudents);

        holder.deleteBatch.setOnClickListener(v -> {
            // The row's JsonObject is marked inactive as soon as the button is tapped, before the
            // dialog. That object is the same instance held in valuesCopy, and the mark stays even
            // if Cancel is chosen.
            singleBatch.addProperty("active", "N");
            // toString on a JsonElement gives its JSON form, so a name Batch A appears as "Batch
            // A", quotes included, in the toast and the dialog title.
            String batchDel = singleBatch.get("batchName").toString();
            Toast.makeText(context, singleBatch.get("batchName").toString(), Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Please click confirm to delete batch: " + batchDel);
            builder.setPositiveButton("Confirm", (dialog, which) -> {
                // The JSON body is the whole batch object, including the active flag of "N" set
                // above.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), singleBatch.toString());

                String userToken = context.getSharedPreferences(context.getString(R.string.login), Context.MODE_PRIVATE).
                        getString("UserToken", "");

            });
            builder.setNegativeButton("Cancel", null);
            builder.show();
        });
        // These run after the count-based branch, so every row ends with both the delete button
        // and the transfer image hidden.
        holder.deleteBatch.setVisibility(View.GONE);
        holder.transferImage.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v ->
        {
            Intent nseActivity = new Intent(context, AddRedeemPointsStudentsListActivity.class);

            // batchHdrId and courseId must be numeric, because getAsInt throws on other values.
            nseActivity.putExtra("batchId", singleBatch.get("batchHdrId").getAsInt());
            nseActivity.putExtra("batchName", singleBatch.get("batchName").getAsString());
            nseActivity.putExtra("courseId", singleBatch.get("courseId").getAsInt());
            nseActivity.putExtra("courseName", singleBatch.get("courseName").getAsString());

            context.startActivity(nseActivity);
        });

    }

    /**
     * An empty search restores the full list. Otherwise rows are kept when either name contains
     * the lowercased text: "ma" keeps a row whose courseName is "Maths".
     */
    public void filter(String searchText) {
        // A fresh array keeps valuesCopy untouched; only the row objects are shared between the
        // two arrays.
        values = new JsonArray();

        if (searchText.isEmpty()) {
            values = valuesCopy;
        } else {
            searchText = searchText.toLowerCase();
            for (int i = 0; i < valuesCopy.size(); i++) {
                JsonObject obj = new JsonObject();
                JsonObject jsonObject = valuesCopy.get(i).getAsJsonObject();
                String name = jsonObject.get("batchName").getAsString().toLowerCase();
                String mobileNo = jsonObject.get("courseName").getAsString().toLowerCase();

                if (name.contains(searchText) || mobileNo.contains(searchText)) {
                    values.add(jsonObject);
                }
            }
        }
        // Rebinds every row, because the list may have shrunk, grown or been restored.
        notifyDataSetChanged();

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return values.size();
    }

    String getItem(int id) {
        return "";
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


    // stores and recycles values as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Looked up once per holder in the constructor and reused on every bind.
         */
        TextView batchName, courseName, description, numberOfStudents;
        ImageView transferImage;
        MaterialButton deleteBatch;

        public ViewHolder(View itemView) {
            super(itemView);
            batchName = itemView.findViewById(R.id.batch_name);
            courseName = itemView.findViewById(R.id.course_name);
            description = itemView.findViewById(R.id.instructor_name);
            numberOfStudents = itemView.findViewById(R.id.no_of_students);
            transferImage = itemView.findViewById(R.id.batch_transfer_image_view);
            deleteBatch = itemView.findViewById(R.id.button_delete);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
