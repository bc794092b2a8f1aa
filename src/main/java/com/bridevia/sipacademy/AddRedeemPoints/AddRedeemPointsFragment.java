/*
 * Shows the centre's batches as a searchable list, shows the student's remaining reward points,
 * and provides a dialog for picking a student to gift points to. onAttach must run first, because
 * it stores the context that every later step uses. onViewCreated then reads the login token from
 * the "SIPLogin" preferences, creates the presenters, requests the batch list and builds the
 * student-search dialog. Presenters report back through the view callbacks: batchesListSuccess
 * fills the RecyclerView, and studentNamesSuccess fills the dialog's suggestions. Submitting the
 * dialog after picking a suggestion starts NewAddRedeemPointsActivity with that student's name,
 * id, level name and level id.
 */
package com.bridevia.sipacademy.AddRedeemPoints;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Batch.BatchesListContract;
import com.bridevia.sipacademy.Batch.BatchesListPresenterImpl;
import com.bridevia.sipacademy.Batch.NewBatchContract;
import com.bridevia.sipacademy.Batch.NewBatchPresenterImpl;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;
import com.bridevia.sipacademy.HelperClasses.AddRedeemPointsRecyclerViewAdapter;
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

public class AddRedeemPointsFragment extends Fragment implements

        SearchView.OnQueryTextListener,
        BatchesListContract.BatchesListView,
        NewBatchContract.NewBatchView,
        View.OnClickListener,
        NewAddRedeemPointsContract.NewAddRedeemPointsView{

    FloatingActionButton fab;

    Context context;

    ProgressBar progressBar;

    RecyclerView recyclerView;

    /**
     * Loads the batch list. It is created in onViewCreated before the first apiServicecall, so
     * nothing may request data earlier.
     */
    BatchesListPresenterImpl batchesListPresenterImplementation;

    /**
     * Holds the last request body built by apiServicecall or onFragmentResume, which overwrite it
     * on each call.
     */
    RequestBody requestBody;

    NewBatchPresenterImpl newBatchPresenter;

    AddRedeemPointsRecyclerViewAdapter addRedeemPointsRecyclerViewAdapter;
    
    RelativeLayout rootLayout;
    
    SearchView searchView;
    
    TextView totalRewardPoints;
    
    /**
     * Holds the JSON that the request body is serialised from, rebuilt from scratch on every load.
     */
    JsonObject requestBodyObject;
    SharedPreferences sharedPreferencesLogin;
    private String authorizedToken = "";
    /**
     * Read from preferences in onViewCreated with a default of 0. No shown code here reads it
     * afterwards.
     */
    private int centerOrgId = 0;
    private String programId = "";
    private ImageView cancelIconImage;
    private Dialog filterDialog;

    private MaterialButton filterSubmitButton;
    /**
     * These four fields hold the chosen student. onItemClick sets them, and the submit branch of
     * onClick copies them into the Intent extras.
     */
    String studentFullName;
    String studentId;
    private String levelId;

    private String studentLevelName;

    /**
     * Sends the student-name lookups. Its results arrive in studentNamesSuccess.
     */
    private NewAddRedeemPointsPresenterImpl newAddRedeemPointsPresenter;

    /* on below line we are creating a variable for our edit text.*/
    private AutoCompleteTextView studentNameAutoCompleteTextView;


    /* on below line we are creating
        a variable for array adapter
        and the student lists*/
    private ArrayAdapter<String> arrayAdapterForStudentName;
    /**
     * Holds the full records from the last successful name lookup, in the same order as
     * studentsNameList.
     */
    private List<StudentFilterModel.ResponseDatum> studentsNameListModelValue;
    private ArrayList<String> studentsNameList;

     /* last search text sent for the student name lookup. */
    private String studentNameText="";
    /**
     * True only between picking a suggestion and either cancelling or submitting. Submit opens the
     * next screen only while it is true.
     */
    private Boolean itemClickBool=false;
    private OnFragmentInteractionListener mListener;

    /**
     * Acts only when the response data is non-null. On success it builds the list; otherwise it
     * toasts the server's message. A null data field shows nothing at all.
     */
    @Override
    public void batchesListSuccess(Response<BatchesListModel> responseModel) {
        if(responseModel.body().getResponseData()!=null){
            boolean booleanValue = responseModel.body().getSuccess();
            String message = responseModel.body().getMessage();
            if (booleanValue) {
                buildContent(responseModel.body());
            }
            else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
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
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    /**
     * On a successful response it reloads the batch list through apiServicecall, so the
     * RecyclerView reflects the change.
     */
    @Override
    public void newBatchSuccess(Response<CommonAPIResponseModel> responseModel) {
        Log.i("RxJava2: Response ", responseModel.toString());
        if(responseModel.body().getResponseData()!=null){
            boolean booleanValue = responseModel.body().getSuccess();
            String message = responseModel.body().getMessage();
            if (booleanValue) {
                Toast.makeText(context, "batch deleted successfully", Toast.LENGTH_SHORT).show();
                apiServicecall();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void newBatchDeleteSuccess(Response<BatchDeleteModel> responseModel) {

    }

    @Override
    public void newCourseInstructorListSuccess(Response<CourseInstructorListModel> responseModel) {

    }

    @Override
    public void addRedeemPointsTypeSuccess(Response<AddRedeemPointsModel> responseModel) {

    }

    @Override
    public void addRedeemPointsSubmitSuccess(Response<CommonAPIResponseModel> responseModel) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        batchesListPresenterImplementation.onStop();
        newBatchPresenter.onStop();
        newAddRedeemPointsPresenter.onStop();
        super.onDestroyView();
    }


    /**
     * Both dialog controls share this handler and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == cancelIconImage.getId()) {

            // Cancelling clears the selection flag, name and text field. studentId and the level
            // fields keep their old values, but the cleared flag means a new pick is needed before
            // submit works.
            itemClickBool=false;
            filterDialog.dismiss();
            studentFullName = "";
            studentNameAutoCompleteTextView.setText("");
            studentNameAutoCompleteTextView.clearFocus();
        } else if (v.getId() == filterSubmitButton.getId()) {
            // Submit passes only after a suggestion was picked and the field is not empty. For
            // example, typing "ram" without tapping a suggestion leaves the flag false and shows
            // "Select Student Name".
            if (itemClickBool) {
                if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                    studentNameAutoCompleteTextView.setError( "Enter Name" );
                    Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(context, NewAddRedeemPointsActivity.class)
                            .putExtra("studentFullName",studentFullName)
                            .putExtra("studentId",studentId)
                            .putExtra("studentLevelName",studentLevelName)
                            .putExtra("studentLevelId",levelId);
                    context.startActivity(intent);
                    // Resets the flag and the field before closing, so reopening the dialog starts
                    // with no student selected.
                    itemClickBool=false;
                    studentNameAutoCompleteTextView.setText("");
                    studentNameAutoCompleteTextView.clearFocus();
                    filterDialog.dismiss();
                }
            } else{
                if (studentNameAutoCompleteTextView.getText().toString().equals("")) {
                    studentNameAutoCompleteTextView.setError( "Enter Name" );
                    Toast.makeText(getContext(), "Student Name is empty", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Select Student Name", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Copies each student's full name, in response order, into the list shown as suggestions. It
     * also keeps the response data so a clicked position can be mapped back to that student's id
     * and level.
     */
    @Override
    public void studentNamesSuccess(@NonNull Response<StudentFilterModel> responseModel) {

        Log.i("RxJava2: Response ", responseModel.toString());
        if (responseModel.body() != null) {
            if(responseModel.body().getResponseData()!=null) {
                boolean booleanValue = responseModel.body().getSuccess();
                String message = responseModel.body().getMessage();
                // Stored before the success flag is checked, so it is replaced even when the
                // server reports failure.
                studentsNameListModelValue = responseModel.body().getResponseData();
                if (booleanValue) {
                    int progressRequestBodyLength = responseModel.body().getResponseData().size();
                    studentsNameList = new ArrayList<>();
                    for (int i = 0; i < progressRequestBodyLength; i++) {
                        if (responseModel.body() != null) {
                            if (responseModel.body().getResponseData() != null) {
                                studentsNameList.add(responseModel.body().getResponseData().get(i).getStudentFullName());
                            }
                        }
                    }
                    /* on below line, setting threshold for auto complete text view as 3*/
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {

                        // The adapter is set on the UI thread. The threshold of 3 matches the
                        // 3-character point at which the text watcher sends a lookup, so
                        // suggestions appear as soon as results exist.
                        arrayAdapterForStudentName = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, R.id.textView,
                                studentsNameList);
                        studentNameAutoCompleteTextView.setThreshold(3);
                        studentNameAutoCompleteTextView.setAdapter(arrayAdapterForStudentName);
                        studentNameAutoCompleteTextView.showDropDown();
                    });
                    // The listener is replaced on each successful lookup and captures that
                    // lookup's responseModel. The clicked entry is mapped back to its index in
                    // studentsNameList, which also indexes that response's data.
                    studentNameAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // after selecting the item of auto complete text view.
                            // we are storing the selected student's details.
                            // The dropdown may be filtered, so map the picked entry back to its index
                            // in the full list.
                            int index = FilteredPick.indexInFullList(parent, position, studentsNameList);
                            itemClickBool = true;
                            studentFullName = studentsNameList.get(index);
                            studentId = String.valueOf(responseModel.body().getResponseData().get(index).getStudentId());
                            studentLevelName = responseModel.body().getResponseData().get(index).getStudentLevelName();
                            levelId = String.valueOf(responseModel.body().getResponseData().get(index).getStudentLevelId());
                        }
                    });
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * setHasOptionsMenu(true) is needed for onCreateOptionsMenu to be called. The search field and
     * the filter entry that opens the dialog come from there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
             //use this as you will override onCreateOptionsMenu
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_add_redeem_points, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        batchesListPresenterImplementation = new BatchesListPresenterImpl(AddRedeemPointsFragment.this);
        newBatchPresenter = new NewBatchPresenterImpl(AddRedeemPointsFragment.this);

        progressBar = view.findViewById(R.id.progressbar);

        recyclerView = view.findViewById(R.id.main_content);
        rootLayout = view.findViewById(R.id.frame_placeholder);
        totalRewardPoints = view.findViewById(R.id.total_reward_points);

        // Missing preferences fall back to a token of "" and ids of 0. These values are sent as-is
        // with later requests.
        sharedPreferencesLogin = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferencesLogin.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesLogin.getString("UserToken", "");
        programId = String.valueOf(sharedPreferencesLogin.getInt("programId", 0));

        // toolbar fancy stuff
        ((DashboardActivity) context).setActionBarTitle("Gift Reward Points");

        // Must come after the presenter creation above, because apiServicecall uses
        // batchesListPresenterImplementation.
        apiServicecall();

        newAddRedeemPointsPresenter = new NewAddRedeemPointsPresenterImpl(AddRedeemPointsFragment.this);
        // The dialog is built once and reused on each tap of the filter entry. Because it is not
        // cancelable, only the cancel icon or a successful submit closes it.
        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_add_reward_points_search);
        filterDialog.setTitle("Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        filterDialog.setCancelable(false);

        filterSubmitButton = filterDialog.findViewById(R.id.filter_submit);
        filterSubmitButton.setOnClickListener(this);

        cancelIconImage = filterDialog.findViewById(R.id.filter_cancel);
        cancelIconImage.setOnClickListener(this);

        /* on below line we are initializing our variables. */
        studentNameAutoCompleteTextView = filterDialog.findViewById(R.id.student_name_autocomplete_textview);

        /* we are adding a text change listener to auto complete text view.*/
        studentNameAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            /*
             * method to call on text change on below line we are getting string from our auto complete text view.*/
            @Override
            public void onTextChanged(CharSequence searchPlace, int start, int before, int count) {
                // Selecting a suggestion rewrites the text. This check ignores that change, so a
                // pick does not start another lookup.
                if (!studentNameAutoCompleteTextView.isPerformingCompletion()) {

                    // creating a string variable and adding auto complete text view into it.
                    String searchString = searchPlace.toString().toLowerCase().trim();
                    int slength = searchString.length();
                    // Lookups are sent only when the trimmed, lowercased text is 3 or 4 characters
                    // long. Typing "Rame" sends "ram" and then "rame", while "ramesh" sends
                    // nothing more. Deleting back to "ram" sends again, because the last text sent
                    // was "rame".
                    if (slength == 3 || slength == 4) {
                        String text = searchPlace.toString().toLowerCase().trim();
                        if (!text.equals(studentNameText)) {
                            studentNameText = text;
                            getUserList(text);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence searchPlace, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getUserList(String text) {
        newAddRedeemPointsPresenter.getStudentNames(authorizedToken, text);
    }

    /**
     * Recomputes the balance each time the fragment resumes, as stored credit minus stored
     * consumption. For example, "120" and "45" display 75.
     */
    @Override
    public void onResume() {
        super.onResume();

        String creditPoints=sharedPreferencesLogin.getString("rewardPointsCredit","");
        String consumePoints=sharedPreferencesLogin.getString("totalRewardPointsConsume","");

        final int balancePoints = Integer.parseInt(creditPoints) - Integer.parseInt(consumePoints);
        totalRewardPoints.setText(String.valueOf(balancePoints));
    }

    /**
     * Requests the first 1000 batches, starting at row 0. The body is
     * {"startRow":0,"maxResults":1000}.
     */
    private void apiServicecall() {

        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow",0);
        requestBodyObject.addProperty("maxResults",1000);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        batchesListPresenterImplementation.loadData(authorizedToken, requestBody);

    }

    /**
     * The context kept here is what the toasts, preferences, adapters and DashboardActivity casts
     * all use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Copies the batch entries from the first element of the response data and converts them to a
     * Gson JsonArray for the adapter. Each call installs a new layout manager and adapter, so
     * search filtering always acts on the latest list.
     */
    public void buildContent(@NonNull BatchesListModel list) {
        List<BatchesListModel.BatchListData> batchList = new ArrayList<>();

        for( int i = 0; i< list.getResponseData()[0].getBatchListData().length; i++){
            batchList.add(list.getResponseData()[0].getBatchListData()[i]);
        }

        JsonArray batchListJsonArray = new JsonArray();

        Gson gson = new GsonBuilder().create();
        batchListJsonArray =  gson.toJsonTree(batchList).getAsJsonArray();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addRedeemPointsRecyclerViewAdapter = new AddRedeemPointsRecyclerViewAdapter(context, batchListJsonArray, false);
        recyclerView.setAdapter(addRedeemPointsRecyclerViewAdapter);
    }

    /**
     * Clearing the menu first keeps items already in the menu from appearing next to this
     * fragment's own.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();

        getActivity().getMenuInflater().inflate(R.menu.menu_filter_search, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView =(SearchView)  menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Enter Batch/Course Name");
        searchView.setOnQueryTextListener(this);

        // The filter entry opens the student-search dialog that was built in onViewCreated.
        menu.findItem(R.id.action_filter).setOnMenuItemClickListener(item -> {

            filterDialog.show();

            return true;
        });
    }

    /**
     * Public entry point that refreshes the menu, sets the title to "Batches" and reloads the
     * batch list. It sends an empty JSON object rather than the paging fields that apiServicecall
     * sends.
     */
    public void onFragmentResume(){

        ((DashboardActivity) context).invalidateOptionsMenu();
        // toolbar fancy stuff
        ((DashboardActivity) context).setActionBarTitle("Batches");

        requestBodyObject = new JsonObject();
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        batchesListPresenterImplementation.loadData(authorizedToken, requestBody);

    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Both query callbacks filter the current adapter's rows by the typed text.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (addRedeemPointsRecyclerViewAdapter != null) {
            addRedeemPointsRecyclerViewAdapter.filter(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Text can change before buildContent has created the adapter. The catch keeps that case
        // from crashing.
        try {
            addRedeemPointsRecyclerViewAdapter.filter(query);
        } catch (NullPointerException e) {
            e.printStackTrace();;
        }
        return true;
    }

}
