/*
 * Callback the protobuf builder invokes with the finished file descriptor; it stores the
 * descriptor where CaptchaCheckClassOuter.getDescriptor reads it.
 */
package com.ck.module.captcha.proto;

class DescriptorAssigner implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override

    public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {

        CaptchaCheckClassOuter.fileDescriptor  = root;

        return null;

    }
}
