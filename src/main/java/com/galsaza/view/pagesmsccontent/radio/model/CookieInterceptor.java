/*
 * OkHttp interceptor that copies each outgoing request, adds a Cookie header whose value comes
 * from ContentLoader for the stored context, logs that step, and passes the rebuilt request on
 * down the chain.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

import android.content.Context;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.radio.ContentLoader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor
{
    Context context;
    
    public CookieInterceptor(Context contexts)
    {
        context = contexts;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = ContentLoader.getCookie(context);
        // addHeader appends rather than replaces, so any Cookie header already on the request
        // stays next to this one.
        builder.addHeader("Cookie", cookie);
        Log.v("OkHttp", "Adding Header: Cookie");
        return chain.proceed(builder.build());
    }

}
