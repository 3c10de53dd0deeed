/*
 * Gives each thread its own yyyy-MM-dd formatter, created on that thread's first get.
 */
package com.galsaza.action.log.file;

import java.text.SimpleDateFormat;

final class DayFormatHolder extends ThreadLocal {
    DayFormatHolder() {
    }

    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
