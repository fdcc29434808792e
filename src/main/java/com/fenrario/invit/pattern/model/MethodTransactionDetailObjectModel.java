package com.fenrario.invit.pattern.model;

/**
 * transaction_details part of a MethodBankTransferModel payment request.
 */
public class MethodTransactionDetailObjectModel {
}
