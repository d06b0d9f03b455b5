package fr.ixsator.product.data.database.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Plain serializable value holding six text fields for on-demand transport contact details,
 * carried inside section objects. Equality and hashing cover all six fields, and both are
 * null-safe through Objects.
 */
public class TODInformationSerializableObject implements Serializable {

    public String todName ;
    public String todUrl;
    public String todTel;
    public String todMail;
    public String todComment;
    public String todAreaCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when all six fields match.
        if (o == null || getClass() != o.getClass()) return false;
        TODInformationSerializableObject that = (TODInformationSerializableObject) o;
        return Objects.equals(todName, that.todName) &&
            Objects.equals(todUrl, that.todUrl) &&
            Objects.equals(todTel, that.todTel) &&
            Objects.equals(todMail, that.todMail) &&
            Objects.equals(todComment, that.todComment) &&
            Objects.equals(todAreaCode, that.todAreaCode);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects hash alike, as
        // hash-based collections require.
        return Objects.hash(todName,todUrl,todTel,todMail,todComment,todAreaCode);
    }
}
