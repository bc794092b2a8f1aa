/*
 * Callbacks a view exposes for errors, progress display and connectivity checks.
 */
package com.bridevia.sipacademy.BaseClasses;

public interface BaseView {
    void responseError(Throwable throwable);

    void responseValidateError();

    void showProgressBar();

    void hideProgressBar();

    boolean checkInternet();
}
