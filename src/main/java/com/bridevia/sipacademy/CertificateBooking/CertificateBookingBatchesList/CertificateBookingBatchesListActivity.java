/*
 * Shows the batches eligible for certificate booking and lets staff pick a student to book for.
 * When the view is created, it reads the login token from shared preferences and asks the
 * presenter for the batch list. The presenter's success callback turns the reply into a JSON array
 * and hands it to a filterable RecyclerView adapter, which the toolbar search drives. A separate
 * filter dialog looks up student names through the redeem-points presenter. Picking a name fills
 * the student, batch and course fields, and the submit button opens NewCertificateBookingActivity
 * with them. Both presenters are stopped in onDestroyView so that pending replies stop reaching
 * this view.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsContract;
import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsPresenterImpl;
import com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking.NewCertificateBookingActivity;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;
import com.bridevia.sipacademy.HelperClasses.BatchRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.FilteredPick;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * The fragment acts as the view for two presenters and as the listener for search text and for
 * clicks in the filter dialog, so every callback below runs against the fields shared here.
 */
public class CertificateBookingBatchesListActivity extends Fragment implements SearchView.OnQueryTextListener, CertificateBookingBatchesListContract.CertificateBookingBatchesListView, View.OnClickListener, NewAddRedeemPointsContract.NewAddRedeemPointsView {

    private Context context;
    private OnFragmentInteractionListener mListener;
    private RequestBody requestBody;
    private JsonObject requestBodyObject;
    private CertificateBookingBatchesListPresenterImpl bookingBatchesListPresenter;
    private RecyclerView recyclerView;
    private BatchRecyclerViewAdapter batchRecyclerViewAdapter;
    private ProgressBar progressBar;

    /**
     * studentsNameList, studentsNameListModelValue and jsonArray are rebuilt from the same student
     * reply, so position i in each refers to the same student.
     */
    private ArrayList<String> studentsNameList;
    private List<StudentFilterModel.ResponseDatum> studentsNameListModelValue;
    private AutoCompleteTextView studentNameAutoCompleteTextView;
    private MaterialButton filterSubmitButton;
    private ImageView cancelIconImage;
    private Dialog filterDialog;
    private ArrayAdapter<String> arrayAdapterForStudentName;
    /**
     * Holds the last text sent for a student lookup, so the same three- or four-letter prefix is
     * not queried twice in a row.
     */
    private String studentNameText = "";
    private String studentName = "";
    private int courseId = 0;
    /**
     * Holds the picked student's full JSON record, which is sent on to the booking screen as a
     * string.
     */
    JsonObject jsonObject;
    JsonArray jsonArray;
    private int batchId = 0;
    private String courseName = "";
    /**
     * Becomes true only when a dropdown entry is picked, and submit needs it; typing a full name
     * without picking it does not count.
     */
    private Boolean itemClickBool = false;
    private NewAddRedeemPointsPresenterImpl newAddRedeemPointsPresenter;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    public CertificateBookingBatchesListActivity() {
        // Required empty public constructor
    }


    /**
     * onAttach has already stored context by this point, and the cast means the host must be
     * DashboardActivity or this call throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((DashboardActivity) context).setActionBarTitle("Certificate Booking");
        // Without this call onCreateOptionsMenu is never invoked, and the search and filter items
        // never appear.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.activity_certificate_booking_batches_list, container, false);
    }

    /**
     * Stores the host as context for later use and requires it to implement
     * OnFragmentInteractionListener, otherwise attaching fails with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The order matters here: the presenter and the token must exist before apiServiceCall uses
     * them, and the second presenter must exist before the text watcher can call getUserList.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressBar = view.findViewById(R.id.progressbar);
        bookingBatchesListPresenter = new CertificateBookingBatchesListPresenterImpl(this);
        recyclerView = view.findViewById(R.id.main_content);

        // The token, centre and program id are read once here; the batch request uses only the
        // token.
        SharedPreferences logInSharedPref = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = logInSharedPref.getInt("centerOrgId", 0);
        authorizedToken = logInSharedPref.getString("UserToken", "");
        programId = String.valueOf(logInSharedPref.getInt("programId", 0));

        apiServiceCall();
        newAddRedeemPointsPresenter = new NewAddRedeemPointsPresenterImpl(this);
        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_add_reward_points_search);
        filterDialog.setTitle("Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches are both blocked, so only the cancel icon or a
        // successful submit closes the dialog.
        filterDialog.setCancelable(false);
        filterSubmitButton = filterDialog.findViewById(R.id.filter_submit);
        filterSubmitButton.setOnClickListener(this);
        cancelIconImage = filterDialog.findViewById(R.id.filter_cancel);
        cancelIconImage.setOnClickListener(this);
        studentNameAutoCompleteTextView = filterDialog.findViewById(R.id.student_name_autocomplete_textview);

        //Student Name Autocomplete textview
        studentNameAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set by choosing a dropdown entry also fires this watcher; skipping it stops
                // a pick from starting a new lookup.
                if (!studentNameAutoCompleteTextView.isPerformingCompletion()) {

                    int length = s.toString().toLowerCase().trim().length();

                    // A lookup runs only at trimmed lengths 3 and 4: typing "ann" queries, "anna"
                    // queries, "annab" does not, and a name pasted at once with more than four
                    // letters never queries.
                    if ((length) == 3 || (length) == 4) {

                        String textValue = s.toString().toLowerCase().trim();
                        if (!textValue.equals(studentNameText)) {
                            studentNameText = textValue;
                            getUserList(textValue);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Disposing before super.onDestroyView stops replies that are still pending from touching
     * views that are about to go away.
     */
    @Override
    public void onDestroyView() {
        bookingBatchesListPresenter.onStop();
        newAddRedeemPointsPresenter.onStop();
        super.onDestroyView();
    }

