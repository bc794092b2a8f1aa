/*
 * Runs the main signed-in screen: a toolbar, a navigation drawer and one frame whose fragment is
 * swapped when a drawer item, the drawer header or the back key asks for it. onCreate picks the
 * first fragment from the intent's "fromClass" extra, or the home fragment, and sets a one-shot
 * flag that a later step in onCreate reads to bold and check the matching drawer item. Each swap
 * replaces the frame's content and tags the new fragment with the current back-stack depth, which
 * onResume uses to find the top fragment and ask it to refresh. Selection is shown by a bold span
 * that refreshNavMenu strips from every title before a new item is bolded.
 */
package com.bridevia.sipacademy.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bridevia.sipacademy.AddRedeemPoints.AddRedeemPointsFragment;
import com.bridevia.sipacademy.Batch.BatchFragment;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList.CertificateBookingBatchesListActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingListFragment.CertificateBookingListFragment;
import com.bridevia.sipacademy.ChangePassword.ChangePasswordFragment;
import com.bridevia.sipacademy.CourseInstructor.CourseInstructorFragment;
import com.bridevia.sipacademy.Enquiry.EnquiryFragment;
import com.bridevia.sipacademy.FollowUp.FollowUpFragment;
import com.bridevia.sipacademy.Fragments.SupportFragment;
import com.bridevia.sipacademy.Home.HomeFragment;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceFragment;
import com.bridevia.sipacademy.LCLProfile.LCLProfile;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.PurchaseOrders.PurchaseOrderFragment;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SMSNotificationStudentsFilter.SMSNotificationFragment;
import com.bridevia.sipacademy.SMSOrder.SMSOrderListFragment;
import com.bridevia.sipacademy.StudentAttendance.StudentAttendanceFragment;
import com.bridevia.sipacademy.StudentRegistration.RegisteredAndDropoutsFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

/**
 * These listener interfaces let each listed fragment use this activity as its callback host; both
 * onFragmentInteraction methods below are empty, so those events end here.
 */
