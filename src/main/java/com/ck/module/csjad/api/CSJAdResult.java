/*
 * Carries one ad outcome as an integer status code plus two text fields.
 */
package com.ck.module.csjad.api;

public class CSJAdResult {

    public String data;
    public String msg;
    public int code;

    public CSJAdResult(int code,String data, String msg) {
        // A null data or msg is stored as the four-letter text "null", so string use of these
        // fields never meets a Java null.
        if (data == null){
            this.data = "null";
        }else {
            this.data = data;
        }

        if (msg == null){
            this.msg = "null";
        }else {
            this.msg = msg;
        }

        this.code = code;
    }

    @Override
    public String toString() {
        return "CSJAdResult{" +
                "code=" + code +
                ", data='" + data + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
