/*
 * Exposes one shared FilePathResolver, whose constructor is not public.
 */
package com.mellavio.instahire.utils;

public abstract class FilePathUtils {

    public static final FilePathResolver resolver = new FilePathResolver();
}
