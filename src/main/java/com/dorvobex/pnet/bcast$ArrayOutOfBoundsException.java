/*
 * A RuntimeException subclass with no message or cause, known by type.
 */
package com.dorvobex.pnet;

public class bcast$ArrayOutOfBoundsException extends RuntimeException { public bcast$ArrayOutOfBoundsException() { super(); }}
