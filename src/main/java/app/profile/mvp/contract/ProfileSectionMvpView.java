/*
 * Marker interface that only extends Presenter with its own type parameter and adds no methods.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface ProfileSectionMvpView<V> extends Presenter<V> {

}
