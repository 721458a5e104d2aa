/*
 * BasePresenter implements this. V is the view type, so each presenter is typed to the view
 * interface of its screen.
 */
package com.mellavio.instahire.ui.base;

import java.util.Locale;

/**
 * A presenter holds at most one view at a time, from attachView until detachView.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();

    /**
     * The locale of the stored language; English while none was chosen.
     */
    Locale getLocale();
}
