/*
 * Protobuf message SlideCaptcha of CaptchaCheckClass.proto (descriptor in CaptchaCheckClassOuter),
 * the slide-captcha check that CaptchaManager sends Base64-encoded. Its builder is the separate
 * CaptchaRequestBuilder, which copies its fields straight into the ones below; parsing reads the
 * fields by wire tag in the parsing constructor that PARSER calls.
 */
package com.ck.module.captcha.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf type {@code com.starjoys.module.captcha.bean.SlideCaptcha}
 */
public final class CaptchaRequest extends GeneratedMessageV3 implements CaptchaRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    java.lang.Object deviceId_;
    java.lang.Object sdkVer_;
    float runEnv_;
    float bgWidth_;
    int os_;
    int action_;
    java.lang.Object captToken_;

    CaptchaRequest(CaptchaRequestBuilder builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults: empty strings and 0 for both enum numbers, while runEnv_ and
     * bgWidth_ keep Java's 0.0f, so a freshly built default instance serializes to no bytes beyond
     * unknown fields.
     */
    private CaptchaRequest() {
        deviceId_ = "";
        sdkVer_ = "";
        os_ = 0;
        action_ = 0;
        captToken_ = "";
    }

    /**
     * Each call consumes tags until readTag returns 0 at the end of input, so repeated occurrences
     * of a field simply overwrite the earlier value.
     */
    private CaptchaRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so that any field absent from the input keeps its
        // default instead of staying null.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (field << 3) | type; for example 10 is
                // (1 << 3) | 2, field 1 deviceId as a length-delimited string.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        deviceId_ = input.readStringRequireUtf8();
                        break;
                    case 18:
                        sdkVer_ = input.readStringRequireUtf8();
                        break;
                    // 29 is (3 << 3) | 5, field 3 as a 32-bit fixed float; 37 below is field 4 the
                    // same way.
                    case 29:
                        runEnv_ = input.readFloat();
                        break;
                    case 37:
                        bgWidth_ = input.readFloat();
                        break;
                    // 40 is (5 << 3) | 0, a varint; readEnum keeps the raw number even when
                    // DataApiOsType has no constant for it, and getOs later maps that to
                    // UNRECOGNIZED.
                    case 40:
                        os_ = input.readEnum();
                        break;
                    case 48:
                        action_ = input.readEnum();
                        break;
                    case 58:
                        captToken_ = input.readStringRequireUtf8();
                        break;
                    // Fields this message does not know are kept in unknownFields so writeTo sends
                    // them back out; parseUnknownField returns false on an end-group tag, which
                    // ends the loop.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can inspect what was read before the
            // bad bytes.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Sits in finally so unknown fields are attached on both the success path and the
            // failure path.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    protected java.lang.Object newInstance(UnusedPrivateParameter unused) {
        return new CaptchaRequest();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CaptchaCheckClassOuter.internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return CaptchaCheckClassOuter.internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CaptchaRequest.class, CaptchaRequestBuilder.class);
    }

    /**
     * Fields hold either a String or a ByteString; this decodes on each call and does not store
     * the result back.
     */
    private static String toStringUtf8(java.lang.Object ref) {
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    /**
     * The reverse of toStringUtf8: a String is encoded to UTF-8 bytes on each call, a ByteString
     * is returned as is.
     */
    private static ByteString toBytes(java.lang.Object ref) {
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }

    @Override
    public String getDeviceId() {
        return toStringUtf8(deviceId_);
    }

    @Override
    public ByteString getDeviceIdBytes() {
        return toBytes(deviceId_);
    }

    @Override
    public String getSdkVer() {
        return toStringUtf8(sdkVer_);
    }

    @Override
    public ByteString getSdkVerBytes() {
        return toBytes(sdkVer_);
    }

    @Override
    public float getRunEnv() {
        return runEnv_;
    }

    @Override
    public float getBgWidth() {
        return bgWidth_;
    }

    @Override
    public int getOsValue() {
        return os_;
    }

    /**
     * An unknown number such as 99 yields UNRECOGNIZED here, while getOsValue still returns 99.
     */
    @Override
    public DataApiOsType getOs() {
        DataApiOsType result = DataApiOsType.forNumber(os_);
        return result == null ? DataApiOsType.UNRECOGNIZED : result;
    }

    @Override
    public int getActionValue() {
        return action_;
    }

    @Override
    public ActionType getAction() {
        ActionType result = ActionType.forNumber(action_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    @Override
    public String getCaptToken() {
        return toStringUtf8(captToken_);
    }

    @Override
    public ByteString getCaptTokenBytes() {
        return toBytes(captToken_);
    }

    /**
     * Throws IllegalArgumentException on bytes that are not valid UTF-8, matching what
     * readStringRequireUtf8 enforces while parsing.
     */
    static void validateDeviceIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
    }

    static void validateSdkVerBytes(ByteString value) {
        checkByteStringIsUtf8(value);
    }

    static void validateCaptTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
    }

    /**
     * Always true: the message declares no required fields, so any instance can be serialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Proto3 omits fields at their default, so an empty string produces no bytes for that tag.
        if (!isStringEmpty(deviceId_)) {
            writeString(output, 1, deviceId_);
        }
        if (!isStringEmpty(sdkVer_)) {
            writeString(output, 2, sdkVer_);
        }
        // Comparing raw bits rather than the float skips only +0.0f; -0.0f has a nonzero bit
        // pattern and is written, as is NaN.
        if (Float.floatToRawIntBits(runEnv_) != 0) {
            output.writeFloat(3, runEnv_);
        }
        if (Float.floatToRawIntBits(bgWidth_) != 0) {
            output.writeFloat(4, bgWidth_);
        }
        if (os_ != DataApiOsType.UNKNOWN.getNumber()) {
            output.writeEnum(5, os_);
        }
        if (action_ != ActionType.ACTION_UNKNOWN.getNumber()) {
            output.writeEnum(6, action_);
        }
        if (!isStringEmpty(captToken_)) {
            writeString(output, 7, captToken_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cached value is valid because the message cannot
        // change after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // These conditions must stay identical to those in writeTo, or the cached size will not
        // match the bytes actually written.
        if (!isStringEmpty(deviceId_)) {
            size += computeStringSize(1, deviceId_);
        }
        if (!isStringEmpty(sdkVer_)) {
            size += computeStringSize(2, sdkVer_);
        }
        if (Float.floatToRawIntBits(runEnv_) != 0) {
            size += CodedOutputStream.computeFloatSize(3, runEnv_);
        }
        if (Float.floatToRawIntBits(bgWidth_) != 0) {
            size += CodedOutputStream.computeFloatSize(4, bgWidth_);
        }
        if (os_ != DataApiOsType.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, os_);
        }
        if (action_ != ActionType.ACTION_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, action_);
        }
        if (!isStringEmpty(captToken_)) {
            size += computeStringSize(7, captToken_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public CaptchaRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public static CaptchaRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public CaptchaRequestBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty builder without a merge.
        return this == DEFAULT_INSTANCE ? new CaptchaRequestBuilder() : new CaptchaRequestBuilder().mergeRequest(this);
    }

    /**
     * The builder is not nested in this message, so it has no parent-aware constructor; this
     * message is never a field of another, so no parent ever asks for one.
     */
    @Override
    protected CaptchaRequestBuilder newBuilderForType(BuilderParent parent) {
        return new CaptchaRequestBuilder();
    }

    /**
     * Built through the private constructor, so every field holds its default value.
     */
    private static final CaptchaRequest DEFAULT_INSTANCE = new CaptchaRequest();

    public static CaptchaRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing goes through the parsing constructor; AbstractParser's parseFrom also checks
     * isInitialized, which never fails here.
     */
    static final Parser<CaptchaRequest> PARSER = new com.google.protobuf.AbstractParser<CaptchaRequest>() {
        @Override
        public CaptchaRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CaptchaRequest(input, extensionRegistry);
        }
    };

    @Override
    public Parser<CaptchaRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public CaptchaRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
