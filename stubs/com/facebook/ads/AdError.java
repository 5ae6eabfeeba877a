/* Stand-in for the Facebook Audience Network error: the only one given is "no fill". */
package com.facebook.ads;

/**
 * No code or message here, unlike the library class.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
