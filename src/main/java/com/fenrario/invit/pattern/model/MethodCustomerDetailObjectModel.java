package com.fenrario.invit.pattern.model;

/**
 * customer_details part of a MethodBankTransferModel payment request.
 */
public class MethodCustomerDetailObjectModel {
}
