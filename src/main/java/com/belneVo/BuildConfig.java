package com.belneVo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