public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, EnquiryFragment.OnFragmentInteractionListener
        , CourseInstructorFragment.OnFragmentInteractionListener, ChangePasswordFragment.OnFragmentInteractionListener
        , SMSOrderListFragment.OnFragmentInteractionListener, StudentAttendanceFragment.OnFragmentInteractionListener
        , SMSNotificationFragment.OnFragmentInteractionListener, LCLProfile.OnFragmentInteractionListener
        , HomeFragment.OnFragmentInteractionListener, SupportFragment.OnFragmentInteractionListener
        , InvoiceFragment.OnFragmentInteractionListener
        , CertificateBookingBatchesListActivity.OnFragmentInteractionListener
        , CertificateBookingListFragment.OnFragmentInteractionListener
{

    /**
     * Assigned only when onCreate places its first fragment; later transactions fetch the manager
     * again rather than reading this field.
     */
    FragmentManager fragmentManager;
    /**
     * Holds the builder for the logout prompt shown when lclState is empty.
     */
    AlertDialog.Builder alertDialog;
    NavigationView navigationView;
    int index;
    Dialog supportDialog;
    SharedPreferences sharedPreferences;
    /**
     * Together with backPressedFromAnyActivity this is the double-press exit state: both are set
     * by the first press while home is checked, and a delayed task clears both three seconds
     * later.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * When true, onBackPressed skips the return-to-home step and goes straight to the exit check.
     */
    boolean backPressedFromAnyActivity = false;
    /**
     * The calendar is read once, when the activity object is built, so maxMonth and maxYear keep
     * those values even if the screen stays open into a new month.
     */
    private final Calendar c = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so in March this holds 2; the value is handed to the enquiry
     * and registration fragments as their filterMonth.
     */
    private int maxMonth = c.get(Calendar.MONTH);
    private int maxYear = c.get(Calendar.YEAR);
    /**
     * These four flags are set while onCreate chooses a fragment from the intent extras, then read
     * and reset later in onCreate to highlight the matching drawer item; at most one of them is
     * set per launch.
     */
    boolean flagFromInvoice=false;
    boolean flagFromAddEnquiry=false;
    boolean flagFromPoSummary=false;
    boolean flagSMSOrder=false;
    /**
     * Lets hosted fragments replace the toolbar title, which onCreate first sets to the stored
     * login name.
     */
    public void setActionBarTitle(String title){
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        //Setting Toolbar as action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before any getSupportActionBar call and before the drawer toggle is built,
        // since both rely on this toolbar being the action bar.
        setSupportActionBar(toolbar);

        //get Shared preference data
        sharedPreferences = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);

        // This reads a separate preferences file from the login-named one above. An empty or
        // missing lclState forces a logout prompt, and confirming it clears the "SIPLogin" file
        // and closes the activity stack before opening the login screen.
        SharedPreferences prefs = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        String lcState = prefs.getString("lclState", "");
        if (lcState.isEmpty()) {
            alertDialog = new AlertDialog.Builder(DashboardActivity.this);
            alertDialog.setTitle("App need to logout to apply changes, please login again")
                    .setPositiveButton("Ok", (dialog, which) -> {
                        prefs.edit().clear().apply();
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity, so the login screen started next is left
                        // on its own.
                        finishAffinity();
                        Intent intent = new Intent(DashboardActivity.this, SIPUserValidationActivity.class);
                        startActivity(intent);
                    });
            // Showing the prompt does not stop onCreate, so the rest of the dashboard is still
            // built behind it.
            alertDialog.show();
        }

        // When extras are present but "fromClass" is missing or has an unmatched value, no
        // fragment is placed and the frame stays empty. The home fragment is used only when there
        // are no extras at all and no saved state is being restored.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if(extras.containsKey("fromClass")) {
                // The branches differ only in the fragment class, whether the extras are forwarded
                // as arguments and which flag is set; the invoice branch is the only one that does
                // not forward the extras.
                if (extras.getString("fromClass").equals("InvoiceGenerate.class")) {
                    Fragment fragment = new InvoiceFragment();
                    flagFromInvoice=true;
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The tag is the back-stack depth as text, so with an empty back stack the
                    // fragment is tagged "0"; onResume looks fragments up with the same scheme.
                    ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                    ft.commit();

                } else if (extras.getString("fromClass").equals("AddEnquiryActivity.class")) {
                    Fragment fragment = new RegisteredAndDropoutsFragment();
                    fragment.setArguments(extras);
                    flagFromAddEnquiry=true;
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                    ft.commit();
                } else if (extras.getString("fromClass").equals("PurchaseOrderSummaryActivity.class")) {
                    Fragment fragment = new PurchaseOrderFragment();
                    fragment.setArguments(extras);
                    flagFromPoSummary=true;
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                    ft.commit();
                }else if (extras.getString("fromClass").equals("SMSOrderActivity.class")) {
                    Fragment fragment = new SMSOrderListFragment();
                    fragment.setArguments(extras);
                    flagSMSOrder=true;
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                    ft.commit();
                }
            }
        }
        else if (savedInstanceState == null){
            //Loading home fragment by default
            Fragment fragment = new HomeFragment();
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
            ft.commit();
        }

        //Setting Login Name as Activity Title
        getSupportActionBar().setTitle(sharedPreferences.getString("LoginName",""));

        //Navigation component
        navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        //Support dialog
        supportDialog = new Dialog(this);
        supportDialog.setContentView(R.layout.layout_support);
        supportDialog.setTitle("Support");
        supportDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        // Touching outside the support dialog does not dismiss it.
        supportDialog.setCanceledOnTouchOutside(false);
        //Navivation Header data
        View headerView = navigationView.getHeaderView(0);
        // Tapping the drawer header is a shortcut to home: when another item is checked it clears
        // the bold titles, swaps in a new home fragment and bolds and checks the first menu item;
        // the drawer closes in either case.
        headerView.setOnClickListener(v->{
            if(navigationView.getCheckedItem().getItemId()!=R.id.home){
                navigationView.getCheckedItem().setChecked(false);
                refreshNavMenu();
                Fragment fragment = new HomeFragment();

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                ft.commit();
                //For selecting home menu
                MenuItem mi = navigationView.getMenu().getItem(0);
                SpannableString s = new SpannableString(mi.getTitle());
                s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearanceBold), 0, s.length(), 0);
                mi.setTitle(s);
                navigationView.setCheckedItem(mi);
            }

            DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
            drawer1.closeDrawer(GravityCompat.START);
        });
        //Logout button in navigatin bar
        Button logout_button = headerView.findViewById(R.id.logout_button);
        // Logout clears only the login-named preferences used for the title, unlike the lclState
        // prompt, which clears the "SIPLogin" file; the task's activities are then closed and the
        // login screen opened.
        logout_button.setOnClickListener(v -> {

            //Clearing data from shared preferences
            sharedPreferences.edit().clear().apply();
            //Finishing all active activities
            finishAffinity();
            Intent in = new Intent(DashboardActivity.this, SIPUserValidationActivity.class);
            startActivity(in);
        });

        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer; syncState
        // matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        //To keep the navigation menu item selected after returning from others
        if(flagFromInvoice){
            // The argument is a position in the navigation menu, so reordering menu entries
            // changes which item is highlighted; the flag is cleared right after so it applies to
            // this launch only.
            MenuItem mi = navigationView.getMenu().getItem(7);
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new TextAppearanceSpan(this,R.style.TextAppearanceBold), 0, s.length(), 0);
            mi.setTitle(s);
            navigationView.setCheckedItem(mi);
            flagFromInvoice=false;
        }
        else if(flagFromAddEnquiry){
            MenuItem mi = navigationView.getMenu().getItem(2);
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new TextAppearanceSpan(this,R.style.TextAppearanceBold), 0, s.length(), 0);
            mi.setTitle(s);
            navigationView.setCheckedItem(mi);
            flagFromAddEnquiry=false;
        }
        else if (flagFromPoSummary){
            MenuItem mi = navigationView.getMenu().getItem(6);
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new TextAppearanceSpan(this,R.style.TextAppearanceBold), 0, s.length(), 0);
            mi.setTitle(s);
            navigationView.setCheckedItem(mi);
            flagFromPoSummary=false;
        }
        else if (flagSMSOrder){
            MenuItem mi = navigationView.getMenu().getItem(10);
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new TextAppearanceSpan(this,R.style.TextAppearanceBold), 0, s.length(), 0);
            mi.setTitle(s);
            navigationView.setCheckedItem(mi);
            flagSMSOrder=false;
        }
        else{
            //initially selecting home menu item
            MenuItem mi = navigationView.getMenu().getItem(0);
            SpannableString s = new SpannableString(mi.getTitle());
            s.setSpan(new TextAppearanceSpan(this,R.style.TextAppearanceBold), 0, s.length(), 0);
            mi.setTitle(s);
            navigationView.setCheckedItem(mi);
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        Fragment fragment= null;
        // The top fragment is found through the tag scheme used at each replace: with a back-stack
        // depth of 2 the lookup is for tag "1". With a depth of 0 no lookup happens, fragment
        // stays null and none of the branches below run.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if(count>0) {
            fragment = getSupportFragmentManager().findFragmentByTag(Integer.toString(count - 1));
        }

        // Only these fragment types are asked to refresh when the activity comes back to the
        // foreground, for example after a screen opened from one of them finishes.
        if (fragment instanceof BatchFragment) {
            ((BatchFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof EnquiryFragment){
            ((EnquiryFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof FollowUpFragment){
            ((FollowUpFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof CourseInstructorFragment){
            ((CourseInstructorFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof PurchaseOrderFragment){
            ((PurchaseOrderFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof InvoiceFragment){
            ((InvoiceFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof CertificateBookingBatchesListActivity){
            ((CertificateBookingBatchesListActivity) fragment).onFragmentResume();
        }
        else if(fragment instanceof SMSOrderListFragment){
            ((SMSOrderListFragment) fragment).onFragmentResume();
        }
        else if(fragment instanceof HomeFragment){
            // Only re-checks the first item; its title is not bolded here.
            navigationView.setCheckedItem(navigationView.getMenu().getItem(0));
        }
    }

    //On back press
    @SuppressLint({"LongLogTag", "RestrictedApi"})
    @Override
    public void onBackPressed() {
        //Drawer close on back press
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Closing the drawer does not end the method, so the same press also runs the navigation
        // logic below.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        //backstack count of fragment
        int count = getSupportFragmentManager().getBackStackEntryCount();
        //If no backstack or clicked any other fragment then on back press open home fragment
        if (count >= 0 && !backPressedFromAnyActivity) {
            // Pops one entry per pass while a non-home item is checked, up to the depth read
            // before the loop; popBackStackImmediate runs at once, so each pass sees the stack
            // already shortened.
            for (int i = 0; i < count; i++) {
                //If not home fragment then remove backstack
                if(navigationView.getCheckedItem().getItemId()!=R.id.home) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
            // From any other checked item, back returns to home: titles are reset, the first item
            // is bolded and checked, and a new home fragment replaces the frame.
            if(navigationView.getCheckedItem().getItemId()!=R.id.home){
                navigationView.getCheckedItem().setChecked(false);
                refreshNavMenu();
                MenuItem menuItem = navigationView.getMenu().getItem(0);
                SpannableString s = new SpannableString(menuItem.getTitle());
                s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearanceBold), 0, s.length(), 0);
                menuItem.setTitle(s);
                navigationView.setCheckedItem(menuItem);
                Fragment fragment = new HomeFragment();

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
                ft.commit();
            }
            else {
                // First press while home is checked sets both flags, so the next press within
                // three seconds takes the exit branch. Trace: a press at 0 s sets them, a press at
                // 1 s finds both true and closes the app; a press at 4 s finds both reset and
                // shows the toast again.
                doubleBackToExitPressedOnce = true;
                backPressedFromAnyActivity=true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // The no-argument Handler binds to the current thread's looper, here the main
                // thread, so the reset runs on the UI thread after 3000 ms.
                new Handler().postDelayed(() -> {
                    doubleBackToExitPressedOnce = false;
                    backPressedFromAnyActivity=false;
                }, 3000);
            }
        } else {
            // Reached only while backPressedFromAnyActivity is true; finishAffinity closes this
            // activity and those below it that share its affinity.
            if (doubleBackToExitPressedOnce) {
                backPressedFromAnyActivity=false;
                finishAffinity();
                this.finish();
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> {
                    doubleBackToExitPressedOnce = false;
                    backPressedFromAnyActivity=false;
                }, 3000);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource, so this method adds no items to the
        // options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // A click on the settings item is reported as handled and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Navigation items click events
    @SuppressLint("ResourceType")
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Bold spans are cleared from every title first, so only the item chosen now ends up bold.
        refreshNavMenu();
        if (id == R.id.home) {
            fragment = new HomeFragment();
        } else if (id == R.id.enquiry) {
            // The enquiry and registration fragments get the current zero-based month and a
            // filterYear of 0 before being shown; registration also starts with its type set to
            // "Registered".
            fragment = new EnquiryFragment();
            ((EnquiryFragment) fragment).filterMonth = maxMonth;
            ((EnquiryFragment) fragment).filterYear = 0;
        } else if (id == R.id.registration) {
            fragment = new RegisteredAndDropoutsFragment();
            ((RegisteredAndDropoutsFragment) fragment).filterMonth = maxMonth;
            ((RegisteredAndDropoutsFragment) fragment).filterYear = 0;
            ((RegisteredAndDropoutsFragment) fragment).type = "Registered";

        } else if (id == R.id.batch) {
            fragment = new BatchFragment();
        } else if (id == R.id.course_instructor) {
            fragment = new CourseInstructorFragment();
        } else if (id == R.id.student_attendance) {
            fragment = new StudentAttendanceFragment();
        } else if (id == R.id.purchase_order) {
            fragment = new PurchaseOrderFragment();
        } else if (id == R.id.certificate_booking) {
            fragment = new CertificateBookingBatchesListActivity();
        } else if (id == R.id.invoice) {
            fragment = new InvoiceFragment();
        }
        else if (id == R.id.sms_notification) {
            fragment = new SMSNotificationFragment();
        }
        else if (id == R.id.profile) {
            fragment = new LCLProfile();
        }
        else if (id == R.id.sms_order) {
            fragment = new SMSOrderListFragment();
        }

        else if (id == R.id.change_password) {
            fragment = new ChangePasswordFragment();
        }
        else if (id == R.id.add_redeem_points) {
            fragment = new AddRedeemPointsFragment();
        }
        else if (id == R.id.follow_up) {
            fragment = new FollowUpFragment();
        }
        else if (id == R.id.support) {
            fragment = new SupportFragment();
        }
        else if (id == R.id.certificate_booking_list) {
            fragment = new CertificateBookingListFragment();
        }
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearanceBold), 0, s.length(), 0);
        item.setTitle(s);
        // An id with no branch leaves fragment null: the frame keeps its content, yet the title is
        // still bolded and the true return still marks the item as selected.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_placeholder, fragment, String.valueOf(getFragmentCount()));
            ft.commit();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells the NavigationView to show the tapped item as checked.
        return true;
    }

    //To get fragment main view manager count
    protected int getFragmentCount() {
        // Serves as the tag for every replace; none of the transactions in this activity call
        // addToBackStack, so the depth changes only through entries added elsewhere.
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Required by the fragment listener interfaces; calls are accepted and ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction(String title) {

    }

    //Refreshing Nav bar Text appearence
    private void refreshNavMenu() {
        // Each title is rebuilt as a SpannableString, every CharacterStyle span on it, the bold
        // TextAppearanceSpan included, is removed, and the plain title is written back.
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            MenuItem menuItem = navigationView.getMenu().getItem(i);
            SpannableString s = new SpannableString(menuItem.getTitle());
            for (CharacterStyle cs : s.getSpans(0, s.length(), CharacterStyle.class)) {
                s.removeSpan(cs);
            }
            menuItem.setTitle(s);
        }
    }

    public void loadNavigationItem(int position) {
    }



}
