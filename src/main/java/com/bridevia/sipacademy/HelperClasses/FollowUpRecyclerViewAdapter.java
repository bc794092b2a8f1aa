/*
 * Lists the follow-ups recorded for one enquiry, taking every row from the first element of the
 * model's response data. Each row shows text from the follow-up's FollowUpTO and FollowUpTypeTO
 * entries, its display date and its remarks, each after a fixed label. There are no click actions.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.R;

import java.util.List;

public class FollowUpRecyclerViewAdapter extends RecyclerView.Adapter<FollowUpRecyclerViewAdapter.ItemViewHolder> {
    private AlertDialog.Builder alertDialog;
    private Context context;
    List<EnquiryListModel.StudentEnquiryList> values;
    private int studentId = 0;
    EnquiryFollowUpListModel enquiryFollowUpListModel;


    /**
     * Only the context and the model are kept. The count and every row are read from the model on
     * demand, so the model needs at least one response data element or getItemCount fails.
     */
    public FollowUpRecyclerViewAdapter(Context context, EnquiryFollowUpListModel enquiryFollowUpListModel) {
        this.context = context;
        this.enquiryFollowUpListModel = enquiryFollowUpListModel;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.follow_up_list_item,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // String concatenation turns a null value into the text null after its label rather than
        // throwing, but a null FollowUpTO or FollowUpTypeTO object still throws.
        holder.followUp.setText("Follow Up : "+enquiryFollowUpListModel.getResponseData()[0].getStudentEnquiryFollowUpList()[position].getFollowUpTO().getFollowUpType());
        holder.followUpType.setText("Follow Up Type : "+enquiryFollowUpListModel.getResponseData()[0].getStudentEnquiryFollowUpList()[position].getFollowUpTypeTO().getFollowUpType());
        holder.followUpDate.setText("Follow Date: "+enquiryFollowUpListModel.
                getResponseData()[0].getStudentEnquiryFollowUpList()[position].getFollowUpDtDisp());
        holder.followUpRemarks.setText("Follow Up Remarks : "
                +enquiryFollowUpListModel.getResponseData()[0].getStudentEnquiryFollowUpList()[position].getRemarks());
    }

    @Override
    public int getItemCount() {
        // A first response element holding three follow-ups gives three rows, at positions 0 to 2.
        return enquiryFollowUpListModel.getResponseData()[0].getStudentEnquiryFollowUpList().length;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView followUp, followUpType, followUpDate, followUpRemarks;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            followUp = itemView.findViewById(R.id.follow_up);
            followUpType = itemView.findViewById(R.id.follow_up_type);
            followUpDate = itemView.findViewById(R.id.follow_up_date);
            followUpRemarks = itemView.findViewById(R.id.follow_up_remarks);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so no holder moves between rows.
        return position;
    }

}
