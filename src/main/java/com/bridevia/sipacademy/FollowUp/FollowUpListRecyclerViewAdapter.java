/*
 * Shows a list of follow-up records in a RecyclerView, one row per list element. The caller's list
 * is held by reference. Each bind reads the element at the row's position and writes four labelled
 * strings into the row's text views. The row count follows the list size, so the caller must
 * notify the adapter after changing the list.
 */
package com.bridevia.sipacademy.FollowUp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.R;

import java.util.ArrayList;

public class FollowUpListRecyclerViewAdapter extends RecyclerView.Adapter<FollowUpListRecyclerViewAdapter.ItemViewHolder> {

    private Context context;
    ArrayList<EnquiryFollowUpListModel.StudentEnquiryFollowUpList> enquiryFollowUpListModel;
    private int studentId = 0;
    private AlertDialog.Builder alertDialog;

    public FollowUpListRecyclerViewAdapter(Context context, ArrayList<EnquiryFollowUpListModel.StudentEnquiryFollowUpList> enquiryFollowUpListModel){
        this.context = context;
        this.enquiryFollowUpListModel = enquiryFollowUpListModel;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with parent but attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView still does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.follow_up_list_item,parent,false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull  ItemViewHolder holder, int position) {

        // getFollowUpTO() and getFollowUpTypeTO() must not return null, or binding throws. Both
        // labels read getFollowUpType, but each reads it from a different object.
        holder.followUp.setText("Follow Up : "+enquiryFollowUpListModel.get(position).getFollowUpTO().getFollowUpType());
        holder.followUpType.setText("Followup Remark : "+enquiryFollowUpListModel.get(position).getFollowUpTypeTO().getFollowUpType());
        holder.followUpDate.setText("Followup Date: "+enquiryFollowUpListModel.get(position).getFollowUpDtDisp());
        holder.followUpRemarks.setText("Detailed Remarks : "+enquiryFollowUpListModel.get(position).getRemarks());
    }

    @Override
    public int getItemCount() {
        return enquiryFollowUpListModel.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position and onCreateViewHolder runs for each new position.
        return position;
    }


    /**
     * Looks up the four text views once per holder so that binding only sets text.
     */
    class ItemViewHolder extends  RecyclerView.ViewHolder{

        TextView followUp;
        TextView followUpType;
        TextView followUpDate;
        TextView followUpRemarks;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            followUp = itemView.findViewById(R.id.follow_up);
            followUpType = itemView.findViewById(R.id.follow_up_type);
            followUpDate = itemView.findViewById(R.id.follow_up_date);
            followUpRemarks = itemView.findViewById(R.id.follow_up_remarks);

        }
    }
}
