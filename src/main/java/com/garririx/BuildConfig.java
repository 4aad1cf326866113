package com.garririx;

public final class BuildConfig {
  public static final String VERSION    = "9.0.2";
  public static final String BUILD_TIME = "2026-06-19 02:24";
}
