/*
 * File filter that FirmwareChecker.recordDownloads uses to choose files to delete. It accepts
 * every name except product.xml and productinfo.txt, so those two files survive a release change.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import java.io.File;
import java.io.FileFilter;

final class ProductFileFilter implements FileFilter {

    final FirmwareChecker checker;

    ProductFileFilter(FirmwareChecker checker) {
        this.checker = checker;
    }

    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName();
        return !name.equals("product.xml") && !name.equals("productinfo.txt");
    }
}
