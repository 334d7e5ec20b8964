/*
 * Holds one process-wide support verdict in static fields. The static initializer loads the cached
 * supported timestamp and its lifetime from settings, and starts listening for remote bundles only
 * when resolveSupport leaves the state undecided. The state then moves toward supported through
 * markSupported and resetState, and toward unsupported through markUnsupported and
 * handleUnsupported; each of these drains the queued listeners under the class lock.
 * resolveSupport and getValidStoredKey are the read side that addReadyListener,
 * getUnsupportedReason, handleUnsupported and resetState consult first. Only resetState and
 * handleUnsupported write the verdict back to settings, while the mark methods change memory
 * alone.
 */
package com.dorvobex.pnet;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Tracks whether the client is supported: a cached "supported" timestamp and a
 * stored unsupported reason with its write time, both kept in the settings store,
 * and notifies registered {@link main.ready_listener}s once the state is known.
 */
public class SupportStateCache {

  private static final zerr.comp           log;
  /**
   * Listeners waiting for a verdict; filled by addReadyListener and emptied by the notify methods,
   * all of which hold the class lock.
   */
  private static final ArrayList<main.ready_listener> pendingListeners = new ArrayList<>();

  // Validity period (ms) of each known unsupported reason.
  private static final java.util.HashMap<String,Integer> timeoutsByKey = new java.util.HashMap<String,Integer>();
  
  /**
   * Start of the in-memory supported period, where 0 means none. resolveSupport zeroes it once it
   * lapses or lies in the future, and the notify methods change it without touching settings.
   */
  private static long      lastSupportedAt  = 0;
  private static long      cacheWindow      = 0; // milliseconds for supported cache
  /**
   * Set once by reportElapsed so that the elapsed time is reported a single time.
   */
  private static Long       lastCheckedAt;
  /**
   * Set by registerBundleCallback, where it stops a second registration and marks the start time
   * for reportElapsed, which reports nothing while this is null.
   */
  private static Long       startedAt;

 
  static {

    int seed = pd$3.concat();
    log = util.getLogger(pd$3.concat(seed * 4 % seed != 0 ?
      pd$3.concat("", 97) : "", 27));

    seed = pd$3.concat();
    // The two known reason keys and their lifetimes; getValidStoredKey rejects any other stored
    // key.
    timeoutsByKey.put(
        pd$3.concat(seed * 5 % seed != 0 ? pd$3.concat("", 85) : "", 5), 
        (int)(5*60*1000));                // 5 min

    seed = pd$3.concat();
    timeoutsByKey.put(
        pd$3.concat(seed * 5 % seed == 0 ? "" : pd$3.concat("", 1), 4), 
        (int)(24*60*60*1000));            // 24 hrs

    seed = pd$3.concat();
    log.notice(
      pd$3.concat(seed * 2 % seed == 0 ? "" : pd$3.concat("", 67), 67) +  util.build_info);

    lastSupportedAt  = util.settings.getLong(conf.supported_ts); //  from shared storage 
    cacheWindow      = util.settings.getLong 
                         (conf.supported_ttl, 24*60*60*1000L); //  milliseconds for supported cache, default 24hrs 

    Boolean sup = null;

    // resolveSupport(null) yields true for fresh cached support and false when blocked or when no
    // valid reason is stored. It yields null only when a stored reason is still valid, and only
    // that undecided case registers the bundle callback.
    if (( sup = 
          resolveSupport(sup)) == null) { 
      registerBundleCallback();
    } 
    else { 
      seed = pd$3.concat();
      log.notice(
        pd$3.concat(seed * 5 % seed == 0 ? "" : pd_e1_u$1.split(80, ""), 111) +  sup ); 
    } 
  } 

  //---------------------------------------------------------------------------------------
  private static Boolean resolveSupport(Boolean sup) { 

    // A block reason overrides any cached support.
    if (getBlockReason() != null) { 
      return false; 
    } 

    if ( lastSupportedAt > 0 ) { 
      long cached_for = 
        System.currentTimeMillis() - lastSupportedAt; 
      // In-memory cache.
      if ( cached_for > 0 && 
           cached_for < cacheWindow ) {  
        return true; 
      } 

      // Lapsed or future-dated support is dropped from memory only; settings still hold
      // supported_ts, but this check is skipped from now on because the field is 0.
      lastSupportedAt = 0; 
    } 

    // With no valid stored reason the result is false; otherwise the caller's argument comes back
    // unchanged. Passing false therefore gives a plain yes or no, while passing null lets the
    // caller tell the undecided case apart.
    if ( getValidStoredKey() == null ) 
      sup = false; 

    return sup; 
  }
  
