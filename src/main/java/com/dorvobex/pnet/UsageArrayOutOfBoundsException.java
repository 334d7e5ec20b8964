/*
 * A RuntimeException subclass carrying no message or cause at all.
 */
package com.dorvobex.pnet;

public class UsageArrayOutOfBoundsException extends RuntimeException { public UsageArrayOutOfBoundsException() { super(); } }
