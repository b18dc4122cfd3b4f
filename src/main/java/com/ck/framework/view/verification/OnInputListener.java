/*
 * Told by SplitEditText about every change of its text and once the last box is filled.
 */
package com.ck.framework.view.verification;

public abstract class OnInputListener {

    public abstract void onInputChanged(String text);

    public abstract void onInputFinished(String text);
}
