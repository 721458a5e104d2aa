/*
 * Immutable wrapper around one boolean, set at construction and read by getRefresh.
 */
package app.presenter.model;

public final class RefreshFlag {

    private final boolean refresh;

    public RefreshFlag(boolean refresh) {
        this.refresh = refresh;
    }

    public final boolean getRefresh() {
        return refresh;
    }

}
