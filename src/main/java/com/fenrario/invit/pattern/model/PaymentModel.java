package com.fenrario.invit.pattern.model;

import java.io.Serializable;

/**
 * One payment made for an invitation, listed in InvitationDetailModel.
 */
public class PaymentModel implements Serializable {
}
