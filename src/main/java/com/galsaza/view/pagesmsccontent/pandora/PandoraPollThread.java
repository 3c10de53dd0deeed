/*
 * Asks the menu fragment for the Pandora queue every three seconds until the fragment's polling
 * flag is false, checking that flag before each request.
 */
package com.galsaza.view.pagesmsccontent.pandora;

final class PandoraPollThread extends Thread
{
  final PandoraMenuFragment owner;
  private boolean running = true;

  PandoraPollThread(PandoraMenuFragment owner)
  {
    super();
    this.owner = owner;
  }

  // Requests the queue every three seconds while the fragment keeps polling
  @Override
  public final void run()
  {
    super.run();
    while (true)
    {
      if (!this.owner.polling)
      {
        this.running = false;
        return;
      }
      PandoraMenuFragment.requestQueue(this.owner);
      try
      {
        // An interrupt only ends the sleep early; the loop goes on and stops only when polling is
        // false.
        sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      if (!this.running)
        return;
    }
  }
}
