/*
 * One name and value pair that HttpClient adds to a request as a header.
 */
package com.galsaza.utils.http;

public final class RequestHeader {
	String name;
	String value;
    public RequestHeader() {
	}
    public RequestHeader(String name_,String value_) {
    	name = name_;
    	value = value_;
	}
}
