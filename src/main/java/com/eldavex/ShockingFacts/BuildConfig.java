package com.eldavex.ShockingFacts;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
