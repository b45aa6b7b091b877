// Stand-in for Fuel's FuelError: why a request failed.
package com.github.kittinunf.fuel.core;

public class FuelError extends Exception {
    public FuelError(String message) {
        super(message);
    }

    public FuelError(Throwable cause) {
        super(cause.toString(), cause);
    }
}
