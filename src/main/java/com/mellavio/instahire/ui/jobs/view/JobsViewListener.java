/*
 * Callback contract with separate success and failure hooks, neither of which carries data.
 */
package com.mellavio.instahire.ui.jobs.view;

public interface JobsViewListener {
    void onSuccess();

    void onFailure();
}
