package app.ads;

/**
 * The click listener type that a favourites grid row may be given (rows get null today).
 */
public class TrendClickListener {
}
