/*
 * Serializable row model; text is what HelpListAdapter puts in each row's title.
 */
package com.galsaza.view.pagesmsccontent.help;

import java.io.Serializable;

public final class HelpItem
  implements Serializable
{
  public String text;
}
