/*
 * Declares an empty interface with no methods to implement or call.
 */
package com.bridevia.sipacademy.HelperClasses;

public interface LoginView {

}
