/*
 * Gives each thread its own empty-pattern formatter, created on first get.
 */
package com.galsaza.action.log.file;

import java.text.SimpleDateFormat;

final class DefaultFormatHolder extends ThreadLocal {
    DefaultFormatHolder() {
    }

    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("");
    }
}
