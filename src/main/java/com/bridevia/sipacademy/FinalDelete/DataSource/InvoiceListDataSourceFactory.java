/*
 * Declares an empty public class with no fields or methods.
 */
package com.bridevia.sipacademy.FinalDelete.DataSource;

public class InvoiceListDataSourceFactory {}
