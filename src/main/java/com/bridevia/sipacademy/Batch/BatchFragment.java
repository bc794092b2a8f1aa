/*
 * Batch list screen hosted in DashboardActivity. It loads batches through BatchesListPresenterImpl
 * and shows them in a RecyclerView whose adapter the search box filters. A floating button opens
 * AddBatchActivity, and the list reloads on every resume. A filter dialog looks up a student by
 * name: typing asks NewAddRedeemPointsPresenterImpl for matches, picking a suggestion records that
 * student's batch and course, and submitting opens BatchTransferActivity with them. Fields such as
 * context, authorizedToken and the selection values carry state between lifecycle methods, dialog
 * callbacks and presenter replies.
 */
package com.bridevia.sipacademy.Batch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsContract;
import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsPresenterImpl;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;
import com.bridevia.sipacademy.HelperClasses.BatchRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.FilteredPick;
import com.bridevia.sipacademy.HelperClasses.OnFragmentInteractionListener;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class BatchFragment extends Fragment implements SearchView.OnQueryTextListener, BatchesListContract.BatchesListView
        , NewBatchContract.NewBatchView, View.OnClickListener, NewAddRedeemPointsContract.NewAddRedeemPointsView {
    /**
     * Set in onAttach and used by every later callback; the host must be a DashboardActivity,
     * because the context is cast to one for the title and the menu.
     */
    Context context;
    RequestBody requestBody;
    FloatingActionButton fab;
    BatchesListPresenterImpl batchesListPresenterImplementation;
    NewBatchPresenterImpl newBatchPresenter;
    SearchView searchView;
    ProgressBar progressBar;
    JsonObject requestBodyObject;
    private MaterialButton filterSubmitButton;
    private OnFragmentInteractionListener mListener;
    RecyclerView recyclerView;
    BatchRecyclerViewAdapter batchRecyclerViewAdapter;
    private Dialog filterDialog;
    private NewAddRedeemPointsPresenterImpl newAddRedeemPointsPresenter;
    private ImageView cancelIconImage;
    /**
     * studentFullName, studentId, batchId, batchName and courseId are filled when a suggestion is
     * picked and passed to BatchTransferActivity on submit.
     */
    String studentFullName;
    Integer studentId;
    private List<StudentFilterModel.ResponseDatum> studentsNameListModelValue;
    private AutoCompleteTextView studentNameAutoCompleteTextView;
    private ArrayList<String> studentsNameList;
    /**
     * Last query sent for student names, lowercase and trimmed, kept so the same text is not
     * requested twice.
     */
    private String studentNameText = "";
    /**
     * True only after a suggestion was picked from the dropdown; submit refuses to continue while
     * it is false.
     */
    private Boolean itemClickBool = false;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    private ArrayAdapter<String> arrayAdapterForStudentName;
    CoordinatorLayout rootLayout;
    private Integer batchId;
    private String batchName;
    private Integer courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        return (inflater.inflate(R.layout.fragment_batch, container, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters receive this fragment as their view, which is why it implements several
        // contracts.
        batchesListPresenterImplementation = new BatchesListPresenterImpl(this);
        newBatchPresenter = new NewBatchPresenterImpl(this);
        progressBar = view.findViewById(R.id.progressbar);
        fab = view.findViewById(R.id.fab);
        recyclerView = view.findViewById(R.id.main_content);
        rootLayout = view.findViewById(R.id.frame_placeholder);

        fab.setOnClickListener(view1 -> {
            Intent intent = new Intent(context, AddBatchActivity.class);
            startActivity(intent);
        });

        // Reading preferences here relies on context having been set in onAttach, which the
        // fragment lifecycle runs before view creation.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));
        ((DashboardActivity) context).setActionBarTitle("Batches");
        // Initial list load; onResume triggers another right after.
        apiServicecall();

        newAddRedeemPointsPresenter = new NewAddRedeemPointsPresenterImpl(this);
        //Create Dialog
        filterDialog = new Dialog(getContext());

        //Set content view
        filterDialog.setContentView(R.layout.layout_bach_search_filter);

        //Set Dialog title
        filterDialog.setTitle("Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));

        //Set dialog to not cancelable
        filterDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor back dismisses the dialog, so the cancel icon is the only
        // way out, and it also resets the selection.
        filterDialog.setCancelable(false);

        //Attach events

        filterSubmitButton = filterDialog.findViewById(R.id.filter_submit_batch_filter);
        // Both dialog controls share this fragment's onClick, which tells them apart by view id.
        filterSubmitButton.setOnClickListener(this);

        cancelIconImage = filterDialog.findViewById(R.id.filter_cancel_batch_filter);
        cancelIconImage.setOnClickListener(this);

        studentNameAutoCompleteTextView = filterDialog.findViewById(R.id.student_name_autocomplete_textview_batch_filter);
        studentNameAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Skips text changes caused by choosing a suggestion, so a picked name does not
                // trigger another lookup.
                if (!studentNameAutoCompleteTextView.isPerformingCompletion()) {

                    int lengthText = charSequence.toString().toLowerCase().trim().length();

                    // Requests go out only while the trimmed length is 2 to 4. Typing "abcde"
                    // queries "ab", "abc" and "abcd" and stops at five characters; from there the
                    // adapter only filters the last result.
                    if (lengthText == 2 || lengthText == 3 || lengthText == 4) {

                        String studentNameText = charSequence.toString().toLowerCase().trim();

                        // Compares with the field rather than the local variable that shadows it,
                        // so deleting and retyping the same prefix does not repeat the call.
                        if (!studentNameText.equals(BatchFragment.this.studentNameText)) {
                            BatchFragment.this.studentNameText = studentNameText;
                            getUserList(studentNameText);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void getUserList(String studentNameText) {
        newAddRedeemPointsPresenter.getStudentNames(authorizedToken, studentNameText);
    }

    private void apiServicecall() {
        //Requesting API Call
        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow", 0);
        // Asks for rows from index 0 with up to 1000 results in a single page.
        requestBodyObject.addProperty("maxResults", 1000);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        this.requestBody = requestBody;
        batchesListPresenterImplementation.loadData(authorizedToken, requestBody);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored because toasts, preferences, intents and the adapter all need it after attach.
        this.context = context;


    }

    public boolean onBackPressed() {
        // Always reports the back press as not handled.
        return false;
    }


    public void buildContent(BatchesListModel response) { //Build the UI
        List<BatchesListModel.BatchListData> batcharray = new ArrayList<>();
        BatchesListModel.BatchListData batchListData[];
        // Only the first element of responseData is read; its batch array becomes the list.
        batchListData = response.getResponseData()[0].getBatchListData();
        for (int i = 0; i < batchListData.length; i++) {
            batcharray.add(batchListData[i]);
        }

        JsonArray jsonArray = new JsonArray();
        Gson gson = new GsonBuilder().create();
        // The adapter takes a JsonArray, so the typed list is converted through Gson's tree model.
        jsonArray = gson.toJsonTree(batcharray).getAsJsonArray();
        //——————————————————————————————————Creating Recycler view—————————————————————————————————————————————
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on every load, replacing the one that search was filtering.
        batchRecyclerViewAdapter = new BatchRecyclerViewAdapter(context, jsonArray, false);
        recyclerView.setAdapter(batchRecyclerViewAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items already in the menu before inflating, so only this fragment's search and
        // filter entries show.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_filter_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Shown in the bar when there is room, and collapsible into its search view.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Enter Batch/Course Name");
        searchView.setOnQueryTextListener(this);


        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Shows the dialog built once in onViewCreated; its field text and selection
                // persist unless cancel or a successful submit reset them.
                filterDialog.show();
                return true;
            }
        });
    }

    /**
     * Refreshes the menu and title, then reloads the list.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).invalidateOptionsMenu();
        ((DashboardActivity) context).setActionBarTitle("Batches");
        // Unlike apiServicecall, this reload sends an empty body without paging fields.
        requestBodyObject = new JsonObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        this.requestBody = requestBody;
        batchesListPresenterImplementation.loadData(authorizedToken, requestBody);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (batchRecyclerViewAdapter != null) {
            batchRecyclerViewAdapter.filter(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until the first list arrives, and text changes can come earlier; the
        // caught exception turns those keystrokes into no-ops.
        try {
            batchRecyclerViewAdapter.filter(newText);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return true;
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
    public void batchesListSuccess(Response<BatchesListModel> response) {
        // Does nothing when the body has no response data; a failed reply that has data shows the
        // server message.
        if (null != response.body().getResponseData()) {
            Boolean success = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (success) {
                buildContent(response.body());

            } else {
                Toast.makeText(context, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        batchesListPresenterImplementation.onStop();
        newBatchPresenter.onStop();
        newAddRedeemPointsPresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void newBatchSuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (null != response.body().getResponseData()) {

            Boolean success = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (success) {
                Toast.makeText(context, "batch deleted successfully", Toast.LENGTH_SHORT).show();
                // After a successful reply the list is reloaded, so it reflects the change.
                apiServicecall();
            } else {
                Toast.makeText(context, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empty bodies here only satisfy the NewBatchView contract.
     */
    @Override
    public void newBatchDeleteSuccess(Response<BatchDeleteModel> response) {

    }

    @Override
    public void newCourseInstructorListSuccess(Response<CourseInstructorListModel> response) {

    }

    @Override
    public void onClick(View view) {
        // Dialog controls are told apart by their view ids.
        if (view.getId() == cancelIconImage.getId()) {
            // Cancel drops any picked student and clears the field, so the next opening starts
            // empty.
            itemClickBool = false;
            filterDialog.dismiss();
            studentNameAutoCompleteTextView.setText("");
            studentNameAutoCompleteTextView.clearFocus();
        } else if (view.getId() == filterSubmitButton.getId()) {
            // A name that is typed but not picked is rejected with "Select Student Name", because
            // the ids for the transfer come only from a picked row.
            if (itemClickBool) {
                if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                    studentNameAutoCompleteTextView.setError("Enter Name");
                    Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the picked student's current batch and course, along with the name
                    // and id, to the transfer screen.
                    Intent intent = new Intent(context, BatchTransferActivity.class);
                    intent.putExtra("batchId", batchId);
                    intent.putExtra("batchName", batchName);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("studentName", studentFullName);
                    intent.putExtra("studentId", studentId);
                    context.startActivity(intent);
                    // Reset after launching, so the dialog opens fresh next time.
                    itemClickBool = false;
                    studentNameAutoCompleteTextView.setText("");
                    studentNameAutoCompleteTextView.clearFocus();
                    filterDialog.dismiss();
                }
            } else {
                if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                    studentNameAutoCompleteTextView.setError("Enter Name");
                    Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Select Student Name", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void studentNamesSuccess(Response<StudentFilterModel> responseModel) {
        Log.i("RxJava2: Response ", responseModel.toString());
        if (null != responseModel.body() && null != responseModel.body().getResponseData()) {

            Boolean success = responseModel.body().getSuccess();
            String responseMessage = responseModel.body().getMessage();

            // Stored even when the reply reports failure.
            studentsNameListModelValue = responseModel.body().getResponseData();
            if (success) {
                // Names are added in the same order as responseData, so one index refers to the
                // same student in both lists.
                int responseDataSize = responseModel.body().getResponseData().size();
                studentsNameList = new ArrayList<>();

                for (int i = 0; i < responseDataSize; i++) {
                    if (null != responseModel.body() && null != responseModel.body().getResponseData()) {
                        studentsNameList.add(responseModel.body().getResponseData().get(i).getStudentFullName());
                    }
                }
                if (getActivity() == null) {
                    return;
                }
                // Adapter changes are posted to the UI thread.
                getActivity().runOnUiThread(() -> {

                    arrayAdapterForStudentName = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item,
                            R.id.textView,
                            studentsNameList);

                    // With threshold 3, the field filters suggestions from three typed characters;
                    // showDropDown opens the list at once for the fresh results.
                    studentNameAutoCompleteTextView.setThreshold(3);
                    studentNameAutoCompleteTextView.setAdapter(arrayAdapterForStudentName);
                    studentNameAutoCompleteTextView.showDropDown();
                });
                // The listener is replaced on each successful reply and reads the response it was
                // created with, so picks map to the latest result.
                studentNameAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Marks the selection as valid and copies the row's student, batch and
                        // course values for the submit step.
                        int index = FilteredPick.indexInFullList(adapterView, position, studentsNameList);
                        itemClickBool = true;
                        studentFullName = studentsNameList.get(index);
                        studentId = responseModel.body().getResponseData().get(index).getStudentId();
                        batchId = responseModel.body().getResponseData().get(index).getStudentBatchId();
                        batchName = responseModel.body().getResponseData().get(index).getStudentBatchName();
                        courseId = responseModel.body().getResponseData().get(index).getCourseId();
                    }
                });
            } else {
                Toast.makeText(context, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Redeem-point callbacks are unused here; only studentNamesSuccess of that contract matters to
     * this screen.
     */
    @Override
    public void addRedeemPointsTypeSuccess(Response<AddRedeemPointsModel> response) {

    }

    @Override
    public void addRedeemPointsSubmitSuccess(Response<CommonAPIResponseModel> response) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onViewCreated, so returning from
        // AddBatchActivity shows new batches.
        apiServicecall();
    }
}
