/*
 * A Serializable pair of an int code and a string value. EMPTY gives code 0 and an empty string.
 */
package fr.ixsator.product.domain.model.trippoint;

import java.io.Serializable;

public interface PublicAttributes extends Serializable {

  PublicAttributes EMPTY =
      new PublicAttributes() {
        @Override
        public int getCode() {
          return 0;
        }

        @Override
        public String getValue() {
          return "";
        }
      };

  int getCode();

  String getValue();
}
