/*
 * Part of the web API stand-in: endpoints of the follow-up area.
 */
package apistub;

final class FollowUpRoutes {
    static void register(ApiServer api) {
        // endpoints of the follow-up area
    }
}
