/*
 * Holds only the bank code for a bank transfer. The constructor fixes it and there is no setter,
 * so Gson writes it out under the bank key unchanged.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * bank_transfer part of a MethodBankTransferModel payment request.
 */
public class MethodBankTransferObjectModel {
    @SerializedName("bank")
    @Expose
    private String bank;

    public MethodBankTransferObjectModel(String bank) {
        this.bank = bank;
    }
}
