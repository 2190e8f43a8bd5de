/*
 * Reads experiment treatments as strings from a private SharedPreferences file, keyed by each
 * Weblab's name, and falls back to that Weblab's default when the key is unset. getDelayPeriod
 * turns the startup-upload treatment into a delay and sendLessMetrics turns the metrics treatment
 * into a flag. Nothing here writes the file. One shared instance is built on first request.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NexusWeblabs {
  private static NexusWeblabs sInstance;
  static final Weblab NAC_UPLOAD_STARTUP
          = new Weblab("NAC_STARTUP_UPLOAD_141174", "C");
  static final Weblab NEXUS_DCM_METRICS
          = new Weblab("NEXUS_DCM_METRICS_167928", "C");
  protected static List<Weblab> sWeblabs =
          Arrays.asList(NAC_UPLOAD_STARTUP,
                  NEXUS_DCM_METRICS
          );

  private SharedPreferences mSharedPreferences;

  NexusWeblabs(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Context cannot be null");
    }

    mSharedPreferences = context.getSharedPreferences("com.amazon.client.metrics.nexus"
            + ".NexusWeblabsSP", Context.MODE_PRIVATE);
  }

  /**
   * Synchronized on the class, so only one instance is built. The first caller's context opens the
   * preferences file and later contexts are ignored. A null context on that first call throws
   * IllegalArgumentException.
   */
  public static synchronized NexusWeblabs getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new NexusWeblabs(context);
    }
    return sInstance;
  }

  String getTreatment(Weblab weblab) {
    return mSharedPreferences.getString(weblab.mWeblabName, weblab.mDefaultTreatment);
  }

  /**
   * Returns milliseconds: T1 gives 2000, T2 gives 5000, T3 gives 15000 and T4 gives 30000. Any
   * other value, including the default "C", gives -1.
   */
  long getDelayPeriod() {
    // get the treatment
    final String treatment = getTreatment(NexusWeblabs.NAC_UPLOAD_STARTUP);
    // map the treatment to an upload delay in milliseconds, -1 when there is none
    if ("T1".equals(treatment)){
      return TimeUnit.MILLISECONDS.convert(2, TimeUnit.SECONDS);
    } else if ("T2".equals(treatment)){
      return TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS);
    } else if ("T3".equals(treatment)){
      return TimeUnit.MILLISECONDS.convert(15, TimeUnit.SECONDS);
    } else if ("T4".equals(treatment)){
      return TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS);
    } else {
      return -1;
    }

  }

  boolean sendLessMetrics() {
    final String treatment = getTreatment(NexusWeblabs.NEXUS_DCM_METRICS);
    // True only for exactly "T1", so the default "C" yields false.
    return "T1".equals(treatment);

  }

  public static class Weblab {
    private String mWeblabName;
    private String mDefaultTreatment;

    Weblab(String weblabName, String defaultTreatment) {
      mWeblabName = weblabName;
      mDefaultTreatment = defaultTreatment;
    }

    public String getWeblabName() {
      return mWeblabName;
    }

    public String getDefaultTreatment() {
      return mDefaultTreatment;
    }
  }

}
