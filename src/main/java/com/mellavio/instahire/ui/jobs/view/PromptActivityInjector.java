/*
 * Sets a PromptActivity's presenter field to the given settings presenter, whatever its view type.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.SettingsPresenterContract;

public abstract class PromptActivityInjector {

    public static void injectPresenter(PromptActivity instance, SettingsPresenterContract<?> presenter) {
        instance.presenter = presenter;
    }
}
