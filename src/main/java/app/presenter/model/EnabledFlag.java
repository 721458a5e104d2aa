/*
 * Immutable wrapper around one boolean, fixed at construction and read by getEnabled.
 */
package app.presenter.model;

public final class EnabledFlag {

    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
