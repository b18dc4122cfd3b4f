/*
 * Holds the protobuf file descriptor for the slide captcha check message and the enums indexed
 * from it, building it once in a static block from serialized descriptor data. ActionType and
 * DataApiOsType reach their type descriptors through getDescriptor, so this class's static block
 * must finish before they resolve descriptors; Java class initialization guarantees that on first
 * access.
 */
package com.ck.module.captcha.proto;

public final class CaptchaCheckClassOuter {
    private CaptchaCheckClassOuter() {}
    /**
     * No extensions are declared, so registration adds nothing; the ExtensionRegistry overload
     * below only delegates here.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Descriptor of the first message type in the file; the reflection accessor table below is
     * built over it.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_descriptor;
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }
    /**
     * Not final because DescriptorAssigner writes it from inside the build call in the static
     * block.
     */
    static  com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // Serialized descriptor kept as string literals; it is only parsed by the build call
        // below.
        String[] descriptorData = {
                "\n\027CaptchaCheckClass.proto\022 com.starjoys.m" +
                        "odule.captcha.bean\"\344\001\n\014SlideCaptcha\022\021\n\tde" +
                        "vice_id\030\001 \001(\t\022\017\n\007sdk_ver\030\002 \001(\t\022\017\n\007run_en" +
                        "v\030\003 \001(\002\022\020\n\010bg_width\030\004 \001(\002\022;\n\002os\030\005 \001(\0162/." +
                        "com.starjoys.module.captcha.bean.DataAPi" +
                        "OsType\022<\n\006action\030\006 \001(\0162,.com.starjoys.m" +
                        "odule.captcha.bean.ActionType\022\022\n\ncapt_t" +
                        "oken\030\007 \001(\t*J\n\rDataAPiOsType\022\013\n\007UNKNOWN\020" +
                        "\000\022\013\n\007ANDROID\020\001\022\007\n\003IOS\020\002\022\t\n\005OTHER\020\003\022\013\n\007W" +
                        "INDOWS\020\004*\273\002\n\nActionType\022\022\n\016ACTION_UNKNO" +
                        "WN\020\000\022\017\n\013REG_VISITOR\020\001\022\017\n\013REG_ACCOUNT\020\002\022" +
                        "\016\n\nREG_MOBILE\020\003\022\t\n\005LOGIN\020\004\022\013\n\007SMS_REG\020\005" +
                        "\022\023\n\017SMS_CHANGE_BIND\020\006\022\020\n\014SMS_FIND_PWD\020\007\022" +
                        "\022\n\016SMS_UPDATE_PWD\020\010\022\016\n\nSMS_VERIFY\020\t\022\017\n\013S" +
                        "MS_CONFIRM\020\n\022\016\n\nSMS_UNBIND\020\013\022\014\n\010SMS_BIN" +
                        "D\020\014\022\r\n\tSMS_LOGIN\020\r\022\023\n\017ONE_CLICK_LOGIN\020\016\022" +
                        "\021\n\rACCOUNT_LOGIN\020\017\022\016\n\nAUTO_LOGIN\020\020\022\016\n\nBI" +
                        "ND_LOGIN\020\021b\006proto3"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner  = new DescriptorAssigner();
        // Builds the descriptor with no dependency files; the assigner runs during the build, so
        // fileDescriptor is already set when getDescriptor is called in the next statement.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                }, assigner);
        internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names are camel-case field names in field order; their count and order must
        // match the message's fields, or accessors map to the wrong fields.
        internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_starjoys_module_captcha_bean_SlideCaptcha_descriptor,
                new String[] { "DeviceId", "SdkVer", "RunEnv", "BgWidth", "Os", "Action", "CaptToken", });
    }

}
