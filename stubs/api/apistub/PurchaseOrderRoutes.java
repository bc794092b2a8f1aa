/*
 * Part of the web API stand-in: endpoints of the purchase order area.
 */
package apistub;

final class PurchaseOrderRoutes {
    static void register(ApiServer api) {
        // endpoints of the purchase order area
    }
}
