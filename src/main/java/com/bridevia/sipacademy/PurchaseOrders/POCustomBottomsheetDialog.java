/*
 * Shows one purchase order's details in a bottom sheet and, for an unpaid order, offers a Pay
 * button that asks for confirmation and then opens DashboardActivity. newInstance stores the
 * order's values and onCreate applies the bottom-sheet style. onCreateView fills each label with
 * its value and wires the button, and onCreateDialog paints the navigation bar area white on newer
 * Android versions.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class POCustomBottomsheetDialog extends BottomSheetDialogFragment {
    TextView poNo, poStatus, poDate, completeStatus, rejectStatus,
            vendorName, poAmount, courseName;
    MaterialButton payButton, cancelButton;
    /**
     * The order values are static, not fragment arguments, so every instance shows whatever the
     * most recent newInstance call stored, and a fragment recreated by the system shows the values
     * still held in this process.
     */
    private static int poNoValue;
    private static String poStatusValue, poDateValue,
            completeStatusValue, rejectStatusValue, vendorNameValue,
            poAmountValue, courseNameValue;
    private static boolean isPaidValue;
    /**
     * Returns a fresh fragment but writes its values into the shared static fields; pNo is the raw
     * number and is displayed one higher.
     */
    public static POCustomBottomsheetDialog newInstance(String cName, int pNo, String pDate,
                                                         String pStatus, String cStatus, String rStatus, String vendorName,
                                                         String poAmount, boolean isPaid) {
       POCustomBottomsheetDialog fragment = new POCustomBottomsheetDialog();
        poNoValue = pNo;
        poDateValue = pDate;
        poStatusValue = pStatus;
        completeStatusValue = cStatus;
        courseNameValue = cName;
        rejectStatusValue = rStatus;
        vendorNameValue = vendorName;
        poAmountValue = poAmount;
        isPaidValue = isPaid;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.po_bottom_sheet, container, false);
        courseName = contentView.findViewById(R.id.text_view_course_name);
        poNo = contentView.findViewById(R.id.text_view_po_no);
        poStatus = contentView.findViewById(R.id.text_view_po_status);
        poDate = contentView.findViewById(R.id.text_view_po_date);
        completeStatus = contentView.findViewById(R.id.text_view_complete_status);
        rejectStatus = contentView.findViewById(R.id.text_view_reject_status);
        vendorName = contentView.findViewById(R.id.text_view_vendor_name);
        poAmount = contentView.findViewById(R.id.text_view_po_amount);
        payButton = contentView.findViewById(R.id.button_pay);

        // The number shown is poNoValue plus one, appended to the layout's label text; for
        // example, pNo 4 appears as the label followed by 5.
        String poNumber = poNo.getText()+String.valueOf(poNoValue+1);
        poNo.setText(poNumber);

        // Each value is prefixed with the label text already in the layout; the static field
        // keeps the bare value.
        courseName.setText(courseName.getText()+courseNameValue);
        poDate.setText(poDate.getText()+poDateValue);
        poStatus.setText(poStatus.getText()+poStatusValue);
        completeStatus.setText(completeStatus.getText()+completeStatusValue);
        rejectStatus.setText(rejectStatus.getText()+rejectStatusValue);
        vendorName.setText(vendorName.getText()+ vendorNameValue);
        poAmount.setText(poAmount.getText()+poAmountValue);

        // A paid order hides the Pay button entirely, and GONE also removes the space it took in
        // the layout.
        if(isPaidValue)
            payButton.setVisibility(View.GONE);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //ask for confirmation before leaving for payment
                AlertDialog.Builder builder = new AlertDialog.Builder(POCustomBottomsheetDialog.this.getActivity());
               // Yes starts DashboardActivity from the host activity; No has a null listener, so
               // it only closes the alert.
               builder
                       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialogInterface, int i) {
                               Intent intent = new Intent(getActivity(), DashboardActivity.class);
                               getActivity().startActivity(intent);
                           }
                       })
                       .setNegativeButton("No", null);
                // Uses the same poNoValue plus one as the sheet, so the title and the label show
                // the same number.
                builder.setTitle("Proceed to Payment Gateway for PO No: "+(poNoValue+1));
               builder.show();
            }
        });
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style must be in place before onCreateDialog
        // builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    /**
     * Builds a window background of two layers: an empty, transparent GradientDrawable and a white
     * rectangle pushed down by the full display height, so the white layer only covers the area
     * below the screen content, where the navigation bar sits.
     */
    @TargetApi(Build.VERSION_CODES.O_MR1)
    private void setWhiteNavigationBar(@NonNull Dialog dialog) {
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
            // With a 2000-pixel-high display the white layer starts at y 2000, below anything the
            // sheet draws.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied only from API 27 up, matching the TargetApi annotation; older versions keep the
        // default dialog window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }
}
