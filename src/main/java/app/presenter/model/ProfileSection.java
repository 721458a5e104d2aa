/*
 * Final class with no fields or methods; it does not extend BaseSection.
 */
package app.presenter.model;

public final class ProfileSection {
}
