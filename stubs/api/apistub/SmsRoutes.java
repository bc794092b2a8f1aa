/*
 * Part of the web API stand-in: endpoints of the SMS area.
 */
package apistub;

final class SmsRoutes {
    static void register(ApiServer api) {
        // endpoints of the SMS area
    }
}
