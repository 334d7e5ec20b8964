/*
 * A RuntimeException subclass with only a no-argument constructor, nothing more.
 */
package com.dorvobex.pnet;

public class SetException extends RuntimeException { public SetException() { super(); } }
