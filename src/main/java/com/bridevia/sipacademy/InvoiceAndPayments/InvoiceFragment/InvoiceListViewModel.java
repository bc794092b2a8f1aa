/*
 * Declares a class with no fields, methods or superclass.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

public class InvoiceListViewModel {
}
