/*
 * Part of the web API stand-in: endpoints of the attendance area.
 */
package apistub;

final class AttendanceRoutes {
    static void register(ApiServer api) {
        // endpoints of the attendance area
    }
}
