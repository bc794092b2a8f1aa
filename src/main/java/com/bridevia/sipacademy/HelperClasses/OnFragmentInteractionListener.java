/*
 * One-method callback interface that receives a single string argument.
 */
package com.bridevia.sipacademy.HelperClasses;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String string);
}
