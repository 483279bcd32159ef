/*
 * Immutable pairing of an int index with a value of type T, compared by both fields. copy builds a
 * fresh instance, and copyWithDefaults lets a caller keep either existing field through a bit
 * mask.
 */
package unnamed;

/**
 * Pairs a value with its index.
 */

public final class IndexedValue<T> {

    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Bit 1 of mask keeps the receiver's index and bit 2 keeps its value in place of the passed
     * arguments, so mask 3 yields a copy equal to indexedValue and mask 0 takes both arguments.
     */
    public static IndexedValue copyWithDefaults(IndexedValue indexedValue, int index, Object value, int mask, Object marker) {
        if ((mask & 1) != 0) {
            index = indexedValue.index;
        }
        if ((mask & 2) != 0) {
            value = indexedValue.value;
        }
        return indexedValue.copy(index, value);
    }

    public final int getIndex() {
        return index;
    }

    public final T getValue() {
        return value;
    }

    @mu2
    public final IndexedValue<T> copy(int index, T value) {
        return new IndexedValue<>(index, value);
    }


    public final int getPosition(){
        return index;
    }

    public final T getContent(){
        return value;
    }


    @Override
    public boolean equals(@dw2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        if (!ol1.g(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Index times 31 plus the value's hash, with null counting as 0; index 2 with a value
        // hashing to 5 gives 67.
        int i = this.index * 31;
        T t = this.value;
        return i + (t == null ? 0 : t.hashCode());
    }


    @Override
    @mu2
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
