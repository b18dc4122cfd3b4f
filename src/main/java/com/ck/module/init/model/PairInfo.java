/*
 * Holds one key and one value string; nothing ties them together beyond living in the same object.
 */
package com.ck.module.init.model;

public class PairInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
