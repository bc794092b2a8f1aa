/*
 * Loads the signed-in user's course instructors through the list presenter and shows them in a
 * two-column grid whose items can be filtered from the search action and called by phone. onAttach
 * stores the host context first, because onCreateView casts it to DashboardActivity and every
 * toast and preference read uses it. onViewCreated reads the token from preferences, creates the
 * presenter and starts the first load. Later reloads from onFragmentResume and onActivityResult
 * reuse that token and presenter, so they need onViewCreated to have run. onDestroyView stops the
 * presenter.
 */
package com.bridevia.sipacademy.CourseInstructor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.CourseInstructorRecyclerviewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class CourseInstructorFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback,
        SearchView.OnQueryTextListener, CourseInstructorListContract.CourseInstructorsListView, CourseInstructorRecyclerviewAdapter.ItemClickListener {

    /**
     * Assigned in onAttach and used for toasts, preferences, dialogs, the permission request and
     * the casts to DashboardActivity.
     */
    Context context;
    RecyclerView recyclerView;
    CourseInstructorListPresenterImpl courseInstructorListPresenter;
    CourseInstructorRecyclerviewAdapter courseInstructorRecyclerviewAdapter;
    /**
     * Rebuilt as an empty JsonObject before each load, so every list request sends the body "{}".
     */
    JsonObject requestBodyObject;
    RequestBody requestBody;
    FloatingActionButton fab;
    int count = 0;
    /**
     * Request code passed to requestPermissions and checked first in onRequestPermissionsResult.
     */
    private int REQUEST_CALL_PHONE_PERMISSION = 100;
    private OnFragmentInteractionListener mListener;
    ProgressBar progressBar;
    private long phoneNumber = 0;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    public CourseInstructorFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the search action is added to the bar.
        setHasOptionsMenu(true);
        ((DashboardActivity) context).setActionBarTitle("Course Instructor");
        View rootView = inflater.inflate(R.layout.fragment_course_instructor, container, false);
        return rootView;
    }

    public void onButtonPressed(String title) {
        if (mListener != null) {
            mListener.onFragmentInteraction("Course Instructors");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads login state from the private "SIPLogin" preferences. A missing token falls back to
        // "" and a missing centre id falls back to 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 00));

        // The presenter exists only from this point on, so onFragmentResume and onActivityResult
        // need this method to have run first.
        courseInstructorListPresenter = new CourseInstructorListPresenterImpl(this);
        progressBar = view.findViewById(R.id.progressbar);
        fab = view.findViewById(R.id.fab);
        recyclerView = view.findViewById(R.id.main_content);
        fab.setOnClickListener((View viewFab) -> {
            Intent intent = new Intent(context, AddCourseInstructorActivity.class);
            // Request code 1 is matched in onActivityResult. That method does not check the result
            // code, so the list reloads however the add screen closes.
            startActivityForResult(intent, 1);
        });
        requestBodyObject = new JsonObject();
        // Wraps the serialized empty object "{}" as a UTF-8 JSON request body.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        courseInstructorListPresenter.loadData(authorizedToken, requestBody);
    }

    private void requestCallPermission() {
        String[] permission = {Manifest.permission.CALL_PHONE};
        // The request goes through the host activity. Its result reaches this fragment's
        // onRequestPermissionsResult only if the activity passes it on.
        ActivityCompat.requestPermissions((Activity) context, permission, REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_CALL_PHONE_PERMISSION)
            return;

        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        }
    }

    //Method for Setting Data to Views
    public void buildContent(CourseInstructorListModel courseInstructorListModel) {
        // Converts the typed list to a Gson JsonArray, which is what the adapter takes. Each call
        // builds a new layout manager and adapter, so the grid shows only the latest load. A null
        // list leaves the grid as it was.
        List<CourseInstructorListModel.CourseInstructorResponseDatum> courseInstructorResponseData = courseInstructorListModel.getResponseData();
        if (courseInstructorResponseData != null && !courseInstructorResponseData.equals("No Value")) {
            JsonArray jsonArray = new JsonArray();
            Gson gson = new GsonBuilder().create();
            JsonElement jsonElement = gson.toJsonTree(courseInstructorResponseData);
            jsonArray = jsonElement.getAsJsonArray();
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Passing this fragment as the ItemClickListener routes call-icon taps to
            // onItemCallIconClicked.
            courseInstructorRecyclerviewAdapter = new CourseInstructorRecyclerviewAdapter(context, jsonArray, this);
            recyclerView.setAdapter(courseInstructorRecyclerviewAdapter);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        /*Clear existing Menu Items*/
        menu.clear();
        /*Inflate New Menu Items*/
        getActivity().getMenuInflater().inflate(R.menu.menu_search_option, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // Shows search in the bar when there is room and lets the SearchView collapse back to its
        // icon.
        myActionMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setQueryHint("Enter Mobile no/Instructor Name");
        // This fragment receives both submits and each keystroke, and both paths filter through
        // the adapter.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(this.context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This is not a Fragment lifecycle callback. When called, it refreshes the menu and title and
     * reloads the list with the stored token.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).invalidateOptionsMenu();
        ((DashboardActivity) context).setActionBarTitle("Course Instructor");
        requestBodyObject = new JsonObject();
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        courseInstructorListPresenter.loadData(authorizedToken, requestBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-instructor screen started with code 1 triggers a reload.
        if (requestCode == 1) {
            requestBodyObject = new JsonObject();
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
            courseInstructorListPresenter.loadData(authorizedToken, requestBody);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed becomes a no-op because the listener is null.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Disposes the pending request before the view goes away, so no callback later touches
        // this view's progress bar or grid.
        courseInstructorListPresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The adapter stays null until the first successful load, so a submit before that does
        // nothing.
        if (courseInstructorRecyclerviewAdapter != null) {
            courseInstructorRecyclerviewAdapter.filter(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first load the adapter is null. The call then throws, and the catch only logs
        // it, so typing early has no effect.
        try {
            courseInstructorRecyclerviewAdapter.filter(newText);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void courseInstructorsListSuccess(Response<CourseInstructorListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // The HTTP code is already 200–202 here. The body's own success flag then decides the
        // outcome: with success false and non-null data, the server message is shown as a toast
        // instead of the grid. A body with null responseData shows nothing.
        if (response.body().getResponseData() != null) {
            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();
            if (success) {
                buildContent(response.body());
            } else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseValidateError() {
        // Called by the presenter when the connectivity check fails, before any request is sent.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
        // The presenter calls this before each request to choose between sending and
        // responseValidateError.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable t) {
        Log.i("RxJava2: Response ", t.toString());
        // Reached both for thrown failures and for non-success HTTP codes, which the presenter
        // wraps in HttpException. Both give the same toast.
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemCallIconClicked(JsonObject data) {
        // The permission request doesn't block, so the dialog below still shows. If the user taps
        // Yes before permission is granted, the permission is requested again and no call is made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }
        // Gson's get returns null for a missing key, so an item without "courseInsName" or
        // "mobileNo" throws here.
        String courseInstructorName = data.get("courseInsName").getAsString();
        String phoneNo = data.get("mobileNo").getAsString();
        new AlertDialog.Builder(context)
                .setTitle("Do you want to call " + courseInstructorName + " ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                        return;
                    }
                    // ACTION_CALL dials at once without opening the dialer, which is why
                    // CALL_PHONE must be granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNo));
                    context.startActivity(intent);
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onButtonPressed always sends "Course Instructors", whatever title it receives.
         */
        void onFragmentInteraction(String title);
    }
}
