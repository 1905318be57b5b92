package app.ui;

/**
 * Helper of the promotion rules block; the rules are laid out by the block itself.
 */
final class PromotionRuleHelper {
}
