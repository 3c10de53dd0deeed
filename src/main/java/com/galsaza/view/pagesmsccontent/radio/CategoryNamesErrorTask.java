/*
 * Runs on the UI thread and reports the failed request to the owner's listener through onError.
 * The stored exception is not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class CategoryNamesErrorTask
    implements Runnable
{

    CategoryNamesErrorTask(CategoryNamesCallback categorynamescallback, IOException ioexception)
    {
        owner = categorynamescallback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        owner.listener.onError();
    }

    final IOException exception;
    final CategoryNamesCallback owner;
}
