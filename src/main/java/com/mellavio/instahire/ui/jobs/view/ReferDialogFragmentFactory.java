/*
 * Builds ReferDialogFragment with its title, message and url in the arguments bundle, so the
 * values come back when the fragment is recreated. newInstance is static and needs no factory
 * instance. The only public constructor takes DefaultConstructorMarker.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferDialogFragmentFactory {

    private ReferDialogFragmentFactory() {
    }

    /**
     * The keys title, message and url must match what the fragment reads. A null argument is
     * stored as a null value.
     */
    public static ReferDialogFragment newInstance(
            String title, String message, String url
    ) {
        Bundle args = new Bundle();
        ReferDialogFragment fragment = new ReferDialogFragment();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public ReferDialogFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }
}
