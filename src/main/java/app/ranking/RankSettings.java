package app.ranking;

public class RankSettings {
}
