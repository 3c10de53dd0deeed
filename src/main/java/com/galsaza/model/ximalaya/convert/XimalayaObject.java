package com.galsaza.model.ximalaya.convert;

/**
 * Base of the Ximalaya search results (tracks, albums, anchors), so one result list holds all
 * three kinds.
 */
public class XimalayaObject {
}
