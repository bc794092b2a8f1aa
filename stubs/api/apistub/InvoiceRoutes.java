/*
 * Part of the web API stand-in: endpoints of the invoice area.
 */
package apistub;

final class InvoiceRoutes {
    static void register(ApiServer api) {
        // endpoints of the invoice area
    }
}
