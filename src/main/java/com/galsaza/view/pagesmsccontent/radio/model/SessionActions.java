/*
 * Session action keywords: login, logout, logined and continue.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

public final class SessionActions
{
    public static String LOGIN = "login";
    public static String LOGOUT = "logout";
    public static String LOGINED = "logined";
    public static String CONTINUE = "continue";
}
