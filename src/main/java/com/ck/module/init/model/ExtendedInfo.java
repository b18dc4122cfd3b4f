/*
 * Stores sixty-two independent string slots, part01 through part62, each with its own getter and
 * setter. The slots carry no meaning in this class: nothing reads one slot to compute another, and
 * nothing validates or converts a value. Every slot stays null until its setter runs, and values
 * are held by reference as given.
 */
package com.ck.module.init.model;

public class ExtendedInfo {
    /**
     * The names use two-digit numbering, so part01 to part09 carry a leading zero and the
     * alphabetical order of the names matches numeric order; the last slot is part62.
     */
    private String part01;
    private String part02;
    private String part03;
    private String part04;
    private String part05;
    private String part06;
    private String part07;
    private String part08;
    private String part09;
    private String part10;
    private String part11;
    private String part12;
    private String part13;
    private String part14;
    private String part15;
    private String part16;
    private String part17;
    private String part18;
    private String part19;
    private String part20;
    private String part21;
    private String part22;
    private String part23;
    private String part24;
    private String part25;
    private String part26;
    private String part27;
    private String part28;
    private String part29;
    private String part30;
    private String part31;
    private String part32;
    private String part33;
    private String part34;
    private String part35;
    private String part36;
    private String part37;
    private String part38;
    private String part39;
    private String part40;
    private String part41;
    private String part42;
    private String part43;
    private String part44;
    private String part45;
    private String part46;
    private String part47;
    private String part48;
    private String part49;
    private String part50;
    private String part51;
    private String part52;
    private String part53;
    private String part54;
    private String part55;
    private String part56;
    private String part57;
    private String part58;
    private String part59;
    private String part60;
    private String part61;
    private String part62;

    /**
     * Getters return the stored reference as is, so on a fresh instance getPart01() returns null.
     */
    public String getPart01() {
        return part01;
    }

    /**
     * Each setter overwrites exactly one slot: setPart01("a") followed by getPart01() yields "a",
     * while getPart02() is unaffected. Passing null returns the slot to its initial state.
     */
    public void setPart01(String part01) {
        this.part01 = part01;
    }

    public String getPart02() {
        return part02;
    }

    public void setPart02(String part02) {
        this.part02 = part02;
    }

    /**
     * Getters have no side effects, so calling getPart03() repeatedly or in any order returns the
     * same reference until a setter changes it.
     */
    public String getPart03() {
        return part03;
    }

    public void setPart03(String part03) {
        this.part03 = part03;
    }

    public String getPart04() {
        return part04;
    }

    public void setPart04(String part04) {
        this.part04 = part04;
    }

    public String getPart05() {
        return part05;
    }

    public void setPart05(String part05) {
        this.part05 = part05;
    }

    public String getPart06() {
        return part06;
    }

    public void setPart06(String part06) {
        this.part06 = part06;
    }

    public String getPart07() {
        return part07;
    }

    public void setPart07(String part07) {
        this.part07 = part07;
    }

    public String getPart08() {
        return part08;
    }

    public void setPart08(String part08) {
        this.part08 = part08;
    }

    public String getPart09() {
        return part09;
    }

    public void setPart09(String part09) {
        this.part09 = part09;
    }

    /**
     * part10 begins the second group of ten, and the pattern is identical. A change to how one
     * slot behaves has to be repeated across all sixty-two pairs by hand.
     */
    public String getPart10() {
        return part10;
    }

    /**
     * Repeated calls keep only the last value: setPart10("x") then setPart10("y") leaves
     * getPart10() returning "y".
     */
    public void setPart10(String part10) {
        this.part10 = part10;
    }

    public String getPart11() {
        return part11;
    }

    public void setPart11(String part11) {
        this.part11 = part11;
    }

    public String getPart12() {
        return part12;
    }

    public void setPart12(String part12) {
        this.part12 = part12;
    }

    public String getPart13() {
        return part13;
    }

    public void setPart13(String part13) {
        this.part13 = part13;
    }

    public String getPart14() {
        return part14;
    }

    public void setPart14(String part14) {
        this.part14 = part14;
    }

    /**
     * part15, like every other slot, holds String only, so a number must be converted to text
     * first; for example, String.valueOf(15) gives "15".
     */
    public String getPart15() {
        return part15;
    }

    public void setPart15(String part15) {
        this.part15 = part15;
    }

    public String getPart16() {
        return part16;
    }

    public void setPart16(String part16) {
        this.part16 = part16;
    }

    public String getPart17() {
        return part17;
    }

    public void setPart17(String part17) {
        this.part17 = part17;
    }

    public String getPart18() {
        return part18;
    }

    public void setPart18(String part18) {
        this.part18 = part18;
    }

    public String getPart19() {
        return part19;
    }

    public void setPart19(String part19) {
        this.part19 = part19;
    }

    /**
     * The accessors for part20 follow the same pattern. There is no indexed access, so code that
     * needs slot n calls the matching named method, for example getPart20() for n = 20.
     */
    public String getPart20() {
        return part20;
    }

    public void setPart20(String part20) {
        this.part20 = part20;
    }

    public String getPart21() {
        return part21;
    }

    public void setPart21(String part21) {
        this.part21 = part21;
    }

    public String getPart22() {
        return part22;
    }

    public void setPart22(String part22) {
        this.part22 = part22;
    }

    public String getPart23() {
        return part23;
    }

    public void setPart23(String part23) {
        this.part23 = part23;
    }

    public String getPart24() {
        return part24;
    }

    public void setPart24(String part24) {
        this.part24 = part24;
    }

    /**
     * Every slot starts at the field default null, because no constructor is declared and the
     * implicit no-argument constructor assigns nothing.
     */
    public String getPart25() {
        return part25;
    }

