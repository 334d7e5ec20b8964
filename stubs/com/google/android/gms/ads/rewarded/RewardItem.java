/** Stand-in for the ads SDK's reward item (the SDK is not served by the registry); nothing reads it. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
