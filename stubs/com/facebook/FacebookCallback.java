package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback: how an operation such as sign-in ended.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
