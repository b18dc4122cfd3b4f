/*
 * A single-method callback that receives one result string.
 */
package com.ck.framework.util.shell;

public interface ShellCallback {

    void onResult(String result);

}
