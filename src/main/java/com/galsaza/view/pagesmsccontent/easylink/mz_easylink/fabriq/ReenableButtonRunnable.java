/*
 * StartLinkClickListener posts this with a delay to turn the fragment's continue button back on
 * after a tap disabled it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

final class ReenableButtonRunnable implements Runnable
{
    final StartLinkClickListener listener;

    ReenableButtonRunnable(StartLinkClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        listener.fragment.continueButton.setEnabled(true);
    }
}
