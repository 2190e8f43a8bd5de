/*
 * Namespace class whose nested Settings group declares no members.
 */
package com.amazon.shoptv.platform.util;

public class FireTVSystemIntents
{
    public static class Settings
    {
    }
}
