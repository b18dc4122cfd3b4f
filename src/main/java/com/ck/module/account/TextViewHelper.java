/*
 * Sets a TextView's text from a string resource named at run time, or from a given string. Every
 * call also clears the view's compound drawables and their padding. A null view makes both methods
 * return without doing anything.
 */
package com.ck.module.account;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;

public class TextViewHelper {

    /**
     * The resource name is turned into an id through ResourceUtils, and the resolved text is then
     * passed to applyText.
     */
    public static void setTextByResource(boolean condition, TextView textView, String resourceName) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        Resources resources = context.getResources();
        int id = ResourceUtils.getStringId(resourceName, context);
        applyText(condition, textView, resources.getString(id));
    }

    public static void applyText(boolean condition, TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.getContext().getResources();
        // Removing all four compound drawables and setting the padding to 0 leaves the view
        // showing plain text only.
        textView.setCompoundDrawables(null, null, null, null);
        textView.setCompoundDrawablePadding(0);
        textView.setText(text);
    }
}
