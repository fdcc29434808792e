package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.BaseApp;

/**
 * A screen that nothing in the app starts; the dependency component only declares an inject method
 * for it.
 */
public class PaymentActivity extends BaseApp {
}
