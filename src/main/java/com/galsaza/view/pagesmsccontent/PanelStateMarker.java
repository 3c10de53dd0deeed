package com.galsaza.view.pagesmsccontent;

/**
 * Empty marker interface; it declares no methods, so implementing it adds no behavior.
 */
public interface PanelStateMarker {

}
