/*
 * Calls the listener's onSuccess with code 0 and the owner's items field, after the owner has
 * written any stream title to its station.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class StreamInfoSuccessTask
    implements Runnable
{

    StreamInfoSuccessTask(StreamInfoCallback streaminfocallback, String s)
    {
        owner = streaminfocallback;
        body = s;
    }

    @Override
    public final void run()
    {
        owner.listener.onSuccess(0, owner.items);
    }

    final String body;
    final StreamInfoCallback owner;
}
