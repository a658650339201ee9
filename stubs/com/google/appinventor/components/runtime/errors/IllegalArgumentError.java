// Stand-in for App Inventor's IllegalArgumentError: a block was given an argument it cannot use.
package com.google.appinventor.components.runtime.errors;

public class IllegalArgumentError extends RuntimeException {
    public IllegalArgumentError(String message) {
        super(message);
    }
}
