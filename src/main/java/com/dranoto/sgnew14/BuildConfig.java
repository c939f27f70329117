package com.dranoto.sgnew14;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
