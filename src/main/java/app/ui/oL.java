package app.ui;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * greenDAO's WhereCondition under its short name.
 */
public interface oL extends WhereCondition {

    /** WhereCondition.PropertyCondition: a property, an operator such as "=?" and its value. */
    class u2cb extends WhereCondition.PropertyCondition implements oL {
        public u2cb(Property property, String op, Object value) {
            super(property, op, value);
        }
    }
}
