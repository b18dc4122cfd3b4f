/*
 * Mutable value-label pair with public fields and no validation.
 */
package com.ck.module.account.model;

public class Tag {
    public String value;
    public String label;
}
