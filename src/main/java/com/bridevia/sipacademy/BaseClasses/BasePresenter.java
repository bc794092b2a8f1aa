/*
 * Contract for presenters that load data using a token and stop.
 */
package com.bridevia.sipacademy.BaseClasses;

import okhttp3.RequestBody;

public interface BasePresenter {
    void loadData(String authorizedToken, RequestBody requestBody);

    void onStop();

}
