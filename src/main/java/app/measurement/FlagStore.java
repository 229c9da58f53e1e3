package app.measurement;

// FlagStore: the store the measurement flags are read in; a flag's supplier looks it up before reading its flag.
// Flags read their defaults here (see app.expr.FlagValue), so it holds nothing.
public final class FlagStore {
}
