/*
 * Lists batches from a Gson JsonArray, one row each with the batch name, course, instructor and
 * active student count. Tapping a row opens BatchTransferActivity, or
 * CertificateBookingStudentsListActivity when the constructor flag isFromCertificateBooking is
 * true. Either screen receives the batch and course ids and names as extras. filter narrows the
 * shown rows by a case-insensitive substring match on batchName or courseName against the full
 * list in valuesCopy. Each row's delete button opens a confirmation dialog.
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

import com.bridevia.sipacademy.Batch.BatchTransferActivity;
import com.bridevia.sipacademy.Batch.NewBatchContract;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList.CertificateBookingStudentsListActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BatchRecyclerViewAdapter extends RecyclerView.Adapter<BatchRecyclerViewAdapter.ViewHolder> {

    /**
     * Rows currently shown. It starts as the same array as valuesCopy, and filter replaces it.
     */
    private JsonArray values;
    /**
     * Full list that filter searches and restores on empty input; filter never reassigns it.
     */
    private JsonArray valuesCopy;

    private Context context;
    /**
     * Fixed at construction and chooses which activity a row tap opens.
     */
    private boolean isFromCertificateBooking;
    private LayoutInflater layoutInflater;
    private ItemClickListener mClickListener;
    private NewBatchContract.NewBatchPresenter newBatchPresenter;

    // data is passed into the constructor
    public BatchRecyclerViewAdapter(Context context, JsonArray data, boolean isFromCertificateBooking) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = data;
        this.valuesCopy = data;
        this.isFromCertificateBooking = isFromCertificateBooking;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_batch_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the items in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each element must be an object whose batchName, courseInsName, courseName and
        // noOfStudents are non-null values, or binding throws.
        final JsonObject singleBatch = values.get(position).getAsJsonObject();
        String batchName = singleBatch.get("batchName").getAsString();
        String instructorName = singleBatch.get("courseInsName").getAsString();
        String courseName = singleBatch.get("courseName").getAsString();
        // Built as text, so "0" gives "0 Active Students". The comparisons below match only the
        // exact strings for zero and one.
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
            // A count of exactly one reads "1 Active Student".
            noOfActiveStudents = "1 Active Student";
        }
        holder.numberOfStudents.setText(noOfActiveStudents);

        holder.deleteBatch.setOnClickListener(v -> {
            // The inactive mark is written into the shared row object at tap time, before any
            // confirmation, and it stays if Cancel is chosen.
            singleBatch.addProperty("active", "N");
            // JsonElement.toString returns JSON, so a name Batch A shows as "Batch A" with its
            // quotes in both the toast and the title.
            String batchDel = singleBatch.get("batchName").toString();
            Toast.makeText(context, singleBatch.get("batchName").toString(), Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Please click confirm to delete batch: " + batchDel);
            builder.setPositiveButton("Confirm", (dialog, which) -> {
                // The body serializes the full batch object, with active already set to "N".
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), singleBatch.toString());

                String userToken = context.getSharedPreferences(context.getString(R.string.login), Context.MODE_PRIVATE).
                        getString("UserToken", "");
            });
            builder.setNegativeButton("Cancel", null);
            builder.show();
        });
        // Applied after the count-based branch, this leaves the delete button and the transfer
        // image hidden on every row.
        holder.deleteBatch.setVisibility(View.GONE);
        holder.transferImage.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v ->
        {
            Intent nseActivity;
            // A false flag opens the batch transfer screen, and a true flag opens the certificate
            // booking student list.
            if (!isFromCertificateBooking) {
                nseActivity = new Intent(context, BatchTransferActivity.class);

            } else {
                nseActivity = new Intent(context, CertificateBookingStudentsListActivity.class);
            }
            // batchHdrId and courseId must hold numbers, or getAsInt throws when the row is
            // tapped.
            nseActivity.putExtra("batchId", singleBatch.get("batchHdrId").getAsInt());
            nseActivity.putExtra("batchName", singleBatch.get("batchName").getAsString());
            nseActivity.putExtra("courseId", singleBatch.get("courseId").getAsInt());
            nseActivity.putExtra("courseName", singleBatch.get("courseName").getAsString());

            context.startActivity(nseActivity);
        });

    }

    /**
     * Empty text restores the full list. Otherwise the text is lowercased and a row is kept when
     * batchName or courseName contains it: "sci" keeps a course named "Science".
     */
    public void filter(String searchText) {
        // A new array leaves valuesCopy intact while still sharing the row objects.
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
        // A full rebind, since any row may have appeared or vanished.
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
         * Looked up once when the holder is created and reused for every row it binds.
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

    /**
     * Row-click callback type, held in mClickListener.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
