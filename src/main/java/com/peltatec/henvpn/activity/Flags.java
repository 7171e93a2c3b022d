/*
 * Holds one global mutable boolean switch that starts as false.
 */
package com.peltatec.henvpn.activity;

public class Flags {
    public static boolean enabled = false;
}
