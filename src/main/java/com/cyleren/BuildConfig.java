package com.cyleren;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
