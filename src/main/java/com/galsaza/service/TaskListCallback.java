/*
 * Adapts an ActionCallback to a PagedListCallback for a download-task listing. The action's
 * TaskContext output is parsed into ExtraBase items and passed on, while action failures are
 * forwarded unchanged.
 */
package com.galsaza.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import com.galsaza.model.download.ExtraBase;

final class TaskListCallback
  implements ActionCallback
{

    TaskListCallback(PagedListCallback pagedlistcallback)
    {
        listener = pagedlistcallback;
    }

    @Override
    public final void onFailure()
    {
        listener.onFailure();
    }

    @Override
    public final void onResult(org.teleal.cling.model.action.ActionInvocation result)
    {
        // The return in each catch keeps onSuccess from running after onFailure, so a failed parse
        // never also reports success.
        String s = result.getOutput("TaskContext").toString();
        List<ExtraBase> list = new ArrayList<>();
        try
        {
            // On any parse error the exception is printed and the listener gets onFailure.
            list = org.teleal.cling.support.c.a.d.MediaListParser.parseDownloadTasks(s);
        }
        catch(ParserConfigurationException parserconfigurationexception)
        {
            parserconfigurationexception.printStackTrace();
            listener.onFailure();
            return;
        }
        catch(SAXException saxexception)
        {
            saxexception.printStackTrace();
            listener.onFailure();
            return;
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            listener.onFailure();
            return;
        }
        // The second argument is always 0 here.
        listener.onSuccess(list, 0);
    }

    final PagedListCallback listener;
}
