/*
 * Immutable wrapper around one boolean, set at construction and read by getVisible.
 */
package app.presenter.model;

public final class VisibleFlag {

    private final boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return visible;
    }

}
