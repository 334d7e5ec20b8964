/*
 * An unchecked exception with no message or cause, told apart by type.
 */
package com.dorvobex.pnet;

public class EvaluationException extends RuntimeException { public EvaluationException() { super(); } }
