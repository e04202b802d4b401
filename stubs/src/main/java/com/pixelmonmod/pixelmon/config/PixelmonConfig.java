package com.pixelmonmod.pixelmon.config;

/** Stand-in for Pixelmon's PixelmonConfig: the TM and TR reuse settings. */
public class PixelmonConfig {
    public static boolean allowTMReuse, allowTRReuse;
}
