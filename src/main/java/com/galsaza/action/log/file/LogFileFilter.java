package com.galsaza.action.log.file;

import java.io.File;
import java.io.FilenameFilter;

final class LogFileFilter implements FilenameFilter {
    final int keepDays;
    final CrashHandler crashHandler;

    LogFileFilter(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
        this.keepDays = 7;
    }

    // Accepts files whose base name sorts at or before "crash-" plus the date keepDays days ago.
    @Override
    public final boolean accept(File file, String str) {
        String baseName = FileUtils.fileNameWithoutExt(str);
        StringBuilder sb = new StringBuilder();
        sb.append("crash");
        sb.append('-');
        sb.append(DateFormats.dateOffsetString(this.keepDays < 0 ? this.keepDays : -this.keepDays));
        return sb.toString().compareTo(baseName) >= 0;
    }
}
