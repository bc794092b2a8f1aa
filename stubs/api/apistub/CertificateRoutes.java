/*
 * Part of the web API stand-in: endpoints of the certificate area.
 */
package apistub;

final class CertificateRoutes {
    static void register(ApiServer api) {
        // endpoints of the certificate area
    }
}
