/*
 * Integer ids name data-binding variables; _all = 0 signals every property changed.
 */
package com.soltador.bearingassist;

public class BR {

    public static final int _all = 0;
    public static final int teams = 1;
    public static final int user = 2;

}
