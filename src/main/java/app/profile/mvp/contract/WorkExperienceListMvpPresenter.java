/*
 * The presenter only takes a flag saying whether any work experience entry was added.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract for the work experience section: records whether any entry exists.
 */
public interface WorkExperienceListMvpPresenter<V> extends Presenter<V> {

  void setWorkExperienceAdded(boolean added);
}