  //---------------------------------------------------------------------------------------
  private static String getBlockReason() { 

    if (util.isBlocked()) { 
      int seed = pd$3.concat();
      return 
        pd$3.concat(seed * 5 % seed != 0 ? pd_e1_u$1.split(51, "") : "", 6); 
    }

    // Platform levels below 19 are blocked only when the block_old_sdk setting is on.
    if (util.apiLevel() < 19) { 
      if (util.settings.getBoolean(conf.block_old_sdk)) { 
        int seed = pd$3.concat();
        return pd$3.concat(seed * 5 % seed == 0 ? "" : pd$3.concat("", 118), 141); 
      }
    }

    return null; 
  } 

  //---------------------------------------------------------------------------------------
  public static void markSupported(long timestamp) { 
    // Changes memory and listeners only and persists nothing, unlike resetState.
    notifySupported(timestamp); 
  } 

  //---------------------------------------------------------------------------------------
  public static synchronized void addReadyListener(final main.ready_listener listener) {

    // Answers at once from the current state or queues the listener. The method lock stops a
    // notify method from draining the queue between the check and the add. An EvaluationException
    // ends the call with the listener neither answered nor queued.
    try {
      if (resolveSupport(false)) { 
        listener.on_supported(); 
        return;
      } 

      String reason; 
      if ((reason = getUnsupportedReason()) != null) { 
        listener.on_unsupported(reason); 
        return; 
      } 

      pendingListeners.add(listener); 
    } catch (EvaluationException e) {
    }
  } 

  //---------------------------------------------------------------------------------------
  public static void markUnsupported(String reason) { 
    // Clears in-memory support and informs listeners without storing the reason, unlike
    // handleUnsupported.
    notifyUnsupported( reason ); 
  } 
  
  //---------------------------------------------------------------------------------------
  // Logs and reports, once, how long it took from startup until the state was known.
  private static void reportElapsed() { 
    // Reports only if registerBundleCallback set startedAt, and only for the first verdict that
    // arrives.
    if ((lastCheckedAt == null) && 
        (startedAt != null)) { 
      lastCheckedAt = System.currentTimeMillis(); 
      // The value is a millisecond difference of two currentTimeMillis readings.
      long totalSeconds = lastCheckedAt - startedAt; 
      int seed = pd$3.concat();
      log.notice(String.format(
        pd$3.concat(seed * 3 % seed != 0 ? pd_e1_u$1.split(86, "") : "", 301),
        totalSeconds));
 
      seed = pd$3.concat();
      util.reportDetails(5,
        pd$3.concat(seed * 3 % seed != 0 ? pd_e1_u$1.split(86, "") : "", 133),   
        "" + totalSeconds,  
        "",  
        true);
    } 
  } //end reportElapsed()
  
  //---------------------------------------------------------------------------------------
  private synchronized static void notifySupported(long ts) { 
    try {
      // Setting the field before draining lets later addReadyListener calls see support while ts
      // stays within cacheWindow.
      lastSupportedAt = ts; 

      for (main.ready_listener l : pendingListeners) { 
        l.on_supported(); 
      }
      pendingListeners.clear(); 

      reportElapsed();
    } catch (EvaluationException e) {
    }
  } 

  //---------------------------------------------------------------------------------------
  private synchronized static void notifyUnsupported(String reason) { 
    // Zeroing the field keeps resolveSupport from reporting a stale supported state to later
    // callers.
    lastSupportedAt = 0; 
    for (main.ready_listener l : pendingListeners) { 
      l.on_unsupported(reason); 
    } 
    pendingListeners.clear(); 

    reportElapsed();
  }

  //---------------------------------------------------------------------------------------
  public static String getUnsupportedReason() {

    try {
      String block;
      // A block reason wins over a stored reason. Null means no reason is known, which
      // addReadyListener treats as still pending.
      if ((block = getBlockReason()) != null)
        return block;

      return getValidStoredKey();
    } catch (EvaluationException e) {
      return null;
    }
  } 
  
  //---------------------------------------------------------------------------------------
  public static void handleUnsupported(String key) { 

    // A fresh supported state takes precedence, so the call is ignored.
    if (resolveSupport(false)) 
      return; 

    int seed = pd_e1_u$1.split();
    log.notice(
      pd_e1_u$1.split(-4, seed * 3 % seed == 0 ? "" : pd_e1_u$1.split(97, "")) + key);
    
    // An unknown key is only logged and is still stored, but getValidStoredKey will not accept it
    // later.
    if (!timeoutsByKey.containsKey(key)) { 
      seed = pd_e1_u$1.split();
      log.err(
        pd_e1_u$1.split(26, seed * 3 % seed != 0 ? pd$3.concat("", 18) : "") + key);
    } 

    // Removing supported_ts keeps the next start from restoring support. Storing the reason with
    // its time starts the lifetime taken from timeoutsByKey.
    util.settings.remove(conf.supported_ts); 
    util.settings.setString(conf.unsupported_reason, key); 
    util.settings.setLong(conf.unsupported_ts, System.currentTimeMillis()); 

    notifyUnsupported(key);

    seed = pd_e1_u$1.split();
    String prop_name = 
      pd_e1_u$1.split(71, seed * 2 % seed == 0 ? "" : pd$3.concat("", 61));

    util.set_prop(prop_name, key); 
    seed = pd_e1_u$1.split();
    util.report(5, 
      pd_e1_u$1.split(1849, seed * 5 % seed != 0 ? pd$3.concat("", 35) : "") + key,
      true);
  } //end

