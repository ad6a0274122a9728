package com.qiyukf.nimlib.push.packet.c;

/**
 * Stand-in for NetEase Qiyu's push packet packer (minified as com.qiyukf.nimlib.push.packet.c.d_2),
 * which no registry serves: packs a packet into its bytes.
 */
public final class d_2 {
    private d_2() {
    }

    public static byte[] a(f_2 packet) {
        return packet.body.clone();
    }
}
