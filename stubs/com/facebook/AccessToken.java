package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's AccessToken: given by a sign-in, it carries the signed-in
 * person's profile fields (strings by field name, see FacebookActivity), which GraphRequest
 * answers from.
 */
public final class AccessToken {
    private final Bundle profile;

    public AccessToken(Bundle profile) {
        this.profile = new Bundle(profile);
    }

    Bundle getProfile() {
        return profile;
    }
}
