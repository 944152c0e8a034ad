package com.renbevo.vooop;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renbevo.vooop";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 85;
    public static final String VERSION_NAME = "2.3.0";
    public static final String BASE_URL = "https://api.v2.app-backend.example/gw/";
}