  //---------------------------------------------------------------------------------------
  private static String getValidStoredKey() {

    String key = 
      util.settings.getString(conf.unsupported_reason);

    // An empty stored string stands for no reason.
    if (key.isEmpty()) 
      return null; 

    // An unknown key returns null but stays in settings.
    if (!timeoutsByKey.containsKey(key)) {  
      int seed = pd_e1_u$1.split();
      log.err(
        pd_e1_u$1.split(-95, seed * 2 % seed != 0 ? pd$3.concat("", 89) : "") + key);
      return null; 
    } 

    long ts = 
      util.settings.getLong(conf.unsupported_ts); 

    // A missing or non-positive write time makes the reason invalid without clearing it.
    if (ts <= 0) 
      return null; 

    Integer timeout = 
      timeoutsByKey.get( key ); 

    long now = 
      System.currentTimeMillis();  

    long age = 
      (now - ts); 

    // Example: a 5-minute key written 6 minutes ago has an age of 360 000 ms, above 300 000, so
    // both settings are removed and null is returned.
    if (( timeout == null) || (age > timeout) || (age < 0)) {
      // Reset if timeout expired or future-dated (invalid)  
      util.settings.remove( 
        conf.unsupported_reason); 
      util.settings.remove( 
        conf.unsupported_ts); 
        
      return null;  
    } //end 

    return key; 
  } //end 
  
  //---------------------------------------------------------------------------------------
  public static synchronized void resetState() { 

    // Does nothing while support is still fresh; otherwise it persists support at the current
    // time, then notifies, logs and runs an action.
    if (resolveSupport(false)) 
      return; 

    long now = 
      System.currentTimeMillis(); 

    util.settings.setLong(conf.supported_ts, now); 

    notifySupported(now);

    int seed = pd$3.concat();
    log.notice(
      pd$3.concat(seed * 4 % seed != 0 ? pd_e1_u$1.split(21, "") : "", -65));

    seed = pd$3.concat();
    util.runAction(
      pd$3.concat(seed * 3 % seed != 0 ? pd_e1_u$1.split(20, "") : "", -69));
  } 
  
  //---------------------------------------------------------------------------------------
  private static void registerBundleCallback() { 

    try {
      // Registers at most once; startedAt also serves as the start time for reportElapsed.
      if (startedAt != null) 
        return;


      startedAt = 
        System.currentTimeMillis();

      int seed = pd$3.concat();
      log.notice(
        pd$3.concat(seed * 3 % seed != 0 ? pd_e1_u$1.split(105, "") : "", 21));

      // Without a remote channel startedAt is still set, but no bundles will arrive.
      if (!util.has_remote()) return; 

      util.remote.addListener(new BroadcastActions.ClientChannel.ResultListener() {
        @Override
        public void onBundle(Bundle bundle) { 
          if (bundle == null) return; 

          int seed = pd$3.concat();
          String type = bundle.getString(
            pd$3.concat(seed * 5 % seed != 0 ? pd$3.concat("", 110) : "", 3));

          seed = pd$3.concat();
          // Bundles of any other type are ignored.
          if (!pd$3.concat(seed * 2 % seed != 0 ? pd$3.concat("", 13) : "", 4).
            equals(type)) 
            return; 

          seed = pd$3.concat();
          String key = 
            bundle.getString(pd$3.concat(seed * 2 % seed == 0 ? "" : pd$3.concat("", 74), 60));
          
          seed = pd$3.concat();
          String val = 
            bundle.getString(pd$3.concat(seed * 4 % seed != 0 ? pd$3.concat("", 100) : "", 3));

          if (val == null) 
            return;

          // The key field is compared with the setting names: a positive timestamp marks support
          // and a non-empty reason marks unsupported. Both go through the mark methods, so nothing
          // is persisted here.
          if (conf.supported_ts.toString().
                equals(key)) { 
            long ts = Long.parseLong(val); 
            if (ts > 0) { 
              SupportStateCache.markSupported(ts); 
            }
          } 
          else if (conf.unsupported_reason.toString().
                equals(key)) { 
            if (!val.isEmpty()) { 
              SupportStateCache.markUnsupported(val);
            } 
          }
        }
      });
    } catch (EvaluationException e) {
    }
  }
}
