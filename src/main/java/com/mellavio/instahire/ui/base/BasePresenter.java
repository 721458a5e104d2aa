/*
 * Subclasses pass the three collaborators once through the constructor and reach them by getter,
 * and nothing here adds to or clears the disposables. The view is the only field that changes, so
 * isViewAttached tells whether attachView has run since the last detachView.
 */
package com.mellavio.instahire.ui.base;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

/**
 * Holds the view and the collaborators every presenter shares. detachView only drops the view:
 * requests still running go on, and their callbacks check isViewAttached before touching it.
 */
public class BasePresenter<V> implements Presenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;

    private V view;

    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Locale getLocale() {
        // Scans AppLanguage in declaration order and builds a Locale from the code of the first
        // constant whose id equals the stored one. When no constant matches, the loop ends and
        // English's code is used.
        int languageId = dataManager.getLanguageId();
        for (AppState.AppLanguage language : AppState.AppLanguage.values()) {
            if (language.getLanguageId() == languageId) {
                return new Locale(language.getCode());
            }
        }
        return new Locale(AppState.AppLanguage.ENGLISH.getCode());
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
