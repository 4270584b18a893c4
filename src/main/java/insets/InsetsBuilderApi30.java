package insets;

/**
 * The window insets builder from API 30 on.
 */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
