/*
 * The presenter only takes a flag saying whether the list has any education entries.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract for the education list: records whether any entry exists.
 */
public interface EducationListMvpPresenter<V> extends Presenter<V> {

  void setHasEducations(boolean hasEducations);

}
