/*
 * Part of the web API stand-in: endpoints of the enquiry area.
 */
package apistub;

final class EnquiryRoutes {
    static void register(ApiServer api) {
        // endpoints of the enquiry area
    }
}
