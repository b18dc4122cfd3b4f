/*
 * A ResultCallback typed on ExitResultListener. It adds step and back notices in plain and
 * int-indexed forms, a close notice in indexed form only, and a clearAll method with no arguments.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface ProfileListener extends ResultCallback<ExitResultListener> {

    void onProfileIndexStep(int index, String step);
    void onProfileStep(String step);
    void onProfileIndexBack(int index, String pageName);
    void onProfileBack(String pageName);
    void onProfileIndexClose(int index, String pageName);
    void clearAll();
}
