/*
 * Holds a fixed table of six strings, each produced by StringTable.StringDecoder.decode when the
 * class is initialized.
 */
package com.applovin.impl.ad;

public class StringConstants
{
    public static final String[] values =
            {
                    StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")
            };
}
