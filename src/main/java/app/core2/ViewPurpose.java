package app.core2;

/** Why a view that overlaps an ad is there (a friendly obstruction's purpose). */
public enum ViewPurpose {
    DEFAULT
}
