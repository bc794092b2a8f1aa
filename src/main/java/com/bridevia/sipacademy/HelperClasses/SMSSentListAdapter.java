/*
 * Lists sent SMS batches from a JSONArray, one row per object, showing its send date and recipient
 * count. Each field is read by its exact key and falls back to "No Value" when the object or key
 * is missing. A badly formed entry therefore still produces a row instead of an exception.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMSSentListAdapter extends RecyclerView.Adapter<SMSSentListAdapter.SMSSentViewHolder> {

    private JSONArray values;
    private JSONArray valuesCopy;
    private LayoutInflater layoutInflater;
    private Context context;

    public SMSSentListAdapter(Context context, JSONArray values) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
        // Both fields point to the same array, and nothing here copies it.
        this.valuesCopy = values;
    }

    @Override
    public SMSSentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_sms_sent_list, parent, false);
        return new SMSSentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SMSSentViewHolder holder, int position) {
        JSONObject jsonObject = null;
        String smsDate = "No Value", noOfRecipients = "No Value";
        try {
            // If the index holds no object, jsonObject stays null and both reads below fall back
            // to the default.
            jsonObject = values.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing key throws JSONException and a null object throws NullPointerException, and
        // either one leaves the default in place; for example, {"SMS Date":"x"} shows "No. of
        // Recipients: No Value".
        try {
            smsDate = jsonObject.getString("SMS Date");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException ignored) {
        }
        try {
            noOfRecipients = jsonObject.getString("Number of Recipients");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException ignored) {
        }

        holder.smsDate.setText("SMS Date: " + smsDate);
        holder.noOfRecipients.setText("No. of Recipients: " + noOfRecipients);
    }

    @Override
    public int getItemCount() {
        // length() is read on each call, so entries added to the shared array are counted once the
        // adapter is notified.
        return values.length();
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types are the row position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class SMSSentViewHolder extends RecyclerView.ViewHolder {
        TextView smsDate, noOfRecipients;

        SMSSentViewHolder(@NonNull View itemView) {
            super(itemView);

            smsDate = itemView.findViewById(R.id.sms_date);
            noOfRecipients = itemView.findViewById(R.id.textview_sms_recipients);
        }
    }
}
