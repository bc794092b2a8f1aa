/*
 * Shows the support screen, where a WhatsApp row and a call row each react to clicks through this
 * fragment's onClick. The WhatsApp row opens a plain-text send intent addressed to the
 * com.whatsapp package, prefilled with the center code saved in the "SIPLogin" preferences. The
 * call row places a call directly when CALL_PHONE is granted and otherwise asks for it. The
 * permission is first requested as soon as the view exists. The host must implement
 * OnFragmentInteractionListener, or onAttach throws, and it must be a DashboardActivity, because
 * onResume casts to it.
 */
package com.bridevia.sipacademy.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SupportFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class SupportFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches to pick out this fragment's CALL_PHONE
     * request from any other permission result.
     */
    private int REQUEST_CALL_PHONE_PERMISSION = 100;

    private LinearLayout callLayout, whatsappLayout;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    public SupportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    /**
     * Forwards the uri to the host; between onDetach and the next onAttach the listener is null
     * and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so a host without the listener crashes here rather than later
        // in onButtonPressed.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for CALL_PHONE each time the view is created, before the user has tapped anything.
        requestCallPermission();

        whatsappLayout = view.findViewById(R.id.layout_whatsapp);
        whatsappLayout.setOnClickListener(this);
        callLayout = view.findViewById(R.id.layout_call);
        callLayout.setOnClickListener(this);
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

    /**
     * Checked against the hosting activity, so it must run while the fragment is attached.
     */
    private boolean isCallPhonePermissionGranted() {
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED;

    }

    private void requestCallPermission() {
        String[] permissionRequest = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(getActivity(), permissionRequest, REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            // An empty grantResults array, as when the dialog is dismissed, counts as not granted,
            // and no call is made.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call("<Number>");
            }
        } else {
            // Results for other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DashboardActivity) getActivity()).setActionBarTitle("Support");
    }

    /**
     * Builds a tel: URI from the number, for example "tel:123", and starts ACTION_CALL, which
     * places the call without a dialer step and needs CALL_PHONE to be granted.
     */
    public void call(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(callIntent);

    }

    @Override
    public void onClick(View view) {

        // The clicked view is matched by comparing its id with the ids of the two rows found in
        // onViewCreated.
        if (view.getId() == whatsappLayout.getId()) {
            PackageManager pm = getActivity().getPackageManager();
            try {
                // Throws NameNotFoundException when WhatsApp is not installed
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                // If no center code was ever saved, the message is sent with an empty code.
                String centerCode = getActivity().getSharedPreferences("SIPLogin", Context.MODE_PRIVATE).getString("centerCode", "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Center Code: " + centerCode);
                getActivity().startActivity(sendIntent);

            } catch (PackageManager.NameNotFoundException e) {
                // Shown when the package lookup above fails because the package is not installed.
                Toast.makeText(getActivity(), "Please install whatsapp app", Toast.LENGTH_SHORT).show();

            }
        } else if (view.getId() == callLayout.getId()) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:9876543210"));
            // Without the permission this click only raises the request, and any call after a
            // grant goes through call() in onRequestPermissionsResult, not through this intent.
            if (isCallPhonePermissionGranted()) {
                getActivity().startActivity(intent);
            } else {
                requestCallPermission();
            }
        }
    }
}
