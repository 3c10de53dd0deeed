/*
 * Static entry points for asynchronous HTTP calls over one shared, lazily built OkHttp client.
 * Each method builds a request from the URL, headers and body, enqueues it, and attaches a
 * matching callback class. That class reads the response body and posts a SuccessNotifier or
 * FailureNotifier to mainHandler, so ResultCallback methods always run on the main thread.
 */
package com.galsaza.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpClient {
	private static HttpClient instance;
	private OkHttpClient client;
	public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
	private static final MediaType OCTET_TYPE = MediaType.parse("application/octet-stream");
	/**
	 * Main-looper handler, package-visible so the callback classes can post results through it.
	 */
	Handler mainHandler;
	
	/**
	 * Synchronized on the class so threads racing on first use share one instance.
	 */
	private static synchronized HttpClient getInstance() {
		if(instance == null)
			instance = new HttpClient();
		return instance;
	}
	
	private HttpClient() {
		 // Read 30 s, write 10 s and connect 15 s; these limits apply to every request sent from
		 // here.
		 client = new OkHttpClient.Builder()
			    .readTimeout(30, TimeUnit.SECONDS)
			    .writeTimeout(10, TimeUnit.SECONDS)
			    .connectTimeout(15, TimeUnit.SECONDS)
			    .build();
		 mainHandler = new Handler(Looper.getMainLooper());
	}
	public static void get(String url, ResultCallback callback) {
		HttpClient hm = getInstance();
		// okhttp throws here, on the caller's thread, for a URL it can't parse, so the callback is
		// never called.
		Request request = new Request.Builder().url(url).build();
		if(request != null) {
			Call call = hm.client.newCall(request);
			if(call != null) {
				call.enqueue(new GetCallback(hm, callback));
			}
		}
	}
	public static void getWithHeaders(List<RequestHeader> headers, String url, ResultCallback callback) {
		HttpClient hm = getInstance();
		Request.Builder builder = new Request.Builder();
		// headers must not be null; an empty list adds no headers.
		for(RequestHeader value:headers)
			builder.addHeader(value.name, value.value);
		Request request = builder.url(url).build();
		if(request != null) {
			Call call = hm.client.newCall(request);
			if(call != null) {
				call.enqueue(new HeaderRequestCallback(hm, callback));
			}
		}
	}
	public static void post2(String url, ResultCallback callback, List<RequestHeader> headers, String content) {
		HttpClient hm = getInstance();
		Request.Builder builder = new Request.Builder();
		for(RequestHeader value:headers)
			builder.addHeader(value.name, value.value);
		// With a null media type the string goes as UTF-8 and the body sets no Content-Type; only
		// the headers can supply one.
		RequestBody body = RequestBody.create(null, content);
		Request request = builder.url(url).post(body).build();
		if(request != null) {
			Call call = hm.client.newCall(request);
			if(call != null) {
				call.enqueue(new PostCallback(hm, callback));
			}
		}
		
	}
	public static void putFile(String url, ResultCallback callback, List<RequestHeader> headers, File file) {
		HttpClient hm = getInstance();
		Request.Builder builder = new Request.Builder();
		for(RequestHeader value:headers)
			builder.addHeader(value.name, value.value);
		
		
		 // The file is read when okhttp sends the request, not here, and goes as
		 // application/octet-stream.
		 RequestBody body = RequestBody.create(OCTET_TYPE, file);
	     Request request = builder
	                .url(url).put(body)
	                .build();
		
		if(request != null) {
			Call call = hm.client.newCall(request);
			if(call != null) {
				call.enqueue(new PutFileCallback(hm, callback));
			}
		}	
	}
	public static void putJson(String url, ResultCallback callback, List<RequestHeader> headers, String content) {
		HttpClient hm = getInstance();
		Request.Builder builder = new Request.Builder();
		for(RequestHeader value:headers)
			builder.addHeader(value.name, value.value);
		
		
		 // The string is encoded with the UTF-8 charset named in JSON_TYPE.
		 RequestBody body = RequestBody.create(JSON_TYPE, content);
	     Request request = builder
	                .url(url).put(body)
	                .build();
		
		if(request != null) {
			Call call = hm.client.newCall(request);
			if(call != null) {
				call.enqueue(new PutJsonCallback(hm, callback));
			}
		}	
	}
}
