package com.fenrario.invit.pattern.model;

/**
 * One entry of item_details in a MethodBankTransferModel payment request.
 */
public class MethodItemDetailObjectModel {
}
