/*
 * Reads the state field of a JSON reply and calls LoginManager.showIdVerifyDialog with the manager's
 * activity, a boolean and one of four listener objects. This happens for states 1 and 2, and for
 * state 3 with confirm_state 1 or 2. State 1 and confirm_state 1 pass true; state 2 and
 * confirm_state 2 pass false. Missing fields read as 0, so any other state or confirm_state does
 * nothing.
 */
package com.ck.module.login;

import com.ck.framework.util.JsonUtil;
import com.ck.module.online.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginStateHandler implements JsonCallback {
    final LoginManager manager;

    LoginStateHandler(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void handle(JSONObject json) throws JSONException {
        String key1 = "state";
        int state = JsonUtil.getIntOrZero(json, key1);
        switch (state) {
            case 1: {
                manager.showIdVerifyDialog(manager.activity, true, new StateOneAction(this));
                break;
            }
            case 2: {
                manager.showIdVerifyDialog(manager.activity, false, new StateTwoAction(this));
                break;
            }
            case 3: {
                String key2 = "confirm_state";
                // confirm_state is read only for state 3; for other states it is ignored.
                int confirmState = JsonUtil.getIntOrZero(json, key2);
                if (confirmState == 1) {
                    manager.showIdVerifyDialog(manager.activity, true, new ConfirmYesAction(this));
                    break;
                }
                if (confirmState == 2) {
                    manager.showIdVerifyDialog(manager.activity, false, new ConfirmNoAction(this));
                    break;
                }
                break;
            }
        }
    }
}
