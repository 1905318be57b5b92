package app.ui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * greenDAO's QueryBuilder under its short name, with the short method names the geo store calls.
 */
public class oJ<T> extends QueryBuilder<T> {
    /** Its where collector: a condition added here narrows the query as where() does. */
    public final WhereAdder ॱ = new WhereAdder();

    public oJ(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where(cond, condMore). */
    public oJ<T> ˏ(WhereCondition cond, WhereCondition... condMore) {
        where(cond, condMore);
        return this;
    }

    /** build(). */
    public Built<T> ˏ() {
        return new Built<T>(build());
    }

    public final class WhereAdder {
        /** add(cond, condMore). */
        public void ˎ(WhereCondition cond, WhereCondition... condMore) {
            where(cond, condMore);
        }
    }

    /** A built greenDAO Query. */
    public static final class Built<T> {
        private final Query<T> query;

        Built(Query<T> query) {
            this.query = query;
        }

        /** list(). */
        public List<T> ˎ() {
            return query.list();
        }
    }
}
