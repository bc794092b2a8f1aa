/*
 * Checks the old, new and confirm password fields on the device, then sends the stored user name
 * with the old and new passwords to the change-password call, passing the stored token. The
 * request runs on an io thread and its reply is handled on the main thread, where the progress
 * bar, toasts and fields are updated. onAttach must run before onViewCreated and onClick, because
 * both read the context it stores. On success the new password replaces the session password and
 * all three fields are cleared; onDestroyView disposes the pending request.
 */
package com.bridevia.sipacademy.ChangePassword;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.Network.RetrofitClient;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Lets the logged-in user change the password: the old, new and confirm fields are checked here,
 * then posted to v1/changePassword with the user token. Activities that contain this fragment must
 * implement the {@link ChangePasswordFragment.OnFragmentInteractionListener} interface.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for the preferences, the network check and every toast; it is null
     * until the fragment is attached.
     */
    private Context context;
    private TextInputEditText oldPassword, newPassword, confirmPassword;
    private ProgressBar progressBar;
    /**
     * The "SIPLogin" preferences supply both the "userName" for the body and the "UserToken" for
     * the call; a missing key reads as "".
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds only the subscription of the latest submit, so onDestroyView can cancel a reply that
     * would otherwise touch views that are gone.
     */
    private Disposable disposable;

    /**
     * Set in onAttach, which throws for a host that does not implement the interface, and cleared
     * in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the context stored by onAttach, so it depends on the fragment being attached
        // before its view is created.
        sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        oldPassword = view.findViewById(R.id.text_input_old_password);
        newPassword = view.findViewById(R.id.text_input_new_password);
        confirmPassword = view.findViewById(R.id.text_input_confirm_password);
        progressBar = view.findViewById(R.id.progressbar);
        MaterialButton submit = view.findViewById(R.id.button_change_password_submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldValue = String.valueOf(oldPassword.getText());
        String newValue = String.valueOf(newPassword.getText());
        String confirmValue = String.valueOf(confirmPassword.getText());
        // The checks run in order (empty fields, mismatch, no network) and each one shows a toast
        // and returns before any request is built. Text made only of spaces is not empty and
        // passes this check.
        if (oldValue.isEmpty() || newValue.isEmpty() || confirmValue.isEmpty()) {
            Toast.makeText(context, "All fields are mandatory", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the new and confirm values are compared, and case matters: "Abc" and "abc" give the
        // mismatch toast. The old password is not checked here.
        if (!newValue.equals(confirmValue)) {
            Toast.makeText(context, "New password and confirm password do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CheckInternetConnection.isNetwork(context)) {
            Toast.makeText(context, "please check internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("userName", sharedPreferences.getString("userName", ""));
        requestBodyObject.addProperty("oldPassword", oldValue);
        requestBodyObject.addProperty("newPassword", newValue);
        // Gson turns the object into text such as
        // {"userName":"...","oldPassword":"...","newPassword":"..."}, which is sent as a UTF-8
        // JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));

        // Shown before the call starts; both the reply handler and the error handler hide it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        disposable = RetrofitClient.getRetrofitClient()
                .getChangePasswordResponseValue(sharedPreferences.getString("UserToken", ""), requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    progressBar.setVisibility(View.GONE);
                    Log.i("RxJava2: Response", response.toString());
                    // Retrofit leaves body() null for a reply with an error status, so that case
                    // gets the same message as a failed call.
                    if (response.body() == null) {
                        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Boolean.TRUE.equals treats a missing success flag as failure, so on a null
                    // or false flag the typed values stay for another try.
                    if (Boolean.TRUE.equals(response.body().getSuccess())) {
                        // HomeFragment logs in again with this session's password, so it must
                        // follow the change.
                        SIPUserValidationActivity.sessionPassword = newValue;
                        oldPassword.setText("");
                        newPassword.setText("");
                        confirmPassword.setText("");
                    }
                }, throwable -> {
                    // Reached when the call itself fails, for example with no connection or a
                    // reply that cannot be parsed.
                    progressBar.setVisibility(View.GONE);
                    Log.i("RxJava2: Response", throwable.toString());
                    Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Sets the title each time the fragment comes back to the front; a host that is not a
     * DashboardActivity makes the cast throw ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DashboardActivity) getActivity()).setActionBarTitle("Change Password");
    }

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until the first submit, which is why it is checked before disposing.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
