/*
 * Shows course instructors from a Gson JsonArray, each row with name, mobile number and a status
 * border in red or green. The call icon passes the row's object to ItemClickListener, which does
 * the dialing. filter narrows the shown array by name or mobile number and restores the original
 * array when the query is empty.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CourseInstructorRecyclerviewAdapter extends
    RecyclerView.Adapter<CourseInstructorRecyclerviewAdapter.ViewHolder> {
  private ItemClickListener itemClickListener;
  private LayoutInflater layoutInflater;
  private Context context;
  private JsonArray values;
  private JsonArray valuesCopy;
  private int REQUEST_CALL_PHONE_PERMISSION = 100;
  private long phoneNumber = 0;

  public CourseInstructorRecyclerviewAdapter(Context context, JsonArray values,
                                             ItemClickListener itemClickListener) {
    this.layoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.values = values;
    // This is the same array object, not a copy; it still works as the full list because filter
    // assigns a new array to values instead of editing it.
    this.valuesCopy = this.values;
    this.itemClickListener = itemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = this.layoutInflater
        .inflate(R.layout.layout_course_instructor_recycler_view, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    // Each element must hold string-convertible active, courseInsName and mobileNo keys; a missing
    // one throws NullPointerException.
    final JsonObject jsonObject = this.values.get(position).getAsJsonObject();
    final String ins_status = jsonObject.get("active").getAsString();
    final String ins_name = jsonObject.get("courseInsName").getAsString();
    // Only "N" gives a red border; any other active value, such as "Y" or unexpected text, gives
    // green.
    if (ins_status.equals("N")) {
      holder.status.setBackgroundResource(R.drawable.custom_border_red);
    } else {
      holder.status.setBackgroundResource(R.drawable.custom_border_green);
    }
    final String mobileNo = jsonObject.get("mobileNo").getAsString();

    holder.instructorName.setText(ins_name);
    holder.mobileNo.setText(mobileNo);

    holder.callIcon.setOnClickListener((View.OnClickListener) view -> {
      itemClickListener.onItemCallIconClicked(jsonObject);
    });

  }

  /**
   * Rebuilds values from valuesCopy. An empty query shows everything; otherwise the query is
   * lowercased and an instructor is kept when either the name or the mobile number contains it, so
   * "98" keeps every instructor whose number contains 98.
   */
  public void filter(String str) {
    this.values = new JsonArray();
    if (str.isEmpty()) {
      this.values = this.valuesCopy;
    } else {
      str = str.toLowerCase();
      for (int i = 0; i < valuesCopy.size(); i++) {
        JsonObject jsonObject = this.valuesCopy.get(i).getAsJsonObject();
        // toString returns the JSON text, so a string value keeps its surrounding quotes and a
        // number has none; a plain substring query still matches inside them.
        String courseInsName = jsonObject.get("courseInsName").toString();
        courseInsName = courseInsName.toLowerCase();
        String lowerCase = jsonObject.get("mobileNo").toString().toLowerCase();
        if (courseInsName.contains(str) || lowerCase.contains(str)) {
          this.values.add(jsonObject);
        }
      }
    }
    // A full refresh is needed because the length and contents of values may both have changed.
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.values.size();
  }

  /**
   * Ids are the same as positions.
   */
  public long getItemId(int i) {
    return (long) i;
  }

  /**
   * Each position gets its own view type, so a holder is reused only for the same position.
   */
  public int getItemViewType(int i) {
    return i;
  }

  public interface ItemClickListener {
    void onItemCallIconClicked(JsonObject jsonObject);
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView imageView;
    TextView instructorName;
    TextView mobileNo;
    View status;
    LinearLayout mainLayout;
    ImageView callIcon;

    /**
     * The six child views are found once per holder; imageView and mainLayout are looked up but
     * never set during a bind.
     */
    public ViewHolder(View view) {
      super(view);
      this.instructorName = (TextView) view.findViewById(R.id.instructor_name);
      this.mobileNo = (TextView) view.findViewById(R.id.mobile_no);
      this.mainLayout = (LinearLayout) view.findViewById(R.id.main_content);
      this.imageView = (ImageView) view.findViewById(R.id.instructor_profile_image);
      this.status = view.findViewById(R.id.status);
      this.callIcon = (ImageView) view.findViewById(R.id.call_icon_course_instructor);
    }

    public void onClick(View view) {
    }
  }
}
