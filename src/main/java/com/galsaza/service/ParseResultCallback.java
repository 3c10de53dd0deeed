/*
 * Turns the "Result" output of an action into a status text through MediaListParser and gives that
 * text to a string listener. Any missing output, parse exception or action failure ends in
 * onFailure.
 */
package com.galsaza.service;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.support.c.a.d.MediaListParser;
import org.xml.sax.SAXException;

final class ParseResultCallback implements ActionCallback {
   final StringCallback listener;
	
   ParseResultCallback(final StringCallback listener) {
	   this.listener = listener;
	}
	
    @Override
    public final void onResult(final ActionInvocation result) {

       // If the output map has no "Result" key, the result counts as a failure rather than an
       // empty success.
       if (result.getOutputMap().containsKey("Result")) {
          String resultStr = result.getOutput("Result").toString();
          // A parse exception is printed, and the listener then gets onFailure.
          try {
			// The listener gets onSuccess only after parsing completes, so it receives exactly one
			// of onSuccess or onFailure.
			String text = MediaListParser.parseStatusText(resultStr);
			this.listener.onSuccess(text);
		   } catch (ParserConfigurationException e) {
			   e.printStackTrace();
			   this.listener.onFailure();
		   } catch (SAXException e) {
			   e.printStackTrace();
			   this.listener.onFailure();
		   } catch (IOException e) {
			   e.printStackTrace();
			   this.listener.onFailure();
		   }
       } else
    	   this.listener.onFailure();
       return;
    }

    @Override
    public final void onFailure() {
       this.listener.onFailure();
    }
 }
