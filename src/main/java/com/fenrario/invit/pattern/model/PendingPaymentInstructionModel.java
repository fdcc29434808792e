package com.fenrario.invit.pattern.model;

/**
 * One entry of payment_instruction in a PendingPaymentDetailModel.
 */
public class PendingPaymentInstructionModel {
}
