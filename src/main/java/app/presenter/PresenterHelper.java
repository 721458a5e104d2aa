/*
 * A final class with no members whose private constructor blocks instantiation.
 */
package app.presenter;

public final class PresenterHelper {
    private PresenterHelper() {}
}
