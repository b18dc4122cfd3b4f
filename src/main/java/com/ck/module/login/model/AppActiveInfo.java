/*
 * Holds the decrypted app_active fields: two group keys, a group number, a code id, start and end,
 * a state number and a url. Every value is a string except state, and LoginResult.parse fills each
 * field through its setter.
 */
package com.ck.module.login.model;

public class AppActiveInfo {

    private String aQqGroupKey;
    private String codeId;
    /**
     * start and end keep the raw strings from the JSON; no date parsing happens here.
     */
    private String end;
    private String iQqGroupKey;
    private String iQqGroupNum;
    private String start;
    /**
     * The only int field; it is read with getIntOrZero and starts at 0.
     */
    private int state;
    private String url;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setAQqGroupKey(String aQqGroupKey) {
        this.aQqGroupKey = aQqGroupKey;
    }

    public String getAQqGroupKey() {
        return aQqGroupKey;
    }

    public void setIQqGroupKey(String iQqGroupKey) {
        this.iQqGroupKey = iQqGroupKey;
    }

    public String getIQqGroupKey() {
        return iQqGroupKey;
    }

    public void setIQqGroupNum(String iQqGroupNum) {
        this.iQqGroupNum = iQqGroupNum;
    }

    public String getIQqGroupNum() {
        return iQqGroupNum;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return end;
    }

    public void setCodeId(String codeId){
        this.codeId = codeId;
    }

    public String getCodeId(){
        return codeId;
    }
}
