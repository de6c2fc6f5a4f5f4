/*
 * Orders AppInfo entries by display name by passing the two names to the wrapped comparator; both
 * branches of the order switch take appName, so order does not change the result.
 */
package app.selectapps;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    public final int order;
    public final Comparator delegate;

    public AppNameComparator(Comparator delegate, int order) {
        this.order = order;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.order) {
            case 0:
                t1 = ((AppInfo) t1).appName;
                t2 = ((AppInfo) t2).appName;
                break;
            default:
                t1 = ((AppInfo) t1).appName;
                t2 = ((AppInfo) t2).appName;
        }
        return this.delegate.compare(t1, t2);
    }
}
