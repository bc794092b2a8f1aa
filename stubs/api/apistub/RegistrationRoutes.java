/*
 * Part of the web API stand-in: endpoints of the registration area.
 */
package apistub;

final class RegistrationRoutes {
    static void register(ApiServer api) {
        // endpoints of the registration area
    }
}
