/*
 * Part of the web API stand-in: endpoints of the profile area.
 */
package apistub;

final class ProfileRoutes {
    static void register(ApiServer api) {
        // endpoints of the profile area
    }
}
