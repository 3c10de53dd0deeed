package com.galsaza.model.ximalaya.convert;

/**
 * One page of a Ximalaya result list.
 */
public class XimalayaResultPage {
	public java.util.List items = new java.util.ArrayList();
	public int pageIndex;
	public int pageSize;
	public int totalCount;
}
