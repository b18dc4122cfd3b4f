/*
 * Stores twenty independent string parameters, param01 through param20, each with a plain getter
 * and setter. Nothing here interprets, validates or links the values. Every parameter is null
 * until set and is held by the reference given.
 */
package com.ck.module.init.model;

public class ParamInfo {
    /**
     * Two-digit numbering keeps alphabetical and numeric order the same, from param01 to param20.
     */
    private String param01;
    private String param02;
    private String param03;
    private String param04;
    private String param05;
    private String param06;
    private String param07;
    private String param08;
    private String param09;
    private String param10;
    private String param11;
    private String param12;
    private String param13;
    private String param14;
    private String param15;
    private String param16;
    private String param17;
    private String param18;
    private String param19;
    private String param20;

    /**
     * Getters only read: getParam01() on a fresh instance returns null, and repeated calls return
     * the same reference until the setter runs again.
     */
    public String getParam01() {
        return param01;
    }

    /**
     * Each setter touches one field: setParam01("a") then setParam01("b") leaves "b", while
     * param02 through param20 stay unchanged.
     */
    public void setParam01(String param01) {
        this.param01 = param01;
    }

    public String getParam02() {
        return param02;
    }

    public void setParam02(String param02) {
        this.param02 = param02;
    }

    public String getParam03() {
        return param03;
    }

    public void setParam03(String param03) {
        this.param03 = param03;
    }

    public String getParam04() {
        return param04;
    }

    public void setParam04(String param04) {
        this.param04 = param04;
    }

    public String getParam05() {
        return param05;
    }

    public void setParam05(String param05) {
        this.param05 = param05;
    }

    public String getParam06() {
        return param06;
    }

    public void setParam06(String param06) {
        this.param06 = param06;
    }

    public String getParam07() {
        return param07;
    }

    public void setParam07(String param07) {
        this.param07 = param07;
    }

    public String getParam08() {
        return param08;
    }

    public void setParam08(String param08) {
        this.param08 = param08;
    }

    public String getParam09() {
        return param09;
    }

    public void setParam09(String param09) {
        this.param09 = param09;
    }

    /**
     * There is no indexed lookup, so code wanting parameter 10 calls getParam10() by name. A
     * twenty-first parameter would need a new field, getter and setter.
     */
    public String getParam10() {
        return param10;
    }

    public void setParam10(String param10) {
        this.param10 = param10;
    }

    public String getParam11() {
        return param11;
    }

    public void setParam11(String param11) {
        this.param11 = param11;
    }

    public String getParam12() {
        return param12;
    }

    public void setParam12(String param12) {
        this.param12 = param12;
    }

    public String getParam13() {
        return param13;
    }

    public void setParam13(String param13) {
        this.param13 = param13;
    }

    public String getParam14() {
        return param14;
    }

    public void setParam14(String param14) {
        this.param14 = param14;
    }

    public String getParam15() {
        return param15;
    }

    public void setParam15(String param15) {
        this.param15 = param15;
    }

    /**
     * param16, like the others, holds text only, so a numeric parameter is stored as, for example,
     * "16" and converted by whoever reads it.
     */
    public String getParam16() {
        return param16;
    }

    public void setParam16(String param16) {
        this.param16 = param16;
    }

    public String getParam17() {
        return param17;
    }

    public void setParam17(String param17) {
        this.param17 = param17;
    }

    public String getParam18() {
        return param18;
    }

    public void setParam18(String param18) {
        this.param18 = param18;
    }

    public String getParam19() {
        return param19;
    }

    public void setParam19(String param19) {
        this.param19 = param19;
    }

    public String getParam20() {
        return param20;
    }

    /**
     * This is the final setter; passing null resets param20 to its initial state.
     */
    public void setParam20(String param20) {
        this.param20 = param20;
    }
}
