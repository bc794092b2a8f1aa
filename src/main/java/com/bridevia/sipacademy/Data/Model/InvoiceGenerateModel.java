/*
 * Declares an empty public model class with no fields or methods.
 */
package com.bridevia.sipacademy.Data.Model;

public class InvoiceGenerateModel {
}
