/*
 * Soft keyboard helpers: whether it is up, hiding it, and clearing a field's focus.
 */
package com.ck.framework.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {

    private static InputMethodManager manager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static boolean isKeyboardShowing(Activity activity) {
        InputMethodManager manager = manager(activity);
        return manager != null && manager.isActive();
    }

    /** Hides the keyboard opened for the given view. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = manager(activity);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard opened for whatever view has the focus. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void clearFocus(Activity activity, EditText editText) {
        editText.clearFocus();
        hideKeyboard(activity, editText);
    }
}
