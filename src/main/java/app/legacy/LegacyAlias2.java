/*
 * Deprecated empty subclass of AliasBase that gives the type another name.
 */
package app.legacy;

import aliasbase.AliasBase;

@Deprecated
public final class LegacyAlias2 extends AliasBase { }
