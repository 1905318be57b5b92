package app.ui;

import org.greenrobot.greendao.Property;

/**
 * greenDAO's Property under its short name.
 */
public class ow extends Property {
    public ow(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
