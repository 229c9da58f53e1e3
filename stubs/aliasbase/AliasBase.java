// Stand-in for the minified library class that the deprecated alias app.legacy.LegacyAlias2 extends; nothing
// calls into the alias, so the class has no members.
package aliasbase;

public class AliasBase {
}
