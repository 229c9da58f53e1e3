/*
 * Deprecated empty subclass of AliasTarget that gives the type another name.
 */
package app.legacy;

import aliastarget.AliasTarget;

@Deprecated
public final class LegacyAlias1 extends AliasTarget { }
