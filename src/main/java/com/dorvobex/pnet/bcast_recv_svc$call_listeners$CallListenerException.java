package com.dorvobex.pnet;

public class bcast_recv_svc$call_listeners$CallListenerException extends RuntimeException {}