    public void setPart25(String part25) {
        this.part25 = part25;
    }

    public String getPart26() {
        return part26;
    }

    public void setPart26(String part26) {
        this.part26 = part26;
    }

    public String getPart27() {
        return part27;
    }

    public void setPart27(String part27) {
        this.part27 = part27;
    }

    public String getPart28() {
        return part28;
    }

    public void setPart28(String part28) {
        this.part28 = part28;
    }

    public String getPart29() {
        return part29;
    }

    public void setPart29(String part29) {
        this.part29 = part29;
    }

    /**
     * For part30, as for the rest, the getter does no lazy creation and uses no fallback; a null
     * slot is reported as null.
     */
    public String getPart30() {
        return part30;
    }

    public void setPart30(String part30) {
        this.part30 = part30;
    }

    public String getPart31() {
        return part31;
    }

    public void setPart31(String part31) {
        this.part31 = part31;
    }

    public String getPart32() {
        return part32;
    }

    public void setPart32(String part32) {
        this.part32 = part32;
    }

    public String getPart33() {
        return part33;
    }

    public void setPart33(String part33) {
        this.part33 = part33;
    }

    public String getPart34() {
        return part34;
    }

    public void setPart34(String part34) {
        this.part34 = part34;
    }

    /**
     * A getter returns the very object passed to the matching setter, so the identity check
     * getPart35() == s holds after setPart35(s).
     */
    public String getPart35() {
        return part35;
    }

    public void setPart35(String part35) {
        this.part35 = part35;
    }

    public String getPart36() {
        return part36;
    }

    public void setPart36(String part36) {
        this.part36 = part36;
    }

    public String getPart37() {
        return part37;
    }

    public void setPart37(String part37) {
        this.part37 = part37;
    }

    public String getPart38() {
        return part38;
    }

    public void setPart38(String part38) {
        this.part38 = part38;
    }

    public String getPart39() {
        return part39;
    }

    public void setPart39(String part39) {
        this.part39 = part39;
    }

    /**
     * From part40 onward the slots are not linked either, so setting part40 leaves part39 and
     * part41 exactly as they were.
     */
    public String getPart40() {
        return part40;
    }

    public void setPart40(String part40) {
        this.part40 = part40;
    }

    public String getPart41() {
        return part41;
    }

    public void setPart41(String part41) {
        this.part41 = part41;
    }

    public String getPart42() {
        return part42;
    }

    public void setPart42(String part42) {
        this.part42 = part42;
    }

    public String getPart43() {
        return part43;
    }

    public void setPart43(String part43) {
        this.part43 = part43;
    }

    public String getPart44() {
        return part44;
    }

    public void setPart44(String part44) {
        this.part44 = part44;
    }

    /**
     * The slot names give no hint of content, so what part45 or any other slot holds is fixed only
     * by whoever fills it and reads it.
     */
    public String getPart45() {
        return part45;
    }

    public void setPart45(String part45) {
        this.part45 = part45;
    }

    public String getPart46() {
        return part46;
    }

    public void setPart46(String part46) {
        this.part46 = part46;
    }

    public String getPart47() {
        return part47;
    }

    public void setPart47(String part47) {
        this.part47 = part47;
    }

    public String getPart48() {
        return part48;
    }

    public void setPart48(String part48) {
        this.part48 = part48;
    }

    public String getPart49() {
        return part49;
    }

    public void setPart49(String part49) {
        this.part49 = part49;
    }

    /**
     * The class declares no equals, hashCode or toString of its own, so two instances with
     * identical slot values compare by identity through Object.equals.
     */
    public String getPart50() {
        return part50;
    }

    public void setPart50(String part50) {
        this.part50 = part50;
    }

    public String getPart51() {
        return part51;
    }

    public void setPart51(String part51) {
        this.part51 = part51;
    }

    public String getPart52() {
        return part52;
    }

    public void setPart52(String part52) {
        this.part52 = part52;
    }

    public String getPart53() {
        return part53;
    }

    public void setPart53(String part53) {
        this.part53 = part53;
    }

    public String getPart54() {
        return part54;
    }

    public void setPart54(String part54) {
        this.part54 = part54;
    }

    /**
     * Setters accept a string of any length and content; no trimming or normalization happens
     * before the value is stored.
     */
    public String getPart55() {
        return part55;
    }

    public void setPart55(String part55) {
        this.part55 = part55;
    }

    public String getPart56() {
        return part56;
    }

    public void setPart56(String part56) {
        this.part56 = part56;
    }

    public String getPart57() {
        return part57;
    }

    public void setPart57(String part57) {
        this.part57 = part57;
    }

    public String getPart58() {
        return part58;
    }

    public void setPart58(String part58) {
        this.part58 = part58;
    }

    public String getPart59() {
        return part59;
    }

    public void setPart59(String part59) {
        this.part59 = part59;
    }

    /**
     * Adding a slot part63 would need a new field plus a getter and setter following this pattern;
     * nothing else in the class enumerates the slots.
     */
    public String getPart60() {
        return part60;
    }

    public void setPart60(String part60) {
        this.part60 = part60;
    }

    public String getPart61() {
        return part61;
    }

    public void setPart61(String part61) {
        this.part61 = part61;
    }

    /**
     * part62 is the final slot; on a fresh instance, reading it returns null like every other
     * slot.
     */
    public String getPart62() {
        return part62;
    }

    /**
     * This last setter, like the others, returns nothing, so calls cannot be chained and each
     * assignment is a separate statement.
     */
    public void setPart62(String part62) {
        this.part62 = part62;
    }
}
