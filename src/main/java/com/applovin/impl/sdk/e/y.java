/*
 * Builds and sends a POST request with a JSON body for subclasses, and passes the result to a
 * caller's callback. A subclass supplies the string that the i_2 helpers use to derive the
 * request's two addresses (a()), adds its own fields to the shared parameter map (a(JSONObject)),
 * and gives an integer request setting (h()). i() assembles the common parameters, and the a(int)
 * hook passes a status code to i_2 together with the SDK held in f.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.network.c_2;
import com.applovin.impl.sdk.p;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.i_2;

import org.json.JSONObject;

public abstract class y extends a_2 {
    protected y(String str, p sdk) {
        super(str, sdk);
    }

    protected abstract String a();

    protected abstract void a(JSONObject map);

    protected abstract int h();

    /**
     * Everything the request needs is read from the SDK in f and from the subclass hooks. The
     * caller's callback is wrapped, so it gets the same success and failure calls that the network
     * layer delivers.
     */
    void a(JSONObject jsonRequest, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> responseCallback) {
        c_2.a_2 builder = (c_2.a_2) c_2.a(f)
                .a(i_2.a(a(), f))
                .c(i_2.b(a(), f))
                .a(i_2.e(f))
                .b("POST")
                .a(jsonRequest)
                .d(f.a(b_2.fl).booleanValue());

        // The Object overload sets the empty response, not the request body
        c_2 request = builder
                .a((Object) new JSONObject())
                .a(h())
                .a();

        u<JSONObject> responseCallbackWrapper =
                new u<JSONObject>(request, f) {
                    @Override
                    public void a(JSONObject response, int responseCode) {
                        responseCallback.a(response, responseCode);
                    }

                    @Override
                    public void a(int responseCode, String error, JSONObject obj) {
                        responseCallback.a(responseCode, error, obj);
                    }
                };

        // These two settings are read through the wrapper's own setters before the request is
        // submitted, so the wrapper has them in place when it starts.
        responseCallbackWrapper.a(b_2.bg);
        responseCallbackWrapper.b(b_2.bh);

        // Nothing is sent until the wrapper is passed here. After that, the results reach
        // responseCallback only through the two overrides above.
        f.M().a(responseCallbackWrapper);
    }

    protected JSONObject i() {
        JSONObject queryParams = new JSONObject();

        String cuid = f.o();
        // The cuid is added only when its setting is on and the value is a valid string; otherwise
        // the key is left out entirely.
        if (f.a(b_2.dK).booleanValue() && StringUtils.isValidString(cuid)) {
            JsonUtils.putString(queryParams, "cuid", cuid);
        }

        if (f.a(b_2.dM).booleanValue()) {
            JsonUtils.putString(queryParams, "compass_random_token", f.p());
        }

        if (f.a(b_2.dO).booleanValue()) {
            JsonUtils.putString(queryParams, "applovin_random_token", f.q());
        }

        // The subclass hook runs after the common tokens have been written, so it sees them
        // already in the map.
        a(queryParams);

        return queryParams;
    }

    protected void a(int statusCode) {
        i_2.a(statusCode, f);
    }
}
