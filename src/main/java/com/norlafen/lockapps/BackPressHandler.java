/*
 * handle is a static method with an empty body, so calling it does nothing.
 */
package com.norlafen.lockapps;

/** Back on the main and lock screens: consumed, so a lock screen cannot be left with back. */
public class BackPressHandler {
    public static void handle() {
    }
}
