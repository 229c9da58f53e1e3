/*
 * Callback that casts each object given to onResult to LoadListener and passes it the index fixed
 * at construction through onCount. One instance therefore reports the same count to every listener
 * it visits.
 */
package app.core2;

public final class IndexSetter implements ResultCallback2 {
    public final Owner2 target;
    public final int index;
    public final EventInfo leftValue;
    public final EventInfo rightValue;

    public IndexSetter(Owner2 target, int index, EventInfo leftValue, EventInfo rightValue) {
        this.target = target;
        this.index = index;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    public final void onResult(Object obj) {
        int count = this.index;
        ((LoadListener) obj).onCount(count);
    }
}
