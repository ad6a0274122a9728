package com.qiyukf.nimlib.push.packet.c;

/**
 * Stand-in for a NetEase Qiyu push packet (minified as com.qiyukf.nimlib.push.packet.c.f_2), which
 * no registry serves: the packet's bytes.
 */
public class f_2 {
    public byte[] body = new byte[0];
}
