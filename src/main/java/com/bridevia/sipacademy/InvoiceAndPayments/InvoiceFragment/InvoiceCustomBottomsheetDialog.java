/*
 * Shows one invoice's details in a bottom sheet. When the pay button is tapped, the sheet closes
 * itself and opens InvoicepaymentUpdateActivity with the invoice values as extras. The values are
 * not passed as fragment arguments: newInstance stores them in static fields, onCreateView reads
 * them into the labels, and onClick reads them again. newInstance must therefore run before the
 * sheet is shown, and any later call replaces the values an open sheet will send when paid. On API
 * 27 and above the dialog window also gets a white navigation bar area.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate.InvoicePaymentUpdatePresenterImpl;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate.InvoicepaymentUpdateActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.Calendar;

import okhttp3.RequestBody;

public class InvoiceCustomBottomsheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView studentName, courseName, invoiceNo, invoiceDate, forMonth, dueDate, invoiceAmount, paidAmount, discAmount, lateFee, balanceAmount;
    private MaterialButton payButton;
    private RadioGroup radioGroupPaymentType;
    private MaterialButton cancel, submit;
    private TextInputEditText textInputInvoiceAmount, textInputDiscountAmount;
    private RadioButton invoiceRadiobuttonFullPayment, invoiceRadiobuttonPartialPayment;
    private TextInputLayout layoutAmountInvoice, layoutDiscountAmount;
    private Dialog paymentTypeDialog;
    InvoicePaymentUpdatePresenterImpl invoiceBottomsheetPresenter;
    TextInputLayout modeOfPaymentDate;
    TextInputLayout modeOfPaymentNumber;

    TextInputEditText modeOfPaymentInstrumentNumber;
    TextInputEditText modeOfPaymentInstrumentDate;

    private AppCompatSpinner modeOfPaymentSpinner;
    InvoicePaymentUpdateModel invoicePaymentUpdateModel;
    private static SharedPreferences sharedPreferencesLogin;
    AppCompatCheckBox emailCheckBox;
    AppCompatCheckBox smsCheckBox;


    /**
     * The maximum date fields are read once from this Calendar when the sheet object is created;
     * Calendar.MONTH counts from 0, so January is 0.
     */
    private final Calendar c = Calendar.getInstance();
    Dialog datePickerReceiptDateDialog;
    private DatePicker datePickerReceiptDate;
    private boolean isReceiptDateDialogShowing = false;
    private int maxYear = c.get(Calendar.YEAR);
    private int maxMonth = c.get(Calendar.MONTH);
    private int maxDay = c.get(Calendar.DAY_OF_MONTH);
    private int monthReceiptDate = 0;
    private int yearReceiptDate = 0;
    private int dayOfMonthValueReceiptDate = 0;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    ProgressBar progressBar;
    /**
     * These are static, so every instance shares them and they outlive the sheet; each newInstance
     * call overwrites all of them.
     */
    private static String studentNameValue, invoiceNoValue, invoiceDateValue, forMonthValue, dueDateValue, courseNameValue;
    private static String taxAmtValue;
    /**
     * Each starts at zero, but newInstance overwrites it with whatever is passed, null included.
     */
    private static BigDecimal invoiceAmtValue = BigDecimal.ZERO, invoicePaidAmtValue = BigDecimal.ZERO, discAmountValue = BigDecimal.ZERO,
        invoiceLateFeeAmtValue = BigDecimal.ZERO, invoiceBalAmtValue = BigDecimal.ZERO;
    static long studentHdrIdValue = 0;
    static String studentNoValue = "";
    String programId = "";
    String invoiceDtValue = "";
    RequestBody requestBody;
    private static boolean isPaidValue;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay; such an instance gets its data only from the static fields.
     */
    public InvoiceCustomBottomsheetDialog() {

    }

    /**
     * Stores every argument in the static fields, opens the login preferences, and returns a bare
     * instance; the context is used only to reach those preferences.
     */
    public static InvoiceCustomBottomsheetDialog newInstance(Context context, String studentName, String courseName,
                                                             String invoiceNo, String invoiceDate, String forMonth,
                                                             String dueDate, boolean isPaidValue, BigDecimal invoiceAmtValue,
                                                             BigDecimal invoicePaidAmtValue, BigDecimal discAmountValue,
                                                             BigDecimal invoiceLateFeeAmt, BigDecimal invoiceBalAmt,
                                                             long studentHdrIdValue, String studentNoValue, String taxAmtValue)
    {
        studentNameValue = studentName;
        invoiceNoValue = invoiceNo;
        invoiceDateValue = invoiceDate;
        forMonthValue = forMonth;
        dueDateValue = dueDate;
        courseNameValue = courseName;
        InvoiceCustomBottomsheetDialog.isPaidValue = isPaidValue;
        InvoiceCustomBottomsheetDialog.invoiceAmtValue = invoiceAmtValue;
        InvoiceCustomBottomsheetDialog.invoicePaidAmtValue = invoicePaidAmtValue;
        InvoiceCustomBottomsheetDialog.discAmountValue = discAmountValue;
        InvoiceCustomBottomsheetDialog.invoiceLateFeeAmtValue = invoiceLateFeeAmt;
        InvoiceCustomBottomsheetDialog.invoiceBalAmtValue = invoiceBalAmt;
        InvoiceCustomBottomsheetDialog.studentHdrIdValue = studentHdrIdValue;
        InvoiceCustomBottomsheetDialog.studentNoValue = studentNoValue;
        InvoiceCustomBottomsheetDialog.taxAmtValue = taxAmtValue;
        // Set only here, so it is null in a sheet the system restores in a new process, whose
        // invoice values are lost too; onCreateView closes such a sheet.
        sharedPreferencesLogin = context.getSharedPreferences(context.getString(R.string.login),
                Context.MODE_PRIVATE);
        return new InvoiceCustomBottomsheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dismiss() closes the sheet, and returning null gives it no content view, so none of the
        // missing values are read.
        if (sharedPreferencesLogin == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.invoice_bottom_sheet, container, false);
        studentName = view.findViewById(R.id.text_view_student_name);
        courseName = view.findViewById(R.id.text_view_course_name);
        invoiceNo = view.findViewById(R.id.text_view_invoice_no);
        invoiceDate = view.findViewById(R.id.text_view_invoice_date);
        forMonth = view.findViewById(R.id.text_view_for_month);
        dueDate = view.findViewById(R.id.text_view_due_date);
        invoiceAmount = view.findViewById(R.id.text_view_invoice_amount);
        paidAmount = view.findViewById(R.id.text_view_invoice_paid_amount);
        discAmount = view.findViewById(R.id.text_view_disc_amount);
        lateFee = view.findViewById(R.id.text_view_late_fee);
        balanceAmount = view.findViewById(R.id.text_view_balance_amount);
        payButton = view.findViewById(R.id.button_pay);

        // Each label keeps its text from the layout and appends the stored value, so a layout text
        // "No: " and a value "A1" show "No: A1". These locals shadow the static fields, which is
        // why the statics are reached through the class name. A null value appears as the word
        // null.
        String invoiceNoValue = "" + invoiceNo.getText() + InvoiceCustomBottomsheetDialog.invoiceNoValue;
        String invoiceDateValue = "" + invoiceDate.getText() + InvoiceCustomBottomsheetDialog.invoiceDateValue;
        String courseNameValue = "" + courseName.getText() + InvoiceCustomBottomsheetDialog.courseNameValue;
        String forMonthValue = "" + forMonth.getText() + InvoiceCustomBottomsheetDialog.forMonthValue;
        String dueDateValue = "" + dueDate.getText() + InvoiceCustomBottomsheetDialog.dueDateValue;
        // If nothing is stored under currencyCode this is empty, which leaves only the space
        // before each amount.
        String currencyCode = sharedPreferencesLogin.getString("currencyCode", "");

        // Each amount reads as caption, currency code, a space, then the BigDecimal's text. For
        // example, code "ABC" and 1500.50 append "ABC 1500.50"; the scale is kept, so the trailing
        // zero stays.
        String invoiceAmount = (String) this.invoiceAmount.getText() + currencyCode + " " + InvoiceCustomBottomsheetDialog.invoiceAmtValue;
        String paidAmount = (String) this.paidAmount.getText() + currencyCode + " " + invoicePaidAmtValue ;
        String discAmount = (String) this.discAmount.getText() + currencyCode + " " + discAmountValue ;
        String lateFee = (String) this.lateFee.getText() + currencyCode + " " + invoiceLateFeeAmtValue;
        String balanceAmount = (String) this.balanceAmount.getText() + currencyCode + " " + invoiceBalAmtValue;

        studentName.setText(studentNameValue);
        invoiceNo.setText(invoiceNoValue);
        courseName.setText(courseNameValue);
        invoiceDate.setText(invoiceDateValue);
        forMonth.setText(forMonthValue);
        dueDate.setText(dueDateValue);
        this.invoiceAmount.setText(invoiceAmount);
        this.paidAmount.setText(paidAmount);
        this.discAmount.setText(discAmount);
        this.lateFee.setText(lateFee);
        this.balanceAmount.setText(balanceAmount);

        // A paid invoice hides the pay button; the listener is still set below, but a gone view
        // receives no taps.
        if(isPaidValue) {
            payButton.setVisibility(View.GONE);
        }

        payButton.setOnClickListener(this);

        return view;
    }

    // Overrides onCreate() to use custom theme (style)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Reads the display metrics and replaces the window background with two stacked drawables. The
     * first has no colour set, so only the inset white layer adds colour. Nothing happens if the
     * dialog has no window.
     */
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

            // White layer starts below the screen height so only the navigation bar area is covered
            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    // Gives the dialog a white navigation bar on API 27 and above
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }

    /**
     * Reads the static values again rather than the labels, so the extras carry the raw invoice
     * number and date without the layout captions. Only the student name comes from its label,
     * whose text setText replaced outright. Amounts are sent as strings from String.valueOf, so a
     * null amount becomes "null", and studentHdrIdValue goes as a long.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == payButton.getId()) {
            Intent intent = new Intent(getActivity(), InvoicepaymentUpdateActivity.class);
            intent.putExtra("studentHdrIdValue", studentHdrIdValue);
            intent.putExtra("studentNoValue", studentNoValue);
            intent.putExtra("invoiceAmtValue",String.valueOf(invoiceAmtValue));
            intent.putExtra("invoiceNoValue", invoiceNoValue);
            intent.putExtra("invoicePaidAmtValue",String.valueOf(invoicePaidAmtValue));
            intent.putExtra("studentName", studentName.getText().toString());
            intent.putExtra("invoiceDt", invoiceDateValue);
            intent.putExtra("taxAmt", taxAmtValue);

            // The Intent was already built from getActivity() above, before the sheet is closed
            // here.
            dismiss();

            startActivity(intent);
        }
    }

}
