/*
 * Marks a finished password change for PaymentView.showReceipt; it carries no data.
 */
package com.ck.module.account.model;

public class PasswordChangeEvent {
}
