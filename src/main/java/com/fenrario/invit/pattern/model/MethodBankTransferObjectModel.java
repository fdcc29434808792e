package com.fenrario.invit.pattern.model;

/**
 * bank_transfer part of a MethodBankTransferModel payment request.
 */
public class MethodBankTransferObjectModel {
}
