/*
 * BaseActivity does the work of these calls. The fragment, dialog and sheet bases forward the
 * session and keyboard calls to it while attached.
 */
package com.mellavio.instahire.ui.base;

/**
 * What every presenter may ask of its view, whatever the screen.
 */
public interface MvpView {

    /**
     * The stored session is already cleared when this is called; the view only tells the user and
     * leads back to login.
     */
    void showSessionExpired();

    void hideKeyboard();

    void showError(String message);
}
