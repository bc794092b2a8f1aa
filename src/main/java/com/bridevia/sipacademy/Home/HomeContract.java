/*
 * Pairs the home screen with its presenter. The presenter fetches home data and version info, and
 * the view receives each successful HTTP response through its two callbacks; progress and errors
 * go through the BaseView methods.
 */
package com.bridevia.sipacademy.Home;

import androidx.annotation.NonNull;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.HomeResponseModel;
import com.bridevia.sipacademy.Data.Model.MobileVersionModel;

import retrofit2.Response;

public class HomeContract {

    interface HomeView extends BaseView {

        void HomeResponseSuccess(@NonNull Response<HomeResponseModel> response);

        void versionSuccess(@NonNull Response<MobileVersionModel> response);

    }

    interface HomePresenter  {
        void loadData(String token, int cerntreOrgId, String accountingYear,String currentTerm);
        void loadVersions(String platform, String version, String token);
        void onStop();

    }
}
