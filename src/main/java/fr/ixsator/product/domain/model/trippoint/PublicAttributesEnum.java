/*
 * Two constants, each carrying a fixed label string that getLabel returns.
 */
package fr.ixsator.product.domain.model.trippoint;

public enum PublicAttributesEnum {
  GREEN_P_FARE("GrennPFare"),
  GREEN_P_CAPACITY("GreenPCapacity");

  private final String label;

  PublicAttributesEnum(String label) {

    this.label = label;
  }

  public String getLabel() {

    return this.label;
  }
}
