// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.core;

/** Options of the payment screens. */
public class UIKitCustomSetting {

    private boolean skipCustomerDetailsPages;
    private boolean saveCardChecked;

    public void setSkipCustomerDetailsPages(boolean skipCustomerDetailsPages) {
        this.skipCustomerDetailsPages = skipCustomerDetailsPages;
    }

    public void setSaveCardChecked(boolean saveCardChecked) {
        this.saveCardChecked = saveCardChecked;
    }
}
