/*
 * Hashable key of favorite type, key and sub-key, suitable for maps and sets. equals and hashCode
 * both cover all three parts, so equal tuples hash alike.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.FavoriteType;

public class FavoriteKeyTuple {

    private final FavoriteType type;
    private final String key;
    private final String subKey;

    /**
     * The sub-key defaults to an empty string, so (type, k) equals (type, k, "") but not (type, k,
     * null).
     */
    public FavoriteKeyTuple(FavoriteType type, String key) {
        this.type = type;
        this.key = key;
        this.subKey = "";
    }

    public FavoriteKeyTuple(FavoriteType type, String key, String subKey) {
        this.type = type;
        this.key = key;
        this.subKey = subKey;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FavoriteKeyTuple))
            return false;
        FavoriteKeyTuple o = (FavoriteKeyTuple) other;
        if (type != o.type)
            return false;
        // key is dereferenced directly here and in hashCode, so a null key throws
        // NullPointerException. The same holds for a null type in hashCode.
        if (!this.key.equals(o.key))
            return false;
        if (this.subKey != null ? !this.subKey.equals(o.subKey) : o.subKey != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + (subKey != null ? subKey.hashCode() : 0);
        return result;
    }
}
