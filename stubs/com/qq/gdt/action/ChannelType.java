package com.qq.gdt.action;

/**
 * Stand-in for the GDT ad-tracking SDK, which no registry serves: the channel an app is published on.
 */
public enum ChannelType {
    CHANNEL_TENCENT
}
