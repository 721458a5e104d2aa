/*
 * Abstract class with no fields or methods for subclasses to inherit.
 */
package app.presenter.model;

public abstract class BaseSection {
}
