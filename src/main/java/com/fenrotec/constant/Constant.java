package com.fenrotec.constant;

public class Constant {

    /**
     * Off at start. LogUtils.setIsDebug switches it on from the asset quickgame_sdk/debug.txt.
     */
    public static boolean IS_DEBUG = false;

    public static final String MY_SDK_VERSION = "1.0.0";
}
