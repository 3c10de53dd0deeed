package com.galsaza.action.log;

/**
 * What a log upload carries: the feedback fields and the package simple name, which names the
 * upload folder.
 */
public class LogUploadRequest {
    public String subject = "";
    public String email = "";
    public String contact = "";
    public String packageName = "";
}
