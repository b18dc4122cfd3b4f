/*
 * Holds one ShellLoader, created when this class is first initialized.
 */
package com.ck.framework.util.shell;

class ShellLoaderHolder {
    static final ShellLoader instance = new ShellLoader();

    private ShellLoaderHolder() {
    }
}