    /**
     * The reply comes back through studentNamesSuccess.
     */
    private void getUserList(String textValue) {
        newAddRedeemPointsPresenter.getStudentNames(authorizedToken, textValue);
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // batchRecyclerViewAdapter is set only after the batch list loads; a submit before that
        // filters nothing.
        if (batchRecyclerViewAdapter != null) {
            batchRecyclerViewAdapter.filter(s);
        }
        return true;
    }

    /**
     * A change that comes before the adapter exists throws NullPointerException, which is caught
     * and logged, so typing early simply filters nothing.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        try {
            batchRecyclerViewAdapter.filter(s);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items the host has already put in the menu, so only the search
        // and filter items inflated here remain.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_filter_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // With COLLAPSE_ACTION_VIEW the search field stays a toolbar icon until it is tapped.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Enter Batch/Course Name");
        searchView.setOnQueryTextListener(this);

        // Get Filter item and attach on it click listener
        MenuItem filter = menu.findItem(R.id.action_filter);
        // The dialog was built in onViewCreated, so this listener only shows it again; its
        // contents stay as they were left.
        filter.setOnMenuItemClickListener(item -> {
            filterDialog.show();
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return true;
    }

    @Override
    public void certificateBookingBatchesListSuccess(Response<BatchesListModel> responseModel) {

        Log.i("RxJava2: Response ", responseModel.toString());

        // The list is built only when responseData is present and the success flag is true; when
        // the flag is false the server message is shown, and when responseData is null nothing is
        // shown.
        if (responseModel.body().getResponseData() != null) {
            boolean status = responseModel.body().getSuccess();
            String message = responseModel.body().getMessage();
            if (status) {
                buildContent(responseModel.body());
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void addRedeemPointsTypeSuccess(Response<AddRedeemPointsModel> responseModel) {
        // Not used
    }

    @Override
    public void addRedeemPointsSubmitSuccess(Response<CommonAPIResponseModel> responseModel) {
        // Not used
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(context, "please check internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable responseError) {
        Log.i("RxJava2: Response ", responseError.toString());
        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for rows from index 0 with at most 1000 results in one request, so the list has no
     * paging beyond that.
     */
    private void apiServiceCall() {
        // Build JSON Request Body
        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyObject));

        bookingBatchesListPresenter.loadData(authorizedToken, requestBody);
    }

    /**
     * Reads only the first responseData element, stores one assessment setting and keeps only the
     * batches that have students.
     */
    public void buildContent(BatchesListModel modelValue) {
        if (modelValue.getResponseData().length == 0) {
            return;
        }

        List<BatchesListModel.BatchListData> courseFilesManager = new ArrayList<>();
        boolean setAssessmentFlag2 = false;
        BatchesListModel.BatchListData[] batchListData;
        // Only the first responseData element is read; an empty array builds nothing.
        batchListData = modelValue.getResponseData()[0].getBatchListData();
        for (int i = 0; i < batchListData.length; i++) {
            // Only the first batch with a non-empty assessmentReqd is written to preferences; the
            // flag stops later batches from overwriting it.
            if (!setAssessmentFlag2 && batchListData[i].getAssessmentReqd() != null && !batchListData[i].getAssessmentReqd().isEmpty()) {
                context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE)
                        .edit()
                        .putString("assessmentReqd", batchListData[i].getAssessmentReqd())
                        .apply();
                setAssessmentFlag2 = true;
            }
            // A count that is null or not numeric makes parseInt throw, and the count stays 0; so
            // "3" is kept while "0", "" and "abc" are all dropped.
            int noOfStudents = 0;
            try {
                noOfStudents = Integer.parseInt(batchListData[i].getNoOfStudents());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (noOfStudents > 0) {
                courseFilesManager.add(batchListData[i]);
            }
        }

        // Gson turns the kept batches into a JsonArray because the adapter takes JSON rather than
        // model objects.
        JsonElement jsonElement = new GsonBuilder().create().toJsonTree(courseFilesManager);
        JsonArray jsonResponseArray = jsonElement.getAsJsonArray();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter replaces any earlier one, so later search text filters only this latest
        // list.
        batchRecyclerViewAdapter = new BatchRecyclerViewAdapter(context, jsonResponseArray, true);
        recyclerView.setAdapter(batchRecyclerViewAdapter);
    }

    /**
     * Reloads the batches with an empty JSON body and a token read from the preferences named by
     * R.string.login; the result arrives through the same success callback.
     */
    public void onFragmentResume() {
        // Build JSON Request Body
        requestBodyObject = new JsonObject();
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyObject));
        // get User Token
        String authorizedToken = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).getString("UserToken", "");

        bookingBatchesListPresenter.loadData(authorizedToken, requestBody);
    }

    /**
     * Cancel clears the entered name and the pick flag; submit goes on only when a name was picked
     * from the dropdown and the field is not blank.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == cancelIconImage.getId()) {
            itemClickBool = false;
            filterDialog.dismiss();
            studentNameAutoCompleteTextView.setText("");
            studentNameAutoCompleteTextView.clearFocus();
        } else if (v.getId()==filterSubmitButton.getId()){
           if (itemClickBool){
               if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                   studentNameAutoCompleteTextView.setError("Enter Name");
                   Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
               } else {
                   Intent intent = new Intent(context, NewCertificateBookingActivity.class);
                   intent.putExtra("studentFullName", studentName);
                   intent.putExtra("batchId", batchId);
                   intent.putExtra("courseId", courseId);
                   intent.putExtra("courseName", courseName);
                   // jsonObject is set only in the dropdown pick listener, and itemClickBool
                   // guards this line, so jsonObject always holds the picked student here.
                   intent.putExtra("studentDetails", jsonObject.toString());
                   context.startActivity(intent);
                   // Resetting the flag and the text means the next time the dialog opens, a new
                   // pick is needed.
                   itemClickBool = false;
                   studentNameAutoCompleteTextView.setText("");
                   studentNameAutoCompleteTextView.clearFocus();
                   filterDialog.dismiss();
               }
           } else {
               // A blank field asks for a name, while typed text that was never picked asks for a
               // selection.
               if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                   studentNameAutoCompleteTextView.setError("Enter Name");
                   Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
               } else {
                   Toast.makeText(getContext(), "Select Student Name", Toast.LENGTH_SHORT).show();
               }
           }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void studentNamesSuccess(Response<StudentFilterModel> studentFilterResponseModel) {
        Log.i("RxJava2: Response ", studentFilterResponseModel.toString());
        // Both body and responseData must be present; otherwise the reply is dropped without a
        // message.
        if (studentFilterResponseModel.body() != null &&
                studentFilterResponseModel.body().getResponseData() != null) {
            boolean status = studentFilterResponseModel.body().getSuccess();
            String message = studentFilterResponseModel.body().getMessage();
            studentsNameListModelValue = studentFilterResponseModel.body().getResponseData();

            if (status) {
                // The model list is also turned into JSON so that the picked student's whole
                // record can later be passed on as a string.
                JsonElement element = new GsonBuilder().create().toJsonTree(studentsNameListModelValue);
                jsonArray = element.getAsJsonArray();

                int loopIteration = studentFilterResponseModel.body().getResponseData().size();
                studentsNameList = new ArrayList<>();
                for (int i = 0; i < loopIteration; i++) {
                    if (studentFilterResponseModel.body() != null &&
                            studentFilterResponseModel.body().getResponseData() != null) {
                        studentsNameList.add(studentFilterResponseModel.body().getResponseData().get(i).getStudentFullName());
                    }
                }
                // The adapter update is posted to the UI thread, where the dropdown with its
                // three-character threshold is then shown.
                getActivity().runOnUiThread(() -> {
                    arrayAdapterForStudentName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView, studentsNameList);
                    studentNameAutoCompleteTextView.setThreshold(3);
                    studentNameAutoCompleteTextView.setAdapter(arrayAdapterForStudentName);
                    studentNameAutoCompleteTextView.showDropDown();

                });
                // Each reply sets a new listener, which reads indexes from this reply, so picks
                // always match the names currently in the list.
                studentNameAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemClickBool=true;
                        // The dropdown may be filtered, so map the picked entry back to its index
                        // in the full list.
                        int index = FilteredPick.indexInFullList(parent, position, studentsNameList);
                        studentName = studentsNameList.get(index);
                        // batchId, courseName and courseId are taken from the same index as the
                        // name, so all four describe the same student.
                        batchId = studentFilterResponseModel.body().getResponseData().get(index).getStudentBatchId();
                        courseName = studentFilterResponseModel.body().getResponseData().get(index).getCourseName();
                        courseId = studentFilterResponseModel.body().getResponseData().get(index).getCourseId();
                        jsonObject = jsonArray.get(index).getAsJsonObject();

                    }
                });
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
