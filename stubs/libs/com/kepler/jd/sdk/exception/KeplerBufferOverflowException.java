// Stand-in for the JD Kepler SDK's KeplerBufferOverflowException.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
