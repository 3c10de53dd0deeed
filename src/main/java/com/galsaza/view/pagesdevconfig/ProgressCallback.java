package com.galsaza.view.pagesdevconfig;

/**
 * Progress of a device firmware upgrade: a status code (0 running, 2 done, negative on failure)
 * and a percentage.
 */
interface ProgressCallback {
    void onProgress(int status, int progress);
}
