package app.ui;

/**
 * Marks a phone login that registers a member of the shop itself (not a third-party login).
 */
final class ShopMemberRegisterData {
}
