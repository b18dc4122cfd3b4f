/*
 * Creates the single ShellExecutor when this class first initializes, on the first getInstance
 * call.
 */
package com.ck.framework.util.shell;

class ShellExecutorHolder {
    static final ShellExecutor INSTANCE = new ShellExecutor();

    private ShellExecutorHolder() {}
}
