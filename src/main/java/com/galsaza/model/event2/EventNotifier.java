/*
 * Broadcasts model changes through one lazily created shared instance of java.util.Observable.
 * Each notify method marks the object changed, builds a fresh Action naming the change, and wraps
 * it in an Event. It then hands that Event to every registered observer as the update argument.
 * Slave and device methods send an empty string as data, while drag-UI and firmware methods pass
 * the caller's EventTag through.
 */
package com.galsaza.model.event2;

import java.util.Observable;

public final class EventNotifier extends Observable {
	
	 /**
	  * Private so that instances come only from getInstance.
	  */
	 private EventNotifier(){};
	 
	 private static EventNotifier instance;
	 
	 /**
	 * 获取唯一实例
	 */
	public static EventNotifier getInstance() { 
        // Created on the first call, and later calls return the same object, so observers
        // registered once receive all later notifications.
        if (instance == null) { 
            instance = new EventNotifier(); 
        } 
        return instance; 
    }
	
	
	public void notifySlaveAdded() {
		// setChanged must come first, because Observable.notifyObservers does nothing unless the
		// changed flag is set and clears it afterwards; so every call sets it again.
		setChanged();
		Action action = new Action();
		action.name = "Action_Slave_Added";
		Event event = new Event(action);
		// The payload is an empty string rather than null, and the action name carries all the
		// information.
		event.data = "";
		notifyObservers(event);
	}
	
	public void notifySlaveRemoved() {
		setChanged();
		Action action = new Action();
		action.name = "Action_Slave_Removed";
		Event event = new Event(action);
		event.data = "";
		notifyObservers(event);
	}
	
	public void notifyDeviceAdded() {
		setChanged();
		Action action = new Action();
		action.name = "Action_Device_Added";
		Event event = new Event(action);
		event.data = "";
		notifyObservers(event);
	}
	
	public void notifyDeviceRemoved() {
		setChanged();
		Action action = new Action();
		action.name = "Action_Device_Removed";
		Event event = new Event(action);
		event.data = "";
		notifyObservers(event);
	}

	public void notifyDeviceStatusUpdate() {
		setChanged();
		Action action = new Action();
		// Observers must match this name exactly, including its double underscore.
		action.name = "Action_Device__Update_Status";
		Event event = new Event(action);
		event.data = "";
		notifyObservers(event);
	}
	
	public void notifyDragUiAll(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_All";
		Event event = new Event(action);
		// The tag goes by reference, so observers get the caller's own object, lock included.
		event.data = eventTag;
		notifyObservers(event);
	}
	
	
	
	public void notifyDragUiVolume(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_Volume";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	public void notifyDragUiGroupVolume(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_Group_Volume";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	public void notifyDragUiChannel(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_Channel";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	/**
	 * Same pattern as the drag-UI methods, but this action name has no Action_ prefix, so
	 * observers must match the exact string.
	 */
	public void notifyFirmwareUpdate(EventTag eventTag){
		setChanged();
		Action action = new Action();
		action.name = "Update_Firmware_Fabriq";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	public void notifyDragUiAlbumCover(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_AlbumCover";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	public void notifyDragUiSlaveRemoved(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_Slave_Removed";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	public void notifyDragUiSlaveAdd(EventTag eventTag) {
		setChanged();
		Action action = new Action();
		action.name = "Action_Update_DragUI_Slave_Add";
		Event event = new Event(action);
		event.data = eventTag;
		notifyObservers(event);
	}
	
	
	
	
	
	
	
}
