/*
 * Callback receiving a long key together with a parent value and a value.
 */
package app.presenter.callback;

public interface ResultCallback {

    void onResult(long key, String parentValue, String value);
}
