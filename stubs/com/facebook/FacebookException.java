package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException: an operation of the SDK failed.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
