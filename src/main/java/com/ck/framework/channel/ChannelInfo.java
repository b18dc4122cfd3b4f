/*
 * The login view's name for AuthConfig: ChannelInfo.authSdkInfo is the same static field.
 */
package com.ck.framework.channel;

public class ChannelInfo extends AuthConfig {
}
