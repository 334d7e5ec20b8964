/*
 * An unchecked exception type with no members beyond RuntimeException.
 */
package com.dorvobex.pnet;

public class PeerDeclineScreenException
  extends RuntimeException {};
