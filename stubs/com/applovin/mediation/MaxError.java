// Stand-in for AppLovin MAX (com.applovin.mediation), not the real SDK: no network, loads always
// succeed with a plain placeholder ad; written from the callers in this app.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
