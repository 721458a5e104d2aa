/*
 * Holds one long value set at construction; the field has package visibility, not private.
 */
package app.profile.mvp.model;

public class LongWrapper {
    long value;

    public LongWrapper(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
