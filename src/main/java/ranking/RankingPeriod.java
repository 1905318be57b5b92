package ranking;

/**
 * The period a sale ranking covers; its name is the sortField of the hot-sale ranking request.
 */
public enum RankingPeriod {
    weekly
}
