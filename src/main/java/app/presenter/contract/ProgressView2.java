package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract over JobsView exposing a progress count and hiding progress.
 */
public interface ProgressView2<V extends JobsView> extends Presenter<V> {
    int getProgressCount();

    void hideProgress();
}
