/*
 * Static factory for PermissionRationale, the way code outside the permission package obtains one.
 */
package com.mellavio.instahire.utils.location.permission;

/**
 * Makes the rationale a LocationHelper shows before asking for location again or opening the
 * location settings.
 */
public final class RationaleDialogFactory {

    private RationaleDialogFactory() {
    }

    /**
     * Both strings go into the dialog unchanged.
     */
    public static PermissionRationale create(String title, String message) {
        return new PermissionRationale(title, message);
    }
}
