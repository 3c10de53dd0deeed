/*
 * Pairs an Action with an optional payload; EventNotifier sets data directly, since the field is
 * package-private.
 */
package com.galsaza.model.event2;

import java.io.Serializable;

public final class Event implements Serializable{
	 Action action;
	 
	 Object data;

	 public Event(Action act){
		 this.action = act;
	 }
	 
	 public Object getData() {
		 return data;
	 }
	 
	 public Action getAction(){
		 return action;
	 }
}
