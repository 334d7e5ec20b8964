package com.dorvobex.pnet;

/** The part's public types. */
public class main {

    /** What a user who declines the peer option gets instead. */
    public enum DECLINE_OPTION { LIMITED, ADS, PAY }

    /** Told once it is known whether the part is supported on this device. */
    public interface ready_listener {
        void on_supported();

        void on_unsupported(String reason);
    }
}
