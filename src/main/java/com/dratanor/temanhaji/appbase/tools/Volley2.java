/*
 * Wraps Volley with one static RequestQueue shared by every request, which init must fill before
 * anything is queued. post and get each build a StringRequest from a URL, an optional
 * ParameterListener that fills a parameter map, and success and error listeners. Both log the URL
 * and any error through Trace, and pass errors on only when an error listener is given. post
 * supplies its parameters as the form body when Volley asks for them, while get encodes them into
 * the query string before queuing.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Volley2 {

    /**
     * Stays null until init runs, so addQueue before init throws a NullPointerException.
     */
    private static RequestQueue queue;

    public interface OnResponseListener {
        void onResponse(int pCode, String pResponse);
    }

    //init volley
    public static void init(Context pContext) {
        queue = Volley.newRequestQueue(pContext);
    }


    //add queue
    public static void addQueue(Request pRequest) {
        queue.add(pRequest);
    }


    public static void post(String pUrl, @Nullable final ParameterListener pListener,
                            @NonNull final Response.Listener<String> pSuccess, @Nullable final Response.ErrorListener pError) {
        Trace.info("URL: " + pUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, pUrl,
                pSuccess,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Trace.info("RESPONSE " + error);
                        // The error is logged even when no error listener was given.
                        if (pError != null) pError.onErrorResponse(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams while building the body, so the listener fills the map
                // then rather than when post is called.
                Map<String, String> lParams = new HashMap<>();
                if (pListener != null) pListener.setParameter(lParams);

                // Collects each parameter on its own line so the whole body is logged in one
                // entry.
                String lString = "";
                for (Map.Entry<String, String> lEntry : lParams.entrySet()) {
                    lString += "\n" + lEntry.getKey() + " = " + lEntry.getValue();
                }
                Trace.info("POST" + lString);
                return lParams;
            }
        };
        addQueue(stringRequest);
    }


    //method untuk mendapatkan request method get
    public static void get(String pUrl, @Nullable ParameterListener pListener,
                           @NonNull final Response.Listener<String> pSuccess, @Nullable final Response.ErrorListener pError) {
        String lQuery = "";
        Map<String, String> lParamMap = new HashMap<>();
        // Unlike post, the listener runs right away, while the URL is built.
        if (pListener != null) pListener.setParameter(lParamMap);
        Set<String> lKeys = lParamMap.keySet();
        for (String lKey : lKeys) {
            // Keys and values are URL-encoded, and HashMap gives no fixed key order, so a map of
            // a=1 and b=2 may give "b=2&a=1&".
            lQuery += Uri.encode(lKey) + "=" + Uri.encode(lParamMap.get(lKey)) + "&";
        }
        // Drops the trailing "&", so a=1 gives "a=1&", then "?a=1" on the URL; with no parameters
        // the URL is left as given.
        if (!TextUtils.isEmpty(lQuery)) {
            lQuery = lQuery.substring(0, lQuery.length() - 1);
            pUrl += "?" + lQuery;
        }

        Trace.info("URL: " + pUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, pUrl,
                pSuccess,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Trace.info("RESPONSE " + error);
                        if (pError != null) pError.onErrorResponse(error);
                    }
                });
        addQueue(stringRequest);
    }


    /**
     * Receives an empty map to fill; whatever entries it puts in become the request parameters.
     */
    public interface ParameterListener {
        public abstract void setParameter(Map<String, String> pParams);
    }




}
