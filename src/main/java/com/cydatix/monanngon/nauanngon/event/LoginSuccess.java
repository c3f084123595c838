/*
 * Carries the logged-in user in a public mutable field set at construction.
 */
package com.cydatix.monanngon.nauanngon.event;

import com.cydatix.monanngon.nauanngon.model.FbUser;

public class LoginSuccess {
    public FbUser fbUser;

    public LoginSuccess(FbUser fbUser) {
        this.fbUser = fbUser;
    }
}
