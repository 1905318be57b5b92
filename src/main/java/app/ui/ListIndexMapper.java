package app.ui;

/**
 * Maps a requested group and child to the list rows to select; the rows follow the request as
 * given.
 */
final class ListIndexMapper {
    static ListIndexMapper instance;

    int[] mapPosition(int groupId, int childId) {
        return new int[]{groupId, childId};
    }
}
