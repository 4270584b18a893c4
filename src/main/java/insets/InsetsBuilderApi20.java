package insets;

/**
 * The window insets builder from API 20 on.
 */
public class InsetsBuilderApi20 extends InsetsBuilderBase {
}
