// Stand-in for the minified library class that the deprecated alias app.legacy.LegacyAlias1 extends; nothing
// calls into the alias, so the class has no members.
package aliastarget;

public class AliasTarget {
}
