/*
 * Lists student leads with their enquiry and last follow-up details, and lets the user call a
 * student, open a detail screen or start registering the student. Building the adapter asks for
 * the phone-call permission, so the Context passed in must be an Activity. Each bind reads the
 * row's element from the held list and wires three click handlers. The call icon confirms and then
 * dials only when permission is granted. The row opens FollowUpStudentDetailActivity with the
 * lead's fields as extras, and the register button confirms and then opens
 * RegisterStudentActivity. A student status of 0 leaves registration open; any other value shows
 * the row as registered.
 */
package com.bridevia.sipacademy.FollowUp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.StudentLeadsUpdateModel;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class FollowUpStudentListAdapter extends RecyclerView.Adapter<FollowUpStudentListAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<StudentLeadsUpdateModel.ResponseDatum.StudentLeadsUpdateFollowUp>  leadsUpdateStudentList;
    AlertDialog.Builder alertDialog;
    /**
     * Request code sent with the permission request; the Activity receives it again in its
     * permission result callback.
     */
    private int REQUEST_CALL_PHONE_PERMISSION = 100;

    public FollowUpStudentListAdapter(Context context, ArrayList<StudentLeadsUpdateModel.ResponseDatum.StudentLeadsUpdateFollowUp> leadsUpdateStudentList){
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.leadsUpdateStudentList = leadsUpdateStudentList;
        // The request is asynchronous, so rows can be bound and tapped before the user has
        // answered the prompt.
        requestCallPermission();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_follow_up_student_list_recycler_view_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.studentName.setText(leadsUpdateStudentList.get(position).getStudentFullName());
        // Both dates arrive already formatted for display, and the adapter only prefixes a label.
        holder.enquiryDate.setText("Enquiry Date : "+leadsUpdateStudentList.get(position).getEnquiryDtDisplay());
        holder.followUpDate.setText("Last FollowUp Date : "+leadsUpdateStudentList.get(position).getFollowupDtDisplay());
        holder.followUpType.setText("Last FollowUp Remark : "+leadsUpdateStudentList.get(position).getFollowupType());
        // An empty follow-up type hides both the last follow-up date and remark. The else branch
        // shows them again because a holder can be rebound after they were hidden. getFollowupType
        // must not return null, or equals throws.
        if(leadsUpdateStudentList.get(position).getFollowupType().equals("")){
            holder.followUpDate.setVisibility(View.GONE);
            holder.followUpType.setVisibility(View.GONE);
        }else {
            holder.followUpDate.setVisibility(View.VISIBLE);
            holder.followUpType.setVisibility(View.VISIBLE);
        }

        // Status 0 leaves the register button active. Any other status disables it and restyles it
        // as a green "Registered" label on a transparent background.
        if(leadsUpdateStudentList.get(position).getStudentStatus() == 0) {
            holder.register.setVisibility(View.VISIBLE);
            holder.register.setEnabled(true);
        }else{
            holder.register.setEnabled(false);
            holder.register.setText("Registered");
            holder.register.setTextColor(context.getResources().getColor(R.color.green));
            holder.register.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        holder.mobileNumber.setText("Mobile No : "+leadsUpdateStudentList.get(position).getStudentMobileNo());
        // Calling asks for confirmation first. The dialog and the dial both read the lead at the
        // position captured when the row was bound.
        holder.callIcon.setOnClickListener(view -> {

            new AlertDialog.Builder(context)
                    .setTitle("Do you want to call "+ leadsUpdateStudentList.get(position).getStudentFullName()+" ?")
                    .setPositiveButton("Yes",(dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL places the call straight away rather than opening the
                        // dialer, which is why the CALL_PHONE permission is checked first.
                        intent.setData(Uri.parse("tel:" + leadsUpdateStudentList.get(position).getStudentMobileNo()));
                        // Without the call permission the dial request is silently dropped
                        if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);

                    })
                    .setNegativeButton("No",null)
                    .show();
        });


        // A row tap opens the detail screen. studentId and studentCourseId are sent as strings
        // through String.valueOf, so the receiver must read them with getStringExtra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent incomingIntent = new Intent(context,FollowUpStudentDetailActivity.class);
                incomingIntent.putExtra("studentId",String.valueOf(leadsUpdateStudentList.get(position).getStudentId()));
                incomingIntent.putExtra("studentName",leadsUpdateStudentList.get(position).getStudentFullName());
                incomingIntent.putExtra("studentMobNo",leadsUpdateStudentList.get(position).getStudentMobileNo());
                incomingIntent.putExtra("studentGender",leadsUpdateStudentList.get(position).getStudentGender());
                incomingIntent.putExtra("campaignName",leadsUpdateStudentList.get(position).getCampaignName());
                incomingIntent.putExtra("email",leadsUpdateStudentList.get(position).getStudentEmailId());
                incomingIntent.putExtra("sourceOfEnquiry",leadsUpdateStudentList.get(position).getSourceOfEnquiry());
                incomingIntent.putExtra("schoolName",leadsUpdateStudentList.get(position).getSchoolName());
                incomingIntent.putExtra("studentCourseId",String.valueOf(leadsUpdateStudentList.get(position).getCourseId()));
                // type tells the detail screen whether the lead has status 0 ("Enquiry") or any
                // other status ("Register").
                if(leadsUpdateStudentList.get(position).getStudentStatus() == 0) {
                    incomingIntent.putExtra("type","Enquiry");
                }else{
                    incomingIntent.putExtra("type","Register");
                }
                context.startActivity(incomingIntent);

            }
        });

        holder.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        String title = "Do you want to register "+ leadsUpdateStudentList.get(position).getStudentFullName();
                        // Here studentId goes in as an int extra, unlike the string studentId sent
                        // to the detail screen, so RegisterStudentActivity must read it as an int.
                        int studentId = leadsUpdateStudentList.get(position).getStudentId();

                        // A new builder is stored in the alertDialog field on each tap, replacing
                        // the previous one.
                        alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setPositiveButton("Yes", (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                            Intent incomingIntent = new Intent(context, RegisterStudentActivity.class);
                            // fromClass is a fixed string. CourseName is sent empty while the
                            // course id travels as a string in studentCourseId.
                            incomingIntent.putExtra("fromClass", "AddEnquiryActivity.class");
                            incomingIntent.putExtra("studentId", studentId);
                            incomingIntent.putExtra("StudentName", leadsUpdateStudentList.get(position).getStudentFullName());
                            incomingIntent.putExtra("CourseName", "");
                            incomingIntent.putExtra("SourceOfEnquiry", leadsUpdateStudentList.get(position).getSourceOfEnquiry());
                            incomingIntent.putExtra("SchoolName", leadsUpdateStudentList.get(position).getSchoolName());
                            incomingIntent.putExtra("MobileNumber", leadsUpdateStudentList.get(position).getStudentMobileNo());
                            incomingIntent.putExtra("studentCourseId", String.valueOf(leadsUpdateStudentList.get(position).getCourseId()));
                            incomingIntent.putExtra("gender", leadsUpdateStudentList.get(position).getStudentGender());
                            context.startActivity(incomingIntent);
                        }).setNegativeButton("No", null);

                        alertDialog.setTitle(title);
                        alertDialog.show();

            }
        });

    }

    private void requestCallPermission(){
        String[] permission = {Manifest.permission.CALL_PHONE};
        // The cast throws ClassCastException if the adapter was built with a Context that is not
        // an Activity.
        ActivityCompat.requestPermissions((Activity) context, permission, REQUEST_CALL_PHONE_PERMISSION);
    }


    @Override
    public int getItemCount() {
        return leadsUpdateStudentList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means holders are never shared between different rows.
        return position;
    }

    /**
     * Caches the row's views. The followUpDate field is bound to the follow_up_status view.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{

        TextView studentName, enquiryDate, followUpDate, mobileNumber,followUpType;
        ImageView callIcon;
        MaterialButton register;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            studentName = itemView.findViewById(R.id.follow_up_student_name);
            enquiryDate = itemView.findViewById(R.id.student_enquiry_date);
            followUpDate = itemView.findViewById(R.id.follow_up_status);
            mobileNumber = itemView.findViewById(R.id.student_mobile_no);
            followUpType = itemView.findViewById(R.id.follow_up_type);
            callIcon = itemView.findViewById(R.id.follow_up_student_call_icon);
            register = itemView.findViewById(R.id.button_followup_student_register);
        }
    }
}
