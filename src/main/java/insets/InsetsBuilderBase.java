package insets;

/**
 * The window insets builder for API levels below 20 (WindowInsetsCompat.Builder's, whose
 * implementations are not public); FileScanner kind 5 picks it or a newer one.
 */
public class InsetsBuilderBase {
}
