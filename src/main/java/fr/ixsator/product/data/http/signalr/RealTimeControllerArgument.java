/*
 * Immutable pair of ints with value equality, so two instances holding the same first and second
 * compare equal and hash alike, which lets them serve as map keys or set elements.
 */
package fr.ixsator.product.data.http.signalr;

public class RealTimeControllerArgument {

    private final int first;
    private final int second;

    public RealTimeControllerArgument(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }

    public int getSecond() { return second; }

    public int getFirst() { return first; }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal; null or another runtime class is not; otherwise both fields
        // must match.
        boolean sameObj = true;
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                sameObj = false;
            } else {
                RealTimeControllerArgument that = (RealTimeControllerArgument) object;
                if (this.first != that.first) {
                    sameObj = false;
                } else if (this.second != that.second) {
                    sameObj = false;
                }
            }
        }
        return sameObj;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, so first 2 and second 3 give 31 * 2 + 3 =
        // 65.
        int result = first;
        result = 31 * result + second;
        return result;
    }
}
