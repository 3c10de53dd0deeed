/*
 * Gives each thread its own yyyy-MM-dd HH:mm:ss formatter, created on that thread's first get.
 */
package com.galsaza.action.log.file;

import java.text.SimpleDateFormat;

final class TimeFormatHolder extends ThreadLocal {
    TimeFormatHolder() {
    }

    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
