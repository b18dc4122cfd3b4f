/*
 * Adapter that lets protobuf resolve DataApiOsType constants by number through forNumber,
 * returning null for unknown numbers.
 */
package com.ck.module.captcha.proto;

class DataApiOsTypeEnumLiteMap implements com.google.protobuf.Internal.EnumLiteMap {
    public DataApiOsType forNumber( int value) {
        return DataApiOsType.forNumber(value);
    }

    @Override
    public  com.google.protobuf.Internal.EnumLite findValueByNumber(int i) {
        return forNumber(i);
    }
}
