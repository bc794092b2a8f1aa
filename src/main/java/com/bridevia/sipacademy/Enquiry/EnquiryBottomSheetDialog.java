/*
 * Shows one enquiry's student name, course, phone number and source in a bottom sheet, with a
 * button that opens the SMS students screen. newInstance stores the four values in static fields
 * before creating the fragment, and onCreateView reads them back when it inflates the layout.
 * onCreate applies the sheet style, and on API 27 and above onCreateDialog also paints a white
 * strip at the bottom of the window.
 */
package com.bridevia.sipacademy.Enquiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SendSMSNotification.SMSStudentsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class EnquiryBottomSheetDialog extends BottomSheetDialogFragment {

    TextView studentName;
    TextView courseName;
    TextView phoneNumber;
    TextView sourceOfEnquiry;
    MaterialButton sendSMS;
    /**
     * Static, so the values are shared by every instance: a sheet always shows whatever the latest
     * newInstance call stored, and nothing is put in the fragment's arguments.
     */
    private static String studentNameValue;
    private static String courseNameValue;
    private static String phoneNumberValue;
    private static String sourceOfEnquiryValue;

    /**
     * Call this before the sheet is shown, because onCreateView reads only these static fields.
     */
    public static EnquiryBottomSheetDialog newInstance(String studentNameValue, String courseNameValue, String phoneNumberValue, String sourceOfEnquiryValue) {
        EnquiryBottomSheetDialog.studentNameValue = studentNameValue;
        EnquiryBottomSheetDialog.courseNameValue = courseNameValue;
        EnquiryBottomSheetDialog.phoneNumberValue = phoneNumberValue;
        EnquiryBottomSheetDialog.sourceOfEnquiryValue = sourceOfEnquiryValue;
        return new EnquiryBottomSheetDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enquiry_bottom_sheet, container, false);

        studentName = view.findViewById(R.id.text_view_student_name);
        courseName = view.findViewById(R.id.text_view_course_name);
        phoneNumber = view.findViewById(R.id.text_view_ph_no);
        sourceOfEnquiry = view.findViewById(R.id.layout_source_of_enquiry);

        sendSMS = view.findViewById(R.id.button_send_sms);

        // Prefix each value with the label text from the layout
        String phoneNumberText = phoneNumber.getText() + phoneNumberValue;
        String courseNameText = courseName.getText() + courseNameValue;
        String sourceOfEnquiryText = sourceOfEnquiry.getText() + sourceOfEnquiryValue;

        // The student name is shown as given, with no label prefix; a null value in any of the
        // concatenations above appears as the text "null".
        studentName.setText(studentNameValue);
        courseName.setText(courseNameText);
        phoneNumber.setText(phoneNumberText);
        sourceOfEnquiry.setText(sourceOfEnquiryText);

        sendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so none of this enquiry's values reach
                // SMSStudentsActivity.
                Intent intent = new Intent(getActivity(), SMSStudentsActivity.class);
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // Pushes the white layer down by the display height, so it covers only the part of the
            // window below heightPixels; the first layer has no colour set, so nothing is painted
            // above that point.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Below API 27 the dialog keeps its default window background.
        if (Build.VERSION.SDK_INT >= 27) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }

}
