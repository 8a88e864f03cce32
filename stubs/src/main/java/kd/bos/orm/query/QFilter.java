// Stands in for Cosmic's QFilter: "=" and "is not null" on a property, which may be a dotted path.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public static QFilter isNotNull(String property) {
        return new QFilter(property, "is not null", null);
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public boolean test(DynamicObject row) {
        Object actual = row;
        for (String name : property.split("\\.")) {
            actual = actual instanceof DynamicObject ? ((DynamicObject) actual).get(name) : null;
        }
        // Any operator other than "=" is treated here as a not-null test, unlike Cosmic's QFilter,
        // which also supports comparisons such as ">" and "in".
        boolean match = "=".equals(cp) ? same(actual, value) : actual != null;
        return match && ands.stream().allMatch(filter -> filter.test(row));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        return Objects.equals(a, b);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(property + " " + cp + ("=".equals(cp) ? " " + value : ""));
        ands.forEach(filter -> text.append(" and ").append(filter));
        return text.toString();
    }
}
