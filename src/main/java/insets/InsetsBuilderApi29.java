package insets;

/**
 * The window insets builder from API 29 on.
 */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
