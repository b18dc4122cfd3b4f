/*
 * Adapter that hands protobuf's number lookup to ActionType.forNumber, so unknown numbers yield
 * null.
 */
package com.ck.module.captcha.proto;

class ActionTypeEnumLiteMap implements com.google.protobuf.Internal.EnumLiteMap {
    public ActionType forNumber( int value) {
        return ActionType.forNumber(value);
    }

    @Override
    public  com.google.protobuf.Internal.EnumLite findValueByNumber(int i) {
        return forNumber(i);
    }
}
