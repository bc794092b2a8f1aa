/*
 * Part of the web API stand-in: endpoints of the batch area.
 */
package apistub;

final class BatchRoutes {
    static void register(ApiServer api) {
        // endpoints of the batch area
    }
}
