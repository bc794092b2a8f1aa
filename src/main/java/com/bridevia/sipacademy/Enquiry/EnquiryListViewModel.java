package com.bridevia.sipacademy.Enquiry;

/**
 * Empty class with no fields or behaviour, like InvoiceListViewModel.
 */
public class EnquiryListViewModel {
}
