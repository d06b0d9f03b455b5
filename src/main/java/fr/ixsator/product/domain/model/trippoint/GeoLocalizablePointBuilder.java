/*
 * Collects the values for a GeoLocalizablePointImpl. The id, name and coordinates are fixed in the
 * constructor. The other values start at defaults and can be changed through chained with-methods
 * before build. build passes the builder to the GeoLocalizablePointImpl constructor, which reads
 * each value through the getters here. Because the point copies each value at that moment, later
 * with-calls do not affect points already built.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;

public class GeoLocalizablePointBuilder {
  private final int id;
  private final String name;
  private final double latitude;
  private final double longitude;
  private final boolean hasCoordinates;

  /**
   * These two defaults match the types that GeoLocalizablePoint.EMPTY reports.
   */
  private static final PointType DEFAULT_POINT_TYPE = PointType.UNKNOW;
  private static final CategoryType DEFAULT_CATEGORY_TYPE = CategoryType.UNKNOWN;

  private String city;
  private PointType pointType;
  private CategoryType categoryType;
  private int distance;
  private String address;
  private int roadLength;
  private int roadStartNumber;
  private int roadEndNumber;

  public GeoLocalizablePointBuilder(int id, String name, double latitude, double longitude) {

    this.id = id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    // A point has coordinates unless both latitude and longitude compare equal to 0 under
    // Double.compare. For example, (0, 2.35) has coordinates and (0, 0) does not. Double.compare
    // treats -0.0 as different from 0 and NaN as different from everything, so (-0.0, 0) and (NaN,
    // 0) both count as having coordinates.
    hasCoordinates = Double.compare(latitude, 0) != 0 || Double.compare(longitude, 0) != 0;

    this.city = "";
    this.pointType = DEFAULT_POINT_TYPE;
    this.categoryType = DEFAULT_CATEGORY_TYPE;
    this.distance = 0;
    this.address = "";
    // Builder defaults: roadLength 1, roadStartNumber -2, roadEndNumber -1, distance 0, and empty city and address.
    this.roadLength = 1;
    this.roadStartNumber = -2;
    this.roadEndNumber = -1;
  }

  public int getId() {

    return id;
  }

  /**
   * Each with-method overwrites one value and returns this, so calls can be chained; the last call
   * for a given value wins.
   */
  public GeoLocalizablePointBuilder withDistance(int distance) {

    this.distance = distance;

    return this;
  }

  public GeoLocalizablePointBuilder withCategoryType(CategoryType categoryType) {

    this.categoryType = categoryType;

    return this;
  }

  public GeoLocalizablePointBuilder withPointType(PointType pointType) {

    this.pointType = pointType;

    return this;
  }

  public GeoLocalizablePointBuilder withCity(String city) {

    this.city = city;

    return this;
  }

  public GeoLocalizablePointBuilder withRoadLength(int roadLength) {

    this.roadLength = roadLength;

    return this;
  }

  /**
   * Only the exact string "0" becomes ""; null and every other string pass through unchanged.
   */
  public GeoLocalizablePointBuilder withAddress(String address) {

    // "0" is treated as no address
    this.address = "0".equals(address) ? "" : address;

    return this;
  }

  public String getName() {

    return this.name;
  }

  public double getLatitude() {

    return this.latitude;
  }

  public GeoLocalizablePointBuilder withRoadStartNumber(int roadStartNumber) {

    this.roadStartNumber = roadStartNumber;

    return this;
  }

  public double getLongitude() {

    return this.longitude;
  }

  public GeoLocalizablePointBuilder withRoadEndNumber(int roadEndNumber) {

    this.roadEndNumber = roadEndNumber;

    return this;
  }

  public String getCity() {

    return this.city;
  }

  public PointType getPointType() {

    return this.pointType;
  }

  public CategoryType getCategoryType() {

    return this.categoryType;
  }

  public int getDistance() {

    return this.distance;
  }

  public String getAddress() {

    return this.address;
  }

  public boolean hasCoordinates() {

    return this.hasCoordinates;
  }

  public int getRoadLength() {

    return this.roadLength;
  }

  public int getRoadStartNumber() {

    return this.roadStartNumber;
  }

  public int getRoadEndNumber() {

    return this.roadEndNumber;
  }

  public GeoLocalizablePointImpl build() {

    // Each call creates a new point from the builder's current values, so one builder can produce
    // several points, each with the values set up to that call.
    return new GeoLocalizablePointImpl(this);
  }
}
