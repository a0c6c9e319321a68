package com.dratanor.temanhaji.appbase.tools;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST like Volley2.post, but with its own queue, made from the first Context it gets, so
 * no init call is needed.
 */
public class VolleyTools {

    private static RequestQueue queue;

    public interface ParameterListener {
        void setParameter(Map<String, String> params);
    }

    public static void post(Context context, String url, final ParameterListener listener,
                            Response.Listener<String> success, Response.ErrorListener error) {
        if (queue == null) {
            // The application context keeps the queue from holding an activity. The queue then
            // lives as long as the process.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        Trace.info("URL: " + url);
        // Volley delivers success and error on the main thread.
        StringRequest request = new StringRequest(Request.Method.POST, url, success, error) {
            @Override
            protected Map<String, String> getParams() {
                // Runs when Volley builds the body, not when post is called.
                Map<String, String> params = new HashMap<>();
                // This runs on Volley's network thread, so the listener must not touch views.
                listener.setParameter(params);
                Trace.info("POST " + params);
                return params;
            }
        };
        queue.add(request);
    }
}
