/*
 * Carries one invoice row's click data to its adapter. The constructor captures six strings, a
 * flag and the row's InvoiceListDatum, and each click hands them back unchanged to
 * InvoiceDisplayAdapter.onItemClick along with the clicked view.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.view.View;

import com.bridevia.sipacademy.Data.Model.InvoiceListModel;

public final class InvoiceDisplayAdapterClickListener implements View.OnClickListener {
    public final InvoiceDisplayAdapter adapter;
    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final boolean flag;
    public final InvoiceListModel.InvoiceListDatum datum;

    public InvoiceDisplayAdapterClickListener(InvoiceDisplayAdapter adapter, String value1, String value2, String value3, String value4, String value5, String value6, boolean flag, InvoiceListModel.InvoiceListDatum datum) {
        this.adapter = adapter;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.flag = flag;
        this.datum = datum;
    }

    @Override
    public final void onClick(View it) {
        // The values were fixed when this listener was built and nothing here refreshes them, so
        // the adapter always receives what the row held at that time.
        this.adapter.onItemClick(this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.flag, this.datum, it);
    }
}
