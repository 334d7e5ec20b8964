/*
 * An unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package com.dorvobex.pnet;

public class svc_client$ArrayOutOfBoundsException extends RuntimeException { public svc_client$ArrayOutOfBoundsException() { super(); } }
