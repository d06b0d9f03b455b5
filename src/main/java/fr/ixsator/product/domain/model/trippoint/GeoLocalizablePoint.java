package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;

public interface GeoLocalizablePoint {

  /**
   * Placeholder with id -1, empty strings, UNKNOW and UNKNOWN types and coordinates 0, 0. The
   * builder treats 0, 0 as having no coordinates. Through this interface it reports road length 1,
   * road start number -2 and road end number -1. A point built with builder defaults reports the same three values.
   */
  GeoLocalizablePoint EMPTY =
      new GeoLocalizablePoint() {
        @Override
        public int getId() {
          return -1;
        }

        @Override
        public String getName() {
          return "";
        }

        @Override
        public double getLatitude() {
          return 0.0;
        }

        @Override
        public double getLongitude() {
          return 0.0;
        }

        @Override
        public String getCity() {
          return "";
        }

        @Override
        public PointType getPointType() {
          return PointType.UNKNOW;
        }

        @Override
        public CategoryType getCategoryType() {
          return CategoryType.UNKNOWN;
        }

        @Override
        public int getDistance() {
          return 0;
        }

        @Override
        public String getAddress() {
          return "";
        }

        @Override
        public int getRoadLength() {
          return 1;
        }

        @Override
        public int getRoadStartNumber() {
          return -2;
        }

        @Override
        public int getRoadEndNumber() {
          return -1;
        }

        @Override
        public boolean hasCoordinates() {
          return false;
        }
      };

  int getId();

  String getName();

  double getLatitude();

  double getLongitude();

  String getCity();

  PointType getPointType();

  CategoryType getCategoryType();

  int getDistance();

  String getAddress();

  int getRoadLength();

  int getRoadStartNumber();

  int getRoadEndNumber();

  boolean hasCoordinates();
}
