/*
 * The two upgrade modes that MemberCardTierView compares by name against a card's UpgradeType
 * string.
 */
package app.ui;

public enum UpgradeType {

    TierByTier,

    DirectUpgrade
}
