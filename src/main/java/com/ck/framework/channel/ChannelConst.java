/*
 * Names of the events that the event reporter runs after each login, in this order: youke,
 * register, app_server_register, with a running and a failure event beside them.
 */
package com.ck.framework.channel;

public class ChannelConst {

    public static final String youke                    = "youke";
    public static final String register                 = "register";
    public static final String app_server_register      = "app_server_register";
    public static final String app_server_register_ing  = "app_server_register_ing";
    public static final String app_server_register_fail = "app_server_register_fail";
}
